// Stand-in for cn.carbs GregorianLunarCalendarView, written from its callers: a date picker of three wheels
// (year, month, day) that shows either Gregorian or Chinese lunar dates (lunar mode, with leap months, from the
// platform's ICU Chinese calendar) and reports the picked day as a Gregorian java.util.Calendar.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GregorianLunarCalendarView extends LinearLayout {

    /** The picked day. */
    public static class CalendarData {
        private final Calendar calendar;
        public final boolean isGregorian;

        CalendarData(Calendar calendar, boolean isGregorian) {
            this.calendar = calendar;
            this.isGregorian = isGregorian;
        }

        /** The picked day as a Gregorian calendar. */
        public Calendar getCalendar() {
            return calendar;
        }
    }

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private Calendar current = Calendar.getInstance();
    private boolean gregorian = true;
    private OnDateChangedListener listener;
    /** In lunar mode: the {month 0-11, leap} of each entry of the month wheel. */
    private final List<int[]> lunarMonths = new ArrayList<>();
    private boolean updating;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        NumberPicker.OnValueChangeListener l = (picker, oldVal, newVal) -> onPicked();
        yearPicker.setOnValueChangedListener(l);
        monthPicker.setOnValueChangedListener(l);
        dayPicker.setOnValueChangedListener(l);
        refresh();
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    public void init(Calendar calendar) {
        current = (Calendar) calendar.clone();
        refresh();
    }

    public void toLunarMode() {
        if (gregorian) {
            gregorian = false;
            refresh();
        }
    }

    public void toGregorianMode() {
        if (!gregorian) {
            gregorian = true;
            refresh();
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    public CalendarData getCalendarData() {
        return new CalendarData((Calendar) current.clone(), gregorian);
    }

    private static void setValues(NumberPicker p, String[] labels, int value) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(labels.length - 1);
        p.setDisplayedValues(labels);
        p.setValue(Math.max(0, Math.min(labels.length - 1, value)));
    }

    private void refresh() {
        updating = true;
        if (gregorian) {
            int y = current.get(Calendar.YEAR);
            String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
            for (int i = 0; i < years.length; i++) {
                years[i] = (MIN_YEAR + i) + "年";
            }
            setValues(yearPicker, years, y - MIN_YEAR);
            String[] months = new String[12];
            for (int i = 0; i < 12; i++) {
                months[i] = (i + 1) + "月";
            }
            setValues(monthPicker, months, current.get(Calendar.MONTH));
            String[] days = new String[current.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < days.length; i++) {
                days[i] = (i + 1) + "日";
            }
            setValues(dayPicker, days, current.get(Calendar.DAY_OF_MONTH) - 1);
        } else {
            ChineseCalendar cc = new ChineseCalendar(current.getTime());
            int lunarYear = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
            for (int i = 0; i < years.length; i++) {
                years[i] = (MIN_YEAR + i) + "年";
            }
            setValues(yearPicker, years, lunarYear - MIN_YEAR);
            lunarMonths.clear();
            ChineseCalendar m = lunarDate(lunarYear, 0, 0, 1);
            List<String> labels = new ArrayList<>();
            int index = 0;
            while (m.get(ChineseCalendar.EXTENDED_YEAR) - 2637 == lunarYear) {
                int month = m.get(ChineseCalendar.MONTH);
                int leap = m.get(ChineseCalendar.IS_LEAP_MONTH);
                if (month == cc.get(ChineseCalendar.MONTH) && leap == cc.get(ChineseCalendar.IS_LEAP_MONTH)) {
                    index = lunarMonths.size();
                }
                lunarMonths.add(new int[]{month, leap});
                labels.add((leap == 1 ? "闰" : "") + LUNAR_MONTHS[month]);
                m.add(ChineseCalendar.MONTH, 1);
            }
            setValues(monthPicker, labels.toArray(new String[0]), index);
            String[] days = new String[cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)];
            System.arraycopy(LUNAR_DAYS, 0, days, 0, days.length);
            setValues(dayPicker, days, cc.get(ChineseCalendar.DAY_OF_MONTH) - 1);
        }
        updating = false;
    }

    private static ChineseCalendar lunarDate(int lunarYear, int month, int leap, int day) {
        ChineseCalendar c = new ChineseCalendar();
        c.clear();
        c.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + 2637);
        c.set(ChineseCalendar.MONTH, month);
        c.set(ChineseCalendar.IS_LEAP_MONTH, leap);
        c.set(ChineseCalendar.DAY_OF_MONTH, day);
        return c;
    }

    private void onPicked() {
        if (updating) {
            return;
        }
        int year = MIN_YEAR + yearPicker.getValue();
        if (gregorian) {
            Calendar c = (Calendar) current.clone();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, monthPicker.getValue());
            int day = Math.min(dayPicker.getValue() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(Calendar.DAY_OF_MONTH, day);
            current = c;
        } else {
            int[] month = monthPicker.getValue() < lunarMonths.size() ? lunarMonths.get(monthPicker.getValue()) : new int[]{0, 0};
            ChineseCalendar probe = lunarDate(year, month[0], month[1], 1);
            if (probe.get(ChineseCalendar.IS_LEAP_MONTH) != month[1]) {
                probe = lunarDate(year, month[0], 0, 1);
            }
            int day = Math.min(dayPicker.getValue() + 1, probe.getActualMaximum(ChineseCalendar.DAY_OF_MONTH));
            probe.set(ChineseCalendar.DAY_OF_MONTH, day);
            Calendar c = (Calendar) current.clone();
            int hour = c.get(Calendar.HOUR_OF_DAY), minute = c.get(Calendar.MINUTE);
            c.setTimeInMillis(probe.getTimeInMillis());
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            current = c;
        }
        refresh();
        if (listener != null) {
            listener.onDateChanged(getCalendarData());
        }
    }
}
