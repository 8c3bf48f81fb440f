/*
 * Builds the calendar's week header. The constructor inflates the row of labels into this bar. d
 * rewrites each child's text for the given week start, and c moves the selected state from the
 * previously highlighted child to the one computed by a. selectedIndex is the only state carried
 * between calls.
 */
package com.smart.app.jijia.weather.fortydays.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.launch.MainTabs;

public class CustomWeekBar extends WeekBar {

    /**
     * Child index currently marked selected; it starts at 0, so the first c call clears child 0.
     */
    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        // The background is only set when isNavVisibleOnStart() returns false.
        if (!MainTabs.isNavVisibleOnStart()) {
            setBackgroundResource(R.drawable.rounded_rectangle_color_33ffffff_corner_radius_7);
        }
    }

    // 根据一周的起始日取对应位置的星期文字
    private String getWeekLabel(int position, int weekStart) {
        String[] weekArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        // Rotates the label array by the week start: 1 uses the position as is; 2 shifts one
        // forward, with position 6 wrapping to 0; any other value shifts one back, with 0 wrapping
        // to 6. For example, weekStart 2 and position 0 give index 1. Positions 0 to 6 are
        // expected.
        if (weekStart == 1) {
            return weekArray[position];
        } else if (weekStart == 2) {
            return weekArray[(position == 6) ? 0 : position + 1];
        } else {
            return weekArray[(position == 0) ? 6 : position - 1];
        }
    }

    @Override
    protected void d(int weekStart) {
        // 获取 TextView 的数量
        int childCount = getChildCount();
        // 修改每个 TextView 的文字
        for (int i = 0; i < childCount; i++) {
            // The cast requires every direct child of this bar to be a TextView.
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekLabel(i, weekStart)); // 直接设置文字
        }

    }

    @Override
    protected void c(Calendar calendar, int pos, boolean isClick) {
        // Clearing the old child before selecting the new one keeps a single child selected, even
        // when the position is unchanged.
        getChildAt(selectedIndex).setSelected(false);

        int position = a(calendar, pos);
        getChildAt(position).setSelected(true);
        selectedIndex = position;
    }
}
