/*
 * Base binding for the air-quality dashboard: it exposes the RoundProgressBar as a final field and
 * declares no bindable variables.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.widget.RoundProgressBar;

public abstract class AirViewAirQualityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RoundProgressBar progressBar;

  protected AirViewAirQualityDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
