/*
 * Holds the views of the forty-day calendar's selected-day weather layout and the DayForecast
 * bound to it. A concrete subclass supplies the eight views through the constructor and implements
 * setWeatherData. Callers get an instance in one of two ways, both using DataBindingUtil's default
 * component: inflate inflates the layout, and bind attaches to a view that is already inflated.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.forecast2.DayForecast;

/**
 * 40天日历中选中日的天气：白天（today_*）与夜间（tom_*）各一行的图标、标签、温度和天气。
 */
public abstract class FortyViewWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView todayInfo;

  @NonNull
  public final TextView todayT;

  @NonNull
  public final TextView todayView;

  @NonNull
  public final ImageView todayWeatherImg;

  @NonNull
  public final TextView tomInfo;

  @NonNull
  public final TextView tomT;

  @NonNull
  public final TextView tomView;

  @NonNull
  public final ImageView tomWeatherImg;

  /**
   * Null until something assigns it; this class only reads it, in getWeatherData.
   */
  @Bindable
  protected DayForecast weatherData;

  protected FortyViewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView todayInfo, TextView todayT, TextView todayView, ImageView todayWeatherImg,
      TextView tomInfo, TextView tomT, TextView tomView, ImageView tomWeatherImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todayInfo = todayInfo;
    this.todayT = todayT;
    this.todayView = todayView;
    this.todayWeatherImg = todayWeatherImg;
    this.tomInfo = tomInfo;
    this.tomT = tomT;
    this.tomView = tomView;
    this.tomWeatherImg = tomWeatherImg;
  }

  public abstract void setWeatherData(@Nullable DayForecast weatherData);

  @Nullable
  public DayForecast getWeatherData() {
    return weatherData;
  }

  @NonNull
  public static FortyViewWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.forty_view_weather and returns the binding created for it; attachToRoot
    // decides whether the inflated view is added to root.
    return ViewDataBinding.<FortyViewWeatherBinding>inflateInternal(inflater, R.layout.forty_view_weather, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FortyViewWeatherBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from forty_view_weather.
    return (FortyViewWeatherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forty_view_weather);
  }
}
