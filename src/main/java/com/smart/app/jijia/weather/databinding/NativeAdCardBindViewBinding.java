/*
 * Gives typed access to the views of the native_ad_card_bind_view layout. inflate adds that layout
 * to a caller-supplied parent and hands the parent to bind. bind looks up fourteen child views by
 * id and passes them to the private constructor, with the parent itself as the root. Every view is
 * checked before construction, so a returned instance always holds non-null references, and a
 * missing view ends in a NullPointerException instead.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class NativeAdCardBindViewBinding implements ViewBinding {
  /**
   * The view the lookups ran against: the parent passed to inflate, or whatever view a caller gave
   * to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoContainer;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final LinearLayout comBoxDownDetail;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * fields are final and never reassigned.
   */
  private NativeAdCardBindViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoContainer, @NonNull TextView btn, @NonNull TextView btnFunction,
      @NonNull TextView btnMore, @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView comBoxAuthor, @NonNull LinearLayout comBoxDownDetail,
      @NonNull ImageView appIcon, @NonNull ImageView ivAdLogo,
      @NonNull LinearLayout nativeAdContainer, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.adLogoContainer = adLogoContainer;
    this.btn = btn;
    this.btnFunction = btnFunction;
    this.btnMore = btnMore;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxDownDetail = comBoxDownDetail;
    this.appIcon = appIcon;
    this.ivAdLogo = ivAdLogo;
    this.nativeAdContainer = nativeAdContainer;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's parent container rather than a view returned by the
    // inflater, because inflate binds the parent.
    return rootView;
  }

  @NonNull
  public static NativeAdCardBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, so a Java caller passing null fails with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind can find them
    // under parent. If parent already has children with the same ids, those earlier children may
    // be matched first.
    inflater.inflate(R.layout.native_ad_card_bind_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdCardBindViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the earliest is
    // reported. For example, with both btnPerms and tvVer absent, the message names btnPerms and
    // tvVer is never searched.
    missingId: {
      id = R.id.adLogoCntr;
      // findChildViewById searches the children of rootView, not rootView itself. The generic
      // result is cast to the declared type at assignment, so a view with this id but a different
      // class throws ClassCastException rather than reaching the null check.
      FrameLayout adLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLogoContainer == null) {
        break missingId;
      }

      // This id constant comes from the com.ssui.appupgrade.sdk R class, not the app's own R; the
      // search still matches on its integer value.
      id = com.ssui.appupgrade.sdk.R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnFunction;
      TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.btn_More;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPerms;
      TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPerms == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.comBoxAuthor;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = R.id.comBoxDownDetail;
      LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownDetail == null) {
        break missingId;
      }

      // The id comes from the com.kwad.sdk R class, while the result is stored as appIcon.
      id = com.kwad.sdk.R.id.icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tvAppPublisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVer;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fourteen views passed to the constructor
      // are non-null.
      return new NativeAdCardBindViewBinding(rootView, adLogoContainer, btn, btnFunction, btnMore,
          btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, appIcon, ivAdLogo,
          nativeAdContainer, tvAppPublisher, tvTitle, tvVer);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/entry, so
    // the message identifies the view. If the id has no name in rootView's resources, this call
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
