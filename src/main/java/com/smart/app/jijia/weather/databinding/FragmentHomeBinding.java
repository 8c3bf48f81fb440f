/*
 * Holds typed references to the views of the fragment_home layout, rooted in a RelativeLayout.
 * inflate inflates without attaching, adds the result to the parent if asked, and calls bind. bind
 * looks up fourteen child views in a fixed order, storing each id in id before its lookup. On the
 * first null it leaves the labeled block, so the shared tail throws a NullPointerException naming
 * that view's resource. The binding is built only when every lookup succeeds, so each public field
 * is non-null.
 */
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

public final class FragmentHomeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backWeatherImage;

  @NonNull
  public final TextView backWeatherTitle;

  /**
   * Same object as the private root; bind passes the root view twice.
   */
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
  public final ImageView addCityIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout rvTitle;

  @NonNull
  public final FrameLayout rvTopLayout;

  @NonNull
  public final RelativeLayout rvWeatherLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ViewPagerForbideMove weatherPager;

  @NonNull
  public final WeatherSurfaceView weatherSurface;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backWeatherImage,
      @NonNull TextView backWeatherTitle, @NonNull RelativeLayout homeLayout,
      @NonNull View homeBg, @NonNull View homeBg2, @NonNull LinearLayout homeLlCityName,
      @NonNull LinearLayout infoTopTitle, @NonNull ImageView addCityIcon, @NonNull ImageView locationIcon,
      @NonNull LinearLayout rvTitle, @NonNull FrameLayout rvTopLayout, @NonNull RelativeLayout rvWeatherLayout,
      @NonNull TextView locationText, @NonNull ViewPagerForbideMove weatherPager,
      @NonNull WeatherSurfaceView weatherSurface) {
    this.rootView = rootView;
    this.backWeatherImage = backWeatherImage;
    this.backWeatherTitle = backWeatherTitle;
    this.homeLayout = homeLayout;
    this.homeBg = homeBg;
    this.homeBg2 = homeBg2;
    this.homeLlCityName = homeLlCityName;
    this.infoTopTitle = infoTopTitle;
    this.addCityIcon = addCityIcon;
    this.locationIcon = locationIcon;
    this.rvTitle = rvTitle;
    this.rvTopLayout = rvTopLayout;
    this.rvWeatherLayout = rvWeatherLayout;
    this.locationText = locationText;
    this.weatherPager = weatherPager;
    this.weatherSurface = weatherSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent. Inflating with attach false first keeps the
    // inflated root, not the parent, as the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the missing view. For
    // example, if back_weather is found but back_weather_title is not, id holds
    // back_weather_title's id when the block exits.
    int id;
    missingId: {
      id = R.id.back_weather;
      ImageView backWeatherImage = ViewBindings.findChildViewById(rootView, id);
      if (backWeatherImage == null) {
        break missingId;
      }

      id = R.id.back_weather_title;
      TextView backWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (backWeatherTitle == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast directly, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout homeLayout = (RelativeLayout) rootView;

      id = R.id.home_bg;
      // Declared as a plain View, so any view type under this id is accepted; only its presence is
      // checked.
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
      ImageView addCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCityIcon == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.rv_title;
      LinearLayout rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_top;
      FrameLayout rvTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvTopLayout == null) {
        break missingId;
      }

      id = R.id.rv_weather;
      RelativeLayout rvWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The assignment casts the found view to the declared type, so the layout must declare views
      // of these types under these ids.
      id = R.id.viewPager;
      ViewPagerForbideMove weatherPager = ViewBindings.findChildViewById(rootView, id);
      if (weatherPager == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherSurfaceView weatherSurface = ViewBindings.findChildViewById(rootView, id);
      if (weatherSurface == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the order of the lookups above.
      return new FragmentHomeBinding((RelativeLayout) rootView, backWeatherImage, backWeatherTitle,
          homeLayout, homeBg, homeBg2, homeLlCityName, infoTopTitle, addCityIcon, locationIcon, rvTitle, rvTopLayout,
          rvWeatherLayout, locationText, weatherPager, weatherSurface);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
