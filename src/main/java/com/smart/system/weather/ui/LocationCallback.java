package com.smart.system.weather.ui;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.weather.bean.LocationBean;
import com.smart.system.weather.location.BaiduMapLocationHelper;

/**
 * Turns the weather page's location result into a weather load: the located position on success,
 * the unlocated LocationBean(false) on error, as without permission.
 */
class LocationCallback implements BaiduMapLocationHelper.LocationCallback {
    final ConfigLoadCallback outer;

    LocationCallback(ConfigLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(@NonNull LocationBean location) {
        DebugLogUtil.d("HomeWeatherActivityPresenter", "refreshIfNeed.onSuccess 定位成功 %s", location);
        outer.presenter.loadWeather(outer.forceRefresh, location, outer.callback);
    }

    @Override
    public void onError(int errCode, String message) {
        DebugLogUtil.d("HomeWeatherActivityPresenter", "refreshIfNeed.onError 定位失败 %d, %s", errCode, message);
        outer.presenter.loadWeather(outer.forceRefresh, new LocationBean(false), outer.callback);
    }
}
