/*
 * Maps each weather-screen item to a card layout. A WeatherState becomes a current-weather,
 * today/tomorrow or 24-hour card according to its mode, and an AdPlace becomes an ad card.
 * getItemViewType decides the type, onCreateViewHolder inflates the matching layout, and binding
 * is left to the base adapter. Every AdViewHolder created here shares the single AdCache this
 * adapter holds.
 */
package com.smart.sdk.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.sdk.weather.ad.AdCache;
import com.smart.sdk.weather.adapter.holder.AdViewHolder;
import com.smart.sdk.weather.adapter.holder.BaseViewHolder2;
import com.smart.sdk.weather.adapter.holder.CurrentWeatherHolder;
import com.smart.sdk.weather.adapter.holder.Today24Holder;
import com.smart.sdk.weather.adapter.holder.TodayTomorrowHolder;
import com.smart.sdk.weathere.R;

import w6.AdPlace;
import app.weather3.WeatherState;

public class WeatherAdapter extends BaseMultiItemAdapter2 {

    /**
     * One cache instance is passed to every ad holder, so the ad loads and releases of all ad rows
     * go through the same object.
     */
    private AdCache adCache = new AdCache(5);

    public WeatherAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view types: 1 current weather, 2 today/tomorrow, 3 next 24 hours, 6 ad
        if (viewType == 1) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the view; RecyclerView adds it itself.
            View v = inflater.inflate(R.layout.sdk_holder_weather, parent, false);
            return new CurrentWeatherHolder(context, v, viewType);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.sdk_today_tomorrow_weather, parent, false);
            return new TodayTomorrowHolder(context, v, viewType);
        } else if (viewType == 3) {
            View v = inflater.inflate(R.layout.sdk_today_24_weather, parent, false);
            return new Today24Holder(context, v, viewType);
        } else if (viewType == 6) {
            View v = inflater.inflate(R.layout.sdk_home_plate_ad_container, parent, false);
            return new AdViewHolder(context, v, viewType, adCache);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror the view type: a WeatherState whose mode is 3 gets id 3, and every AdPlace
        // gets 6; any other object gets RecyclerView's default NO_ID.
        Object object = items.get(position);
        if (object instanceof WeatherState) {
            return ((WeatherState) object).getMode();
        } else if (object instanceof AdPlace) {
            return 6L;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof WeatherState) {
            // The mode is returned unchanged as the view type, so it must match the numbers
            // onCreateViewHolder checks (1, 2 or 3); objects of neither class get the base default
            // of 0.
            return ((WeatherState) object).getMode();
        } else if (object instanceof AdPlace) {
            return 6;
        }
        return super.getItemViewType(position);
    }
}
