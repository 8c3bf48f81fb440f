/*
 * Declares the view handles and the bindable listener slot for the reward success dialog layout,
 * with static factories that inflate it through the data binding library. Only the close image and
 * the description text are public here. The subclass keeps the confirm button privately and
 * implements setListener.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.dialog2.RewardOkDialog;

public abstract class DialogRewardOkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Read by the subclass when a click happens, and null until setListener runs.
   */
  @Bindable
  protected RewardOkDialog listener;

  protected DialogRewardOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
  }

  public abstract void setListener(@Nullable RewardOkDialog listener);

  @NonNull
  public static DialogRewardOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<DialogRewardOkBinding>inflateInternal(inflater, R.layout.dialog_reward_ok, null, false, component);
  }
}
