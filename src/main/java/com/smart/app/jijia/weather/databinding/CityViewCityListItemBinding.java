/*
 * Pairs the LinearLayout root of a city list item with its single TextView, which bind finds.
 * There is no inflate method, so callers inflate the item themselves and pass its root to bind.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewCityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTvCity;

  private CityViewCityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTvCity) {
    this.rootView = rootView;
    this.cityTvCity = cityTvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewCityListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // A missing city_tv_city breaks out of the block, and the id kept in id names it in the thrown
    // exception. A root that is not a LinearLayout fails the cast below instead.
    missingId: {
      id = R.id.city_tv_city;
      TextView cityTvCity = ViewBindings.findChildViewById(rootView, id);
      if (cityTvCity == null) {
        break missingId;
      }

      return new CityViewCityListItemBinding((LinearLayout) rootView, cityTvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
