/*
 * Binds the views of one RelativeLayout-rooted item layout to typed fields in a single lookup
 * pass. The item holds a title, today and tomorrow day texts with their titles and containers, a
 * marquee play text, a button row and an ad container. The static bind method is the only way to
 * get an instance. It searches the given root for each child id in a fixed order, then either
 * passes all thirteen views and the root to the private constructor or throws naming the first id
 * it could not find. Callers then reach the views through the public final fields and the root
 * through getRoot.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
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

public final class HolderVoice15dayslayoutBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final BroadcastItemButtonsView buttonView;

  @NonNull
  public final MarqueeTextView playText;

  @NonNull
  public final RelativeLayout playTextContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout todayContent;

  @NonNull
  public final TextView todayDay;

  @NonNull
  public final TextView todayDayTitle;

  @NonNull
  public final LinearLayout tomContent;

  @NonNull
  public final TextView tomDay;

  @NonNull
  public final TextView tomDayTitle;

  @NonNull
  public final RelativeLayout topContent;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the fields are final, so the binding keeps these exact view references for
   * its whole life.
   */
  private HolderVoice15dayslayoutBinding(@NonNull RelativeLayout root,
      @NonNull RoundedCornerFrameLayout adContainer, @NonNull RelativeLayout bottomContent,
      @NonNull BroadcastItemButtonsView buttonView, @NonNull MarqueeTextView playText,
      @NonNull RelativeLayout playTextContent, @NonNull TextView title,
      @NonNull LinearLayout todayContent, @NonNull TextView todayDay,
      @NonNull TextView todayDayTitle, @NonNull LinearLayout tomContent, @NonNull TextView tomDay,
      @NonNull TextView tomDayTitle, @NonNull RelativeLayout topContent) {
    this.root = root;
    this.adContainer = adContainer;
    this.bottomContent = bottomContent;
    this.buttonView = buttonView;
    this.playText = playText;
    this.playTextContent = playTextContent;
    this.title = title;
    this.todayContent = todayContent;
    this.todayDay = todayDay;
    this.todayDayTitle = todayDayTitle;
    this.tomContent = tomContent;
    this.tomDay = tomDay;
    this.tomDayTitle = tomDayTitle;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView and not rootView itself, so every id must sit below the root. Throws
   * NullPointerException when any id is absent, and ClassCastException at the constructor call
   * when rootView is not a RelativeLayout.
   */
  @NonNull
  public static HolderVoice15dayslayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if button_view and tom_day are both absent,
      // the block exits with id set to button_view, the two views already found are dropped, and
      // only button_view is named in the error.
      id = R.id.ad_container;
      RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = com.kwad.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      TextView todayDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayDayTitle == null) {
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
      TextView tomDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tomDayTitle == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.top_conntent;
      RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Five parameters are plain TextViews, so the argument order must match the constructor's
      // parameter order exactly; a swap would still compile but put views into the wrong fields.
      return new HolderVoice15dayslayoutBinding((RelativeLayout) rootView, adContainer,
          bottomContent, buttonView, playText, playTextContent, title, todayContent, todayDay,
          todayDayTitle, tomContent, tomDay, tomDayTitle, topContent);
    }
    // Turns the numeric id left by the break into its full resource name so the message says which
    // view is missing; getResourceName throws Resources.NotFoundException instead if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
