// Stand-in for the app-upgrade SDK (com.ssui.appupgrade): keeps the check's settings; the version check answers
// "no new version" through the listener (on the main thread). No dialog is shown, so no key is consumed.
package com.ssui.appupgrade.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

public class MyUpgrade {

    /** Receives the result of a version check. */
    public interface OnCheckListener {
        void onCheckResult(boolean hasNewVersion);
    }

    private static MyUpgrade instance;

    private Context context;
    private boolean incUpgrade;
    private String channel;
    private String abi;
    private OnCheckListener listener;

    public static synchronized MyUpgrade getInstance() {
        if (instance == null) {
            instance = new MyUpgrade();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void setIsIncUpgrade(boolean inc) {
        incUpgrade = inc;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public void checVersion() {
        Log.d("MyUpgrade", "check channel=" + channel + " abi=" + abi + " inc=" + incUpgrade + ": no new version");
        final OnCheckListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onCheckResult(false);
                }
            });
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public void unInit(boolean keepDownload) {
        listener = null;
        context = null;
    }
}
