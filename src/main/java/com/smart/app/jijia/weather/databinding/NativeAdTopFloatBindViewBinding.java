/*
 * Maps the children of the native_ad_top_float_bind_view layout onto typed final fields, so
 * callers reach each child without their own lookups. inflate inflates that layout into a parent
 * and then binds the parent, while bind can also be called on any view that already holds these
 * children. bind looks up 15 children by id in a fixed order, and builds an instance only when all
 * of them are found; the first one absent ends the search with a NullPointerException naming its
 * id.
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
import com.smart.system.uikit.round.RoundImageView;

/**
 * Every field is final and assigned once, so an instance always reflects the view tree it was
 * bound to; rebinding needs a new bind call.
 */
public final class NativeAdTopFloatBindViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent container rather than a freshly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoContainer;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView functionButton;

  @NonNull
  public final TextView moreButton;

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

  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final ImageView adLogoView;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final TextView appPublisherView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionView;

  /**
   * Only bind calls this, and only after each lookup returned non-null; arguments are stored
   * unchanged.
   */
  private NativeAdTopFloatBindViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoContainer, @NonNull LinearLayout buttonLayout,
      @NonNull TextView functionButton, @NonNull TextView moreButton, @NonNull TextView permsButton,
      @NonNull TextView privacyPolicyButton, @NonNull TextView authorView,
      @NonNull LinearLayout downDetailLayout, @NonNull ImageView misLikeView,
      @NonNull RoundImageView iconView, @NonNull ImageView adLogoView,
      @NonNull LinearLayout nativeAdContainer, @NonNull TextView appPublisherView,
      @NonNull TextView titleView, @NonNull TextView versionView) {
    this.rootView = rootView;
    this.adLogoContainer = adLogoContainer;
    this.buttonLayout = buttonLayout;
    this.functionButton = functionButton;
    this.moreButton = moreButton;
    this.permsButton = permsButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.authorView = authorView;
    this.downDetailLayout = downDetailLayout;
    this.misLikeView = misLikeView;
    this.iconView = iconView;
    this.adLogoView = adLogoView;
    this.nativeAdContainer = nativeAdContainer;
    this.appPublisherView = appPublisherView;
    this.titleView = titleView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root; when built through inflate, that root may also contain children the
    // parent had before.
    return rootView;
  }

  @NonNull
  public static NativeAdTopFloatBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not check anything at runtime, so this test makes a null parent
    // fail immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, which is why bind is then run
    // on parent.
    inflater.inflate(R.layout.native_ad_top_float_bind_view, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches the children of rootView and their subtrees, not rootView itself, so a
   * rootView that is not a ViewGroup fails at the first id.
   */
  @NonNull
  public static NativeAdTopFloatBindViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view in id.
    int id;
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLogoContainer == null) {
        break missingId;
      }

      // This id constant is taken from another library's R class; the lookup matches whichever
      // child in this tree carries that id value.
      id = com.ssui.appupgrade.sdk.R.id.btn;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.btnFunction;
      TextView functionButton = ViewBindings.findChildViewById(rootView, id);
      if (functionButton == null) {
        break missingId;
      }

      // If adLogoCntr, btn and btnFunction are found but btn_More is not, the block ends here with
      // id equal to R.id.btn_More, and only that id is named even if later views are also absent.
      id = R.id.btn_More;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      // Declared as RoundImageView, but filled through a generic cast, so a view of another type
      // under this id fails with a ClassCastException instead of the missing-view exception.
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

      id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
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

      // Arguments must follow the constructor's parameter order, since many adjacent parameters
      // are TextViews and a swap would still compile.
      return new NativeAdTopFloatBindViewBinding(rootView, adLogoContainer, buttonLayout,
          functionButton, moreButton, permsButton, privacyPolicyButton, authorView,
          downDetailLayout, misLikeView, iconView, adLogoView, nativeAdContainer, appPublisherView,
          titleView, versionView);
    }
    // Converts the numeric id to its readable package:type/entry name; this runs only when a
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child raises this same exception type, with the missing id given only in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
