package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * itemLayout and rootView refer to the same LinearLayout. Only lifeDiscrib, lifeImg and lifeTitle
 * are looked up by id.
 */
public final class HolderLifeIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView lifeDiscrib;

  @NonNull
  public final ImageView lifeImg;

  @NonNull
  public final TextView lifeTitle;

  private HolderLifeIndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView lifeDiscrib, @NonNull ImageView lifeImg,
      @NonNull TextView lifeTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lifeDiscrib = lifeDiscrib;
    this.lifeImg = lifeImg;
    this.lifeTitle = lifeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLifeIndexItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.life_discrib;
      TextView lifeDiscrib = ViewBindings.findChildViewById(rootView, id);
      if (lifeDiscrib == null) {
        break missingId;
      }

      id = R.id.life_img;
      ImageView lifeImg = ViewBindings.findChildViewById(rootView, id);
      if (lifeImg == null) {
        break missingId;
      }

      id = R.id.life_title;
      TextView lifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lifeTitle == null) {
        break missingId;
      }

      return new HolderLifeIndexItemBinding((LinearLayout) rootView, itemLayout, lifeDiscrib,
          lifeImg, lifeTitle);
    }
    // id holds the last id tried, so the message names the first of the three children that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
