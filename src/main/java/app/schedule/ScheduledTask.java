/*
 * Base for Runnables posted to a Handler with a start delay. schedule posts the first run. period
 * is only stored, so a subclass must call scheduleDelayed from run to repeat. Each run executes on
 * the Handler's thread.
 */
package app.schedule;

import android.os.Handler;

public abstract class ScheduledTask implements Runnable {
    private final long delay;
    private final long period;

    private Handler handler;
    ScheduledTask(Handler handler, long delay, long period) {
        this.handler = handler;
        this.delay = delay;
        this.period = period;
    }

    /**
     * A delay of 0 or less posts the task straight to the queue instead of delaying it.
     */
    void schedule() {
        if (getDelay() > 0) {
            handler.postDelayed(this, getDelay());
        } else {
            handler.post(this);
        }
    }

    /**
     * Same rule as schedule but with the caller's delay. Subclasses use it to repost themselves.
     */
    void scheduleDelayed(long startDelay) {
        if (startDelay > 0) {
            handler.postDelayed(this, startDelay);
        } else {
            handler.post(this);
        }
    }

    long getPeriod() {
        return period;
    }

    long getDelay() {
        return delay;
    }
}
