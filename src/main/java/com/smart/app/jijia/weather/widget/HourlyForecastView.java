/*
 * A View that stores the horizontal scroll offset and the greatest offset reported to it, and
 * redraws whenever either value changes.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Hourly forecast strip inside IndexHorizontalScrollView. The scroller tells it how far it is
 * scrolled, so the strip can keep its current-hour marker in view; it redraws on each change.
 */
public class HourlyForecastView extends View {
    /**
     * Both fields start at 0 and change only through setScrollOffset.
     */
    private int scrollOffset;
    private int maxScrollOffset;

    public HourlyForecastView(Context context) {
        this(context, null);
    }

    public HourlyForecastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** offset: current horizontal scroll, 0..maxOffset. */
    public void setScrollOffset(int offset, int maxOffset) {
        // When both values are unchanged it returns early, so repeated scroll callbacks do not
        // cause extra redraws.
        if (offset == scrollOffset && maxOffset == maxScrollOffset) {
            return;
        }
        scrollOffset = offset;
        maxScrollOffset = maxOffset;
        invalidate();
    }
}
