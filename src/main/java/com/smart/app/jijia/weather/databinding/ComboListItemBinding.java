/*
 * Declares the views and bindable variables of a combo list item for data binding. The constructor
 * sets the five views once, and a subclass implements the three abstract setters for the combo,
 * the selection and the item view. The title and subtitle fields have no setter declared here.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.reward.ComboListItemView;
import com.smart.app.jijia.weather.reward.beans.ComboBean;

public abstract class ComboListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView comboNameText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  /**
   * The bindable fields are protected so the implementing subclass can read them when it binds.
   * They stay null or false until set.
   */
  @Bindable
  protected ComboBean mCombo;

  @Bindable
  protected String mComboTitle;

  @Bindable
  protected String mComboSubtitle;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected ComboListItemView mItemView;

  protected ComboListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView comboNameText, ImageView iconView, TextView priceText,
      TextView countText) {
    // _localFieldCount is passed to ViewDataBinding, which uses it as the number of observed
    // fields the subclass tracks. The views are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.comboNameText = comboNameText;
    this.iconView = iconView;
    this.priceText = priceText;
    this.countText = countText;
  }

  public abstract void setCombo(@Nullable ComboBean combo);

  public abstract void setSelected(boolean selected);

  public abstract void setItemView(@Nullable ComboListItemView itemView);
}
