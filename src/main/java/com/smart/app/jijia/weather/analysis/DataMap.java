/*
 * String-to-string HashMap with chainable put helpers: ints and booleans become text through
 * String.valueOf, and a null string is stored as the literal "null", so values added through these
 * helpers are never null.
 */
package com.smart.app.jijia.weather.analysis;

import java.util.HashMap;

public class DataMap extends HashMap<String, String> {

    public static DataMap create() {
        return new DataMap();
    }

    public DataMap putInt(String k, int v) {
        this.put(k, String.valueOf(v));
        return this;
    }

    public DataMap putString(String k, String v) {
        this.put(k, v == null ? "null" : v);
        return this;
    }

    public DataMap putBoolean(String k, boolean v) {
        this.put(k, String.valueOf(v));
        return this;
    }
}
