/*
 * Binds the location-permission explanation dialog's layout to typed fields: a description text
 * and two images, all under a LinearLayout root. inflate creates the layout without attaching it
 * during inflation and hands the root to bind. bind requires all three children and throws, naming
 * the first missing id. Unlike the screen bindings, this one keeps no separate rootLayout field;
 * getRoot is the only way to reach the root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityDialogLocationPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ImageView widgetImage;

  private CityDialogLocationPermissionRationaleBinding(@NonNull LinearLayout root,
      @NonNull TextView description, @NonNull ImageView notificationImage,
      @NonNull ImageView widgetImage) {
    this.root = root;
    this.description = description;
    this.notificationImage = notificationImage;
    this.widgetImage = widgetImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CityDialogLocationPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDialogLocationPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, which bind expects.
    // Attaching, when requested, happens in the step below.
    View root = inflater.inflate(R.layout.city_dialog_location_permission_rationale, parent, false);
    // A true attachToParent requires a non-null parent, because parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDialogLocationPermissionRationaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order description, notification image, widget image. A missing
    // notification image leaves id equal to notiImaget, and the exception message names it.
    missingId: {
      id = R.id.des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.notiImaget;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.widgetImaget;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new CityDialogLocationPermissionRationaleBinding((LinearLayout) rootView, description,
          notificationImage, widgetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
