/*
 * Binds the weather page layout rooted at a FrameLayout and carries one optional click listener
 * for its four tappable views. bind finds seven children, throwing NullPointerException naming the
 * first missing id. It passes the root in twice: once as the private root returned by getRoot and
 * once as the public rootView field. setClickListener stores the listener and installs it on the
 * four views, and getClickListener returns whatever was last stored.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;
import com.smart.system.weather.ui.GestureRecyclerView;

import app.refresh.SmartRefreshLayout;

/**
 * Binds smart_info_weather_activity_home_weather: the info stream's weather page (back button,
 * area title, location tips, pull-to-refresh list, loading/error page, start-app button).
 * The layout's data variable clickListener is the click listener of the area title, the tips,
 * the start-app button and the back button.
 */
public final class SmartInfoWeatherActivityHomeWeatherBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field. bind
   * passes the same object to both.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnStartApp;

  @NonNull
  public final NewsCardPagerErrorView errorPage;

  @NonNull
  public final TextView locationTips;

  @NonNull
  public final GestureRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the same FrameLayout as rootView_. It is public, while getRoot reads the private
   * copy.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvArea;

  /**
   * null until setClickListener is called. This class only stores it and never invokes it.
   */
  @Nullable
  private View.OnClickListener mClickListener;

  private SmartInfoWeatherActivityHomeWeatherBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView btnBack, @NonNull TextView btnStartApp,
      @NonNull NewsCardPagerErrorView errorPage, @NonNull TextView locationTips,
      @NonNull GestureRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rootView, @NonNull TextView tvArea) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnStartApp = btnStartApp;
    this.errorPage = errorPage;
    this.locationTips = locationTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvArea = tvArea;
  }

  /**
   * Passing null removes the listener from all four views. errorPage, recyclerView and
   * refreshLayout are never given this listener.
   */
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    mClickListener = clickListener;
    btnBack.setOnClickListener(clickListener);
    tvArea.setOnClickListener(clickListener);
    locationTips.setOnClickListener(clickListener);
    btnStartApp.setOnClickListener(clickListener);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored field. It does not ask the views, so a listener set on a view directly is
    // not reflected here.
    return mClickListener;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SmartInfoWeatherActivityHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeatherActivityHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_info_weather_activity_home_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeatherActivityHomeWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here are snake_case and are checked in alphabetical order, from btn_back to tv_area.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_start_app;
      TextView btnStartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnStartApp == null) {
        break missingId;
      }
      id = R.id.error_page;
      NewsCardPagerErrorView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      id = R.id.location_tips;
      TextView locationTips = ViewBindings.findChildViewById(rootView, id);
      if (locationTips == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      GestureRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }
      // rootView_1 and the first constructor argument are the same cast of rootView, so rootView_
      // and rootView end up as one FrameLayout.
      FrameLayout rootView_1 = (FrameLayout) rootView;
      return new SmartInfoWeatherActivityHomeWeatherBinding((FrameLayout) rootView, btnBack,
          btnStartApp, errorPage, locationTips, recyclerView, refreshLayout, rootView_1, tvArea);
    }
    // Reached only after a break. id then holds the first of the seven ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
