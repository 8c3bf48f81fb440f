/*
 * Supplies the RecyclerView of the forty-day detail screens with one row per item, choosing a
 * layout and holder class from a numeric view type. getItemViewType derives that type from each
 * item: a WeatherData row uses its load status, and an AdItem uses 6 or 11 by its lowerHalf flag.
 * onCreateViewHolder turns the type into a holder, and any type it has no branch for goes to
 * BaseMultiItemAdapter. Items come from the inherited data list, so the load status a caller sets
 * on WeatherData decides which holder draws it.
 */
package com.smart.app.jijia.weather.fortydays;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.ChineseCalendarView;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.ChineseCalendarViewHolder;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.FestivalSolarTermView;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.FestivalSolarTermViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.CalenderViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.FortydaysTrendViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.HighTemViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.InDecreaseTemViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.LineChartViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.Viewholder.RainChartViewHolder;
import com.smart.app.jijia.weather.homeweather.WeatherAdDataLoader;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import app.weather.data.WeatherData;
import app.ads2.AdItem;

import java.util.List;

public class FortydaysModulesAdapter extends BaseMultiItemAdapter {

    /**
     * One ad loader, created with the adapter and handed to every ad holder it makes, so the upper
     * and lower ad rows share it.
     */
    private WeatherAdDataLoader adManager = new WeatherAdDataLoader();

    public FortydaysModulesAdapter(Context content) {
        super(content);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument overload; otherwise
        // the holder gets the item and the payloads and updates only what they name.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object item = data.get(position);
            holder.onPartialBind(item, position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DebugLogUtil.debug("FortydaysModulesAdapter", "onCreateViewHolder.." + viewType);
        // Each inflating branch passes false for attach, because RecyclerView adds the row to
        // parent itself.
        if (viewType == 1) {
            View layout = inflater.inflate(R.layout.holder_fortydays_calendar, parent, false);
            return new CalenderViewHolder(context, layout, viewType);
        }

        if (viewType == 2) {
            View layout = inflater.inflate(R.layout.fortydays_view_trend_item, parent, false);
            return new FortydaysTrendViewHolder(context, layout, viewType);
        }

        if (viewType == 3) {
            View layout = inflater.inflate(R.layout.holder_linechart_item, parent, false);
            return new LineChartViewHolder(context, layout, viewType);
        }

        if (viewType == 4) {
            View layout = inflater.inflate(R.layout.holder_rainchart_item, parent, false);
            return new RainChartViewHolder(context, layout, viewType);
        }

        if (viewType == 6) {//上半部分广告列表
            View layout = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            // The last argument is false here and true for type 11, matching the lowerHalf flag
            // that getItemViewType reads.
            return new AdPlateViewHolder(context, layout, viewType, adManager, false);
        }

        if (viewType == 11) {//下半部分广告列表
            View layout = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            return new AdPlateViewHolder(context, layout, viewType, adManager, true);
        }
        if (viewType == 7) {
            View layout = inflater.inflate(R.layout.holder_fortydays_high_low_tem_item, parent, false);
            return new HighTemViewHolder(context, layout, viewType);
        }
        if (viewType == 8) {
            View layout = inflater.inflate(R.layout.holder_fortydays_in_decrease_tem_item, parent, false);
            return new InDecreaseTemViewHolder(context, layout, viewType);
        }
        if (viewType == 9) {
            // Types 9 and 10 build their views in code instead of inflating a layout.
            ChineseCalendarView layout = new ChineseCalendarView(context);
            return new ChineseCalendarViewHolder(context, layout, viewType);
        }
        if (viewType == 10) {
            FestivalSolarTermView layout = new FestivalSolarTermView(context);
            return new FestivalSolarTermViewHolder(context, layout, viewType);
        }


        // Types with no branch above, such as 5, are created by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        Object item = data.get(position);
        // Follows the same rules as getItemViewType, so an item's id equals its view type: a
        // WeatherData with load status 7 gets id 7, an upper ad 6 and a lower ad 11.
        if (item instanceof WeatherData) {
            return ((WeatherData) item).getLoadStatus();
        } else if (item instanceof AdItem) {
            AdItem ad = (AdItem) item;
            return ad.lowerHalf ? 11 : 6;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof WeatherData) {
            // The load status set by the activities is used directly as the view type: 7 selects
            // HighTemViewHolder and 8 selects InDecreaseTemViewHolder. Items of other classes fall
            // back to the base adapter.
            return ((WeatherData) item).getLoadStatus();
        } else if (item instanceof AdItem) {
            AdItem ad = (AdItem) item;
            return ad.lowerHalf ? 11 : 6;
        }

        return super.getItemViewType(position);
    }

}
