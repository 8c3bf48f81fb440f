/*
 * Binds the seven child views of a RelativeLayout-rooted health item to typed fields. These are an
 * image, a health title, a marquee play text, a button row, an ad container and their holders. The
 * static bind method is the only way to build one. It looks each id up in a fixed order, then
 * either passes every view and the root to the private constructor or throws naming the first
 * missing id. Callers read the views through the public final fields and the root through getRoot.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;
import com.smart.system.uikit.widget.MarqueeTextView;
import com.ssui.appupgrade.sdk.R;

public final class HolderVoiceHealthlayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final BroadcastItemButtonsView buttonView;

  @NonNull
  public final TextView healthTitle;

  @NonNull
  public final MarqueeTextView playText;

  @NonNull
  public final RelativeLayout playTextContent;

  @NonNull
  public final RelativeLayout topContent;

  /**
   * Private, so only bind creates instances, after checking that each view was found; the final
   * fields never change once set.
   */
  private HolderVoiceHealthlayoutBinding(@NonNull RelativeLayout root,
      @NonNull RoundedCornerFrameLayout adContainer, @NonNull ImageView alarmImage,
      @NonNull RelativeLayout bottomContent, @NonNull BroadcastItemButtonsView buttonView,
      @NonNull TextView healthTitle, @NonNull MarqueeTextView playText,
      @NonNull RelativeLayout playTextContent, @NonNull RelativeLayout topContent) {
    this.root = root;
    this.adContainer = adContainer;
    this.alarmImage = alarmImage;
    this.bottomContent = bottomContent;
    this.buttonView = buttonView;
    this.healthTitle = healthTitle;
    this.playText = playText;
    this.playTextContent = playTextContent;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Each id is searched among the descendants of rootView via ViewBindings.findChildViewById. A
   * miss ends in NullPointerException, and a rootView that is not a RelativeLayout ends in
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static HolderVoiceHealthlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This layout's image is found through the alarm_img id and stored in the alarmImage field,
      // so a change to that id or field name must be made in both places.
      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.alarm_img;
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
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

      // Checked after the ad container, image, bottom holder and button row, so a missing
      // health_title is reported only if all four of those were found.
      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.health_title;
      TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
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

      // The three RelativeLayout parameters share a type, so the argument order must track the
      // constructor exactly or views would land in the wrong fields without a compile error.
      return new HolderVoiceHealthlayoutBinding((RelativeLayout) rootView, adContainer, alarmImage,
          bottomContent, buttonView, healthTitle, playText, playTextContent, topContent);
    }
    // Looks up the resource name of the id held at the break so the message names the missing
    // view; getResourceName throws Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
