/*
 * Binds a search-result list item: a LinearLayout root holding four TextViews for city, county, a
 * divider and a suggestion. bind finds all four and stores them in final public fields, or throws
 * on the first one missing; callers inflate the layout and fill the text.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityViewSearchCityResultListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citySearchTvCity;

  @NonNull
  public final TextView citySearchTvCounty;

  @NonNull
  public final TextView citySearchTvDevider;

  @NonNull
  public final TextView citySearchTvSuggestion;

  /**
   * Private, and called only from bind after all four lookups succeeded, so no field is ever null.
   */
  private CityViewSearchCityResultListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView citySearchTvCity, @NonNull TextView citySearchTvCounty,
      @NonNull TextView citySearchTvDevider, @NonNull TextView citySearchTvSuggestion) {
    this.rootView = rootView;
    this.citySearchTvCity = citySearchTvCity;
    this.citySearchTvCounty = citySearchTvCounty;
    this.citySearchTvDevider = citySearchTvDevider;
    this.citySearchTvSuggestion = citySearchTvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewSearchCityResultListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // The four lookups run in field order. For example, if city and county are found but the
    // divider is not, id holds city_search_tv_devider when the block exits, and the suggestion
    // lookup never runs.
    missingId: {
      id = R.id.city_search_tv_city;
      TextView citySearchTvCity = ViewBindings.findChildViewById(rootView, id);
      if (citySearchTvCity == null) {
        break missingId;
      }

      id = R.id.city_search_tv_county;
      TextView citySearchTvCounty = ViewBindings.findChildViewById(rootView, id);
      if (citySearchTvCounty == null) {
        break missingId;
      }

      id = R.id.city_search_tv_devider;
      TextView citySearchTvDevider = ViewBindings.findChildViewById(rootView, id);
      if (citySearchTvDevider == null) {
        break missingId;
      }

      id = R.id.city_search_tv_suggestion;
      TextView citySearchTvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (citySearchTvSuggestion == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast needs the layout root to be a
      // LinearLayout.
      return new CityViewSearchCityResultListItemBinding((LinearLayout) rootView, citySearchTvCity,
          citySearchTvCounty, citySearchTvDevider, citySearchTvSuggestion);
    }
    // Reports the first missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
