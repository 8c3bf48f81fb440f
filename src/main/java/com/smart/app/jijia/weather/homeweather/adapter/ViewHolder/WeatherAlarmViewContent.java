/*
 * A LinearLayout with no behaviour of its own; its three constructors pass straight to the
 * superclass, so it can be built in code or inflated from XML with or without a default style
 * attribute.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WeatherAlarmViewContent extends LinearLayout {

    public WeatherAlarmViewContent(Context context) {
        super(context);
    }

    public WeatherAlarmViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherAlarmViewContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
