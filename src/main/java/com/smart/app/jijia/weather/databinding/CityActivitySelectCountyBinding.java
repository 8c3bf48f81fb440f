/*
 * Binds the county-selection layout to typed fields: the back arrow, city and province titles, the
 * county list and the root. Callers use inflate to create and bind the layout, or bind to wrap a
 * root view they already have. Lookups run in a fixed order, and the first child that is absent
 * stops the binding with an exception naming its id. Nothing in this class changes after
 * construction.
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

public final class CityActivitySelectCountyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView provinceName;

  @NonNull
  public final RecyclerView countiesList;
  /**
   * Refers to the same view as root; bind passes the cast rootView for both arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private CityActivitySelectCountyBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
      @NonNull TextView cityName, @NonNull TextView provinceName, @NonNull RecyclerView countiesList, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.backButton = backButton;
    this.cityName = cityName;
    this.provinceName = provinceName;
    this.countiesList = countiesList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CityActivitySelectCountyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityActivitySelectCountyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs. Attaching, when
    // requested, happens separately just below.
    View root = inflater.inflate(R.layout.city_activity_select_county, parent, false);
    if (attachToParent) {
      // Dereferences parent, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityActivitySelectCountyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If the city title is absent, the block exits with id equal to city_selection_county_tv_city,
    // and the later lookups never run.
    missingId: {
      id = R.id.city_select_county_iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.city_selection_county_tv_city;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_selection_county_tv_province;
      TextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      id = R.id.city_selection_rv_counties;
      RecyclerView countiesList = ViewBindings.findChildViewById(rootView, id);
      if (countiesList == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a RelativeLayout; any other type fails here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CityActivitySelectCountyBinding((RelativeLayout) rootView, backButton, cityName,
          provinceName, countiesList, rootLayout);
    }
    // The message includes the full resource name of the first missing view, which points straight
    // to the layout entry that needs the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
