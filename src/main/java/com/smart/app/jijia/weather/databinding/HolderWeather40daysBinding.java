/*
 * Binds a LinearLayout root to two image views, a more button and two trend rows, each row being a
 * LinearLayout plus a TextView. bind looks up the seven children in order and returns a binding
 * only when all of them exist; otherwise it reports the first missing id through a
 * NullPointerException. The private constructor stores the views unchanged, and getRoot returns
 * the root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class HolderWeather40daysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView moreButton;

  /**
   * Looked up by the id rain_ll, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout rainLayout;

  @NonNull
  public final TextView rainTrend;

  /**
   * Looked up by the id temp_ll, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final TextView temperatureTrend;

  private HolderWeather40daysBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull TextView moreButton, @NonNull LinearLayout rainLayout,
      @NonNull TextView rainTrend, @NonNull LinearLayout temperatureLayout,
      @NonNull TextView temperatureTrend) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.moreButton = moreButton;
    this.rainLayout = rainLayout;
    this.rainTrend = rainTrend;
    this.temperatureLayout = temperatureLayout;
    this.temperatureTrend = temperatureTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Either every field is filled or an exception is thrown, so no binding exists with a null
   * child. The root is cast to LinearLayout only after all seven lookups pass.
   */
  @NonNull
  public static HolderWeather40daysBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can name whichever lookup broke out. For
    // example, a missing rain_trend leaves id at that constant.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.rain_ll;
      LinearLayout rainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rainLayout == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.rain_trend;
      TextView rainTrend = ViewBindings.findChildViewById(rootView, id);
      if (rainTrend == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.temp_ll;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.temperature_trend;
      TextView temperatureTrend = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTrend == null) {
        break missingId;
      }

      return new HolderWeather40daysBinding((LinearLayout) rootView, imageView, imageView1,
          moreButton, rainLayout, rainTrend, temperatureLayout, temperatureTrend);
    }
    // getResourceName expands the int id into its full resource name; an id these Resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
