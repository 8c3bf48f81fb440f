/*
 * Binds a LinearLayout root and its single alarm_type TextView. bind searches the root's
 * descendants for that id and returns a binding holding both views when it finds it. When the view
 * is absent, bind throws NullPointerException carrying the id's resource name.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class HolderWeatherAlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmType;

  private HolderWeatherAlarmItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmType) {
    this.rootView = rootView;
    this.alarmType = alarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWeatherAlarmItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can name the id that failed.
    int id;
    missingId: {
      id = R.id.alarm_type;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of another type fails here with
      // ClassCastException.
      return new HolderWeatherAlarmItemBinding((LinearLayout) rootView, alarmType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
