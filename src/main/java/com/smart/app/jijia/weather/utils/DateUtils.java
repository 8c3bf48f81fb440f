/*
 * Formats, parses and compares calendar dates for display, mostly as compact yyyyMMdd strings,
 * dashed yyyy-MM-dd strings or epoch milliseconds. Reusable patterns live in per-thread DateFormat
 * holders, while several methods build a fresh SimpleDateFormat on each call; all of them use the
 * default time zone. Relative labels such as today, yesterday and tomorrow come from shifting the
 * current time by whole days, formatting it as yyyyMMdd and comparing that string with the input.
 * Most parse failures become a fallback value (null, "-", "-/-", 1, false or the current time),
 * while convertDateFormat rethrows them unchecked.
 */
package com.smart.app.jijia.weather.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils {
    /**
     * SimpleDateFormat keeps mutable state while it parses and formats, so each holder gives every
     * thread its own instance, created on that thread's first get().
     */
    private static ThreadLocal<DateFormat> dashDateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };
    public static ThreadLocal<DateFormat> shortDateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-M-d", Locale.US);
        }
    };
    public static ThreadLocal<DateFormat> chineseDateTimeFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> slashMonthDayFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MM/dd", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> chineseMonthDayFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MM月dd日", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> dateTimeSecondsFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
    };
    public static ThreadLocal<DateFormat> dateTimeFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> compactDateTimeFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> monthDayTimeFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> hourMinuteFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> hourFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("HH", Locale.US);
        }
    };
    public static ThreadLocal<DateFormat> compactDateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> dateHourMinuteFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> dateHourFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH", Locale.US);
        }
    };
    private static ThreadLocal<DateFormat> yearWeekFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-ww", Locale.US);
        }
    };

    /**
     * Field 5 is Calendar.DAY_OF_MONTH, and add() carries into the next month or year, so the last
     * day of a month becomes the first of the next. The output is MM月dd日 with leading zeros.
     */
    public static String getTomorrowMonthDay(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(5, 1);
        date = calendar.getTime();
        return chineseMonthDayFormat.get().format(date);
    }

    /**
     * Same shift as getTomorrowMonthDay, but back one day and formatted as yyyyMMdd;
     * getRelativeDayName uses it to recognize yesterday.
     */
    public static String getYesterdayCompact(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(5, -1);
        date = calendar.getTime();
        return compactDateFormat.get().format(date);
    }

    public static boolean isBeforeToday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        try {
            // Formatting now as yyyyMMdd and parsing it back gives midnight of today, so only
            // strictly earlier days return true. A date equal to today returns false, and any
            // exception, including unparsable or null input, also returns false.
            return format.parse(date).before(format.parse(format.format(Calendar.getInstance().getTime())));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compares the input with now plus two days in yyyyMMdd, so the input must use that compact
     * form; a null input throws from equals.
     */
    public static boolean isDayAfterTomorrow(String date) {
        String dayAfterTomorrow = getDayAfterTomorrowCompact(new Date());
        DebugLogUtil.log("NowWeatherWidget3", "DayAfterTomorrow:" + dayAfterTomorrow);
        return date.equals(dayAfterTomorrow);
    }

    public static boolean isNightTime() {
        // Field 11 is Calendar.HOUR_OF_DAY (0–23), so hours 18 through 5 count as night: 17:59
        // gives false and 18:00 gives true.
        int hour = Calendar.getInstance().get(11);
        return hour < 6 || hour >= 18;
    }

    public static boolean isNightTimeRange(String sunset, String sunrise, String time) {
        // If either bound is missing, both are replaced, so the defaults are always used as a
        // pair.
        if (sunset == null || sunrise == null) {
            sunrise = "06:00";
            sunset = "18:00";
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        boolean result = false;

        try {
            Date sunsetTime = format.parse(sunset);
            format.parse(sunrise);
            // All three values parse as HH:mm onto the same base day, so this is a plain clock
            // comparison. With sunset 18:30, a time of 19:00 gives true and 18:30 gives false. An
            // unparsable or null value lands in the catch and leaves false.
            if (format.parse(time).getTime() > sunsetTime.getTime()) {
                result = true;
            }
        } catch (Exception e) {
            // unparsable times count as not night
        }
        return result;
    }

    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date(timeMillis1);
        Date date2 = new Date(timeMillis2);
        // Both instants are rendered as yyyy-MM-dd in the default time zone, so two moments a
        // minute apart on either side of local midnight count as different days.
        return sdf.format(date1).equals(sdf.format(date2));
    }

    /**
     * Delegates to getRelativeDayName, so the input must be yyyyMMdd; it is true only when that
     * method returns the label for today (今天).
     */
    public static boolean isToday(String date) {
        return "今天".equals(getRelativeDayName(date));
    }

    /**
     * Same as isToday, but it matches the label for yesterday (昨天).
     */
    public static boolean isYesterday(String date) {
        return "昨天".equals(getRelativeDayName(date));
    }

    public static String formatHourMinute(long timeMillis) {
        Date date = new Date(timeMillis);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    @Nullable
    public static Date parseDate(@Nullable String dateStr) {
        // Null or empty input skips parsing. Text that doesn't parse as yyyy-MM-dd prints the
        // stack trace and also yields null.
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                return dateParser.get().parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String toChineseMonthDay(String dateStr) {
        String result = "-";
        try {
            // Input is yyyyMMdd; on a ParseException the "-" placeholder is returned instead.
            // Month and day keep their leading zeros, so month 3 day 5 gives 03月05日.
            Date date = compactDateFormat.get().parse(dateStr);
            result = chineseMonthDayFormat.get().format(date);
        } catch (ParseException e) {
            // keep the placeholder
        }
        return result;
    }

    public static String toSlashMonthDay(String dateStr) {
        String result;
        try {
            Date date = compactDateFormat.get().parse(dateStr);
            // Re-formatting as yyyy-MM-dd and splitting on "-" yields year, month and day with
            // leading zeros, so parts[1] and parts[2] join as MM/dd. A parse failure returns "-/-"
            // instead.
            String[] parts = dashDateFormat.get().format(date).split("-");
            result = parts[1] + "/" + parts[2];
        } catch (ParseException e) {
            e.printStackTrace();
            result = "-/-";
        }
        return result;
    }

    public static String formatCompactDate(long timeMillis) {
        return compactDateFormat.get().format(new Date(timeMillis));
    }

    public static String formatSmartTime(long timeMillis) {
        String date = formatCompactDate(timeMillis);
        // An instant on today's date shows only HH:mm, and any other day shows MM-dd HH:mm. Today
        // is decided by comparing the yyyyMMdd strings of the instant and of the current time.
        return date.equals(getTodayCompactDate()) ? hourMinuteFormat.get().format(new Date(timeMillis)) : monthDayTimeFormat.get().format(new Date(timeMillis));
    }

    public static String convertDateFormat(String dateStr, DateFormat sourceFormat, DateFormat targetFormat) {
        try {
            // A ParseException is wrapped in RuntimeException, so unlike the other parsers here,
            // bad input reaches the caller as an unchecked exception.
            dateStr = targetFormat.format(sourceFormat.parse(dateStr));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        return dateStr;
    }

    public static Date parseCompactDate(String dateStr) {
        Date date = null;
        try {
            // Returns null for null or empty input, or when the text isn't yyyyMMdd; the error is
            // only printed.
            if (!TextUtils.isEmpty(dateStr)) {
                date = compactDateFormat.get().parse(dateStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Same null-on-failure rule as parseCompactDate, with a format the caller owns, so a
     * SimpleDateFormat passed here must not be used from several threads at once.
     */
    public static Date parseWithFormat(String dateStr, DateFormat format) {
        Date date = null;
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                date = format.parse(dateStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String getTomorrowCompactFromNow() {
        Calendar calendar = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR. Adding one to it carries into the next year just like a
        // day-of-month add, so the result is tomorrow as yyyyMMdd.
        calendar.add(6, 1);
        return compactDateFormat.get().format(calendar.getTime());
    }

    /**
     * Input must be yyyyMMdd. It is checked against yesterday, today and tomorrow first, and only
     * other dates get a weekday label: a date two days ahead that falls on Calendar.SATURDAY (7)
     * gives 周六. A null input throws from equals.
     */
    public static String getRelativeDayName(String date) {
        String yesterday = getYesterdayCompact(new Date());
        String today = getTodayCompactDate();
        String tomorrow = getTomorrowCompact(new Date());
        String name;
        if (date.equals(yesterday)) {
            name = "昨天";
        } else if (date.equals(today)) {
            name = "今天";
        } else if (date.equals(tomorrow)) {
            name = "明天";
        } else {
            // getDayOfWeek returns Calendar's 1 (Sunday) to 7 (Saturday), so the default branch is
            // never taken for those values; it still keeps name assigned.
            switch(getDayOfWeek(date)) {
                case 1:
                    name = "周日";
                    break;
                case 2:
                    name = "周一";
                    break;
                case 3:
                    name = "周二";
                    break;
                case 4:
                    name = "周三";
                    break;
                case 5:
                    name = "周四";
                    break;
                case 6:
                    name = "周五";
                    break;
                case 7:
                    name = "周六";
                    break;
                default:
                    name = "";
            }
        }

        return name;
    }

    public static long parseToMillis(String dateTime) {
        try {
            // Expects yyyy-MM-dd HH:mm:ss. On any failure it returns the current time, so to the
            // caller a bad string looks the same as "now".
            DateFormat sdf = dateTimeSecondsFormat.get();
            return sdf.parse(dateTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    public static String formatDashDate(long timeMillis) {
        return dashDateFormat.get().format(new Date(timeMillis));
    }

    public static String toMonthDayDash(String dateStr) {
        // Builds its formats on each call. Unparsable yyyyMMdd input returns "-"; otherwise the
        // result is MM-dd with leading zeros.
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = null;

        try {
            date = format.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }

        return (new SimpleDateFormat("MM-dd")).format(date);
    }

    /**
     * month is 1-based and is converted to Calendar's 0-based field 2; fields 1 and 5 are YEAR and
     * DAY_OF_MONTH. The calendar is lenient, so out-of-range values roll over: month 13, day 1
     * becomes January 1 of the following year. The time of day stays at the current time and
     * doesn't affect the yyyyMMdd result.
     */
    public static String buildCompactDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, day);
        return format.format(calendar.getTime());
    }

    public static String getTodayDash() {
        return dashDateFormat.get().format(new Date());
    }

    public static int getCurrentHour() {
        // Field 11 is HOUR_OF_DAY, in the range 0–23.
        return Calendar.getInstance().get(11);
    }

    public static String getTodayMonthDayChinese() {
        return chineseMonthDayFormat.get().format(new Date());
    }

    public static int getCurrentMinute() {
        // Field 12 is MINUTE, in the range 0–59.
        return Calendar.getInstance().get(12);
    }

    /**
     * Gives the same result as getNowCompactDate and getTodayCompactDate: the current date as
     * yyyyMMdd.
     */
    public static String getTodayCompact() {
        return compactDateFormat.get().format(new Date());
    }

    public static String getCurrentHourString() {
        // Formats the current time with the HH:mm pattern, so the result includes minutes.
        return hourMinuteFormat.get().format(new Date());
    }

    public static String getNowCompactDate() {
        return compactDateFormat.get().format(new Date());
    }

    public static String extractChineseDateTime(String content) {
        // Matches the zero-padded shape that chineseDateTimeFormat produces, so a field written
        // with a single digit doesn't match. Content with no match returns "", and null content
        // throws from matcher().
        Matcher matcher = Pattern.compile("\\d{4}年\\d{2}月\\d{2}日\\d{2}时\\d{2}分").matcher(content);
        String result = "";

        // the last match wins
        while (matcher.find()) {
            result = matcher.group();
        }

        return result;
    }

    /**
     * Uses the same weekday labels as getRelativeDayName but skips the today, yesterday and
     * tomorrow check. An empty or unparsable string labels the current day, because getDayOfWeek
     * falls back to now.
     */
    public static String getWeekdayName(String date) {
        String name;
        switch(getDayOfWeek(date)) {
            case 1:
                name = "周日";
                break;
            case 2:
                name = "周一";
                break;
            case 3:
                name = "周二";
                break;
            case 4:
                name = "周三";
                break;
            case 5:
                name = "周四";
                break;
            case 6:
                name = "周五";
                break;
            case 7:
                name = "周六";
                break;
            default:
                name = "";
        }

        return name;
    }

    public static String formatChineseMonthDay(long timeMillis) {
        return chineseMonthDayFormat.get().format(new Date(timeMillis));
    }

    public static String formatCurrentTime(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // pattern may be any SimpleDateFormat pattern and is applied in the default locale; an
        // invalid pattern throws IllegalArgumentException from the constructor.
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(calendar.getTime());
    }

    public static int getDayOfMonth(String dateStr) {
        int day;
        try {
            // Field 5 is DAY_OF_MONTH. Any failure, including unparsable or null input, returns 1
            // rather than an error.
            Date date = compactDateFormat.get().parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            day = calendar.get(5);
        } catch (Exception e) {
            e.printStackTrace();
            day = 1;
        }

        return day;
    }

    public static String getDayAfterTomorrowCompact(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Moves two days forward with DAY_OF_MONTH, carrying across month and year ends, and
        // formats the result as yyyyMMdd; isDayAfterTomorrow compares its input against this.
        calendar.add(5, 2);
        date = calendar.getTime();
        return compactDateFormat.get().format(date);
    }

    public static int getDayOfWeek(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        // An empty string uses the current time. Calendar.getInstance already holds the current
        // time, so an unparsable string also ends up as today, because setTime is skipped when
        // date is null. The result is Calendar's DAY_OF_WEEK, from 1 (Sunday) to 7 (Saturday). A
        // null input throws from equals.
        if (dateStr.equals("")) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

            Date date;
            try {
                date = format.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }

            if (date != null) {
                calendar.setTime(new Date(date.getTime()));
            }
        }

        return calendar.get(7);
    }

    public static long toEpochDay(long millis1970) {
        long oneDayInMillis = 24 * 60 * 60 * 1000;
        // Integer division counts whole days since the epoch in UTC: 0 ms gives 1, 86,399,999 ms
        // still gives 1, and 86,400,000 ms gives 2.
        return millis1970 / oneDayInMillis + 1; // 1970-1-1 是第一天
    }

    public static long parseEpochDays(String dateTime) {
        long result = 0;
        try {
            // Only text made of a four-digit year, a dot, a one- or two-digit month, a dot and a
            // one- or two-digit day is parsed; anything else returns 0 without an error. A null
            // input throws a NullPointerException, which the ParseException catch does not handle.
            if (dateTime.matches("\\d{4}\\.\\d{1,2}\\.\\d{1,2}")) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                final Date dateTimeBase = formatter.parse("1970.1.1");
                final Date date = formatter.parse(dateTime);
                long oneDayInMillis = 24 * 60 * 60 * 1000;
                // Both dates are parsed in the default time zone, so the difference is in local
                // days. "1970.1.2" gives 86,400,000 / 86,400,000 + 1 = 2.
                result = (date.getTime() - dateTimeBase.getTime()) / oneDayInMillis + 1; // 1970-1-1 是第一天
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A ThreadLocal that creates a per-thread SimpleDateFormat for a pattern fixed at
     * construction, in Locale.US.
     */
    public static class PatternDateFormat extends ThreadLocal<SimpleDateFormat> {
        private final String pattern;

        public PatternDateFormat(String pattern) {
            this.pattern = pattern;
        }

        @NonNull
        @Override
        public SimpleDateFormat get() {
            SimpleDateFormat sdf = super.get();
            // super.get() is null only after set(null). In that case a fresh format is returned
            // without being stored, so the @NonNull promise still holds.
            return sdf == null ? initialValue() : sdf;
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(pattern, Locale.US);
        }
    }

    /**
     * parseDate uses this holder, and each thread that parses gets its own yyyy-MM-dd instance.
     */
    public static final PatternDateFormat dateParser = new PatternDateFormat("yyyy-MM-dd");

    public static int daysBetween(Date d1, Date d2){
        DebugLogUtil.log("DateUtils", "d1:" + d1 + ", d2:" + d2);

        // The millisecond difference is divided by one day and truncated toward zero: 36 hours
        // gives 1, and d2 earlier than d1 gives a negative count. Both arguments must be non-null.
        int daysBetween = (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
        return daysBetween;
    }

    /**
     * Maps Calendar DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to a single weekday
     * character. Any other value gives "", so null is never returned.
     */
    public static String getChineseWeekdayDigit(int dayOfWeek) {
        String result = null;
        switch (dayOfWeek) {
            case 1:
                result = "日";
                break;
            case 2:
                result = "一";
                break;
            case 3:
                result = "二";
                break;
            case 4:
                result = "三";
                break;
            case 5:
                result = "四";
                break;
            case 6:
                result = "五";
                break;
            case 7:
                result = "六";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
    public static int getMonthNumber(String dateStr) {
        int month;
        try {
            Date date = compactDateFormat.get().parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Field 2 is Calendar's 0-based MONTH, hence the +1 on return. A failure returns 1,
            // the same value as January.
            month = calendar.get(2);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }

        return month + 1;
    }

    public static String getTodayCompactDate() {
        return compactDateFormat.get().format(new Date());
    }

    /**
     * Same one-day DAY_OF_MONTH shift as getTomorrowMonthDay, but formatted as yyyyMMdd;
     * getRelativeDayName uses it for the tomorrow label.
     */
    public static String getTomorrowCompact(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(5, 1);
        date = calendar.getTime();
        return compactDateFormat.get().format(date);
    }

    /**
     * yyyyMMdd 转为 "M月d日", 解析失败返回 "-"
     */
    public static String formatDate(String dateStr) {
        return toChineseMonthDay(dateStr);
    }

    /**
     * 当前时间, 如 "08:30"
     */
    public static String getCurrentTimeText() {
        return formatCurrentTime("HH:mm");
    }
}
