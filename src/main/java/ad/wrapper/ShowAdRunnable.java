/*
 * Runnable that runs on the ad view's UI thread and asks the wrapper to load its floating ad.
 */
package ad.wrapper;

class ShowAdRunnable implements Runnable {

    final ShowAdTask task;

    ShowAdRunnable(ShowAdTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task.wrapper.showAd(task.context);


    }
}
