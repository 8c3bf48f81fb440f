package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.homeweather.WeatherSurfaceView;
import com.smart.app.jijia.weather.widget.ViewPagerForbideMove;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * View binding for fragment_home. The root RelativeLayout also serves as homeLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backWeather;

  @NonNull
  public final TextView backWeatherTitle;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final View homeBg;

  @NonNull
  public final View homeBg2;

  @NonNull
  public final LinearLayout homeLlCityName;

  @NonNull
  public final LinearLayout infoTopTitle;

  @NonNull
  public final ImageView ivAddCity;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final LinearLayout rvTitle;

  @NonNull
  public final FrameLayout rvTop;

  @NonNull
  public final RelativeLayout rvWeather;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPagerForbideMove viewPager;

  @NonNull
  public final WeatherSurfaceView weatherView;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backWeather,
      @NonNull TextView backWeatherTitle, @NonNull RelativeLayout homeLayout,
      @NonNull View homeBg, @NonNull View homeBg2, @NonNull LinearLayout homeLlCityName,
      @NonNull LinearLayout infoTopTitle, @NonNull ImageView ivAddCity, @NonNull ImageView ivLoc,
      @NonNull LinearLayout rvTitle, @NonNull FrameLayout rvTop, @NonNull RelativeLayout rvWeather,
      @NonNull TextView tvLocation, @NonNull ViewPagerForbideMove viewPager,
      @NonNull WeatherSurfaceView weatherView) {
    this.rootView = rootView;
    this.backWeather = backWeather;
    this.backWeatherTitle = backWeatherTitle;
    this.homeLayout = homeLayout;
    this.homeBg = homeBg;
    this.homeBg2 = homeBg2;
    this.homeLlCityName = homeLlCityName;
    this.infoTopTitle = infoTopTitle;
    this.ivAddCity = ivAddCity;
    this.ivLoc = ivLoc;
    this.rvTitle = rvTitle;
    this.rvTop = rvTop;
    this.rvWeather = rvWeather;
    this.tvLocation = tvLocation;
    this.viewPager = viewPager;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() gets the layout root. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Lookups
    // run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.back_weather;
      ImageView backWeather = ViewBindings.findChildViewById(rootView, id);
      if (backWeather == null) {
        break missingId;
      }

      id = R.id.back_weather_title;
      TextView backWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (backWeatherTitle == null) {
        break missingId;
      }

      // homeLayout is the root cast directly, not a child lookup. A root of another type throws
      // ClassCastException.
      RelativeLayout homeLayout = (RelativeLayout) rootView;

      id = R.id.home_bg;
      View homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.home_bg_2;
      View homeBg2 = ViewBindings.findChildViewById(rootView, id);
      if (homeBg2 == null) {
        break missingId;
      }

      id = R.id.home_ll_city_name;
      LinearLayout homeLlCityName = ViewBindings.findChildViewById(rootView, id);
      if (homeLlCityName == null) {
        break missingId;
      }

      id = R.id.info_top_title;
      LinearLayout infoTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_city;
      ImageView ivAddCity = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCity == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.rv_title;
      LinearLayout rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_top;
      FrameLayout rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.rv_weather;
      RelativeLayout rvWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerForbideMove viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherSurfaceView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded. Otherwise no binding is returned.
      return new FragmentHomeBinding((RelativeLayout) rootView, backWeather, backWeatherTitle,
          homeLayout, homeBg, homeBg2, homeLlCityName, infoTopTitle, ivAddCity, ivLoc, rvTitle, rvTop,
          rvWeather, tvLocation, viewPager, weatherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // <package>:id/tv_location".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
