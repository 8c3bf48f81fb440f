/*
 * Base binding for the air detail grid: it exposes three text views (no2View, o3View, so2View) and
 * holds one bindable AirDetailInfo.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.model.AirDetailInfo;

public abstract class AirViewAirDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView no2View;

  @NonNull
  public final TextView o3View;

  @NonNull
  public final TextView so2View;

  /**
   * Written only through setDetail, whose implementation also marks the bindings dirty.
   */
  @Bindable
  protected AirDetailInfo detail;

  protected AirViewAirDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no2View, TextView o3View, TextView so2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no2View = no2View;
    this.o3View = o3View;
    this.so2View = so2View;
  }

  public abstract void setDetail(@Nullable AirDetailInfo detail);
}
