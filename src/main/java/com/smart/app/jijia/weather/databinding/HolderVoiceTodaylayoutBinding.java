/*
 * Binds a RelativeLayout-rooted item view to typed references for its child views: an ad
 * container, play text, a location row, buttons and two day panels with the same shape. Callers
 * can then reach each child without looking it up again. bind looks up twenty-one required child
 * ids in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. When all are present, it passes every view to the private constructor, which only stores
 * them. The object holds no other state, and getRoot hands back the same root that bind received.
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

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * set once, so a binding stays tied to one inflated view tree.
 */
public final class HolderVoiceTodaylayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return the narrower type; bind casts
   * the incoming View to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final RelativeLayout bottomConntent;

  @NonNull
  public final BroadcastItemButtonsView buttonView;

  @NonNull
  public final LinearLayout cityName;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final MarqueeTextView playTxt;

  @NonNull
  public final RelativeLayout playTxtContent;

  /**
   * todayContent through todayTem and tomContent through tomTem form two groups with the same
   * shape: a LinearLayout container, two TextViews, an ImageView, then two more TextViews, found
   * under ids prefixed today_ and tom_.
   */
  @NonNull
  public final LinearLayout todayContent;

  @NonNull
  public final TextView todayDay;

  @NonNull
  public final TextView todayDayT;

  @NonNull
  public final ImageView todayDayWeather;

  @NonNull
  public final TextView todayInfo;

  @NonNull
  public final TextView todayTem;

  @NonNull
  public final LinearLayout tomContent;

  @NonNull
  public final TextView tomDay;

  @NonNull
  public final TextView tomDayT;

  @NonNull
  public final ImageView tomDayWeather;

  @NonNull
  public final TextView tomInfo;

  @NonNull
  public final TextView tomTem;

  @NonNull
  public final RelativeLayout topConntent;

  /**
   * Looked up by the id tv_location, which does not follow the field name, so search by that id
   * when editing the layout.
   */
  @NonNull
  public final MarqueeTextView locationText;

  /**
   * Only stores references and does no null checks of its own; it relies on bind having rejected
   * any missing child before the call.
   */
  private HolderVoiceTodaylayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerFrameLayout adContainer, @NonNull RelativeLayout bottomConntent,
      @NonNull BroadcastItemButtonsView buttonView, @NonNull LinearLayout cityName,
      @NonNull ImageView ivLoc,
      @NonNull MarqueeTextView playTxt, @NonNull RelativeLayout playTxtContent,
      @NonNull LinearLayout todayContent, @NonNull TextView todayDay, @NonNull TextView todayDayT,
      @NonNull ImageView todayDayWeather, @NonNull TextView todayInfo,
      @NonNull TextView todayTem, @NonNull LinearLayout tomContent, @NonNull TextView tomDay,
      @NonNull TextView tomDayT, @NonNull ImageView tomDayWeather, @NonNull TextView tomInfo,
      @NonNull TextView tomTem, @NonNull RelativeLayout topConntent,
      @NonNull MarqueeTextView locationText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomConntent = bottomConntent;
    this.buttonView = buttonView;
    this.cityName = cityName;
    this.ivLoc = ivLoc;
    this.playTxt = playTxt;
    this.playTxtContent = playTxtContent;
    this.todayContent = todayContent;
    this.todayDay = todayDay;
    this.todayDayT = todayDayT;
    this.todayDayWeather = todayDayWeather;
    this.todayInfo = todayInfo;
    this.todayTem = todayTem;
    this.tomContent = tomContent;
    this.tomDay = tomDay;
    this.tomDayT = tomDayT;
    this.tomDayWeather = tomDayWeather;
    this.tomInfo = tomInfo;
    this.tomTem = tomTem;
    this.topConntent = topConntent;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Callers receive either a complete binding or an exception, never a binding with null fields. A
   * root that is not a RelativeLayout gets past every lookup and then fails with
   * ClassCastException at the final cast.
   */
  @NonNull
  public static HolderVoiceTodaylayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id of the view that
    // was missing, which the error message uses.
    int id;
    // Each null result breaks out of this labeled block and skips the return, so control reaches
    // the throw below only when a lookup fails. For example, if play_txt is missing, id stays at
    // that constant and the five views already found are discarded.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches below rootView, among its children and their descendants,
      // rather than checking rootView itself.
      RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.bottom_conntent;
      RelativeLayout bottomConntent = ViewBindings.findChildViewById(rootView, id);
      if (bottomConntent == null) {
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

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.play_txt;
      MarqueeTextView playTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTxt == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.play_txt_content;
      RelativeLayout playTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (playTxtContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.today_content;
      LinearLayout todayContent = ViewBindings.findChildViewById(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.today_day;
      TextView todayDay = ViewBindings.findChildViewById(rootView, id);
      if (todayDay == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.today_day_t;
      TextView todayDayT = ViewBindings.findChildViewById(rootView, id);
      if (todayDayT == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.today_day_weather;
      ImageView todayDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (todayDayWeather == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.today_info;
      TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayInfo == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.today_tem;
      TextView todayTem = ViewBindings.findChildViewById(rootView, id);
      if (todayTem == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tom_content;
      LinearLayout tomContent = ViewBindings.findChildViewById(rootView, id);
      if (tomContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tom_day;
      TextView tomDay = ViewBindings.findChildViewById(rootView, id);
      if (tomDay == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tom_day_t;
      TextView tomDayT = ViewBindings.findChildViewById(rootView, id);
      if (tomDayT == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tom_day_weather;
      ImageView tomDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (tomDayWeather == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tom_info;
      TextView tomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tomInfo == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tom_tem;
      TextView tomTem = ViewBindings.findChildViewById(rootView, id);
      if (tomTem == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.top_conntent;
      RelativeLayout topConntent = ViewBindings.findChildViewById(rootView, id);
      if (topConntent == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.tv_location;
      MarqueeTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Views of the same type,
      // such as the many TextViews, would still compile if two were swapped.
      return new HolderVoiceTodaylayoutBinding((RelativeLayout) rootView, adContainer,
          bottomConntent, buttonView, cityName, ivLoc, playTxt, playTxtContent,
          todayContent, todayDay, todayDayT, todayDayWeather, todayInfo, todayTem, tomContent,
          tomDay, tomDayT, tomDayWeather, tomInfo, tomTem, topConntent, locationText);
    }
    // getResourceName turns the int id into its full resource name for the message; an id unknown
    // to these Resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
