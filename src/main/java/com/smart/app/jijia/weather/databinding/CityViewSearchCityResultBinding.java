/*
 * Binds a LinearLayout root that holds an empty-state LinearLayout and a RecyclerView for results.
 * bind finds both and keeps them in final fields; the binding itself sets no visibility, adapter
 * or data.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewSearchCityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citySearchResultLlEmpty;

  @NonNull
  public final RecyclerView citySearchResultRvList;

  private CityViewSearchCityResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySearchResultLlEmpty, @NonNull RecyclerView citySearchResultRvList) {
    this.rootView = rootView;
    this.citySearchResultLlEmpty = citySearchResultLlEmpty;
    this.citySearchResultRvList = citySearchResultRvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewSearchCityResultBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // The empty-state view is looked up first. If it is missing, the RecyclerView lookup never
    // runs and the error names city_search_result_ll_empty.
    missingId: {
      id = R.id.city_search_result_ll_empty;
      LinearLayout citySearchResultLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (citySearchResultLlEmpty == null) {
        break missingId;
      }

      id = R.id.city_search_result_rv_list;
      RecyclerView citySearchResultRvList = ViewBindings.findChildViewById(rootView, id);
      if (citySearchResultRvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new CityViewSearchCityResultBinding((LinearLayout) rootView, citySearchResultLlEmpty,
          citySearchResultRvList);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
