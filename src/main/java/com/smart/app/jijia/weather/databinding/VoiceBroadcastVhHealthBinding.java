/*
 * Gives typed access to the fifteen child views of the card built from the
 * voice_broadcast_vh_health layout, so callers never repeat id lookups. The path is inflate to
 * bind to the private constructor. inflate builds the view tree and can add it to a parent, then
 * hands the root to bind. bind finds every listed child by id under that root and passes them all
 * to the constructor, which stores them in final fields. A binding is therefore only ever created
 * with every field non-null. A layout lacking any listed id fails inside bind, with the resource
 * name in the message, instead of failing later where the view is used.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.EqualHeightFrameLayout;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.ViewHolderItemLayout;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.uikit.widget.MarqueeTextView;

public final class VoiceBroadcastVhHealthBinding implements ViewBinding {
  /**
   * Typed as ViewHolderItemLayout because bind casts the root to it, so only a root of that type
   * can back this binding.
   */
  @NonNull
  private final ViewHolderItemLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final LinearLayout btnEndBroadcast;

  @NonNull
  public final LottieAnimationView btnEndBroadcastAnim;

  @NonNull
  public final LinearLayout btnStartBroadcast;

  @NonNull
  public final TextView btnStartBroadcastTxt;

  /**
   * Found under the id cold rather than coldLabel, so searching the layout for the field name will
   * not find it.
   */
  @NonNull
  public final TextView coldLabel;

  @NonNull
  public final MarqueeTextView coldIndex;

  /**
   * Found under the content id taken from com.kwad.sdk.R rather than this app's R class, so the
   * layout's frame must carry that exact id.
   */
  @NonNull
  public final EqualHeightFrameLayout contentFrame;

  /**
   * Found under the id dress.
   */
  @NonNull
  public final TextView dressLabel;

  @NonNull
  public final MyRecyclerView rvSpeakTxt;

  @NonNull
  public final TextView sensoryTemperature;

  @NonNull
  public final LinearLayout speakPanel;

  /**
   * Found under the tips id taken from com.smart.system.infostream.R rather than this app's R
   * class.
   */
  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final LinearLayout weatherPanel;

  private VoiceBroadcastVhHealthBinding(@NonNull ViewHolderItemLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView alarmIcon,
      @NonNull LinearLayout btnEndBroadcast, @NonNull LottieAnimationView btnEndBroadcastAnim,
      @NonNull LinearLayout btnStartBroadcast, @NonNull TextView btnStartBroadcastTxt,
      @NonNull TextView coldLabel, @NonNull MarqueeTextView coldIndex,
      @NonNull EqualHeightFrameLayout contentFrame, @NonNull TextView dressLabel,
      @NonNull MyRecyclerView rvSpeakTxt, @NonNull TextView sensoryTemperature,
      @NonNull LinearLayout speakPanel, @NonNull LinearLayout tips,
      @NonNull LinearLayout weatherPanel) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.alarmIcon = alarmIcon;
    this.btnEndBroadcast = btnEndBroadcast;
    this.btnEndBroadcastAnim = btnEndBroadcastAnim;
    this.btnStartBroadcast = btnStartBroadcast;
    this.btnStartBroadcastTxt = btnStartBroadcastTxt;
    this.coldLabel = coldLabel;
    this.coldIndex = coldIndex;
    this.contentFrame = contentFrame;
    this.dressLabel = dressLabel;
    this.rvSpeakTxt = rvSpeakTxt;
    this.sensoryTemperature = sensoryTemperature;
    this.speakPanel = speakPanel;
    this.tips = tips;
    this.weatherPanel = weatherPanel;
  }

  @Override
  @NonNull
  public ViewHolderItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBroadcastVhHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without attaching it; attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voice_broadcast_vh_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown once the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static VoiceBroadcastVhHealthBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Every null lookup breaks out of this block with id still holding the view being sought. Only
    // when all fifteen succeed does the return inside run, so the code after the block is reached
    // solely on failure.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.alarmIcon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.btnEndBroadcast;
      LinearLayout btnEndBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (btnEndBroadcast == null) {
        break missingId;
      }

      id = R.id.btnEndBroadcastAnim;
      LottieAnimationView btnEndBroadcastAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnEndBroadcastAnim == null) {
        break missingId;
      }

      id = R.id.btnStartBroadcast;
      LinearLayout btnStartBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBroadcast == null) {
        break missingId;
      }

      id = R.id.btnStartBroadcastTxt;
      TextView btnStartBroadcastTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBroadcastTxt == null) {
        break missingId;
      }

      id = R.id.cold;
      TextView coldLabel = ViewBindings.findChildViewById(rootView, id);
      if (coldLabel == null) {
        break missingId;
      }

      id = R.id.coldIndex;
      MarqueeTextView coldIndex = ViewBindings.findChildViewById(rootView, id);
      if (coldIndex == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.content;
      EqualHeightFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dress;
      TextView dressLabel = ViewBindings.findChildViewById(rootView, id);
      if (dressLabel == null) {
        break missingId;
      }

      id = R.id.rvSpeakTxt;
      MyRecyclerView rvSpeakTxt = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakTxt == null) {
        break missingId;
      }

      id = R.id.sensoryTemperature;
      TextView sensoryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sensoryTemperature == null) {
        break missingId;
      }

      id = R.id.speakPanel;
      LinearLayout speakPanel = ViewBindings.findChildViewById(rootView, id);
      if (speakPanel == null) {
        break missingId;
      }

      id = com.smart.system.infostream.R.id.tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.weatherPanel;
      LinearLayout weatherPanel = ViewBindings.findChildViewById(rootView, id);
      if (weatherPanel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ViewHolderItemLayout, even when every child
      // was found.
      return new VoiceBroadcastVhHealthBinding((ViewHolderItemLayout) rootView, adViewContainer,
          alarmIcon, btnEndBroadcast, btnEndBroadcastAnim, btnStartBroadcast, btnStartBroadcastTxt,
          coldLabel, coldIndex, contentFrame, dressLabel, rvSpeakTxt, sensoryTemperature,
          speakPanel, tips, weatherPanel);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the
    // message names the absent view, e.g. one ending in id/speakPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
