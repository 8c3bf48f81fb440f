/*
 * Timer task for TopFloatBannerAdWrapper's show delay. It runs on the Timer thread, clears the
 * wrapper's showTimer reference, and posts a ShowRunnable to the container only if the wrapper is
 * still resumed and has a container.
 */
package com.smart.app.jijia.weather.ad;

import android.content.Context;

import java.util.TimerTask;

class ShowTimerTask extends TimerTask {
    final TopFloatBannerAdWrapper wrapper;
    final Context context;

    ShowTimerTask(TopFloatBannerAdWrapper wrapper, Context context) {
        this.wrapper = wrapper;
        this.context = context;
    }

    @Override
    public void run() {
        // Cleared first so the wrapper no longer holds a timer whose only task has already fired.
        wrapper.showTimer = null;
        try {
            if (wrapper.isResumed && wrapper.container != null) {
                // Posting moves the load onto the container's thread, because view work cannot run
                // on the Timer thread.
                wrapper.container.post(new ShowRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
