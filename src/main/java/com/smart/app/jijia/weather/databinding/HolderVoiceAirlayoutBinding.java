/*
 * Binds the views of a RelativeLayout-rooted item layout to typed fields in one pass. The item
 * shows three text slots with their three containers, an image and level text, a city block with a
 * location text, a marquee play text, a button row and an ad container. The static bind method
 * finds all sixteen child views by id in a fixed order and passes them, with the root, to the
 * private constructor. If any view is absent, it throws instead, naming the first missing id. The
 * fields are public and final and are read directly by callers; getRoot returns the root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;
import com.smart.system.uikit.widget.MarqueeTextView;
import com.ssui.appupgrade.sdk.R;

public final class HolderVoiceAirlayoutBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final TextView airOne;

  @NonNull
  public final TextView airTwo;

  @NonNull
  public final TextView airThree;

  @NonNull
  public final LinearLayout airContent;

  @NonNull
  public final LinearLayout airContentTwo;

  @NonNull
  public final LinearLayout airContentThree;

  @NonNull
  public final ImageView airImage;

  @NonNull
  public final TextView airLevel;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final BroadcastItemButtonsView buttonView;

  @NonNull
  public final LinearLayout cityName;

  /**
   * Declared between cityName and playText, but it is the last constructor parameter and the last
   * view bind looks up.
   */
  @NonNull
  public final TextView locationText;

  @NonNull
  public final MarqueeTextView playText;

  @NonNull
  public final RelativeLayout playTextContent;

  @NonNull
  public final RelativeLayout topContent;

  /**
   * Parameter order differs from field order: topContent comes before locationText here. Anyone
   * adding a view must follow this parameter list, not the field list. Private, so only bind,
   * after its null checks, creates instances.
   */
  private HolderVoiceAirlayoutBinding(@NonNull RelativeLayout root,
      @NonNull RoundedCornerFrameLayout adContainer, @NonNull TextView airOne,
      @NonNull TextView airTwo, @NonNull TextView airThree, @NonNull LinearLayout airContent,
      @NonNull LinearLayout airContentTwo, @NonNull LinearLayout airContentThree,
      @NonNull ImageView airImage, @NonNull TextView airLevel, @NonNull RelativeLayout bottomContent,
      @NonNull BroadcastItemButtonsView buttonView, @NonNull LinearLayout cityName,
      @NonNull MarqueeTextView playText, @NonNull RelativeLayout playTextContent,
      @NonNull RelativeLayout topContent, @NonNull TextView locationText) {
    this.root = root;
    this.adContainer = adContainer;
    this.airOne = airOne;
    this.airTwo = airTwo;
    this.airThree = airThree;
    this.airContent = airContent;
    this.airContentTwo = airContentTwo;
    this.airContentThree = airContentThree;
    this.airImage = airImage;
    this.airLevel = airLevel;
    this.bottomContent = bottomContent;
    this.buttonView = buttonView;
    this.cityName = cityName;
    this.playText = playText;
    this.playTextContent = playTextContent;
    this.topContent = topContent;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Searches only the descendants of rootView via ViewBindings.findChildViewById. Throws
   * NullPointerException naming the first absent id, or ClassCastException at the constructor call
   * if rootView is not a RelativeLayout.
   */
  @NonNull
  public static HolderVoiceAirlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The three text slots are looked up in sequence. If air_1 is found but air_2 is absent, the
      // block exits with id holding air_2, and the error names air_2 alone even when later views
      // are missing too.
      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_1;
      TextView airOne = ViewBindings.findChildViewById(rootView, id);
      if (airOne == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_2;
      TextView airTwo = ViewBindings.findChildViewById(rootView, id);
      if (airTwo == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_3;
      TextView airThree = ViewBindings.findChildViewById(rootView, id);
      if (airThree == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_content;
      LinearLayout airContent = ViewBindings.findChildViewById(rootView, id);
      if (airContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_content_2;
      LinearLayout airContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (airContentTwo == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_content_3;
      LinearLayout airContentThree = ViewBindings.findChildViewById(rootView, id);
      if (airContentThree == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_img;
      ImageView airImage = ViewBindings.findChildViewById(rootView, id);
      if (airImage == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.air_level;
      TextView airLevel = ViewBindings.findChildViewById(rootView, id);
      if (airLevel == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.bottom_conntent;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.button_view;
      BroadcastItemButtonsView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.city_name;
      LinearLayout cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.play_txt;
      MarqueeTextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.play_txt_content;
      RelativeLayout playTextContent = ViewBindings.findChildViewById(rootView, id);
      if (playTextContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.top_conntent;
      RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Being checked last, tv_location is reported as missing only when every earlier view was
      // found.
      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Five TextView and four LinearLayout parameters share types, so a reordered argument would
      // compile yet bind the wrong view; this order must track the constructor's exactly.
      return new HolderVoiceAirlayoutBinding((RelativeLayout) rootView, adContainer, airOne, airTwo,
          airThree, airContent, airContentTwo, airContentThree, airImage, airLevel, bottomContent,
          buttonView, cityName, playText, playTextContent, topContent, locationText);
    }
    // Resolves the id held at the break into its resource name for the message; an id with no
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
