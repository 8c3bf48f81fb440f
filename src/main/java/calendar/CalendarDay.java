/*
 * Turns a festival, a solar term or a bare year string into one display row with text fields and a
 * display mode. Each constructor fills the name, the day offset and the split lunar and solar date
 * parts, then picks a mode: festivals get full mode 2, solar terms get month-day mode 1 and a year
 * string gets year-only mode 0. toString reads the mode to choose between the year text and the
 * name, month, day, offset and lunar description.
 */
package calendar;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.festival.Festival;
import app.solar.SolarTerm;

public class CalendarDay {
    /**
     * Holds the festival or solar term name passed in, not a computed weekday; it stays null for
     * the year-only constructor.
     */
    public String weekday;
    public long dayOffset;
    /**
     * Lunar date split on 年, so text such as 甲辰年正月初一 becomes 甲辰 and 正月初一; index 1 is what
     * getLunarText shows.
     */
    private final String[] lunarParts;
    public int mode;
    /**
     * Solar date split on "-", giving year, month and day parts; the fallback is three empty
     * strings so the getters never index past the end.
     */
    private final String[] dateParts;
    public String yearText;

    /**
     * Offsets 0, 1 and 2 map to 今天, 明天 and 后天; any other value, including a negative one, comes
     * back as its digits, so -3 yields "-3".
     */
    private String toRelativeDayName(long days) {
        String value = String.valueOf(days);
        switch (value) {
            case "0":
                return "今天";
            case "2":
                return "后天";
            case "1":
                return "明天";
            default:
                return String.valueOf(days);
        }
    }

    public String getDayText() {
        return this.isRelativeDay() ? this.toRelativeDayName(this.dayOffset) : String.valueOf(this.dayOffset);
    }

    /**
     * Also true for every past offset, because the check is only an upper bound of 2.
     */
    public boolean isRelativeDay() {
        return this.dayOffset <= 2L;
    }

    public boolean isFullMode() {
        return this.mode == 2;
    }

    public boolean isPast() {
        return this.dayOffset < 0L;
    }

    public boolean isMonthDayMode() {
        return this.mode == 1;
    }

    public boolean isYearOnlyMode() {
        return this.mode == 0;
    }

    /**
     * Needs lunar text containing 年 followed by more text; otherwise index 1 does not exist.
     */
    public String getLunarText() {
        return "农历" + this.lunarParts[1];
    }

    public void setFullMode() {
        this.mode = 2;
    }

    public void setMonthDayMode() {
        this.mode = 1;
    }

    public void setYearOnlyMode() {
        this.mode = 0;
    }

    public String getDateText() {
        return this.dateParts[0] + "年" + this.getMonthText() + this.getDayOfMonth() + "日";
    }

    public String getDayOfMonth() {
        if (this.dateParts.length < 3) {
            return "";
        }
        String value = this.dateParts[2];
        try {
            // Parsing drops leading zeros, so "05" becomes "5"; text that is not a number,
            // including the empty default, is returned unchanged.
            value = String.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException ignored) {
            // 处理非数字情况
        }
        return value;
    }

    public String getMonthText() {
        if (this.dateParts.length < 2) {
            return "";
        }
        String value = this.dateParts[1];
        try {
            value = String.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException ignored) {
            // 处理非数字情况
        }
        // With an empty month part this still returns "月".
        return value + "月";
    }

    public String getFullDescription() {
        return this.weekday + " " + this.getMonthText() + this.getDayOfMonth() + "日 " + this.dayOffset + " " + this.getLunarText();
    }

    public String getShortDescription() {
        return this.weekday + " " + this.getMonthText() + this.getDayOfMonth() + "日 " + this.dayOffset + " " + this.getLunarText();
    }

    public String getYearText() {
        return this.yearText + "年";
    }

    @Override
    @NonNull
    public String toString() {
        // Mode values outside 0 to 2 fall through to an empty string.
        if (this.isYearOnlyMode()) {
            return this.getYearText();
        } else if (this.isMonthDayMode()) {
            return this.getShortDescription();
        } else if (this.isFullMode()) {
            return this.getFullDescription();
        } else {
            return "";
        }
    }

    public CalendarDay(Festival festival) {
        this.weekday = festival.name;
        // isPast treats a negative offset as already passed.
        this.dayOffset = festival.daysUntil();
        // Missing lunar or solar text falls back to empty parts, so the getters return empty
        // pieces instead of failing on a split.
        if (TextUtils.isEmpty(festival.lunarDate())) {
            this.lunarParts = new String[]{"", ""};
        } else {
            this.lunarParts = festival.lunarDate().split("年");
        }
        if (TextUtils.isEmpty(festival.solarDate)) {
            this.dateParts = new String[]{"", "", ""};
        } else {
            this.dateParts = festival.solarDate.split("-");
        }
        this.setFullMode();
    }

    public CalendarDay(SolarTerm solarTerm) {
        this.weekday = solarTerm.name;
        this.dayOffset = solarTerm.getInterval();
        this.lunarParts = solarTerm.getLunarDate().split("年");
        this.dateParts = solarTerm.solarDate.toString().split("-");
        this.setMonthDayMode();
    }

    public CalendarDay(String year) {
        this.yearText = year;
        // Empty parts keep the date getters usable even though only the year text is shown in this
        // mode.
        this.lunarParts = new String[]{"", ""};
        this.dateParts = new String[]{"", "", ""};
        this.setYearOnlyMode();
    }
}
