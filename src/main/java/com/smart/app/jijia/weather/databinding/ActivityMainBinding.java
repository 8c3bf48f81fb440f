/*
 * Holds the activity_main layout's root and its view pager, built either by inflating the layout
 * or by binding an existing view. inflate never attaches during inflation; when asked, it adds the
 * root to the parent itself. It then hands the root to bind, which looks up the required child and
 * throws a NullPointerException naming the id if the child is absent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.MainViewPagerForbideMove;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MainViewPagerForbideMove viewPager;

  private ActivityMainBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout container, @NonNull final MainViewPagerForbideMove viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // container is the root view itself, cast, so it and getRoot() return the same object. A root
    // that isn't a RelativeLayout fails here with ClassCastException.
    final RelativeLayout container = (RelativeLayout) rootView;
    MainViewPagerForbideMove viewPager;
    int id;
    // The labelled block lets a failed lookup break to one error path that still knows which id
    // was being searched.
    missingId: {
      id = R.id.viewPager;
      viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, container, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
