/*
 * Holds typed references to the views of the native_ad_img_txt_bind_view_2 layout, including a
 * nested layout bound through AdSlidLayoutBinding. inflate attaches the layout to a supplied
 * parent and calls bind on that parent. bind resolves twenty-two views by id in a fixed order,
 * wraps the nested one in its own binding, and passes everything to the private constructor with
 * the parent as root. The first lookup that finds nothing stops the sequence and raises a
 * NullPointerException with that view's resource name, so a returned instance never has a null
 * field.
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

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

public final class NativeAdImgTxtBindView2Binding implements ViewBinding {
  /**
   * The view bind searched; after inflate this is the caller's parent, not a view created by the
   * inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoContainer;

  /**
   * Holds the binding built from the view found under R.id.ad_slid_layout, rather than that view
   * itself.
   */
  @NonNull
  public final AdSlidLayoutBinding adSlidLayout;

  @NonNull
  public final TextView btnAction;

  /**
   * Typed as the app's RoundedCornerFrameLayout, so the view under btnAction_ll must be of that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedCornerFrameLayout btnActionContainer;

  @NonNull
  public final TextView btnActionTop0;

  @NonNull
  public final ImageView btnActionTop1;

  @NonNull
  public final ImageView btnActionTop2;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final LinearLayout comBoxDownDetail;

  @NonNull
  public final ImageView comBoxMisLike;

  /**
   * A RoundImageView here, unlike the plain ImageView used for the same id in the card binding.
   */
  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RatioRoundImageView ivThumb;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Private and called only from bind, with the arguments in the same order as the fields; adding
   * a view means updating the fields, this signature and the call in bind together.
   */
  private NativeAdImgTxtBindView2Binding(@NonNull View rootView,
      @NonNull FrameLayout adLogoContainer, @NonNull AdSlidLayoutBinding adSlidLayout,
      @NonNull TextView btnAction, @NonNull RoundedCornerFrameLayout btnActionContainer,
      @NonNull TextView btnActionTop0, @NonNull ImageView btnActionTop1,
      @NonNull ImageView btnActionTop2, @NonNull TextView btnFunction, @NonNull TextView btnPerms,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
      @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView comBoxMisLike,
      @NonNull RoundImageView appIcon, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb, @NonNull LinearLayout nativeAdContainer,
      @NonNull CustomFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoContainer = adLogoContainer;
    this.adSlidLayout = adSlidLayout;
    this.btnAction = btnAction;
    this.btnActionContainer = btnActionContainer;
    this.btnActionTop0 = btnActionTop0;
    this.btnActionTop1 = btnActionTop1;
    this.btnActionTop2 = btnActionTop2;
    this.btnFunction = btnFunction;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxDownDetail = comBoxDownDetail;
    this.comBoxMisLike = comBoxMisLike;
    this.appIcon = appIcon;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.nativeAdContainer = nativeAdContainer;
    this.thumbCntr = thumbCntr;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container the views were found in, which after inflate is the parent the caller
    // supplied.
    return rootView;
  }

  @NonNull
  public static NativeAdImgTxtBindView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a Java caller from passing null, so this check fails
    // early with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent's
    // children for them.
    inflater.inflate(R.layout.native_ad_img_txt_bind_view_2, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdImgTxtBindView2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Twenty-two lookups run in declaration order. For example, with btnAction_top1 and
    // videoViewContainer both missing, the message names btnAction_top1 and the later lookups
    // never run.
    missingId: {
      id = R.id.adLogoCntr;
      // findChildViewById casts its result to the declared type at assignment, so a view with the
      // right id but the wrong class throws ClassCastException instead of reaching the null check.
      FrameLayout adLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLogoContainer == null) {
        break missingId;
      }

      id = R.id.ad_slid_layout;
      // Looked up as a plain View, so no cast happens here; the null check still runs before the
      // view is handed on.
      View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSlidLayout == null) {
        break missingId;
      }
      // Runs between lookups, so any exception from AdSlidLayoutBinding.bind propagates directly,
      // bypasses this method's missing-id message, and leaves the remaining views unsearched.
      AdSlidLayoutBinding binding_adSlidLayout = AdSlidLayoutBinding.bind(adSlidLayout);

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAction_ll;
      RoundedCornerFrameLayout btnActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContainer == null) {
        break missingId;
      }

      id = R.id.btnAction_top0;
      TextView btnActionTop0 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTop0 == null) {
        break missingId;
      }

      id = R.id.btnAction_top1;
      ImageView btnActionTop1 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTop1 == null) {
        break missingId;
      }

      id = R.id.btnAction_top2;
      ImageView btnActionTop2 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTop2 == null) {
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

      id = R.id.comBoxDownDetail;
      LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownDetail == null) {
        break missingId;
      }

      id = R.id.comBoxMisLike;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      // The id comes from the com.kwad.sdk R class, while the view found must be a RoundImageView.
      id = com.kwad.sdk.R.id.icon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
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

      // This id and the one for tvTitle are read from the com.ssui.appupgrade.sdk R class rather
      // than the app's R; matching is by integer value.
      id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.thumbCntr;
      CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
      if (thumbCntr == null) {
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

      id = R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; binding_adSlidLayout, not the raw adSlidLayout
      // view, is what gets stored.
      return new NativeAdImgTxtBindView2Binding(rootView, adLogoContainer, binding_adSlidLayout,
          btnAction, btnActionContainer, btnActionTop0, btnActionTop1, btnActionTop2, btnFunction,
          btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, comBoxMisLike, appIcon,
          ivAdLogo, ivThumb, nativeAdContainer, thumbCntr, tvAppPublisher, tvTitle, tvVer,
          videoViewContainer);
    }
    // Reached only through a break. getResourceName expands the failed id into package:id/entry
    // form for the message, and throws Resources.NotFoundException itself if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
