/*
 * Builds a yyyyMMdd key from the current local date, so the key changes once per calendar day.
 */
package com.smart.app.jijia.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 以当天日期作为每日一次提示的记录键。
 */
public class DateKeyUtils {

    /**
     * 当天的日期键，如 "20250703"。
     */
    public static String getDayKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
