// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata): records the events and pages it is given
// in memory and in the log; nothing is sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalkingDataSDK {

    private static final String TAG = "TalkingDataSDK";
    private static final List<String> RECORDED = new ArrayList<>();
    private static TalkingDataSDKConfig config;
    private static int disabledConfiguration;
    private static boolean verboseLog = true;
    private static boolean reportUncaughtExceptions;
    private static String appId;
    private static String channel;

    private static void record(String entry) {
        synchronized (RECORDED) {
            RECORDED.add(entry);
        }
        if (verboseLog) {
            Log.d(TAG, entry);
        }
    }

    /** What was recorded so far, oldest first. */
    public static List<String> getRecorded() {
        synchronized (RECORDED) {
            return new ArrayList<>(RECORDED);
        }
    }

    public static void setConfig(TalkingDataSDKConfig sdkConfig) {
        config = sdkConfig;
        record("config " + sdkConfig);
    }

    public static void setConfigurationDisable(int flags) {
        disabledConfiguration = flags;
    }

    public static void initSDK(Context context, String id, String channelId, String custom) {
        appId = id;
        channel = channelId;
        record("init appId=" + id + " channel=" + channelId);
    }

    public static void startA(Context context) {
        record("start");
    }

    public static void setReportUncaughtExceptions(boolean report) {
        // Only the flag is kept in this stub and no crash handler is installed; TalkingData itself
        // reports uncaught exceptions when this is set true.
        reportUncaughtExceptions = report;
    }

    public static void setVerboseLogDisable() {
        verboseLog = false;
    }

    public static void onEvent(Context context, String eventId, Map params) {
        record("event " + eventId + " " + params);
    }

    public static void onPageBegin(Context context, String pageName) {
        record("pageBegin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("pageEnd " + pageName);
    }
}
