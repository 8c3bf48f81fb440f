/*
 * View binding for the weather item list dialog layout, whose getRoot returns the LinearLayout
 * held in the rootView field.
 */
package com.smart.app.jijia.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWeatherItemListBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
