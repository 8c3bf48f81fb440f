/*
 * View binding for the weather alarm dialog layout, whose getRoot returns the RelativeLayout held
 * in the rootView field.
 */
package com.smart.app.jijia.weather.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWeatherAlarmLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
