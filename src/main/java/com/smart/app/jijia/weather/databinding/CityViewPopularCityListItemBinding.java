/*
 * Binds a popular-city list item: bind finds the city TextView inside a LinearLayout root and
 * keeps both in final fields. No inflate method exists, so callers pass an already inflated root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewPopularCityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityPopularCity;

  private CityViewPopularCityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityPopularCity) {
    this.rootView = rootView;
    this.cityPopularCity = cityPopularCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewPopularCityListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // The one lookup either reaches the return or breaks with id set to city_popular_city. The
    // code after the block then throws NullPointerException with that id's resource name.
    missingId: {
      id = R.id.city_popular_city;
      TextView cityPopularCity = ViewBindings.findChildViewById(rootView, id);
      if (cityPopularCity == null) {
        break missingId;
      }

      return new CityViewPopularCityListItemBinding((LinearLayout) rootView, cityPopularCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
