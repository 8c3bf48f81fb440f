/*
 * After each draw, hands the current horizontal scroll offset and the remaining scrollable width
 * to an attached HourlyForecastView, so it can place its content to match the scroll. The forecast
 * view is linked through the setter, and while it is null nothing is reported.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.smart.app.jijia.weather.utils.DeviceUtils2;

public class IndexHorizontalScrollView extends HorizontalScrollView {
    private HourlyForecastView today24HourView;

    public IndexHorizontalScrollView(Context context) {
        this(context, null);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // HorizontalScrollView redraws when it scrolls, so this runs on every scroll step.
        int scrollX = this.computeHorizontalScrollOffset();
        // Example: range 1800 on a 1080 px wide screen gives 720 as the most this view can scroll,
        // assuming it spans the full screen width.
        int widgetSpaces = this.computeHorizontalScrollRange() - DeviceUtils2.getScreenWidth(getContext()); //因为对view设置的是wrap所以计算最大范围时,视图宽度会算进去,所以也要减去。
        if (today24HourView != null) {
            today24HourView.setScrollOffset(scrollX, widgetSpaces);
        }
    }

    public void setToday24HourView(HourlyForecastView today24HourView) {
        this.today24HourView = today24HourView;
    }
}
