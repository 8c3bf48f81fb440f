/*
 * Wraps an inflated ad layout whose root is a FrameLayout and exposes its seventeen child views as
 * final fields. Callers either call inflate, which inflates the layout detached and hands the root
 * to bind, or call bind directly on a view that is already inflated. Both paths end in the private
 * constructor. bind throws as soon as one view is missing, so no partly built binding is ever
 * returned. After construction the class does no further lookups; it only holds the references it
 * was given.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

/**
 * Holds typed references to the views of smart_info_native_portrait_interstitial_ad_view, so callers need no
 * repeated findViewById. The root is a FrameLayout.
 */
public final class SmartInfoNativePortraitInterstitialAdViewBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type from View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the uikit CustomFrameLayout. The generic findChildViewById result is cast at
   * assignment in bind, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final CustomFrameLayout adBody;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final LinearLayout appInfo2;

  @NonNull
  public final FrameLayout bottomArea;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final ImageView comBoxMisLike;

  /**
   * Unlike most fields, its id is not read from this app's R class when bind looks it up.
   */
  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView ivAdLogo;

  /**
   * Found in bind like every other field, so a layout without it makes bind throw rather than
   * leave this field null.
   */
  @NonNull
  public final RatioRoundImageView ivThumb;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  /**
   * Last in the lookup order, so it is reported only when all sixteen earlier views were found.
   */
  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Only bind creates instances, and only after every view has been found, so no public field is
   * ever null.
   */
  private SmartInfoNativePortraitInterstitialAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFrameLayout adBody, @NonNull FrameLayout adLogoCntr,
      @NonNull LinearLayout appInfo2, @NonNull FrameLayout bottomArea, @NonNull TextView btnAction, @NonNull TextView btnFunction,
      @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView comBoxAuthor, @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon,
      @NonNull ImageView ivAdLogo, @NonNull RatioRoundImageView ivThumb,
      @NonNull TextView tvAppPublisher, @NonNull TextView tvTitle, @NonNull TextView tvVer,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adLogoCntr = adLogoCntr;
    this.appInfo2 = appInfo2;
    this.bottomArea = bottomArea;
    this.btnAction = btnAction;
    this.btnFunction = btnFunction;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxMisLike = comBoxMisLike;
    this.icon = icon;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
    this.videoViewContainer = videoViewContainer;
  }

  /**
   * Returns the FrameLayout given to bind. When inflate ran with attachToParent true, this view is
   * already a child of parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then adds the root by
   * hand. parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static SmartInfoNativePortraitInterstitialAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams for the root from
    // parent's type. With a null parent, the root's layout attributes from the XML get no params
    // object.
    View root = inflater.inflate(R.layout.smart_info_native_portrait_interstitial_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. The first lookup that returns
   * null leaves the labelled block while id still holds that view's id, so the exception names the
   * first missing view. rootView must be a FrameLayout or the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static SmartInfoNativePortraitInterstitialAdViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and
    // reaches the error path below.
    int id;
    missingId: {
      // Lookups follow field order. If both adBody and btnAction are missing, the message names
      // adBody.
      id = R.id.adBody;
      CustomFrameLayout adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = R.id.appInfo2;
      LinearLayout appInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (appInfo2 == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      FrameLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnFunction;
      TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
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

      id = R.id.comBoxMisLike;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      // This id comes from a library R class. The lookup matches whatever view in this layout
      // carries that same integer.
      id = com.kwad.sdk.R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvAppPublisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      // Like icon, tvTitle is looked up through a library R class rather than the app's own.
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

      id = R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seventeen lookups succeed. A wrong root type that
      // also lacks a child therefore reports the missing id, not ClassCastException.
      return new SmartInfoNativePortraitInterstitialAdViewBinding((FrameLayout) rootView, adBody, adLogoCntr,
          appInfo2, bottomArea, btnAction, btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxMisLike,
          icon, ivAdLogo, ivThumb, tvAppPublisher, tvTitle, tvVer, videoViewContainer);
    }
    // getResourceName turns the numeric id into "package:id/name" for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when ivThumb is the first view not found, the message is the fixed prefix
    // followed by the package name and ":id/ivThumb".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
