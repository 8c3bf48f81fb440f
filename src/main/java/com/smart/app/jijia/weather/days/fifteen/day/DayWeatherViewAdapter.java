/*
 * Renders one day's forecast cards in a single RecyclerView. Several model types share the list,
 * and each is mapped to a view-type number in getItemViewType. onCreateViewHolder turns that
 * number into a matching view and holder, and onBindViewHolder pairs the holder and item types to
 * push the model into the view. Ad and sunrise/sunset rows reuse holders from the home screen and
 * receive this adapter. replaceItems swaps the whole list, which the base class also holds as
 * data.
 */
package com.smart.app.jijia.weather.days.fifteen.day;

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
import com.smart.app.jijia.weather.today.WeatherSunupSetHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.weather.model.AqiData;
import app.weather.model2.CurrentWeatherInfo;
import app.weather.model2.DailyWeatherItem;
import app.weather.model2.DailyWeatherWrapper;
import app.weather.model2.HourlyForecastHolder;
import app.weather.model2.SunTimes;
import app.ads2.AdItem;
import weather.WeatherData;

import java.util.List;

public class DayWeatherViewAdapter extends BaseMultiItemAdapter {

    /**
     * Refers to the base class's data list object as it stands once construction finishes, so
     * changes made through items are the same ones the base class sees.
     */
    private final List<Object> items = data;
    /**
     * One loader, shared by every ad holder this adapter creates.
     */
    private WeatherAdDataLoader adHelper = new WeatherAdDataLoader();


    public DayWeatherViewAdapter(Context context) {
        super(context);
    }

    /**
     * Each branch needs both the holder and the item to be of the expected type; any other pairing
     * is skipped and the row is not bound.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof WeatherViewHolder && item instanceof DailyWeatherItem) {
            ((WeatherViewHolder) holder).view.setWeather((DailyWeatherItem) item);
        }
        if (holder instanceof AllDayIndexViewHolder && item instanceof DailyWeatherWrapper) {
            ((AllDayIndexViewHolder) holder).view.setIndex((DailyWeatherWrapper) item);
        }
        if (holder instanceof WeatherInterpretationViewHolder && item instanceof WeatherData) {
            ((WeatherInterpretationViewHolder) holder).view.bindForecast((WeatherData) item);
            ((WeatherInterpretationViewHolder) holder).view.setHostFragment(2);
        }
        if (holder instanceof AirQualityViewHolder && item instanceof AqiData) {
            ((AirQualityViewHolder) holder).view.setAirQuality((AqiData) item);
        }
        if (holder instanceof HourlyWeatherViewHolder && item instanceof HourlyForecastHolder) {
            ((HourlyWeatherViewHolder) holder).view.setWeather((HourlyForecastHolder) item);
        }
        if (holder instanceof LifeIndexViewHolder && item instanceof CurrentWeatherInfo) {
            ((LifeIndexViewHolder) holder).view.setLifeCondition((CurrentWeatherInfo) item);
        }
        if (holder instanceof AdPlateViewHolder && item instanceof AdItem) {
            AdPlateViewHolder adPlateViewHolder = (AdPlateViewHolder) holder;
            adPlateViewHolder.setAdapter(this);
            adPlateViewHolder.onBindViewHolder((AdItem) item, position);
        }
        // Only the holder type is checked here, so the item at a view-type-8 position must be a
        // SunTimes or the cast fails.
        if (holder instanceof WeatherSunupSetHolder) {
            WeatherSunupSetHolder sunHolder = (WeatherSunupSetHolder) holder;
            sunHolder.setAdapter(this);
            sunHolder.onBindViewHolder((SunTimes) item, position);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Empty payloads trigger the full bind above; otherwise the holder applies just the
        // partial update.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else {
            holder.onPartialBind(items.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view gets full width and wraps its content height; a new params object is made per
        // call.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        View view;
        // The numbers match what getItemViewType returns: 1 weather, 2 all-day index, 3 air
        // quality, 4 hourly, 5 life index, 6 ad, 7 interpretation, 8 sunrise/sunset. For example,
        // an AdItem yields 6, which inflates the ad container.
        switch (viewType) {
            case 1: {
                WeatherView weatherView = new WeatherView(parent.getContext());
                weatherView.setLayoutParams(params);
                return new WeatherViewHolder(context, weatherView, viewType);
            }
            case 3: {
                AirQualityView airQualityView = new AirQualityView(parent.getContext());
                airQualityView.setLayoutParams(params);
                return new AirQualityViewHolder(context, airQualityView, viewType);
            }
            case 4: {
                HourlyWeatherView hourlyWeatherView = new HourlyWeatherView(parent.getContext());
                hourlyWeatherView.setLayoutParams(params);
                return new HourlyWeatherViewHolder(context, hourlyWeatherView, viewType);
            }
            case 5: {
                LifeIndexView lifeIndexView = new LifeIndexView(parent.getContext());
                lifeIndexView.setLayoutParams(params);
                return new LifeIndexViewHolder(context, lifeIndexView, viewType);
            }
            case 2: {
                AllDayIndexView view1 = new AllDayIndexView(parent.getContext());
                view1.setLayoutParams(params);
                return new AllDayIndexViewHolder(context, view1, viewType);
            }
            case 7: {
                WeatherInterpretationView v = new WeatherInterpretationView(parent.getContext());
                v.setLayoutParams(params);
                return new WeatherInterpretationViewHolder(context, v, viewType);
            }
            case 6: {
                view = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
                AdPlateViewHolder holder = new AdPlateViewHolder(context, view, viewType, adHelper);
                return holder;
            }
            case 8: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_sunup_set_item, parent, false);
                WeatherSunupSetHolder holder = new WeatherSunupSetHolder(parent.getContext(), view, viewType);
                return holder;
            }

            default: {
                // Any other type gets an empty View with no content, so that row shows nothing.
                view = new View(parent.getContext());
                return new DefaultViewHolder(context, view, viewType);
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Checks run in order and the first instanceof match decides. Most models carry their own type
     * number in a field (for AqiData it is defaultLevel, for CurrentWeatherInfo status, for
     * SunTimes pageSize). Any other object falls back to the base class.
     */
    @Override
    public int getItemViewType(int position) {
        Object bean = items.get(position);
        if (bean instanceof DailyWeatherItem) {
            return ((DailyWeatherItem) bean).viewType;
        }
        if (bean instanceof DailyWeatherWrapper) {
            return ((DailyWeatherWrapper) bean).viewType;
        }
        if (bean instanceof AqiData) {
            return ((AqiData) bean).defaultLevel;
        }
        if (bean instanceof HourlyForecastHolder) {
            return ((HourlyForecastHolder) bean).viewType;
        }
        if (bean instanceof CurrentWeatherInfo) {
            return ((CurrentWeatherInfo) bean).status;
        }
        if (bean instanceof AdItem) {
            // Fixed at 6 to match the ad case in onCreateViewHolder.
            return 6;
        }
        if (bean instanceof SunTimes) {
            return ((SunTimes) bean).pageSize;
        }
        if (bean instanceof WeatherData) {
            return ((WeatherData) bean).getMode();
        }

        return super.getItemViewType(position);
    }

    /**
     * Clearing and refilling keeps the same list object shared with the base class. Passing that
     * same list back in would empty it before addAll, and a null list throws.
     */
    public void replaceItems(List<Object> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Each holder keeps a typed reference to its view so onBindViewHolder can call the view's own
     * setters.
     */
    public static class WeatherViewHolder extends BaseViewHolder {
        private final WeatherView view;

        public WeatherViewHolder(Context context, @NonNull WeatherView itemView, int viewType) {
            super(context, itemView, viewType);
            view = itemView;
        }
    }

    public static class AllDayIndexViewHolder extends BaseViewHolder {
        private final AllDayIndexView view;

        public AllDayIndexViewHolder(Context context, @NonNull AllDayIndexView itemView, int viewType) {
            super(context, itemView, viewType);
            view = itemView;
        }
    }

    public static class WeatherInterpretationViewHolder extends BaseViewHolder {
        private final WeatherInterpretationView view;

        public WeatherInterpretationViewHolder(Context context, @NonNull WeatherInterpretationView itemView, int viewType) {
            super(context, itemView, viewType);
            view = itemView;
        }
    }

    public static class AirQualityViewHolder extends BaseViewHolder {
        private final AirQualityView view;

        public AirQualityViewHolder(Context context, @NonNull AirQualityView itemView, int viewType) {
            super(context, itemView, viewType);
            view = itemView;
        }
    }

    public static class HourlyWeatherViewHolder extends BaseViewHolder {
        private final HourlyWeatherView view;

        public HourlyWeatherViewHolder(Context context, @NonNull HourlyWeatherView itemView, int viewType) {
            super(context, itemView, viewType);
            view = itemView;
        }
    }

    public static class LifeIndexViewHolder extends BaseViewHolder {
        private final LifeIndexView view;

        public LifeIndexViewHolder(Context context, @NonNull LifeIndexView itemView, int viewType) {
            super(context, itemView, viewType);
            view = itemView;
        }

    }

    /**
     * Wraps the placeholder View for unknown types; no branch in onBindViewHolder binds to it.
     */
    public static class DefaultViewHolder extends BaseViewHolder {

        public DefaultViewHolder(Context context, @NonNull View itemView, int viewType) {
            super(context, itemView, viewType);

        }
    }

}
