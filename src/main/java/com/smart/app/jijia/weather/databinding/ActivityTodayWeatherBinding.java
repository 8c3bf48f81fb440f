/*
 * Declares the view references and two bindable variables, the owning TodayWeatherActivity and the
 * AddedRegion, for the activity_today_weather layout. The five views are fixed in the constructor
 * from views a subclass supplies. The subclass stores the two variables through the abstract
 * setters. inflate passes the default DataBindingComponent to inflateWithComponent, which always
 * inflates with no parent and unattached, so the caller adds the root to its window.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public abstract class ActivityTodayWeatherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RelativeLayout    rootLayout;
    @NonNull
    public final LinearLayout      adContainer;
    @NonNull
    public final TextView          cityName;
    @NonNull
    public final RecyclerView      recyclerView;
    /**
     * These stay null until setActivity and setRegion below are called.
     */
    @Bindable
    protected TodayWeatherActivity activity;
    @Bindable
    protected AddedRegion          region;

    protected ActivityTodayWeatherBinding(Object component, View root, int localFieldCount, ImageView backIcon
            , RelativeLayout rootLayout, LinearLayout adContainer
            , TextView cityName, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.cityName = cityName;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityTodayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTodayWeatherBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach set to false, the root comes back detached, and the caller
        // must add it somewhere.
        return ViewDataBinding.<ActivityTodayWeatherBinding>inflateInternal(inflater, R.layout.activity_today_weather, null, false, component);
    }

    public abstract void setActivity(@Nullable TodayWeatherActivity activity);

    public abstract void setRegion(@Nullable AddedRegion region);
}
