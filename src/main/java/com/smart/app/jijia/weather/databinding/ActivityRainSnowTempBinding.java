/*
 * Binds the activity_rain_snow_temp layout: a back button, a title, a scrollable content area and
 * a RecyclerView under a RelativeLayout root. inflate never attaches during inflation; it
 * optionally adds the root to the given parent and then passes it to bind. bind looks up six
 * required children in a fixed order and stops at the first one absent, reporting that id's
 * resource name in a NullPointerException. The root itself is exposed twice, as getRoot() and as
 * contentRoot.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.ssui.appupgrade.sdk.R;

public final class ActivityRainSnowTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout lifeContent;

  @NonNull
  public final NestedScrollView lifeContentScroll;

  @NonNull
  public final LinearLayout lifeTop;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private ActivityRainSnowTempBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView backButton, @NonNull final LinearLayout lifeContent,
      @NonNull final NestedScrollView lifeContentScroll, @NonNull final LinearLayout lifeTop,
      @NonNull final RelativeLayout contentRoot, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lifeContent = lifeContent;
    this.lifeContentScroll = lifeContentScroll;
    this.lifeTop = lifeTop;
    this.contentRoot = contentRoot;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainSnowTempBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainSnowTempBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(
        com.smart.app.zhangzhong.listenPreciseWeather.R.layout.activity_rain_snow_temp, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainSnowTempBinding bind(@NonNull final View rootView) {
    // id holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // btn_back and title_view are read from the imported R class, while life_content,
      // life_content_scroll, life_top and recyclerview come from the app package's R.
      id = R.id.btn_back;
      final ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.life_content;
      final LinearLayout lifeContent = ViewBindings.findChildViewById(rootView, id);
      if (lifeContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.life_content_scroll;
      final NestedScrollView lifeContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (lifeContentScroll == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.life_top;
      final LinearLayout lifeTop = ViewBindings.findChildViewById(rootView, id);
      if (lifeTop == null) {
        break missingId;
      }

      // contentRoot isn't looked up. It is the root itself, cast, so it can never be missing, and
      // the cast throws ClassCastException if the root is another type.
      final RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.recyclerview;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is reached only when every lookup above found its view.
      return new ActivityRainSnowTempBinding((RelativeLayout) rootView, backButton, lifeContent,
          lifeContentScroll, lifeTop, contentRoot, recyclerView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
