/*
 * Collects key/value strings for one event; put writes into the instance's single map and returns
 * that same map, so several puts on one instance accumulate.
 */
package com.smart.sdk.weather.event;

import java.util.HashMap;

/**
 * Parameters of one stats event of the SDK pages: new EventParams().put(key, value) gives the map
 * that EventReporter.reportEventWithParams takes.
 */
public class EventParams {
    private final HashMap<String, String> params = new HashMap<>();

    public HashMap<String, String> put(String key, String value) {
        params.put(key, value);
        return params;
    }
}
