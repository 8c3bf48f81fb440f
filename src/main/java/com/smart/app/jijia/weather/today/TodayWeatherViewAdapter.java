/*
 * Feeds the today page's RecyclerView from a flat list of mixed model objects. getItemViewType
 * asks each model for its own type number, and onCreateViewHolder maps that number to a card view
 * and holder. onBindViewHolder then matches the holder class against the item class to push the
 * model into the card's view. setData replaces the whole list at once, and the ActionCallback set
 * by the activity is handed to every air-quality card as it binds.
 */
package com.smart.app.jijia.weather.today;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.HourlyWeatherView;
import com.smart.app.jijia.weather.days.fifteen.day.view.LifeIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherView;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdItem;
import app.weather.model.AqiData;
import weather.WeatherData;
import weather.ActionCallback;

import app.weather.model2.DailyWeatherWrapper;
import app.weather.model2.HourlyForecastHolder;
import app.weather.model2.CurrentWeatherInfo;
import app.weather.model2.SunTimes;
import app.weather.model2.DailyWeatherItem;

public class TodayWeatherViewAdapter extends BaseMultiItemAdapter {
    /**
     * Stored by setOnRvItemEventListener and read only during binds, so rows bound before it is
     * set keep no listener until they rebind.
     */
    private ActionCallback onRvItemEventListener;
    /**
     * One loader per adapter, shared by every ad row created for view type 6.
     */
    private WeatherAdDataLoader adDataLoader = new WeatherAdDataLoader();
    /**
     * The adapter's own copy of the rows. RecyclerView positions index straight into it, so it
     * should change only through setData, which notifies the view.
     */
    private final List<Object> items = new ArrayList<>();

    public TodayWeatherViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        // Each branch checks both the holder class and the item class, so a holder paired with an
        // unexpected item is left unbound rather than failing; only the sunrise branch further
        // down casts without checking.
        Object o = items.get(i);
        if (holder instanceof WeatherViewHolder && o instanceof DailyWeatherItem) {
            ((WeatherViewHolder) holder).weatherView.setWeather((DailyWeatherItem) o);
        }
        if (holder instanceof AllDayIndexViewHolder && o instanceof DailyWeatherWrapper) {
            ((AllDayIndexViewHolder) holder).allDayIndexView.setIndex((DailyWeatherWrapper) o);
        }
        if (holder instanceof WeatherInterpretationViewHolder && o instanceof WeatherData) {
            WeatherInterpretationViewHolder interpretationHolder = (WeatherInterpretationViewHolder) holder;
            interpretationHolder.interpretationView.bindForecast((WeatherData) o);
            interpretationHolder.interpretationView.setHostFragment(2);
        }
        if (holder instanceof AirQualityViewHolder && o instanceof AqiData) {
            AirQualityViewHolder airQualityHolder = (AirQualityViewHolder) holder;
            airQualityHolder.airQualityView.setAirQuality((AqiData) o);
            // The listener is applied again on every bind, so a recycled air-quality view always
            // points at the current callback.
            airQualityHolder.airQualityView.setOnRvItemEventListener(onRvItemEventListener);
        }
        if (holder instanceof HourlyWeatherViewHolder && o instanceof HourlyForecastHolder) {
            ((HourlyWeatherViewHolder) holder).hourlyWeatherView.setWeather((HourlyForecastHolder) o);
        }
        if (holder instanceof LifeIndexViewHolder && o instanceof CurrentWeatherInfo) {
            ((LifeIndexViewHolder) holder).lifeIndexView.setLifeCondition((CurrentWeatherInfo) o);
        }
        if (holder instanceof AdPlateViewHolder && o instanceof AdItem) {
            AdPlateViewHolder adHolder = (AdPlateViewHolder) holder;
            // The ad and sunrise holders get a reference back to this adapter before their own
            // bind runs.
            adHolder.setAdapter(this);
            adHolder.onBindViewHolder((AdItem) o, i);
        }
        // Only the holder type is checked here, so any item whose view type is 8 must be a
        // SunTimes or the cast fails.
        if (holder instanceof WeatherSunupSetHolder) {
            WeatherSunupSetHolder sunupSetHolder = (WeatherSunupSetHolder) holder;
            sunupSetHolder.setAdapter(this);
            sunupSetHolder.onBindViewHolder((SunTimes) o, i);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int i, List<Object> list) {
        // An empty payload list means a full bind through the two-argument method; otherwise the
        // holder only gets onPartialBind with the current item and the payloads.
        super.onBindViewHolder(holder, i, list);
        if (list.isEmpty()) {
            onBindViewHolder(holder, i);
        } else {
            holder.onPartialBind(items.get(i), i, list);
        }
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        // Cards 1 to 4 are built in code and share these full-width, content-height params. Types
        // 6 and 8 inflate layouts with group as parent but unattached, so the params from their
        // XML apply.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (viewType) {
            case 1: {
                WeatherView view = new WeatherView(group.getContext());
                view.setLayoutParams(params);
                return new WeatherViewHolder(context, view, viewType);
            }
            case 2: {
                AllDayIndexView view = new AllDayIndexView(group.getContext());
                view.setLayoutParams(params);
                return new AllDayIndexViewHolder(context, view, viewType);
            }
            case 3: {
                AirQualityView view = new AirQualityView(group.getContext());
                view.setShowAd(true);
                view.setLayoutParams(params);
                return new AirQualityViewHolder(context, view, viewType);
            }
            case 4: {
                HourlyWeatherView view = new HourlyWeatherView(group.getContext());
                view.setShowAd(true);
                view.setLayoutParams(params);
                return new HourlyWeatherViewHolder(context, view, viewType);
            }
            case 6: {
                View view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.home_plate_ad_container, group, false);
                return new AdPlateViewHolder(group.getContext(), view, viewType, adDataLoader);
            }
            case 8: {
                View view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.holder_sunup_set_item, group, false);
                return new WeatherSunupSetHolder(group.getContext(), view, viewType);
            }
            // Any view type without a case becomes a bare View, so that row renders nothing.
            default:
                return new DefaultViewHolder(context, new View(group.getContext()), viewType);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Most models carry their view type in a field (viewType, defaultLevel, status, pageSize,
        // getMode()), and those values must match the case numbers in onCreateViewHolder. For
        // example, a SunTimes whose pageSize is 8 gets a WeatherSunupSetHolder, while with 7 it
        // would get a blank DefaultViewHolder.
        Object data = items.get(i);
        if (data instanceof DailyWeatherItem) {
            return ((DailyWeatherItem) data).viewType;
        }
        if (data instanceof DailyWeatherWrapper) {
            return ((DailyWeatherWrapper) data).viewType;
        }
        if (data instanceof AqiData) {
            return ((AqiData) data).defaultLevel;
        }
        if (data instanceof HourlyForecastHolder) {
            return ((HourlyForecastHolder) data).viewType;
        }
        if (data instanceof CurrentWeatherInfo) {
            return ((CurrentWeatherInfo) data).status;
        }
        // Ad rows are always type 6, whatever number the AdItem was built with.
        if (data instanceof AdItem) {
            return 6;
        }
        if (data instanceof SunTimes) {
            return ((SunTimes) data).pageSize;
        }
        if (data instanceof WeatherData) {
            return ((WeatherData) data).getMode();
        }
        return super.getItemViewType(i);
    }

    public void setOnRvItemEventListener(ActionCallback listener) {
        this.onRvItemEventListener = listener;
    }

    @Override
    public void setData(List list) {
        // Copies the given elements into items, so later changes to the caller's list don't reach
        // the adapter until setData is called again; notifyDataSetChanged then redraws every row.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds a WeatherView that the adapter binds by calling setWeather on it directly; the private
     * field is reachable because the holder is nested in the adapter, and the EmptyItem type
     * argument carries no data.
     */
    public static class WeatherViewHolder extends BaseViewHolder<EmptyItem> {
        private final WeatherView weatherView;

        public WeatherViewHolder(Context context, @NonNull WeatherView weatherView, int i) {
            super(context, weatherView, i);
            this.weatherView = weatherView;
        }

        @Override
        public void onBindViewHolder(EmptyItem item, int i) {
            super.onBindViewHolder(item, i);
        }
    }

    /**
     * Same pattern as WeatherViewHolder, for the all-day index card, which the adapter binds
     * through setIndex.
     */
    public static class AllDayIndexViewHolder extends BaseViewHolder<EmptyItem> {
        private final AllDayIndexView allDayIndexView;

        public AllDayIndexViewHolder(Context context, @NonNull AllDayIndexView allDayIndexView, int i) {
            super(context, allDayIndexView, i);
            this.allDayIndexView = allDayIndexView;
        }

        @Override
        public void onBindViewHolder(EmptyItem item, int i) {
            super.onBindViewHolder(item, i);
        }
    }

    /**
     * Raw-typed holder whose wrapped view the adapter reads through the private field to set the
     * AQI data and listener.
     */
    public static class AirQualityViewHolder extends BaseViewHolder {
        private final AirQualityView airQualityView;

        public AirQualityViewHolder(Context context, @NonNull AirQualityView airQualityView, int i) {
            super(context, airQualityView, i);
            this.airQualityView = airQualityView;
        }
    }

    public static class HourlyWeatherViewHolder extends BaseViewHolder {
        private final HourlyWeatherView hourlyWeatherView;

        public HourlyWeatherViewHolder(Context context, @NonNull HourlyWeatherView hourlyWeatherView, int i) {
            super(context, hourlyWeatherView, i);
            this.hourlyWeatherView = hourlyWeatherView;
        }
    }

    /**
     * Fallback for unknown view types; it wraps a bare View and binds nothing.
     */
    public static class DefaultViewHolder extends BaseViewHolder {
        public DefaultViewHolder(Context context, @NonNull View view, int i) {
            super(context, view, i);
        }
    }

    public static class WeatherInterpretationViewHolder extends BaseViewHolder {
        private WeatherInterpretationView interpretationView;

        protected WeatherInterpretationViewHolder() {
            super(null, null, 0);
        }
    }

    public static class LifeIndexViewHolder extends BaseViewHolder {
        private LifeIndexView lifeIndexView;

        protected LifeIndexViewHolder() {
            super(null, null, 0);
        }
    }

    /**
     * Marker type used only as the generic argument of WeatherViewHolder and
     * AllDayIndexViewHolder.
     */
    public static final class EmptyItem {
    }
}
