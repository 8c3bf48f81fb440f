/*
 * Binds a LinearLayout root to an indicator RelativeLayout, a more button and a RecyclerView. bind
 * looks them up in that order and throws NullPointerException naming the first id that is absent.
 * Otherwise it returns a binding that just stores the four views, and getRoot returns the root
 * passed to bind.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class HolderWeatherAllDayIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout indicator;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  private HolderWeatherAllDayIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout indicator, @NonNull TextView moreButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWeatherAllDayIndexBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message below names the view that was
    // missing.
    int id;
    missingId: {
      // The indicator and more_button ids come from a different R class than recyclerView. Each
      // constant must match the id in the inflated layout.
      id = R.id.indicator;
      RelativeLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The recyclerView field is found under the all-lowercase id recyclerview.
      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new HolderWeatherAllDayIndexBinding((LinearLayout) rootView, indicator, moreButton,
          recyclerView);
    }
    // getResourceName expands the int id for the message; an id these Resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
