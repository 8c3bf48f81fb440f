/*
 * Keeps the LinearLayout root of a province list item and its one TextView. bind is the only entry
 * point: it gets an inflated root and either returns the binding or throws.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewProvinceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTvProvince;

  private CityViewProvinceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTvProvince) {
    this.rootView = rootView;
    this.cityTvProvince = cityTvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewProvinceListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // When city_tv_province is missing, the block ends early and the exception below reports that
    // id by name. If the root is not a LinearLayout, the cast throws ClassCastException instead.
    missingId: {
      id = R.id.city_tv_province;
      TextView cityTvProvince = ViewBindings.findChildViewById(rootView, id);
      if (cityTvProvince == null) {
        break missingId;
      }

      return new CityViewProvinceListItemBinding((LinearLayout) rootView, cityTvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
