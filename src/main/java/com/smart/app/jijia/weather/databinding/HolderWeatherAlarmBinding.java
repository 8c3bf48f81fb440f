/*
 * Exposes a HorizontalScrollView as a view binding's root through getRoot; the class has no bind
 * method or child references.
 */
package com.smart.app.jijia.weather.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderWeatherAlarmBinding implements ViewBinding {
  @NonNull
  private HorizontalScrollView rootView;

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
