/*
 * Timer task that fires on the Timer's background thread. It posts a ShowAdRunnable to the ad view
 * only while the wrapper is resumed and still holds a view. It then cancels and drops the one-shot
 * showTimer.
 */
package ad.wrapper;

import android.content.Context;

import java.util.TimerTask;

class ShowAdTask extends TimerTask {

    final TopFloatNativeAdWrapper wrapper;
    final Context context;

    ShowAdTask(TopFloatNativeAdWrapper wrapper, Context activity) {
        this.wrapper = wrapper;
        this.context = activity;
    }

    @Override
    public void run() {
        try {
            if (wrapper.resumed && wrapper.adView != null) {
                wrapper.adView.post(new ShowAdRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wrapper.showTimer != null) {
            wrapper.showTimer.cancel();
            wrapper.showTimer = null;
        }


    }
}
