/*
 * Declares a data binding over the voice_dialog_choose_tts_engine layout, holding two buttons and
 * a bindable dialog variable that a concrete subclass wires to button clicks. The one-argument
 * inflate passes the default binding component to the two-argument form.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public abstract class VoiceDialogChooseTtsEngineBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  /**
   * Stays null until the implementation's setDialog assigns it; while it is null, clicks have no
   * effect.
   */
  @Bindable
  protected ChooseTextToSpeechEngineDialog mDialog;

  protected VoiceDialogChooseTtsEngineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button positiveButton, Button negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  public abstract void setDialog(@Nullable ChooseTextToSpeechEngineDialog dialog);

  @NonNull
  public static VoiceDialogChooseTtsEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceDialogChooseTtsEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // into its dialog or window itself.
    return ViewDataBinding.<VoiceDialogChooseTtsEngineBinding>inflateInternal(inflater, R.layout.voice_dialog_choose_tts_engine, null, false, component);
  }
}
