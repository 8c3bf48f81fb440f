/*
 * Declares view handles for the wallpaper guide dialog layout: two buttons, a content text and a
 * video view, plus a bindable presenter slot. It also gives static factories that inflate the
 * layout through the data binding library. No abstract presenter setter is declared here, and the
 * subclass adds setPresenter as its own public method.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public abstract class DialogWallpaperGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final VideoView videoView;

  /**
   * Set through setPresenter or setVariable in the subclass.
   */
  @Bindable
  protected PinDesktopWidgetDialog presenter;

  protected DialogWallpaperGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button selectButton, TextView contentText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.selectButton = selectButton;
    this.contentText = contentText;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogWallpaperGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWallpaperGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // its window.
    return ViewDataBinding.<DialogWallpaperGuideBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_guide, null, false, component);
  }
}
