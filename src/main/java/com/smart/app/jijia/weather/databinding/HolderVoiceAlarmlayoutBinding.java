/*
 * Binds the seven child views of a RelativeLayout-rooted alarm item to typed fields. These are an
 * image, a title, a marquee play text, a button row, an ad container and their holders. Instances
 * exist only through the static bind, which looks each id up in a fixed order. It either builds
 * the binding from all of them or throws naming the first id not found. Callers read the views
 * through the public final fields and the root through getRoot.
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

public final class HolderVoiceAlarmlayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final BroadcastItemButtonsView buttonView;

  @NonNull
  public final MarqueeTextView playText;

  @NonNull
  public final RelativeLayout playTextContent;

  @NonNull
  public final RelativeLayout topContent;

  /**
   * Private, so every instance comes from bind with all arguments already checked non-null; the
   * final fields keep these references for the binding's life.
   */
  private HolderVoiceAlarmlayoutBinding(@NonNull RelativeLayout root,
      @NonNull RoundedCornerFrameLayout adContainer, @NonNull ImageView alarmImage,
      @NonNull TextView alarmTitle, @NonNull RelativeLayout bottomContent,
      @NonNull BroadcastItemButtonsView buttonView, @NonNull MarqueeTextView playText,
      @NonNull RelativeLayout playTextContent, @NonNull RelativeLayout topContent) {
    this.root = root;
    this.adContainer = adContainer;
    this.alarmImage = alarmImage;
    this.alarmTitle = alarmTitle;
    this.bottomContent = bottomContent;
    this.buttonView = buttonView;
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
   * Searches only below rootView, through ViewBindings.findChildViewById, and the root itself must
   * be a RelativeLayout or the cast at the constructor call fails with ClassCastException.
   */
  @NonNull
  public static HolderVoiceAlarmlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Order decides the error: if both alarm_img and top_conntent are missing, the block exits
      // at alarm_img, and only that id is reported.
      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.alarm_img;
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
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

      // Argument order must match the constructor's parameters; the three RelativeLayout
      // parameters share a type, so a swap among them would compile but mix up the fields.
      return new HolderVoiceAlarmlayoutBinding((RelativeLayout) rootView, adContainer, alarmImage,
          alarmTitle, bottomContent, buttonView, playText, playTextContent, topContent);
    }
    // Converts the id left by the break into its resource name for the exception message;
    // getResourceName throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
