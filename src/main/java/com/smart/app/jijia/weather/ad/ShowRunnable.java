/*
 * Posted to the banner container by ShowTimerTask, and starts a banner load on the wrapper with
 * the task's context once it runs on the view's thread.
 */
package com.smart.app.jijia.weather.ad;

class ShowRunnable implements Runnable{
    final ShowTimerTask timerTask;

    ShowRunnable(ShowTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.wrapper.loadAd(timerTask.context);
    }
}
