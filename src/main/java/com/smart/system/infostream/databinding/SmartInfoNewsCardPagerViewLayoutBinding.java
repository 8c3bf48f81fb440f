/*
 * Binds a layout that is inflated straight into a parent supplied by the caller, so the binding's
 * root is that parent rather than a view the layout creates. inflate adds the layout's children to
 * parent and then calls bind on parent. bind looks up the error page, indicator, tab bar and pager
 * container, and throws NullPointerException naming the first id it cannot find. Because the
 * children sit inside the caller's own group, getRoot returns that group and every lookup searches
 * all of it.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.system.indicator.MagicIndicator;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

/**
 * Binds smart_info_news_card_pager_view_layout (a merge layout): the tab bar with its indicator,
 * the pager container and the loading / error page.
 */
public final class SmartInfoNewsCardPagerViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind. It is never cast, so any View
   * type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NewsCardPagerErrorView errorPage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final LinearLayout viewPagerContainer;

  private SmartInfoNewsCardPagerViewLayoutBinding(@NonNull View rootView,
      @NonNull NewsCardPagerErrorView errorPage, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout tabLayout, @NonNull LinearLayout viewPagerContainer) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.magicIndicator = magicIndicator;
    this.tabLayout = tabLayout;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoNewsCardPagerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is ever called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the inflated views become parent's
    // children, and its return value is not needed.
    inflater.inflate(com.smart.system.infostream.R.layout.smart_info_news_card_pager_view_layout, parent);
    // bind gets parent, not the inflate result. Lookups therefore search all of parent, including
    // any views it held before.
    return bind(parent);
  }

  @NonNull
  public static SmartInfoNewsCardPagerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.smart.system.infostream.R.id.errorPage;
      NewsCardPagerErrorView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tabLayout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.viewPagerContainer;
      LinearLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      return new SmartInfoNewsCardPagerViewLayoutBinding(rootView, errorPage, magicIndicator,
          tabLayout, viewPagerContainer);
    }
    // id still holds the id of the first view not found, in the order errorPage, magicIndicator,
    // tabLayout, viewPagerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
