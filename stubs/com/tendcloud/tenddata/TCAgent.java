// Stand-in for the TalkingData (TCAgent) analytics SDK (com.tendcloud.tenddata): records the events it is
// given in memory and in the log; nothing is sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCAgent {

    private static final List<String> RECORDED = new ArrayList<>();

    private static void record(String entry) {
        synchronized (RECORDED) {
            RECORDED.add(entry);
        }
        Log.d("TCAgent", entry);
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

    public static void onEvent(Context context, String eventId, String label, Map params) {
        record("event " + eventId + " label=" + label + " " + params);
    }

    public static void onEvent(Context context, String eventId, String label, Map params, double value) {
        record("event " + eventId + " label=" + label + " " + params + " value=" + value);
    }
}
