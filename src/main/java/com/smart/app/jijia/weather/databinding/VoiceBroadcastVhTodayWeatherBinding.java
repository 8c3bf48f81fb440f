/*
 * Gives typed access to the twenty-five child views of the card built from the
 * voice_broadcast_vh_today_weather layout. inflate builds the tree and can add it to a parent,
 * then bind looks up each child by id under the root and passes all of them to the private
 * constructor. A binding therefore exists only when every view is present. A missing id makes bind
 * throw and name that id. The fields fall into broadcast controls (start and end buttons with
 * their text and animation), panels and containers, and a location row. They also include two
 * parallel groups, first* and second*, whose six views have identical types.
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

public final class VoiceBroadcastVhTodayWeatherBinding implements ViewBinding {
  /**
   * Typed as ViewHolderItemLayout because bind casts the root to it, so a layout with a different
   * root type cannot be bound here.
   */
  @NonNull
  private final ViewHolderItemLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout btnEndBroadcast;

  @NonNull
  public final LottieAnimationView btnEndBroadcastAnim;

  @NonNull
  public final LinearLayout btnStartBroadcast;

  @NonNull
  public final TextView btnStartBroadcastTxt;

  /**
   * Typed as a LinearLayout container, so it holds no text of its own; any text must be set on
   * views inside it.
   */
  @NonNull
  public final LinearLayout cityName;

  /**
   * Found under the content id taken from com.kwad.sdk.R rather than this app's R class, so the
   * layout's frame must carry that exact id.
   */
  @NonNull
  public final EqualHeightFrameLayout contentFrame;

  /**
   * Opens the first of two groups with identical types: a LinearLayout container plus date, tem,
   * time and weather TextViews and a weather icon. The second* fields repeat the same set.
   */
  @NonNull
  public final LinearLayout firstContent;

  @NonNull
  public final TextView firstDate;

  @NonNull
  public final TextView firstTem;

  @NonNull
  public final TextView firstTime;

  @NonNull
  public final TextView firstWeather;

  @NonNull
  public final ImageView firstWeatherIcon;

  /**
   * Found under the id iv_loc, not locationIcon.
   */
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MyRecyclerView rvSpeakTxt;

  /**
   * Opens the second group, matching firstContent and its five companions type for type.
   */
  @NonNull
  public final LinearLayout secondContent;

  @NonNull
  public final TextView secondDate;

  @NonNull
  public final TextView secondTem;

  @NonNull
  public final TextView secondTime;

  @NonNull
  public final TextView secondWeather;

  @NonNull
  public final ImageView secondWeatherIcon;

  @NonNull
  public final LinearLayout speakPanel;

  /**
   * Found under the tips id taken from com.smart.system.infostream.R rather than this app's R
   * class.
   */
  @NonNull
  public final LinearLayout tips;

  /**
   * Found under the id tv_location, not tvLocation.
   */
  @NonNull
  public final MarqueeTextView tvLocation;

  @NonNull
  public final LinearLayout weatherPanel;

  private VoiceBroadcastVhTodayWeatherBinding(@NonNull ViewHolderItemLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout btnEndBroadcast,
      @NonNull LottieAnimationView btnEndBroadcastAnim, @NonNull LinearLayout btnStartBroadcast,
      @NonNull TextView btnStartBroadcastTxt, @NonNull LinearLayout cityName,
      @NonNull EqualHeightFrameLayout contentFrame, @NonNull LinearLayout firstContent,
      @NonNull TextView firstDate, @NonNull TextView firstTem, @NonNull TextView firstTime,
      @NonNull TextView firstWeather, @NonNull ImageView firstWeatherIcon,
      @NonNull ImageView locationIcon, @NonNull MyRecyclerView rvSpeakTxt,
      @NonNull LinearLayout secondContent, @NonNull TextView secondDate,
      @NonNull TextView secondTem, @NonNull TextView secondTime, @NonNull TextView secondWeather,
      @NonNull ImageView secondWeatherIcon, @NonNull LinearLayout speakPanel,
      @NonNull LinearLayout tips, @NonNull MarqueeTextView tvLocation,
      @NonNull LinearLayout weatherPanel) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnEndBroadcast = btnEndBroadcast;
    this.btnEndBroadcastAnim = btnEndBroadcastAnim;
    this.btnStartBroadcast = btnStartBroadcast;
    this.btnStartBroadcastTxt = btnStartBroadcastTxt;
    this.cityName = cityName;
    this.contentFrame = contentFrame;
    this.firstContent = firstContent;
    this.firstDate = firstDate;
    this.firstTem = firstTem;
    this.firstTime = firstTime;
    this.firstWeather = firstWeather;
    this.firstWeatherIcon = firstWeatherIcon;
    this.locationIcon = locationIcon;
    this.rvSpeakTxt = rvSpeakTxt;
    this.secondContent = secondContent;
    this.secondDate = secondDate;
    this.secondTem = secondTem;
    this.secondTime = secondTime;
    this.secondWeather = secondWeather;
    this.secondWeatherIcon = secondWeatherIcon;
    this.speakPanel = speakPanel;
    this.tips = tips;
    this.tvLocation = tvLocation;
    this.weatherPanel = weatherPanel;
  }

  @Override
  @NonNull
  public ViewHolderItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBroadcastVhTodayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching; when
    // attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.voice_broadcast_vh_today_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws once the root already sits inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static VoiceBroadcastVhTodayWeatherBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out with id still holding the view being sought, so the code after
    // the block runs only on failure. The lookups run in field order, so when several views are
    // absent the error names the first in that order.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.cityName;
      LinearLayout cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Uses the content id from com.kwad.sdk.R; a frame carrying this app's own content id would
      // not match.
      id = com.kwad.sdk.R.id.content;
      EqualHeightFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.firstContent;
      LinearLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.firstDate;
      TextView firstDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDate == null) {
        break missingId;
      }

      id = R.id.firstTem;
      TextView firstTem = ViewBindings.findChildViewById(rootView, id);
      if (firstTem == null) {
        break missingId;
      }

      id = R.id.firstTime;
      TextView firstTime = ViewBindings.findChildViewById(rootView, id);
      if (firstTime == null) {
        break missingId;
      }

      id = R.id.firstWeather;
      TextView firstWeather = ViewBindings.findChildViewById(rootView, id);
      if (firstWeather == null) {
        break missingId;
      }

      id = R.id.firstWeatherIcon;
      ImageView firstWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstWeatherIcon == null) {
        break missingId;
      }

      // The layout id is iv_loc; renaming either the id or the field needs this line changed to
      // match.
      id = R.id.iv_loc;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.rvSpeakTxt;
      MyRecyclerView rvSpeakTxt = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakTxt == null) {
        break missingId;
      }

      id = R.id.secondContent;
      LinearLayout secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }

      id = R.id.secondDate;
      TextView secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = R.id.secondTem;
      TextView secondTem = ViewBindings.findChildViewById(rootView, id);
      if (secondTem == null) {
        break missingId;
      }

      id = R.id.secondTime;
      TextView secondTime = ViewBindings.findChildViewById(rootView, id);
      if (secondTime == null) {
        break missingId;
      }

      id = R.id.secondWeather;
      TextView secondWeather = ViewBindings.findChildViewById(rootView, id);
      if (secondWeather == null) {
        break missingId;
      }

      id = R.id.secondWeatherIcon;
      ImageView secondWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondWeatherIcon == null) {
        break missingId;
      }

      id = R.id.speakPanel;
      LinearLayout speakPanel = ViewBindings.findChildViewById(rootView, id);
      if (speakPanel == null) {
        break missingId;
      }

      // Uses the tips id from com.smart.system.infostream.R rather than this app's R class.
      id = com.smart.system.infostream.R.id.tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The layout id is tv_location while the field is tvLocation.
      id = R.id.tv_location;
      MarqueeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.weatherPanel;
      LinearLayout weatherPanel = ViewBindings.findChildViewById(rootView, id);
      if (weatherPanel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ViewHolderItemLayout, even when all
      // twenty-five children were found.
      return new VoiceBroadcastVhTodayWeatherBinding((ViewHolderItemLayout) rootView, adViewContainer,
          btnEndBroadcast, btnEndBroadcastAnim, btnStartBroadcast, btnStartBroadcastTxt, cityName,
          contentFrame, firstContent, firstDate, firstTem, firstTime, firstWeather, firstWeatherIcon,
          locationIcon, rvSpeakTxt, secondContent, secondDate, secondTem, secondTime, secondWeather,
          secondWeatherIcon, speakPanel, tips, tvLocation, weatherPanel);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
