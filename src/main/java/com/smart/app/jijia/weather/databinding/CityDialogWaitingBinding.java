/*
 * Holds the views of the city_dialog_waiting layout. inflate creates the tree and hands its
 * ConstraintLayout root to bind, which finds the one ImageView and keeps it with the root in final
 * fields.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityDialogWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView waitingIvWaitingIcon;

  private CityDialogWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView waitingIvWaitingIcon) {
    this.rootView = rootView;
    this.waitingIvWaitingIcon = waitingIvWaitingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityDialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when asked, so bind always gets the inflated
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.city_dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDialogWaitingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // If the icon is absent, the break skips the return, and the code below throws with that id's
    // resource name.
    missingId: {
      id = R.id.waiting_iv_waiting_icon;
      ImageView waitingIvWaitingIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingIvWaitingIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new CityDialogWaitingBinding((ConstraintLayout) rootView, waitingIvWaitingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
