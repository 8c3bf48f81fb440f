// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a plain local substitute, no network, no revenue.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/** Thread helper of the SDK (obfuscated name kept as the code names it). */
public class bw {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs r on the main thread: at once when already there, else posted. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
