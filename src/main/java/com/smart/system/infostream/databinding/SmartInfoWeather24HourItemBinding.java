/*
 * Binds one item of a twenty-four-hour chart rooted at a LineChart24ViewItemView. The item has a
 * time, a weather icon and text, a point view, a temperature, and two Space views. inflate builds
 * the item detached, optionally adds it to parent, and passes the root to bind. bind looks up the
 * seven children in field order and throws NullPointerException with the first missing id's
 * resource name, so every field of a returned binding is non-null.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.jijia.weather.ui.widget.LineChart24ViewItemView;

/**
 * Binds smart_info_weather_24hour_item: one hour of the 24-hour chart; point1 marks the temperature.
 */
public final class SmartInfoWeather24HourItemBinding implements ViewBinding {
  @NonNull
  private final LineChart24ViewItemView rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView tvWeather;

  /**
   * Required like the text fields: removing this Space from the layout makes bind throw.
   */
  @NonNull
  public final Space space1;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final Space space2;

  private SmartInfoWeather24HourItemBinding(@NonNull LineChart24ViewItemView rootView, @NonNull TextView tvTime, @NonNull ImageView weatherIcon, @NonNull TextView tvWeather, @NonNull Space space1, @NonNull View point1, @NonNull TextView tvTemperature, @NonNull Space space2) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.weatherIcon = weatherIcon;
    this.tvWeather = tvWeather;
    this.space1 = space1;
    this.point1 = point1;
    this.tvTemperature = tvTemperature;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public LineChart24ViewItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeather24HourItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeather24HourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and all ids are read from the fully qualified infostream R class.
    View root = inflater.inflate(com.smart.system.infostream.R.layout.smart_info_weather_24hour_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeather24HourItemBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the error path after the block can name it.
    int id;
    missingId: {
      id = com.smart.system.infostream.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // Looked up as View, the same as the point fields in the fifteen-day binding.
      id = com.smart.system.infostream.R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // The cast to LineChart24ViewItemView runs only after all seven lookups pass, and throws
      // ClassCastException for any other root class.
      return new SmartInfoWeather24HourItemBinding((LineChart24ViewItemView) rootView, tvTime, weatherIcon, tvWeather, space1, point1, tvTemperature, space2);
    }
    // For example, when space2 is the only missing view, the message ends with ":id/space2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
