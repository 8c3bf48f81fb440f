/*
 * Holds the views of the city_dialog_start_application_details_settings layout: inflate builds the
 * view tree and passes its root to bind. bind looks up two buttons and two text views and keeps
 * them in final fields next to the LinearLayout root, so callers read fields instead of searching
 * the tree again. The binding keeps no other state.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class CityDialogStartApplicationDetailsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cityPermissionBtnCancel;

  @NonNull
  public final Button cityPermissionBtnConfirm;

  @NonNull
  public final TextView cityPermissionTvIntroduction;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded; all fields are therefore non-null.
   */
  private CityDialogStartApplicationDetailsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cityPermissionBtnCancel, @NonNull Button cityPermissionBtnConfirm,
      @NonNull TextView cityPermissionTvIntroduction, @NonNull TextView title) {
    this.rootView = rootView;
    this.cityPermissionBtnCancel = cityPermissionBtnCancel;
    this.cityPermissionBtnConfirm = cityPermissionBtnConfirm;
    this.cityPermissionTvIntroduction = cityPermissionTvIntroduction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityDialogStartApplicationDetailsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDialogStartApplicationDetailsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so bind receives the
    // layout's own root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.city_dialog_start_application_details_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDialogStartApplicationDetailsSettingsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // A failed lookup leaves this block with id still set to the view being sought. For example, a
    // missing confirm button leaves id at city_permission_btn_confirm, and the two lookups after
    // it never run.
    missingId: {
      id = R.id.city_permission_btn_cancel;
      Button cityPermissionBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (cityPermissionBtnCancel == null) {
        break missingId;
      }

      id = R.id.city_permission_btn_confirm;
      Button cityPermissionBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cityPermissionBtnConfirm == null) {
        break missingId;
      }

      id = R.id.city_permission_tv_introduction;
      TextView cityPermissionTvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (cityPermissionTvIntroduction == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other three, so the layout's
      // title view must carry that id.
      id = com.kwad.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CityDialogStartApplicationDetailsSettingsBinding((LinearLayout) rootView,
          cityPermissionBtnCancel, cityPermissionBtnConfirm, cityPermissionTvIntroduction, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the thrown message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
