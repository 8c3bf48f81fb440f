// Stand-in for the app-upgrade SDK's log helper (com.ssui.appupgrade.sdk.utils): writes to the Android log.
package com.ssui.appupgrade.sdk.utils;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
