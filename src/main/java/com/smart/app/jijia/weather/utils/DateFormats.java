/*
 * Adds a weekday name looked up by Calendar.DAY_OF_WEEK on top of the inherited DateUtils helpers,
 * by delegating to getChineseWeekdayDigit.
 */
package com.smart.app.jijia.weather.utils;

/**
 * The callers' name for the app's date helpers: every format and method is DateUtils'; only the
 * weekday by Calendar.DAY_OF_WEEK is named differently here.
 */
public class DateFormats extends DateUtils {

    /** "日", "一" ... "六" for Calendar.DAY_OF_WEEK 1-7, "" otherwise. */
    public static String getWeekDayName(int dayOfWeek) {
        return getChineseWeekdayDigit(dayOfWeek);
    }
}
