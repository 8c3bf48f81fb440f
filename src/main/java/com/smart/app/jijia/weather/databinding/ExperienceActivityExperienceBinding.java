/*
 * Declares the typed view handles for the experience screen layout and a bindable activity slot.
 * The handles cover the title bar containers, the back image, the city name row, a marquee
 * location text, a fragment pager and the root layout. The subclass fills these fields from the
 * inflated tree and implements setActivity, which lets two clickable views call into the activity.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.system.uikit.widget.MarqueeTextView;

public abstract class ExperienceActivityExperienceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cityNameLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ViewPager fragmentPager;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MarqueeTextView locationText;

  /**
   * Read by the subclass at click time, so a null value makes those clicks do nothing.
   */
  @Bindable
  protected ExperienceActivity activity;

  protected ExperienceActivityExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout titleBarContainer, ImageView backButton,
      LinearLayout cityNameLayout, RelativeLayout titleBarLayout, ViewPager fragmentPager,
      RelativeLayout rootLayout, MarqueeTextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarContainer = titleBarContainer;
    this.backButton = backButton;
    this.cityNameLayout = cityNameLayout;
    this.titleBarLayout = titleBarLayout;
    this.fragmentPager = fragmentPager;
    this.rootLayout = rootLayout;
    this.locationText = locationText;
  }

  public abstract void setActivity(@Nullable ExperienceActivity activity);
}
