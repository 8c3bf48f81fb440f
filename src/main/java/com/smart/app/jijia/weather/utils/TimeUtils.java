/*
 * Formats the current clock time and date, and tells day from night in "HH:mm" strings by plain
 * string comparison against 06:00 and 18:00. It also gives the timestamp of the coming midnight.
 */
package com.smart.app.jijia.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间的文本和白天/夜晚判断。白天为 06:00 到 18:00（不含），与 DateUtils 的默认日出日落一致。
 */
public class TimeUtils {

    private static final String SUNRISE = "06:00";
    private static final String SUNSET = "18:00";

    /** 当前时间 "HH:mm"。 */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    /** 显示用的当前时间 "HH:mm"。 */
    public static String getCurrentTimeText() {
        return getCurrentTime();
    }

    /** 今天的日期 yyyyMMdd，与 15 天预报的日期格式相同。 */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** time（"HH:mm"，两位补零）不早于 18:00。 */
    public static boolean isAfterSunset(String time) {
        // String order equals time order only for zero-padded "HH:mm": "9:30" sorts after "18:00",
        // so it would count as after sunset.
        return time != null && time.compareTo(SUNSET) >= 0;
    }

    /** time（"HH:mm"）在 06:00 到 18:00 之间。 */
    public static boolean isDaytime(String time) {
        // "06:00" counts as daytime and "18:00" as night, because the lower bound is inclusive and
        // the upper bound exclusive.
        return time != null && time.compareTo(SUNRISE) >= 0 && time.compareTo(SUNSET) < 0;
    }

    /** 下一个 0 点的时间戳（毫秒）。 */
    public static long nextMidnightTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Moving to today's 00:00 and then adding one day lets Calendar roll over month and year
        // ends, so the last day of a month gives 00:00 on the first of the next.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }
}
