/*
 * Base binding for the air quality screen. It keeps typed references to the screen's views, passed
 * in by a subclass constructor, and declares three bindable variables: the activity, the region
 * and the air data, whose setters a subclass implements. The views include the dashboard, the
 * detail view, the back button, the title bar, the region name and two ad containers. Callers
 * reach the views through these final fields, while the variables stay protected so only the
 * binding reads them.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.air.view.AirQualityDashboardView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;

import app.weather.model.AqiData;

public abstract class AirActivityAirQualityBinding extends ViewDataBinding {

    protected AirActivityAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , AirQualityView airQualityView
        , AirQualityDashboardView dashboardView
        , FrameLayout aqiAdContainer
        , ImageView btnBack
        , RelativeLayout titleLayout
        , TextView regionName
        , FrameLayout suggestAdContainer
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.airQualityView = airQualityView;
        this.dashboardView = dashboardView;
        this.aqiAdContainer = aqiAdContainer;
        this.btnBack = btnBack;
        this.titleLayout = titleLayout;
        this.regionName = regionName;
        this.suggestAdContainer = suggestAdContainer;
        this.titleView = titleView;
    }
    @NonNull
    public final FrameLayout rootLayout;
    @Bindable
    protected AirQualityActivity activity;
    @Bindable
    protected AddedRegion region;
    @Bindable
    protected AqiData airData;
    @NonNull
    public final AirQualityView airQualityView;
    @NonNull
    public final AirQualityDashboardView dashboardView;
    @NonNull
    public final FrameLayout aqiAdContainer;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView regionName;
    @NonNull
    public final FrameLayout suggestAdContainer;
    @NonNull
    public final TextView titleView;
    /**
     * Each setter stores its variable and schedules a rebind of the views that depend on it.
     */
    public abstract void setAirData(@Nullable AqiData airData);

    public abstract void setActivity(@Nullable AirQualityActivity activity);
    public abstract void setRegion(@Nullable AddedRegion region);

}
