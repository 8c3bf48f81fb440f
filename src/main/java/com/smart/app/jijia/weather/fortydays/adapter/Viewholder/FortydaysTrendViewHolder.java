/*
 * Summarizes a 40-day forecast into six cards shown in a two-column grid. The six cards cover
 * high-temperature, low-temperature, rain, snow, warming and cooling days. Each bind either fills
 * the grid from the daily forecast list or, when that list is missing or empty, hides the grid and
 * shows an error page chosen from network state and a status code. bindTrendData recomputes twelve
 * shared counter and date fields on every pass and hands the resulting card list to the adapter.
 * Tapping a card opens the detail activity for its position, passing the full daily list, and
 * reports a click event.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.days.fifteen.day.DayAdapter;
import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayIndexView;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysHighTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysInDecreaseTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysLowTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.system.infostream.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.activeupload.EventReporter;
import weather.ActionCallback;
import app.weather.model2.WeatherCardStyle;
import app.weather.data.WeatherData;

/**
 * @Description: 40天预报:40天趋势
 */

public class FortydaysTrendViewHolder extends BaseViewHolder<WeatherData> {

    private RecyclerView recyclerView;
    private ErrorPageView errorPageView;
    private final View itemView;
    /**
     * Adapter for the six-card grid; created once in the constructor and refilled by bindTrendData
     * on every bind.
     */
    private DayAdapter dayAdapter = null;
    /**
     * Counts how many times showErrorPage has notified the parent; it stops increasing at 5 and
     * nothing in this class resets it.
     */
    private int errorRetryCount = 0;

    /**
     * These counters and first-date fields hold state across binds of a reused holder, so
     * bindTrendData resets all twelve before counting.
     */
    private int highTempDays=0;
    private int lowTempDays=0;
    private int riseTempDays=0;
    private int fallTempDays=0;
    private int rainDays= 0;
    private int snowDays=0;
    /**
     * "--" is both the text shown when no day qualifies and the marker the loop tests to record
     * only the first qualifying date.
     */
    private String highTempFirstDate="--";
    private String lowTempFirstDate="--";
    private String riseFirstDate="--";
    private String fallFirstDate="--";
    private String rainFirstDate="--";
    private String snowFirstDate="--";
    public FortydaysTrendViewHolder(Context context, @NonNull View view, int pageId) {
        super(context, view, pageId);
        DebugLogUtil.d("FortydaysTrendViewHolde", "构造方法");
        this.itemView = view;
        //异常状态页
        errorPageView = itemView.findViewById(R.id.error_page);
        //创建一个布局管理器(每行多少个item)
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(context, 2) {
                    // Turning off vertical scrolling keeps the two-column grid from scrolling on
                    // its own inside the enclosing list.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        //创建一个适配器
        dayAdapter = new DayAdapter(getContext());
        //列表
        recyclerView = itemView.findViewById(com.smart.app.zhangzhong.listenPreciseWeather.R.id.recyclerview);
        //设置布局管理器
        recyclerView.setLayoutManager(gridLayoutManager);
        //设置item之间的间距
        recyclerView.addItemDecoration(new AllDayIndexView.MyItemDecorator());
        //绑定适配器
        recyclerView.setAdapter(dayAdapter);
        //点击卡片跳转到对应的详情页
        dayAdapter.setListener(new ActionCallback() {
            // The index i is the tapped card's position, so this mapping relies on the card order
            // built at the end of bindTrendData (0 high, 1 low, 2 rain, 3 snow, 4 warming, 5
            // cooling).
            @Override
            public void onSuccess(boolean b, Object o, int i) {
                //点击高温日期
                if(i==0){
                    Intent intent = new Intent(FortydaysTrendViewHolder.this.getContext(), FortydaysHighTemDateActivity.class);
                    // getItem() is read at tap time, so the activity receives the data currently
                    // bound, not the data seen at construction. The cast to Serializable throws
                    // ClassCastException if the list's runtime type is not Serializable.
                    List<Weather40DayBean> dailyForecasts = getItem().getDailyForecasts();
                    intent.putExtra("fortyHighTempData",(Serializable)dailyForecasts);
                    FortydaysTrendViewHolder.this.getContext().startActivity(intent);
                }
                //点击低温日期
                if(i==1){
                    Intent intent = new Intent(FortydaysTrendViewHolder.this.getContext(), FortydaysLowTemDateActivity.class);
                    List<Weather40DayBean> dailyForecasts = getItem().getDailyForecasts();
                    intent.putExtra("fortyLowTempData",(Serializable)dailyForecasts);
                    FortydaysTrendViewHolder.this.getContext().startActivity(intent);
                }
                //点击降雨降雪
                if(i==2||i==3){
                    Intent intent = new Intent(FortydaysTrendViewHolder.this.getContext(), FortydaysRainSnowDateActivity.class);
                    List<Weather40DayBean> dailyForecasts = getItem().getDailyForecasts();
                    intent.putExtra("fortyRainSnowData",(Serializable)dailyForecasts);
                    FortydaysTrendViewHolder.this.getContext().startActivity(intent);
                }
                //点击升温降温
                if(i==4||i==5){
                    Intent intent = new Intent(FortydaysTrendViewHolder.this.getContext(), FortydaysInDecreaseTemDateActivity.class);
                    List<Weather40DayBean> dailyForecasts = getItem().getDailyForecasts();
                    intent.putExtra("fortyInDecreaseTempData",(Serializable)dailyForecasts);
                    FortydaysTrendViewHolder.this.getContext().startActivity(intent);
                }
                //上报
                EventReporter.onEvent("model_click", DataMap.create()
                        .putString("page", "calendar")
                        .putString("modelName", "40DayWeatherTrend"));
            }

            // Failure and view-action callbacks from the adapter are ignored.
            @Override
            public void onFailure(Object o, int i) {

            }

            @Override
            public void onViewAction(boolean b, Object o, int i, View view) {

            }
        });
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
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.d("FortydaysTrendViewHolde", "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.d("FortydaysTrendViewHolde", "onViewRecycled");
    }

    /**
     * 绑定页面数据
     */
    @Override
    public void onBindViewHolder(WeatherData data, int position) {
        super.onBindViewHolder(data, position);
        DebugLogUtil.d("FortydaysTrendViewHolde", "onBindViewHolder" + getItem().getNow());
        // Only a non-null, non-empty daily list fills the cards. Otherwise hourIndex is passed to
        // showAbnormalState as the status code.
        if (data != null && data.getDailyForecasts() != null && data.getDailyForecasts().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorPageView.setVisibility(View.GONE);
            bindTrendData(data);
        }else{
            recyclerView.setVisibility(View.GONE);
            errorPageView.setVisibility(View.VISIBLE);
            showAbnormalState(data.getHourIndex());
        }
    }

    private void bindTrendData(WeatherData data) {
        //清空相关数据
        highTempDays=0;
        lowTempDays=0;
        riseTempDays=0;
        fallTempDays=0;
        rainDays=0;
        snowDays=0;
        highTempFirstDate="--";
        lowTempFirstDate="--";
        riseFirstDate="--";
        fallFirstDate="--";
        rainFirstDate="--";
        snowFirstDate="--";
        List<Weather40DayBean> list = data.getDailyForecasts();
        for (int i=0;i<list.size();i++) {
            Weather40DayBean daily = list.get(i);
            Weather40DayBean tomorrow = null;
            // The last day has no following day, so it only enters the single-day checks. A list
            // of n days yields n−1 consecutive pairs for the warming and cooling checks.
            if(i<list.size()-1){
                tomorrow = list.get(i+1);
            }
            /**
             * 白天温度不低于35度，就是一个高温日
             */
            if(Integer.parseInt(daily.getDayTemperature())>=35){
               highTempDays+=1;
               // The date is set only while the field still holds "--", so it keeps the earliest
               // qualifying day in list order.
               if(highTempFirstDate.equals("--")){
                   highTempFirstDate=DateUtils.toChineseMonthDay(daily.getDate());
               }
            }
            /**
             * 白天温度不高于0度，就是一个低温日
             */
            if(Integer.parseInt(daily.getDayTemperature())<=0){
               lowTempDays+=1;
               if(lowTempFirstDate.equals("--")){
                   lowTempFirstDate=DateUtils.toChineseMonthDay(daily.getDate());
               }
            }
            /**
             * 升温日，第二天的白天气温比前一天的白天气温至少高3度，就是升温日
             */
            if(tomorrow!=null){
                // A pair counts when the next day's daytime temperature is at least 3 higher.
                // Example: day temperatures 30, 33, 36, 32 give two warming pairs (30→33 and
                // 33→36) and one cooling pair (36→32, a drop of 4). The first warming date is
                // built from the day of 30.
                if((Integer.parseInt(tomorrow.getDayTemperature())-Integer.parseInt(daily.getDayTemperature()))>=3){
                    riseTempDays+=1;
                    if(riseFirstDate.equals("--")){
                        String date = daily.getDate();
                        int year = Integer.parseInt(date.substring(0, 4));
                        // The date string is read as four-digit year, two-digit month and
                        // two-digit day. One is subtracted from the month because the
                        // java.util.Date constructor takes a zero-based month; the "+" string
                        // round trip yields the same integer.
                        int month = Integer.parseInt((Integer.parseInt(date.substring(4, 6)) - 1)+"");
                        int day = Integer.parseInt(date.substring(6, 8));
                        // The Date passed here is the earlier day of the pair, not the day that is
                        // warmer.
                        riseFirstDate=DateUtils.getTomorrowMonthDay(new Date(year,month,day));
                    }
                }
            }
            /**
             * 降温日，第二天的白天气温比前一天的白天气温至少低3度，就是降温日
             */
            if(tomorrow!=null){
                if((Integer.parseInt(daily.getDayTemperature())-Integer.parseInt(tomorrow.getDayTemperature()))>=3){
                    fallTempDays+=1;
                    if(fallFirstDate.equals("--")){
                        String date = daily.getDate();
                        int year = Integer.parseInt(date.substring(0, 4));
                        int month = Integer.parseInt((Integer.parseInt(date.substring(4, 6)) - 1)+"");
                        int day = Integer.parseInt(date.substring(6, 8));
                        fallFirstDate=DateUtils.getTomorrowMonthDay(new Date(year,month,day));
                    }
                }
            }
            /**
             * 降雨日，白天或夜间的天气为雨，就是一个降雨日
             */
            if(WeatherTypeUtil.isRain(daily.getDayWeatherCode())
                    ||WeatherTypeUtil.isRain(daily.getNightWeatherCode())){
                rainDays+=1;
                if(rainFirstDate.equals("--")){
                    rainFirstDate=DateUtils.toChineseMonthDay(daily.getDate());
                }
            }
            /**
             * 降雪日，白天或夜间的天气为雪，就是一个降雪日
             */
            if(WeatherTypeUtil.isSnow(daily.getDayWeatherCode())
                    ||WeatherTypeUtil.isSnow(daily.getNightWeatherCode())){
                snowDays+=1;
                if(snowFirstDate.equals("--")){
                    snowFirstDate=DateUtils.toChineseMonthDay(daily.getDate());
                }
            }
        }
        // Cards are added in the order high, low, rain, snow, warming, cooling, giving positions
        // 0–5. The click listener in the constructor depends on these positions, so reordering
        // here must be matched there.
        List<WeatherCardStyle> trancdList = new ArrayList<>();
        //卡片按列表顺序从左到右，从上到下显示
        WeatherCardStyle weatherCardStyle_hightem = new WeatherCardStyle();
        weatherCardStyle_hightem.title=highTempDays+"天高温";
        weatherCardStyle_hightem.subtitle=highTempFirstDate;
        weatherCardStyle_hightem.dayIconRes=com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.forty_hightem;
        // A zero count gets the unclick color and visible set to false, and any positive count gets
        // black and true. Every card follows the same rule.
        if(highTempDays<=0) {
            weatherCardStyle_hightem.textColor= com.smart.app.zhangzhong.listenPreciseWeather.R.color.daytrennd_unclick;
            weatherCardStyle_hightem.visible=false;
        }else{
            weatherCardStyle_hightem.textColor= R.color.weather_black;
            weatherCardStyle_hightem.visible=true;
        }
        trancdList.add(weatherCardStyle_hightem);
        WeatherCardStyle weatherCardStyle_lowtem = new WeatherCardStyle();
        weatherCardStyle_lowtem.title=lowTempDays+"天低温";
        weatherCardStyle_lowtem.subtitle=lowTempFirstDate;
        weatherCardStyle_lowtem.dayIconRes=com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.forty_lowtem;
        if(lowTempDays<=0) {
            weatherCardStyle_lowtem.textColor= com.smart.app.zhangzhong.listenPreciseWeather.R.color.daytrennd_unclick;
            weatherCardStyle_lowtem.visible=false;
        }else{
            weatherCardStyle_lowtem.textColor= R.color.weather_black;
            weatherCardStyle_lowtem.visible=true;
        }
        trancdList.add(weatherCardStyle_lowtem);
        WeatherCardStyle weatherCardStyle_rain = new WeatherCardStyle();
        weatherCardStyle_rain.title=rainDays+"天降雨";
        weatherCardStyle_rain.subtitle=rainFirstDate;
        weatherCardStyle_rain.dayIconRes=com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.forty_rain;
        if(rainDays<=0) {
            weatherCardStyle_rain.textColor= com.smart.app.zhangzhong.listenPreciseWeather.R.color.daytrennd_unclick;
            weatherCardStyle_rain.visible=false;
        }else{
            weatherCardStyle_rain.textColor= R.color.weather_black;
            weatherCardStyle_rain.visible=true;
        }
        trancdList.add(weatherCardStyle_rain);
        WeatherCardStyle weatherCardStyle_snow = new WeatherCardStyle();
        weatherCardStyle_snow.title=snowDays+"天降雪";
        weatherCardStyle_snow.subtitle=snowFirstDate;
        weatherCardStyle_snow.dayIconRes=com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.forty_snow;
        if(snowDays<=0) {
            weatherCardStyle_snow.textColor= com.smart.app.zhangzhong.listenPreciseWeather.R.color.daytrennd_unclick;
            weatherCardStyle_snow.visible=false;
        }else{
            weatherCardStyle_snow.textColor= R.color.weather_black;
            weatherCardStyle_snow.visible=true;
        }
        trancdList.add(weatherCardStyle_snow);
        WeatherCardStyle weatherCardStyle_rise = new WeatherCardStyle();
        weatherCardStyle_rise.title=riseTempDays+"天升温";
        weatherCardStyle_rise.subtitle=riseFirstDate;
        weatherCardStyle_rise.dayIconRes=com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.forty_increase;
        if(riseTempDays<=0) {
            weatherCardStyle_rise.textColor= com.smart.app.zhangzhong.listenPreciseWeather.R.color.daytrennd_unclick;
            weatherCardStyle_rise.visible=false;
        }else{
            weatherCardStyle_rise.textColor= R.color.weather_black;
            weatherCardStyle_rise.visible=true;
        }
        trancdList.add(weatherCardStyle_rise);
        WeatherCardStyle weatherCardStyle_fall = new WeatherCardStyle();
        weatherCardStyle_fall.title=fallTempDays+"天降温";
        weatherCardStyle_fall.subtitle=fallFirstDate;
        weatherCardStyle_fall.dayIconRes=com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.forty_decrease;
        if(fallTempDays<=0) {
            weatherCardStyle_fall.textColor= com.smart.app.zhangzhong.listenPreciseWeather.R.color.daytrennd_unclick;
            weatherCardStyle_fall.visible=false;
        }else{
            weatherCardStyle_fall.textColor= R.color.weather_black;
            weatherCardStyle_fall.visible=true;
        }
        trancdList.add(weatherCardStyle_fall);
        // The adapter receives a new list on every bind rather than an edited copy of the previous
        // one.
        dayAdapter.setData(trancdList);
    }

    //数据为空时显示异常状态
    private void showAbnormalState(int code) {
        DebugLogUtil.d("FortydaysTrendViewHolde", "showPageStateAbnormal serviceCode " + code);
        // A network type of -1 is treated as disconnected. This check runs before the status code,
        // so the offline message takes precedence over any code.
        boolean connect = NetworkUtils.getNetworkType(getContext()) != -1;
        if(!connect){
            showErrorPage("网络未连接，请检查网络设置", com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_network_error);
            return;
        }

        // Code 0 shows the loading state and 2001 the region-unavailable message. Every other code
        // shows the load-failed message with its retry hint.
        switch (code){
            case 0:
                showErrorPage("努力加载中", com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_loading);
                break;

            case 2001:
                showErrorPage("暂时无法获取当前地区天气 ", com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_no_weather);
                break;

            default:
                showErrorPage("加载失败，点击重试 ", com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_loading_failed);
                break;
        }
    }



    private void showErrorPage(String message, int resId) {
        // After five calls the parent is no longer notified from here, but the error page is still
        // shown with the new message and icon each time.
        if (errorRetryCount != 5) {
            errorRetryCount++;
            notifyChildClick(false, errorPageView);
        }
        // A tap on the error page re-runs showAbnormalState(0), giving the loading state, or the
        // offline message if still disconnected. It then notifies the parent again regardless of
        // the counter.
        errorPageView.show(message, resId, new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                showAbnormalState(0);
                notifyChildClick(false, errorPageView);
            }
        });
    }
}
