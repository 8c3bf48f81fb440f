/*
 * Thin static wrappers that pass an event, with or without a string parameter map, straight to
 * StatsAgent.
 */
package app.stat;

import android.content.Context;

import app.stats.StatsAgent;

import java.util.Map;

/**
 * 事件上报
 */
public class EventReporter {

    // 上报单个事件
    public static void reportEvent(Context context, String eventName) {
        StatsAgent.onEvent(context, eventName);
    }

    // 事件上报
    public static void reportEventWithParams(Context context, String eventName, Map<String, String> eventParams) {
        StatsAgent.onEvent(context, eventName, eventParams);
    }
}
