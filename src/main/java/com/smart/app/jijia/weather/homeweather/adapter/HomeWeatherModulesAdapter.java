/*
 * Builds the home weather screen's card list. Each data item picks a view type, and
 * onCreateViewHolder maps that type to a layout and a BaseViewHolder subclass. WeatherData items
 * use the value of getMode as their type, and AdItem entries use 6, which creates an
 * AdPlateViewHolder sharing this adapter's WeatherAdDataLoader. Binds with payloads go to the
 * holder's onPartialBind; binds without them go through the base class's full bind and holder
 * tracking. The info-stream holder is kept after creation so callers can reach it through
 * getInfoStreamHolder.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.Home40DaysViewHolder;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.DressIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.ExperienceCurrentWeatherViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.InfoStreamViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.LocationViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Weather15DaysViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Weather24HViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Weather40DaysViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherAirQualityViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherAllDayIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherInterpretationViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherLiveingViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherPlaceHolderHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherRemindViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayTomorrow24ViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayTomorrowViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherViewHolder;
import com.smart.app.jijia.weather.today.WeatherHomeSunupSetHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

import app.ads2.AdItem;
import weather.WeatherData;

public class HomeWeatherModulesAdapter extends BaseMultiItemAdapter {
    /**
     * Passed only to WeatherViewHolder (type 1); it stays null when the one-argument constructor
     * is used.
     */
    ViewModel viewModel;
    /**
     * One loader is created with the adapter and shared by every AdPlateViewHolder this adapter
     * creates.
     */
    private WeatherAdDataLoader adManager = new WeatherAdDataLoader();
    /**
     * Set each time a type-12 holder is created; if several are created, only the latest is kept.
     */
    @Nullable
    private InfoStreamViewHolder infoStreamHolder;

    public HomeWeatherModulesAdapter(Context context) {
        super(context);
    }

    public HomeWeatherModulesAdapter(Context context, ViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    /**
     * Takes the raw BaseViewHolder type and only forwards to the base bind, which registers the
     * holder and calls its onBindViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView passes an empty payload list for a full rebind, for example after
        // notifyDataSetChanged, and a non-empty one when notifyItemChanged was given a payload.
        // Only in that second case is onPartialBind used, and it receives every payload collected
        // for that position.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.onPartialBind(data.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false and passes viewType on to its holder. Types
        // 1 and 14 share the holder_weather layout but get different holder classes.
        if (viewType == 1) {
            View root = inflater.inflate(R.layout.holder_weather, parent, false);
            return new WeatherViewHolder(context, root, viewType, viewModel);
        } else if (viewType == 14) {
            View root = inflater.inflate(R.layout.holder_weather, parent, false);
            return new ExperienceCurrentWeatherViewHolder(context, root, viewType);
        } else if (viewType == 24) {
            View root = inflater.inflate(R.layout.holder_home_40days, parent, false);
            return new Home40DaysViewHolder(context, root, viewType);
        } else if (viewType == 2) {
            View root = inflater.inflate(R.layout.today_tomorrow_weather, parent, false);
            return new WeatherTodayTomorrowViewHolder(context, root, viewType);
        } else if (viewType == 22) {
            View root = inflater.inflate(R.layout.today_weather_remind, parent, false);
            return new WeatherRemindViewHolder(context, root, viewType);
        } else if (viewType == 3) {
            View root = inflater.inflate(R.layout.today_24_weather, parent, false);
            return new Weather24HViewHolder(context, root, viewType);
        } else if (viewType == 4) {
            View root = inflater.inflate(R.layout.region_15days_weather, parent, false);
            return new Weather15DaysViewHolder(context, root, viewType);
        } else if (viewType == 5) {
            View root = inflater.inflate(R.layout.holder_liveing_index_weather, parent, false);
            return new WeatherLiveingViewHolder(context, root, viewType);
        } else if (viewType == 6) {
            View root = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            return new AdPlateViewHolder(context, root, viewType, adManager, false);
        } else if (viewType == 7) {
            View root = inflater.inflate(R.layout.holder_dressindex_item, parent, false);
            return new DressIndexViewHolder(context, root, viewType);
        } else if (viewType == 8) {
            View root = inflater.inflate(R.layout.holder_today_weather_item, parent, false);
            return new WeatherTodayViewHolder(context, root, viewType);
        } else if (viewType == 9) {
            View root = inflater.inflate(R.layout.holder_weather_index, parent, false);
            return new WeatherIndexViewHolder(context, root, viewType);
        } else if (viewType == 10) {
            View root = inflater.inflate(R.layout.holder_location_item, parent, false);
            return new LocationViewHolder(context, root, viewType);
        } else if (viewType == 13) {
            View root = inflater.inflate(R.layout.holder_weather_40days, parent, false);
            return new Weather40DaysViewHolder(context, root, viewType);
        } else if (viewType == 15) {
            View root = inflater.inflate(R.layout.holder_weather_all_day_index, parent, false);
            return new WeatherAllDayIndexViewHolder(context, root, viewType);
        } else if (viewType == 16) {
            View root = inflater.inflate(R.layout.holder_air_quality, parent, false);
            return new WeatherAirQualityViewHolder(context, root, viewType);
        } else if (viewType == 12) {
            View root = inflater.inflate(R.layout.holder_infosteam_view, parent, false);
            infoStreamHolder = new InfoStreamViewHolder(context, root, viewType);
            return infoStreamHolder;
        } else if (viewType == 23) {
            View root = inflater.inflate(R.layout.holder_today_tmo_24_view, parent, false);
            return new WeatherTodayTomorrow24ViewHolder(context, root, viewType);
        } else if (viewType == 25) {
            // Unlike the other branches, this uses the parent's context both for inflating and for
            // the holder, not the adapter's context and inflater.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_sunup_set_item, parent, false);
            return new WeatherHomeSunupSetHolder(parent.getContext(), root, viewType);
        } else if (viewType == 11) {// 气象解读卡片
            WeatherInterpretationView view = new WeatherInterpretationView(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new WeatherInterpretationViewHolder(context, view, viewType);
        } else if (viewType == 26) {
            View root = inflater.inflate(R.layout.holder_place_holder, parent, false);
            return new WeatherPlaceHolderHolder(context, root, viewType);
        }
        // Any type without a branch above falls through to the base class.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        // Gives the same numbers as getItemViewType: the mode for WeatherData and 6 for AdItem.
        // Other objects get RecyclerView's default, NO_ID.
        Object item = data.get(position);
        if (item instanceof WeatherData) {
            return ((WeatherData) item).getMode();
        }
        if (item instanceof AdItem) {
            return 6L;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof WeatherData) {
            return ((WeatherData) item).getMode();
        }
        if (item instanceof AdItem) {
            return 6;
        }
        return super.getItemViewType(position);
    }

    @Nullable
    public InfoStreamViewHolder getInfoStreamHolder() {
        return infoStreamHolder;
    }

    public void updateNowWeather(NowWeather nowWeather) {

    }


}
