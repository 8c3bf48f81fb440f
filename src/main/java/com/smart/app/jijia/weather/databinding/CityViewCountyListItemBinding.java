/*
 * Keeps a county list item's LinearLayout root and its one TextView. Callers inflate the layout
 * and pass its root to bind, which either returns a binding holding both views or throws.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewCountyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTvCounty;

  private CityViewCountyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTvCounty) {
    this.rootView = rootView;
    this.cityTvCounty = cityTvCounty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewCountyListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // If city_tv_county is not found, control jumps past the return, and the exception below names
    // that id. A root of another view type fails the LinearLayout cast instead.
    missingId: {
      id = R.id.city_tv_county;
      TextView cityTvCounty = ViewBindings.findChildViewById(rootView, id);
      if (cityTvCounty == null) {
        break missingId;
      }

      return new CityViewCountyListItemBinding((LinearLayout) rootView, cityTvCounty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
