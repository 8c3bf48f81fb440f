/*
 * Finds a search input, its clear icon and a SearchCityResultView inside a LinearLayout root and
 * keeps them in final fields. bind is the only way to build one, and it either returns a binding
 * with all three views or throws. Callers inflate the layout themselves.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.city.addition.search.SearchCityResultView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText citySearchEtSearch;

  @NonNull
  public final ImageView citySearchIvClear;

  @NonNull
  public final SearchCityResultView citySearchScrvSearchResult;

  private CityViewSearchCityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText citySearchEtSearch, @NonNull ImageView citySearchIvClear,
      @NonNull SearchCityResultView citySearchScrvSearchResult) {
    this.rootView = rootView;
    this.citySearchEtSearch = citySearchEtSearch;
    this.citySearchIvClear = citySearchIvClear;
    this.citySearchScrvSearchResult = citySearchScrvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewSearchCityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // Lookups run in a fixed order: edit text, clear icon, then result view. The first one missing
    // ends the block, so the error names only that view even if later ones are missing too.
    missingId: {
      id = R.id.city_search_et_search;
      EditText citySearchEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (citySearchEtSearch == null) {
        break missingId;
      }

      id = R.id.city_search_iv_clear;
      ImageView citySearchIvClear = ViewBindings.findChildViewById(rootView, id);
      if (citySearchIvClear == null) {
        break missingId;
      }

      id = R.id.city_search_scrv_search_result;
      // The lookup's generic return is assigned straight to the custom type. A view with this id
      // but of another class throws ClassCastException here instead of reaching the null check.
      SearchCityResultView citySearchScrvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (citySearchScrvSearchResult == null) {
        break missingId;
      }

      return new CityViewSearchCityBinding((LinearLayout) rootView, citySearchEtSearch,
          citySearchIvClear, citySearchScrvSearchResult);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
