/*
 * Static getters and setters over one private SharedPreferences file named by NAME. Each call
 * looks the file up again from the application context.
 */
package com.smart.sdk.weather;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file (saved region, base config, interstitial and permission state).
 */
public class SharedPrefs {
    private static final String NAME = "smart_sdk_weather";

    private static SharedPreferences prefs(Context context) {
        // Using the application context means no Activity is held, and every caller gets the same
        // preferences instance.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of a different
        // type.
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
