// Stand-in for the com.haibin calendarview library (obfuscated member names as the app calls them), written from its callers: lunar dates and the 24 solar terms. The lunar date comes from the platform's ICU Chinese calendar; the
// solar terms from the usual day formula for 2000-2099 (floor(Y * 0.2422 + C) - floor(L / 4)).
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

public final class d_2 {

    static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    /** The terms of each month: the first one, then the second one. */
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};

    private d_2() {
    }

    /** {lunar year, lunar month 1-12, lunar day 1-30, 1 if a leap month else 0} of a solar date. */
    static int[] lunar(int year, int month, int day) {
        // This relies on android.icu, present only from API level 24, whereas the library reckons
        // lunar dates from its own built-in tables.
        ChineseCalendar cc = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int lunarYear = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        return new int[]{lunarYear, cc.get(ChineseCalendar.MONTH) + 1, cc.get(ChineseCalendar.DAY_OF_MONTH),
                cc.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    /** The solar term that falls on the date, or "". */
    static String solarTerm(int year, int month, int day) {
        if (year < 2000 || year > 2099) {
            return "";
        }
        int y = year % 100;
        for (int k = 0; k < 2; k++) {
            int i = (month - 1) * 2 + k;
            int leapBase = i < 4 ? y - 1 : y;
            int termDay = (int) Math.floor(y * 0.2422 + TERM_C[i]) - (int) Math.floor(leapBase / 4.0);
            if (termDay == day) {
                return TERMS[i];
            }
        }
        return "";
    }

    /** The lunar text of a day as the calendar shows it: its solar term, else the month name on the
     *  first day of a lunar month, else the lunar day. */
    public static String c(int year, int month, int day) {
        String term = solarTerm(year, month, day);
        if (!term.isEmpty()) {
            return term;
        }
        int[] l = lunar(year, month, day);
        if (l[2] == 1) {
            return (l[3] == 1 ? "闰" : "") + MONTHS[l[1] - 1];
        }
        return DAYS[l[2] - 1];
    }
}
