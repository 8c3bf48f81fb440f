/*
 * Holds one "HH:mm" formatter per thread, in the China locale, created on each thread's first get.
 * Callers should call get() each time rather than share one instance across threads.
 */
package com.smart.system.commonlib;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats; SimpleDateFormat is not thread-safe, so each thread gets its own.
 */
public class TimeFormatUtils {
    /** Hour and minute of the hourly forecast, "HH:mm". */
    public static final ThreadLocal<SimpleDateFormat> TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", Locale.CHINA);
        }
    };
}
