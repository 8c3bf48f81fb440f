/*
 * Binds the voice_broadcast_vh_speak_txt layout, whose root is a single TextView and which has no
 * other bound views. inflate builds the view and can add it to a parent, and bind checks the root
 * for null and casts it.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class VoiceBroadcastVhSpeakTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private VoiceBroadcastVhSpeakTxtBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBroadcastVhSpeakTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.voice_broadcast_vh_speak_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceBroadcastVhSpeakTxtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    return new VoiceBroadcastVhSpeakTxtBinding((TextView) rootView);
  }
}
