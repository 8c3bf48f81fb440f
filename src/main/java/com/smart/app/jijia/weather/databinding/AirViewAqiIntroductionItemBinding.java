/*
 * Base binding for one introduction row: it holds a single bindable IndexItem, and the abstract
 * setAqiItem lets the implementation store it and schedule a redraw.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.model.IndexItem;

public abstract class AirViewAqiIntroductionItemBinding extends ViewDataBinding {
  @Bindable
  protected IndexItem aqiItem;

  protected AirViewAqiIntroductionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAqiItem(@Nullable IndexItem aqiItem);
}
