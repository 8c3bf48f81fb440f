/*
 * Declares the air-quality screen's binding: typed handles to nine views, three bindable variables
 * and static inflate methods. The view fields are final and set once in the constructor. fragment,
 * region and airInfo change only through the abstract setters, which the implementation uses to
 * mark which views need redrawing. Callers get an instance through inflate, which hands the layout
 * to the data binding library and returns the binding it builds.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.air.view.AirQualityDashboardView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.mine.AirFragment;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.weather.model.AqiData;

public abstract class AirFragmentAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AirQualityView airDetailView;

  @NonNull
  public final AirQualityDashboardView dashboardView;

  @NonNull
  public final FrameLayout aqiAdContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final FrameLayout suggestAdContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Click target for the screen; the implementation reads it only when a click arrives, so setting
   * it alone redraws nothing.
   */
  @Bindable
  protected AirFragment fragment;

  /**
   * Supplies the region name text and decides whether one image view is shown (only when
   * isLocated() is true).
   */
  @Bindable
  protected AddedRegion region;

  /**
   * Supplies the summary text and three description strings; a null value passes null to each of
   * those views.
   */
  @Bindable
  protected AqiData airInfo;

  /**
   * Stores the view references exactly as handed in; the implementation resolves them from its
   * bindings array before calling this.
   */
  protected AirFragmentAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AirQualityView airDetailView, AirQualityDashboardView dashboardView,
      FrameLayout aqiAdContainer, ImageView backIcon, RelativeLayout rootLayout,
      TextView regionName, FrameLayout suggestAdContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.airDetailView = airDetailView;
    this.dashboardView = dashboardView;
    this.aqiAdContainer = aqiAdContainer;
    this.backIcon = backIcon;
    this.rootLayout = rootLayout;
    this.regionName = regionName;
    this.suggestAdContainer = suggestAdContainer;
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable AirFragment fragment);

  public abstract void setRegion(@Nullable AddedRegion region);

  public abstract void setAirInfo(@Nullable AqiData airInfo);

  @NonNull
  public static AirFragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirFragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, which then must not be null.
    return ViewDataBinding.<AirFragmentAirQualityBinding>inflateInternal(inflater, R.layout.air_fragment_air_quality, root, attachToRoot, component);
  }
}
