/*
 * Maps the children of the native_ad_right_imgs_txt_bind_view layout onto typed final fields, so
 * callers reach each child without their own lookups. A caller either uses inflate, which inflates
 * that layout into a given parent and then binds the parent, or calls bind directly on a view that
 * already holds those children. bind looks up each required child by id in a fixed order and
 * builds an instance through the private constructor only once every lookup has succeeded. The
 * first absent child ends the lookup with a NullPointerException naming its id. The slide-layout
 * child is wrapped in its own AdSlidLayoutBinding, so its contents are reached through that nested
 * binding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

/**
 * Instances never change: every field is final and set once by the constructor, so binding a
 * different view tree needs a new bind call.
 */
public final class NativeAdRightImgsTxtBindViewBinding implements ViewBinding {
  /**
   * Holds the view bind was called on; after inflate this is the parent passed in, not a view
   * created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoContainer;

  /**
   * Holds a nested binding rather than a raw view: bind passes the view found under ad_slid_layout
   * to AdSlidLayoutBinding.bind and stores the result.
   */
  @NonNull
  public final AdSlidLayoutBinding adSlidLayout;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final RoundedCornerFrameLayout actionContainer;

  @NonNull
  public final TextView actionTopText0;

  @NonNull
  public final ImageView actionTopIcon1;

  @NonNull
  public final ImageView actionTopIcon2;

  @NonNull
  public final TextView functionButton;

  @NonNull
  public final TextView permsButton;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final LinearLayout downDetailLayout;

  @NonNull
  public final ImageView misLikeView;

  /**
   * Declared as RoundImageView, but bind fills it through a generic lookup cast, so a view of
   * another type under that id fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final ImageView adLogoView;

  @NonNull
  public final RatioRoundImageView thumbView0;

  @NonNull
  public final RatioRoundImageView thumbView1;

  @NonNull
  public final RatioRoundImageView thumbView2;

  @NonNull
  public final ViewFlipper thumbFlipper;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final CustomFrameLayout thumbContainer;

  @NonNull
  public final TextView appPublisherView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionView;

  @NonNull
  public final FrameLayout videoViewContainer;

  private NativeAdRightImgsTxtBindViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoContainer, @NonNull AdSlidLayoutBinding adSlidLayout,
      @NonNull TextView actionButton, @NonNull RoundedCornerFrameLayout actionContainer,
      @NonNull TextView actionTopText0, @NonNull ImageView actionTopIcon1,
      @NonNull ImageView actionTopIcon2, @NonNull TextView functionButton,
      @NonNull TextView permsButton, @NonNull TextView privacyPolicyButton,
      @NonNull TextView authorView, @NonNull LinearLayout downDetailLayout,
      @NonNull ImageView misLikeView, @NonNull RoundImageView iconView,
      @NonNull ImageView adLogoView, @NonNull RatioRoundImageView thumbView0,
      @NonNull RatioRoundImageView thumbView1, @NonNull RatioRoundImageView thumbView2,
      @NonNull ViewFlipper thumbFlipper, @NonNull LinearLayout nativeAdContainer,
      @NonNull CustomFrameLayout thumbContainer, @NonNull TextView appPublisherView,
      @NonNull TextView titleView, @NonNull TextView versionView,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoContainer = adLogoContainer;
    this.adSlidLayout = adSlidLayout;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.actionTopText0 = actionTopText0;
    this.actionTopIcon1 = actionTopIcon1;
    this.actionTopIcon2 = actionTopIcon2;
    this.functionButton = functionButton;
    this.permsButton = permsButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.authorView = authorView;
    this.downDetailLayout = downDetailLayout;
    this.misLikeView = misLikeView;
    this.iconView = iconView;
    this.adLogoView = adLogoView;
    this.thumbView0 = thumbView0;
    this.thumbView1 = thumbView1;
    this.thumbView2 = thumbView2;
    this.thumbFlipper = thumbFlipper;
    this.nativeAdContainer = nativeAdContainer;
    this.thumbContainer = thumbContainer;
    this.appPublisherView = appPublisherView;
    this.titleView = titleView;
    this.versionView = versionView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For instances made by inflate this is the parent container, which may also hold children it
    // had before inflation.
    return rootView;
  }

  @NonNull
  public static NativeAdRightImgsTxtBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check makes a null parent fail
    // here with the message "parent" rather than later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind(parent) finds the
    // new children among parent's descendants and the binding's root stays the container.
    inflater.inflate(R.layout.native_ad_right_imgs_txt_bind_view, parent);
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches each child of rootView and that child's subtree, never
   * rootView itself; if rootView is not a ViewGroup, every lookup returns null and bind fails at
   * the first id.
   */
  @NonNull
  public static NativeAdRightImgsTxtBindViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view in id.
    int id;
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLogoContainer == null) {
        break missingId;
      }

      // If this lookup returns null, the block ends with id equal to R.id.ad_slid_layout, the
      // exception names that id, and the lookups from btnAction onward never run; only the first
      // missing view is reported, even when several are absent.
      id = R.id.ad_slid_layout;
      View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSlidLayout == null) {
        break missingId;
      }
      // The wrap happens only after the null check, so AdSlidLayoutBinding.bind is never handed a
      // null view.
      AdSlidLayoutBinding binding_adSlidLayout = AdSlidLayoutBinding.bind(adSlidLayout);

      id = R.id.btnAction;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btnAction_ll;
      RoundedCornerFrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.btnAction_top0;
      TextView actionTopText0 = ViewBindings.findChildViewById(rootView, id);
      if (actionTopText0 == null) {
        break missingId;
      }

      id = R.id.btnAction_top1;
      ImageView actionTopIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (actionTopIcon1 == null) {
        break missingId;
      }

      id = R.id.btnAction_top2;
      ImageView actionTopIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (actionTopIcon2 == null) {
        break missingId;
      }

      id = R.id.btnFunction;
      TextView functionButton = ViewBindings.findChildViewById(rootView, id);
      if (functionButton == null) {
        break missingId;
      }

      id = R.id.btnPerms;
      TextView permsButton = ViewBindings.findChildViewById(rootView, id);
      if (permsButton == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.comBoxAuthor;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.comBoxDownDetail;
      LinearLayout downDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (downDetailLayout == null) {
        break missingId;
      }

      id = R.id.comBoxMisLike;
      ImageView misLikeView = ViewBindings.findChildViewById(rootView, id);
      if (misLikeView == null) {
        break missingId;
      }

      // The id constant comes from another library's R class; the lookup matches whichever child
      // in this tree carries that id value.
      id = com.kwad.sdk.R.id.icon;
      RoundImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivAdLogo;
      ImageView adLogoView = ViewBindings.findChildViewById(rootView, id);
      if (adLogoView == null) {
        break missingId;
      }

      id = R.id.ivThumb0;
      RatioRoundImageView thumbView0 = ViewBindings.findChildViewById(rootView, id);
      if (thumbView0 == null) {
        break missingId;
      }

      id = R.id.ivThumb1;
      RatioRoundImageView thumbView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbView1 == null) {
        break missingId;
      }

      id = R.id.ivThumb2;
      RatioRoundImageView thumbView2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbView2 == null) {
        break missingId;
      }

      id = R.id.ivThumbFlipper;
      ViewFlipper thumbFlipper = ViewBindings.findChildViewById(rootView, id);
      if (thumbFlipper == null) {
        break missingId;
      }

      // Like the icon lookup, this one and tvTitle below use id constants from another library's R
      // class, so the layout must assign those ids to views of the declared types.
      id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.thumbCntr;
      CustomFrameLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.tvAppPublisher;
      TextView appPublisherView = ViewBindings.findChildViewById(rootView, id);
      if (appPublisherView == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvVer;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Reached only when all 25 lookups above succeeded; the arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new NativeAdRightImgsTxtBindViewBinding(rootView, adLogoContainer, binding_adSlidLayout,
          actionButton, actionContainer, actionTopText0, actionTopIcon1, actionTopIcon2,
          functionButton, permsButton, privacyPolicyButton, authorView, downDetailLayout,
          misLikeView, iconView, adLogoView, thumbView0, thumbView1, thumbView2, thumbFlipper,
          nativeAdContainer, thumbContainer, appPublisherView, titleView, versionView,
          videoViewContainer);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form so the
    // message is readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Each missing child surfaces as this same exception type, so a caller that catches it learns
    // which view was absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
