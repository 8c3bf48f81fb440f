// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Base of a partner's splash ad. The subclass posts message 100000001 on handler when it starts
 * loading and removes it when the partner answers; if it fires first, jumpOnTimeOut runs.
 */
public abstract class BaseSplashAd extends BaseAdLoader<Object> {
    protected static final int MSG_TIMEOUT = 100000001;

    protected JJAdManager.LoadSplashListener listener;
    private long loadStart;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMEOUT) {
                jumpOnTimeOut();
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        }
    };

    /** Marks the start of a load (for the report extra). */
    protected void onStartLoad() {
        loadStart = SystemClock.elapsedRealtime();
    }

    /** The extra text of load reports: the time since the load started. */
    public String getExtra() {
        return loadStart == 0 ? "" : "{\"costTime\":" + (SystemClock.elapsedRealtime() - loadStart) + "}";
    }

    public abstract void jumpOnTimeOut();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();
}
