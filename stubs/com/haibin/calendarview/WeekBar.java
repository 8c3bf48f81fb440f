// Stand-in for the com.haibin calendarview library (obfuscated member names as the app calls them), written from its callers: the week-day header bar. Subclasses label their children (d) and mark the selected day's column (c).
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * No stub here ever calls d or c, whereas the library's calendar calls them when the week start or
 * the selected day changes.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** The week start changed (1 Sunday, 2 Monday, 7 Saturday). */
    protected void d(int weekStart) {
    }

    /** A day was selected. */
    protected void c(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** The column of a day for the given week start. */
    protected int a(Calendar calendar, int weekStart) {
        int w = calendar.dayOfWeek();
        if (weekStart == 1) {
            return w;
        } else if (weekStart == 2) {
            return (w + 6) % 7;
        }
        return (w + 1) % 7;
    }
}
