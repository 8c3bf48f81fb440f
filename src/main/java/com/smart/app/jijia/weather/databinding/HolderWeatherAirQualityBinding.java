/*
 * Declares the data-binding contract for an air-quality item: one exposed TextView, a bindable
 * AirQualityItem slot and an abstract setData for the subclass to fill in. The one-argument bind
 * supplies DataBindingUtil's default component. The two-argument form binds against the layout
 * holder_weather_air_quality and casts the result.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public abstract class HolderWeatherAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Written by the subclass's setData and marked Bindable, so changes are announced under a
   * property id.
   */
  @Bindable
  protected AirQualityView.AirQualityItem mData;

  protected HolderWeatherAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setData(@Nullable AirQualityView.AirQualityItem data);

  public static HolderWeatherAirQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderWeatherAirQualityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderWeatherAirQualityBinding)bind(component, view, R.layout.holder_weather_air_quality);
  }
}
