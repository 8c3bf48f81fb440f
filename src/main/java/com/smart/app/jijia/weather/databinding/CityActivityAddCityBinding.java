/*
 * Binds the add-city screen's layout to typed view fields so callers need no findViewById calls.
 * Callers get an instance from inflate, which inflates the layout and hands the root to bind, or
 * call bind directly on a view they already inflated. bind looks up each required child by
 * resource id in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that id. Once the constructor has run, every field refers to a view inside the single
 * inflated tree, and getRoot returns the top of that tree.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.city.addition.search.SearchCityView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityActivityAddCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView popularCitiesList;

  @NonNull
  public final RecyclerView provincesList;

  @NonNull
  public final SearchCityView searchView;

  @NonNull
  public final RelativeLayout searchContainer2;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final LinearLayout currentGpsCity;

  @NonNull
  public final TextView currentGpsCityName;
  @NonNull
  public final ImageView localMapImage;

  /**
   * Holds the same RelativeLayout instance as root, because bind passes the cast rootView for both
   * arguments; it is kept public so callers can reach the root as a typed field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private CityActivityAddCityBinding(@NonNull RelativeLayout root, @NonNull Button locationButton,
      @NonNull ImageView backButton, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView popularCitiesList, @NonNull RecyclerView provincesList,
      @NonNull SearchCityView searchView, @NonNull RelativeLayout searchContainer2,
      @NonNull RelativeLayout searchContainer, @NonNull LinearLayout currentGpsCity,
      @NonNull TextView currentGpsCityName, @NonNull ImageView localMapImage, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.locationButton = locationButton;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.popularCitiesList = popularCitiesList;
    this.provincesList = provincesList;
    this.searchView = searchView;
    this.searchContainer2 = searchContainer2;
    this.searchContainer = searchContainer;
    this.currentGpsCity = currentGpsCity;
    this.currentGpsCityName = currentGpsCityName;
    this.localMapImage = localMapImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CityActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root element have no parent to
    // build layout params against, so they are dropped, as LayoutInflater documents.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked to. Attaching during inflate would make
    // inflate return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.city_activity_add_city, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityActivityAddCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block by break means the lookup just tried failed, and id still holds that
    // view's id. For example, if the back arrow is absent, id equals city_addition_iv_back and the
    // exception names that resource.
    missingId: {
      id = R.id.city_addition_btn_location;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.city_addition_iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.city_addition_nsv_scrollable;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.city_addition_popular_cities;
      RecyclerView popularCitiesList = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesList == null) {
        break missingId;
      }

      id = R.id.city_addition_rv_provinces;
      RecyclerView provincesList = ViewBindings.findChildViewById(rootView, id);
      if (provincesList == null) {
        break missingId;
      }

      id = R.id.city_addition_scv_search;
      SearchCityView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.city_addition_scv_search2;
      RelativeLayout searchContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer2 == null) {
        break missingId;
      }

      id = R.id.city_addition_scv_search_LL;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.curret_gps_city;
      LinearLayout currentGpsCity = ViewBindings.findChildViewById(rootView, id);
      if (currentGpsCity == null) {
        break missingId;
      }

      id = R.id.curret_gps_city_name;
      TextView currentGpsCityName = ViewBindings.findChildViewById(rootView, id);
      if (currentGpsCityName == null) {
        break missingId;
      }

      id = R.id.img_localmap;
      ImageView localMapImage = ViewBindings.findChildViewById(rootView, id);
      if (localMapImage == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CityActivityAddCityBinding((RelativeLayout) rootView, locationButton, backButton,
          scrollView, popularCitiesList, provincesList, searchView, searchContainer2,
          searchContainer, currentGpsCity, currentGpsCityName, localMapImage, rootLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact view id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
