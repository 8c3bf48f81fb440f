// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Base of a partner's splash ad (the SDK names it so). The subclass posts message 100000001 on
 * handler when it starts loading and removes it when the partner answers; if it fires first,
 * onTimeout and timeOutJump run.
 */
public abstract class WeatherColorUtil extends BaseAdLoader<Object> {
    protected static final int MSG_TIMEOUT = 100000001;

    protected JJAdManager.LoadSplashListener mListener;
    /** Set when the splash is only preloaded: a loaded ad is then released instead of shown. */
    protected boolean mPreLoaded;
    private long loadStart;

    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMEOUT) {
                onTimeout();
                timeOutJump();
                if (mListener != null) {
                    mListener.onTimeout();
                }
            }
        }
    };

    /** Marks the start of a load (for the report extra). */
    protected void prepareLoad() {
        loadStart = SystemClock.elapsedRealtime();
    }

    /** The extra text of load reports: the time since the load started. */
    protected String buildErrorInfo() {
        return loadStart == 0 ? "" : "{\"costTime\":" + (SystemClock.elapsedRealtime() - loadStart) + "}";
    }

    public void onTimeout() {
    }

    /** The partner failed to load or show: the timeout is cancelled and the listener told. */
    protected void onLoadError(int code, String message) {
        handler.removeMessages(MSG_TIMEOUT);
        if (mListener != null) {
            mListener.onError(String.valueOf(code), message);
        }
    }

    public void timeOutJump() {
    }

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();
}
