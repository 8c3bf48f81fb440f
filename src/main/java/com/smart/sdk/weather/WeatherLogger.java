/*
 * Static logging helpers that print to Android Log under one tag made of a fixed name and version,
 * with the calling class prefixed to each message. All output depends on enabled, which is decided
 * once when the class loads. Debug calls also return early when it is off, which skips building
 * the message.
 */
package com.smart.sdk.weather;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class WeatherLogger {
    private static String TAG = "SmartWeather";
    private static String version = "1.1.1";
    /**
     * The literal path is never empty, so enabled depends only on whether that marker file exists
     * on external storage at class load. Creating or deleting the file later has no effect until
     * the process restarts.
     */
    private static boolean enabled = TextUtils.isEmpty("Smart_System_Environment_Config/smart_weather_Debug") || new File(Environment.getExternalStorageDirectory(), "Smart_System_Environment_Config/smart_weather_Debug").exists();
    private enum LogLevel {
        ERROR,
        WARN,
        INFO,
        DEBUG,
        VERBOSE
    }

    /**
     * Gives the tag, for example "SmartWeather --> 1.1.1".
     */
    private static String buildTagPrefix() {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG).append(" --> ").append(version);
        return sb.toString();
    }

    /**
     * For callingClass "Home" and message "loaded" this yields "Home --> loaded".
     */
    private static String formatMessage(String tag, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(" --> ").append(message);
        return sb.toString();
    }

    private static void printLog(String tag, String msg, LogLevel level) {
        // VERBOSE has no case here, so a VERBOSE level would print nothing.
        switch (level) {
            case DEBUG:
                if (enabled) {
                    Log.d(tag, msg);
                }
                break;
            case INFO:
                if (enabled) {
                    Log.i(tag, msg);
                }
                break;
            case WARN:
                if (enabled) {
                    Log.w(tag, msg);
                }
                break;
            case ERROR:
                if (enabled) {
                    Log.e(tag, msg);
                }
                break;
        }
    }

    // The extra argument is accepted but not written to the log.
    private static void log(String callingClass, String message, LogLevel level, String extra) {
        String tag = buildTagPrefix();
        String msg = formatMessage(callingClass, message);
        printLog(tag, msg, level);
    }

    public static void error(String callingClass, String message, String extra) {
        log(callingClass, message, LogLevel.ERROR, extra);
    }

    public static void debugFormat(String callingClass, String format, Object ... args) {
        if (!enabled) {
            return;
        }
        // Formatting happens only after the enabled check, so a disabled logger skips the
        // String.format cost.
        String message = String.format(format, args);
        log(callingClass, message, LogLevel.DEBUG, "");
    }

    public static void info(String callingClass, String message) {
        log(callingClass, message, LogLevel.INFO, "");
    }

    public static void debug(String callingClass, String message) {
        if (!enabled) {
            return;
        }
        log(callingClass, message, LogLevel.DEBUG, "");
    }

    public static void logError(String callingClass, String message) {
        error(callingClass, message, "");
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
