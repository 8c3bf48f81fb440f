/*
 * Stores references to two marker views plus flags for the selected day and for drawing a line.
 * The view only holds these values for chart code to read and does no drawing itself.
 */
package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 自定义的item View，记录了两个point的位置，和是否要画线
 */
public class LineChat15DayItemView extends RelativeLayout {

    /**
     * Stays null until setPoint1 is called, so callers must set it before reading.
     */
    private View point1;

    private View point2;

    public boolean selected = false;//是否是选中的当天

    public boolean showLine = true;//是否显示线

    public LineChat15DayItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public View getPoint1() {
        return point1;
    }

    public View getPoint2() {
        return point2;
    }

    public void setPoint1(View point1) {
        this.point1 = point1;
    }

    public void setPoint2(View point2) {
        this.point2 = point2;
    }


}
