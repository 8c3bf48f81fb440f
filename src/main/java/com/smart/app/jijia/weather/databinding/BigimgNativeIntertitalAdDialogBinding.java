/*
 * Wraps a FrameLayout root for view binding; getRoot returns the rootView field as it stands.
 */
package com.smart.app.jijia.weather.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BigimgNativeIntertitalAdDialogBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
