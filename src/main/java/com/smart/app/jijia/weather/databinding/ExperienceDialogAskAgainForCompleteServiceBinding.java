/*
 * Declares the typed view handles for the complete-service ask-again dialog, a scroll view and
 * five text views, plus a bindable presenter slot. The concrete subclass fills these fields from
 * the inflated tree and implements setPresenter. Callers use the static factories to inflate the
 * layout through the data binding library and then set the presenter.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import experience.AskAgainDialog;

public abstract class ExperienceDialogAskAgainForCompleteServiceBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView footerText;

  /**
   * Kept here for the subclass, and it stays null until setPresenter is called.
   */
  @Bindable
  protected AskAgainDialog presenter;

  protected ExperienceDialogAskAgainForCompleteServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView, TextView titleText, TextView messageText,
      TextView confirmText, TextView cancelText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.footerText = footerText;
  }

  public abstract void setPresenter(@Nullable AskAgainDialog presenter);

  @NonNull
  public static ExperienceDialogAskAgainForCompleteServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the library's default binding component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExperienceDialogAskAgainForCompleteServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ExperienceDialogAskAgainForCompleteServiceBinding>inflateInternal(inflater, R.layout.experience_dialog_ask_again_for_complete_service, null, false, component);
  }
}
