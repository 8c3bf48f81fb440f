/*
 * Exposes the views of the living-index card layout as public final fields, so holders fill them
 * directly. A subclass passes the twelve views to the constructor in its fixed parameter order.
 * Instances come only from bind, which looks up the binding for an existing view through the
 * default component. The view must therefore already be inflated from
 * holder_liveing_index_weather, since this class offers no inflate method.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * Data-binding base for the living-index holder: the almanac header (lunar date, year, today, yi/ji)
 * and the life-index grid. The views arrive in the order HolderLiveingIndexWeatherBindingImpl passes them.
 */
public abstract class HolderLiveingIndexWeatherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout canUse;

  @NonNull
  public final LinearLayout almanacLayout;

  @NonNull
  public final TextView lunarDate;

  @NonNull
  public final TextView yiText;

  @NonNull
  public final TextView jiText;

  @NonNull
  public final TextView todayDate;

  @NonNull
  public final TextView fullDate;

  @NonNull
  public final RecyclerView lifeIndexList;

  @NonNull
  public final TextView lifeService;

  @NonNull
  public final TextView lifeTitle;

  @NonNull
  public final LinearLayout lifeTitleContent;

  @NonNull
  public final View line;

  /**
   * Assignments follow parameter order one to one; swapping two arguments of the same type, such
   * as two TextViews, still compiles but wires the wrong view to a field.
   */
  protected HolderLiveingIndexWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout canUse, LinearLayout almanacLayout, TextView lunarDate, TextView yiText,
      TextView jiText, TextView todayDate, TextView fullDate, RecyclerView lifeIndexList,
      TextView lifeService, TextView lifeTitle, LinearLayout lifeTitleContent, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canUse = canUse;
    this.almanacLayout = almanacLayout;
    this.lunarDate = lunarDate;
    this.yiText = yiText;
    this.jiText = jiText;
    this.todayDate = todayDate;
    this.fullDate = fullDate;
    this.lifeIndexList = lifeIndexList;
    this.lifeService = lifeService;
    this.lifeTitle = lifeTitle;
    this.lifeTitleContent = lifeTitleContent;
    this.line = line;
  }

  public static HolderLiveingIndexWeatherBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component to the deprecated overload, so callers need not
    // pick one themselves.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds against the holder_liveing_index_weather layout; the cast assumes the view was inflated
   * from that layout.
   */
  @Deprecated
  public static HolderLiveingIndexWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderLiveingIndexWeatherBinding)bind(component, view, R.layout.holder_liveing_index_weather);
  }
}
