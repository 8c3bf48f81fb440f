/*
 * Declares the typed view handles for the reward network-error dialog layout, a retry button, a
 * close image, a description and title text and a picture, plus a bindable listener slot. It also
 * gives static factories that inflate that layout through the data binding library. The concrete
 * subclass fills the five view fields from the inflated tree and implements setListener, so
 * callers inflate first and then set the listener the buttons will call.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.dialog2.RewardNetErrorDialog;

public abstract class DialogRewardNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the subclass only when a click arrives, so it may stay null until setListener is
   * called.
   */
  @Bindable
  protected RewardNetErrorDialog listener;

  protected DialogRewardNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, ImageView closeButton, TextView descriptionText, ImageView imageView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setListener(@Nullable RewardNetErrorDialog listener);

  @NonNull
  public static DialogRewardNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a dialog or window itself.
    return ViewDataBinding.<DialogRewardNetErrorBinding>inflateInternal(inflater, R.layout.dialog_reward_net_error, null, false, component);
  }
}
