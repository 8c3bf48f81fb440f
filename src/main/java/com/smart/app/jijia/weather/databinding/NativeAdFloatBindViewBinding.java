/*
 * Binds the views of the native_ad_float_bind_view layout to typed fields. inflate attaches the
 * layout to a given parent and passes that parent to bind. bind resolves ten child views by id in
 * a fixed order and builds the instance through the private constructor, with the parent as root.
 * Any view that cannot be found stops the lookup and raises a NullPointerException naming its
 * resource, so an instance is only created with every field filled.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

public final class NativeAdFloatBindViewBinding implements ViewBinding {
  /**
   * Set to the view bind searched, which after inflate is the caller's parent; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoContainer;

  @NonNull
  public final TextView arrowRight;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final ImageView ivAdLogo;

  /**
   * Typed as the uikit RatioRoundImageView, so bind throws ClassCastException if the view under
   * R.id.ivThumb is of any other class.
   */
  @NonNull
  public final RatioRoundImageView ivThumb;

  /**
   * A RelativeLayout here, whereas the card binding types its field of the same name as
   * LinearLayout; code that touches this field must use the type of the binding it actually holds.
   */
  @NonNull
  public final RelativeLayout nativeAdContainer;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  @NonNull
  public final LinearLayout tvVerContainer;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Only bind calls this, passing the ten checked views in field order; adding a view means
   * changing the fields, this signature and the call in bind together.
   */
  private NativeAdFloatBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoContainer,
      @NonNull TextView arrowRight, @NonNull TextView comBoxAuthor,
      @NonNull ImageView comBoxMisLike, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb, @NonNull RelativeLayout nativeAdContainer,
      @NonNull CustomFrameLayout thumbCntr, @NonNull LinearLayout tvVerContainer,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoContainer = adLogoContainer;
    this.arrowRight = arrowRight;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxMisLike = comBoxMisLike;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.nativeAdContainer = nativeAdContainer;
    this.thumbCntr = thumbCntr;
    this.tvVerContainer = tvVerContainer;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFloatBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime null guard behind the @NonNull annotation: a null parent fails here with the message
    // "parent", and nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and parent, not a returned view, becomes the root
    // of the binding, so getRoot later returns the caller's own container.
    inflater.inflate(R.layout.native_ad_float_bind_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdFloatBindViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If ivAdLogo and thumbCntr are both absent, the earlier lookup breaks first and only
    // ivAdLogo's name reaches the message; fixing one missing view can expose the next.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLogoContainer == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      TextView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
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

      // The id is read from the com.ssui.appupgrade.sdk R class instead of the app's R, and the
      // view found must be a RelativeLayout.
      id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
      RelativeLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.thumbCntr;
      CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
      if (thumbCntr == null) {
        break missingId;
      }

      // The field is named tvVerContainer, but the id it is looked up by is tvVer_ll.
      id = R.id.tvVer_ll;
      LinearLayout tvVerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvVerContainer == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null.
      return new NativeAdFloatBindViewBinding(rootView, adLogoContainer, arrowRight, comBoxAuthor,
          comBoxMisLike, ivAdLogo, ivThumb, nativeAdContainer, thumbCntr, tvVerContainer,
          videoViewContainer);
    }
    // Reached only through a break. id still holds the id of the failed lookup, which
    // getResourceName expands into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
