/*
 * Keeps a township list item's LinearLayout root and its one TextView. Callers inflate the item
 * themselves and hand its root to bind, which returns the binding or throws.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewTownshipListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTvTownship;

  private CityViewTownshipListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTvTownship) {
    this.rootView = rootView;
    this.cityTvTownship = cityTvTownship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewTownshipListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // A missing city_tv_township makes the break skip the return, and the exception after the
    // block names that id. If the root is not a LinearLayout, the cast fails first.
    missingId: {
      id = R.id.city_tv_township;
      TextView cityTvTownship = ViewBindings.findChildViewById(rootView, id);
      if (cityTvTownship == null) {
        break missingId;
      }

      return new CityViewTownshipListItemBinding((LinearLayout) rootView, cityTvTownship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
