/*
 * Builds per-thread SimpleDateFormat holders for fixed patterns in the US locale, and does
 * calendar-day arithmetic in the default time zone. Parsing goes through parse, which turns a bad
 * or empty input into null. daysBetween and isToday both compare midnight timestamps from
 * startOfDay, so the time of day never affects their result.
 */
package com.smart.system.commonlib;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日期格式（每个线程一个 SimpleDateFormat 实例）和日期计算。
 */
public final class DateUtils {

    public static final ThreadLocal<DateFormat> DATE_FORMAT = formatOf("yyyy-MM-dd");
    public static final ThreadLocal<DateFormat> TIME_FORMAT = formatOf("HH:mm");
    public static final ThreadLocal<DateFormat> DATE_TIME_FORMAT = formatOf("yyyy-MM-dd HH:mm:ss");
    /** 逐小时天气的时间，例如 "2024-05-01 13:00"。 */
    public static final ThreadLocal<DateFormat> dateFormatHolder = formatOf("yyyy-MM-dd HH:mm");

    private DateUtils() {
    }

    /**
     * Each thread gets its own SimpleDateFormat on its first get(), because one instance shared
     * across threads can corrupt results. The locale is fixed rather than taken from the device
     * default.
     */
    private static ThreadLocal<DateFormat> formatOf(final String pattern) {
        return new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat(pattern, Locale.US);
            }
        };
    }

    public static Date now() {
        return new Date();
    }

    public static Date currentDate() {
        return new Date();
    }

    public static Date toDate(long timeMillis) {
        return new Date(timeMillis);
    }

    /** 解析失败或文本为空时返回 null。 */
    public static Date parse(DateFormat format, String text) {
        if (format == null || text == null || text.isEmpty()) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Truncates date to local midnight using the default calendar and time zone, and returns it as
     * epoch milliseconds.
     */
    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 从 from 到 to 相差的自然日数（to 在前时为负数）。 */
    public static int daysBetween(Date from, Date to) {
        // Both ends are cut to midnight first, so 23:00 on one day to 01:00 on the next gives 1
        // even though only two hours passed.
        long diff = startOfDay(to) - startOfDay(from);
        // 四舍五入消除夏令时造成的一小时误差
        return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static boolean isToday(long timeMillis) {
        // True when timeMillis falls on the same local calendar day as the current clock, found by
        // comparing the two days' midnights.
        return startOfDay(new Date(timeMillis)) == startOfDay(new Date());
    }
}
