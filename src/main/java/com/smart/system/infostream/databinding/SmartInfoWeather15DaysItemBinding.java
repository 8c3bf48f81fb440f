/*
 * Binds one item of a fifteen-day chart whose root is a LineChat15DayItemView. It exposes the week
 * and date, the day and night weather text and icons, the high and low temperature text, two point
 * views and the wind text. inflate creates the item detached and optionally attaches it. bind then
 * finds the twelve children under the layout's snake_case ids and throws NullPointerException
 * naming the first one missing. Fields carry camelCase names; for example, tv_max_temperature is
 * stored in tvMaxTemperature. A renamed layout id must be matched in bind.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.jijia.weather.ui.widget.LineChat15DayItemView;

/**
 * Binds smart_info_weather_15days_item: one day of the 15-day chart; point1/point2 mark the day and night temperatures.
 */
public final class SmartInfoWeather15DaysItemBinding implements ViewBinding {
  /**
   * Typed as the chart item class so that getRoot hands it back without a cast by the caller. bind
   * does the cast once.
   */
  @NonNull
  private final LineChat15DayItemView rootView;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayWeather;

  @NonNull
  public final ImageView dayWeatherIcon;

  @NonNull
  public final TextView tvMaxTemperature;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View point1;

  /**
   * Like point1, required and typed only as View.
   */
  @NonNull
  public final View point2;

  @NonNull
  public final TextView tvMinTemperature;

  @NonNull
  public final ImageView nightWeatherIcon;

  @NonNull
  public final TextView tvNightWeather;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindPower;

  private SmartInfoWeather15DaysItemBinding(@NonNull LineChat15DayItemView rootView, @NonNull TextView tvWeek, @NonNull TextView tvDate, @NonNull TextView tvDayWeather, @NonNull ImageView dayWeatherIcon, @NonNull TextView tvMaxTemperature, @NonNull View point1, @NonNull View point2, @NonNull TextView tvMinTemperature, @NonNull ImageView nightWeatherIcon, @NonNull TextView tvNightWeather, @NonNull TextView tvWind, @NonNull TextView tvWindPower) {
    this.rootView = rootView;
    this.tvWeek = tvWeek;
    this.tvDate = tvDate;
    this.tvDayWeather = tvDayWeather;
    this.dayWeatherIcon = dayWeatherIcon;
    this.tvMaxTemperature = tvMaxTemperature;
    this.point1 = point1;
    this.point2 = point2;
    this.tvMinTemperature = tvMinTemperature;
    this.nightWeatherIcon = nightWeatherIcon;
    this.tvNightWeather = tvNightWeather;
    this.tvWind = tvWind;
    this.tvWindPower = tvWindPower;
  }

  @Override
  @NonNull
  public LineChat15DayItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeather15DaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached item with no LayoutParams built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeather15DaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R is fully qualified rather than imported. The layout and every id come from
    // com.smart.system.infostream.R, even though the root class is in a weather package.
    View root = inflater.inflate(com.smart.system.infostream.R.layout.smart_info_weather_15days_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException
      // from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeather15DaysItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookup order runs from week and date, through day weather and the high temperature, the
      // points and the night fields, to wind.
      id = com.smart.system.infostream.R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_day_weather;
      TextView tvDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeather == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.day_weather_icon;
      ImageView dayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayWeatherIcon == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_max_temperature;
      TextView tvMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemperature == null) {
        break missingId;
      }

      // Asking for View here means findChildViewById's generic result needs no narrower cast.
      id = com.smart.system.infostream.R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_min_temperature;
      TextView tvMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemperature == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.night_weather_icon;
      ImageView nightWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightWeatherIcon == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_night_weather;
      TextView tvNightWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWeather == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_wind_power;
      TextView tvWindPower = ViewBindings.findChildViewById(rootView, id);
      if (tvWindPower == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // LineChat15DayItemView. It runs only once all twelve children are found.
      return new SmartInfoWeather15DaysItemBinding((LineChat15DayItemView) rootView, tvWeek, tvDate, tvDayWeather, dayWeatherIcon, tvMaxTemperature, point1, point2, tvMinTemperature, nightWeatherIcon, tvNightWeather, tvWind, tvWindPower);
    }
    // For example, when tv_wind is the first id not found, the message ends with ":id/tv_wind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
