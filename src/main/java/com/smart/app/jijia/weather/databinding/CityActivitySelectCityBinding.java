/*
 * Binds the city-selection layout to typed fields: a back arrow, a list of cities, a province
 * title and the root. inflate inflates the layout and passes its root to bind. bind finds each
 * required child by id and throws, naming the id, at the first one that is absent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView citiesList;

  @NonNull
  public final TextView provinceName;
  /**
   * Holds the same RelativeLayout as root, because bind passes the cast rootView for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private CityActivitySelectCityBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
      @NonNull RecyclerView citiesList, @NonNull TextView provinceName, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.backButton = backButton;
    this.citiesList = citiesList;
    this.provinceName = provinceName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CityActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflate, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.city_activity_select_city, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityActivitySelectCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed. For example, a missing province title
    // reports city_selection_tv_province.
    missingId: {
      id = R.id.city_select_city_iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.city_selection_rv_cities;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.city_selection_tv_province;
      TextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CityActivitySelectCityBinding((RelativeLayout) rootView, backButton, citiesList,
          provinceName, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
