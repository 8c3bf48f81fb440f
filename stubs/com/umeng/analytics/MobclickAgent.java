// Stand-in for the Umeng analytics SDK (com.umeng.analytics): records the events it is given in memory and in
// the log; nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final List<String> RECORDED = new ArrayList<>();

    private static void record(String entry) {
        synchronized (RECORDED) {
            RECORDED.add(entry);
        }
        Log.d("MobclickAgent", entry);
    }

    /** What was recorded so far, oldest first. */
    public static List<String> getRecorded() {
        synchronized (RECORDED) {
            return new ArrayList<>(RECORDED);
        }
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " label=" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record("event " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        record("event " + eventId + " " + map + " value=" + value);
    }
}
