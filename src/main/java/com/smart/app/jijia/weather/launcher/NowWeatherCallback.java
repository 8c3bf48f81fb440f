/*
 * Handles the current-weather response for one region: it checks the payload, stamps both update
 * times, stores today's data and the 15-day list on the region as Gson JSON strings, saves the
 * region, refreshes widgets and hands the region to the wallpaper service. Whatever happens,
 * including an invalid response or any exception, the finally block calls showFloatNotify with the
 * manager and context of the AddedRegionListCallback that created it.
 */
package com.smart.app.jijia.weather.launcher;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;

import java.lang.reflect.Type;

import app.launch.CallbackRunnable;
import app.weather.ad.RegionWeatherModel;
import app.weather.net.JsonResult2;

class NowWeatherCallback extends CallbackRunnable<JsonResult2<NowWeather>> {
    final AddedRegionListCallback listCallback;
    final AddedRegion region;

    NowWeatherCallback(AddedRegionListCallback listCallback, AddedRegion region) {
        this.listCallback = listCallback;
        this.region = region;
    }

    @Override
    public void call(@Nullable JsonResult2<NowWeather> result) {
        try {
            // A null result, null data or missing current block stops the update; the return still
            // runs the finally block.
            if (result == null || result.data == null || result.data.getCurrent() == null) {
                DebugLogUtil.verbose(listCallback.manager.TAG, "terminate task : response is invalid ");
                return;
            }
            region.lastUpdateTime = System.currentTimeMillis();
            region.dbLastUpdateTime = System.currentTimeMillis();

            // The TypeToken subclasses give Gson the full declared type; for the 15-day list this
            // keeps the List element type.
            Type todayWeatherType = new NowWeatherTypeToken(this).getType();
            String todayWeatherDetail = new GsonBuilder().create().toJson(result.data, todayWeatherType);
            DebugLogUtil.verbose(listCallback.manager.TAG, "weather details " + todayWeatherDetail);
            region.setTodayWeather(todayWeatherDetail);

            Type fiftyWeatherType = new Weather15DayListTypeToken(this).getType();
            String fiftyWeather = new GsonBuilder().create().toJson(result.data.getDay15List(), fiftyWeatherType);
            DebugLogUtil.debug(listCallback.manager.TAG, "SelectedRegion15DayWeather..." + fiftyWeather);
            region.setFiftyWeather(fiftyWeather);
            // 执行更新
            RegionWeatherModel.getInstance().saveRegion(region, null);
            WidgetService.updateAllWidgets();
            region.nowWeather = result.data;
            WallpagerService.sendWeatherData(WeatherApplication.getInstance().getApplicationContext(), region);
            DebugLogUtil.verbose(listCallback.manager.TAG, "finish task : notification weather has been updated");
        } catch (Exception ignored) {

        } finally {
            listCallback.manager.showFloatNotify(listCallback.context);
        }
    }
}
