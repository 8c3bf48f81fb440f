/*
 * Declares the view references and bindable variables for the activity_luner layout, and leaves
 * each setter abstract for the subclass, which stores the value and schedules a rebind. The seven
 * public view fields are assigned once, in the constructor, from views the subclass has already
 * located. Because they are final, they keep pointing at the same views for the life of the
 * binding. Both inflate overloads end in ViewDataBinding.inflateInternal with no parent and no
 * attach, so the caller must add the returned root to a window or parent itself.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;

import com.nlf.calendar.Lunar;

public abstract class ActivityLunerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView yiLabel;
    @NonNull
    public final TextView lunarLabel;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView weekLabel;
    @NonNull
    public final TextView tomView;

    /**
     * The bindable values below are written only by the subclass setters. Reading one directly
     * gives the last value set, which may not be on screen yet if a rebind is still pending.
     */
    @Bindable
    protected String dayText;

    @Bindable
    protected String detailText;

    @Bindable
    protected String lunarText;

    @Bindable
    protected HuangliActivity activity;

    @Bindable
    protected String suitText;

    @Bindable
    protected Lunar almanac;

    @Bindable
    protected String tomorrowText;

    @Bindable
    protected String weekText;

    /**
     * _localFieldCount is the number of observable objects the binding tracks. The subclass passes
     * 0 and fills the view arguments from its mapped bindings array.
     */
    protected ActivityLunerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout titleBar
            , TextView titleText, TextView yiLabel, TextView lunarLabel,
                                   RelativeLayout rootLayout, TextView weekLabel, TextView tomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.yiLabel = yiLabel;
        this.lunarLabel = lunarLabel;
        this.rootLayout = rootLayout;
        this.weekLabel = weekLabel;
        this.tomView = tomView;
    }

    public abstract void setDayText(@Nullable String dayText);

    public abstract void setDetailText(@Nullable String detailText);

    public abstract void setLunarText(@Nullable String lunarText);

    public abstract void setActivity(@Nullable HuangliActivity activity);

    public abstract void setSuitText(@Nullable String suitText);

    public abstract void setAlmanac(@Nullable Lunar almanac);

    public abstract void setTomorrowText(@Nullable String tomorrowText);

    public abstract void setWeekText(@Nullable String weekText);

    /**
     * Passes DataBindingUtil's default component, which is null unless the app has set one, on to
     * the deprecated overload that does the inflating.
     */
    @NonNull
    public static ActivityLunerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLunerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.smart.app.zhangzhong.listenPreciseWeather.R.layout.activity_luner, null, false, component);
    }
}
