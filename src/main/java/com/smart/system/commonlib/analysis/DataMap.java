/*
 * A string-to-string map for analysis data. Its put helpers turn ints, longs, booleans and boxed
 * numbers into text and return the same map, so calls can chain. In the plain put helpers a null
 * boxed value or string is stored as "value_null". The IfNotNull variants skip the put instead, so
 * any earlier value under that key stays.
 */
package com.smart.system.commonlib.analysis;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class DataMap extends HashMap<String, String> {

    public static DataMap create() {
        return new DataMap();
    }

    /**
     * Delegates to the HashMap copy constructor, so later changes to either map do not reach the
     * other.
     */
    public static DataMap copyOf(@NonNull Map<? extends String, ? extends String> map) {
        return new DataMap(map);
    }

    public DataMap() {
        super();
    }

    public DataMap(@NonNull Map<? extends String, ? extends String> map) {
        super(map);
    }

    public DataMap putInt(String key, int value) {
        put(key, String.valueOf(value));
        return this;
    }

    public DataMap putLong(String key, long value) {
        put(key, String.valueOf(value));
        return this;
    }

    public DataMap putInteger(String key, Integer value) {
        String str;
        if (value != null) {
            str = String.valueOf(value);
        } else {
            // A null Integer is stored as the marker text rather than skipped, so the key is
            // always present after this call.
            str = "value_null";
        }
        put(key, str);
        return this;
    }

    public DataMap putLongObject(String key, Long value) {
        put(key, value != null ? String.valueOf(value) : "value_null");
        return this;
    }

    public DataMap putString(String key, String value) {
        String finalValue = value;
        if (finalValue == null) {
            finalValue = "value_null";
        }
        put(key, finalValue);
        return this;
    }

    public DataMap putBoolean(String key, boolean value) {
        put(key, String.valueOf(value));
        return this;
    }

    public DataMap mergeMap(Map<String, String> map) {
        // A null or empty map is ignored. Otherwise putAll overwrites existing keys with the
        // incoming values.
        if (map != null && map.size() > 0) {
            putAll(map);
        }
        return this;
    }

    public DataMap putIntIfNotNull(String key, @Nullable Integer value) {
        if (value != null) {
            put(key, String.valueOf(value));
        }
        return this;
    }

    public DataMap putLongIfNotNull(String key, @Nullable Long value) {
        if (value != null) {
            put(key, String.valueOf(value));
        }
        return this;
    }

    public DataMap putStringIfNotNull(String key, @Nullable String value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }

}
