/*
 * Placeholder holder for WeatherData that binds nothing beyond the base class and only reports
 * attachment through notifyItemAttached. Its constructor passes a null context and view, with view
 * type 0, to the base class.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.view.View;

import weather.WeatherData;

public class PaddindTo200ViewHolder extends BaseViewHolder<WeatherData> {
    @Override
    public void onBindViewHolder(WeatherData item, int position) {
        super.onBindViewHolder(item, position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    protected PaddindTo200ViewHolder() {
        super(null, null, 0);
    }
}
