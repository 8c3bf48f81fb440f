/*
 * Dialog that sends the user to the system text-to-speech settings. Building it inflates the
 * binding layout and shows it right away, with a width of the screen minus 10dp per side.
 * openTtsSettings starts the settings screen, shows a toast if no activity handles the action, and
 * closes the dialog in either case.
 */
package com.smart.app.jijia.weather.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.VoiceDialogChooseTtsEngineBinding;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * 用于选择语音合成引擎的对话框。
 */
public class ChooseTextToSpeechEngineDialog extends Dialog {
    public ChooseTextToSpeechEngineDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        initViews(context);
    }

    private void initViews(Context context) {
        // The generated binding receives this dialog as its variable before it becomes the content
        // view.
        VoiceDialogChooseTtsEngineBinding binding = VoiceDialogChooseTtsEngineBinding.inflate(getLayoutInflater());
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // The dialog is shown before its window attributes are set, so the width below replaces
        // the size from the show() pass.
        show();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // With a 1080px screen at density 3, the 10dp margin is 30px, so the width is 1080 - 60 =
        // 1020px.
        final int dialogMarginPx = DisplayUtils.dp2px(context, 10);
        attr.width = screenWidth - dialogMarginPx * 2;
        window.setAttributes(attr);
    }

    public void openTtsSettings() {
        Context context = getContext();
        // Returns without dismissing when there is no context.
        if (context == null) {
            return;
        }

        try {
            Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "打开语音引擎设置页面失败", Toast.LENGTH_SHORT);
        }
        // Runs after both the successful launch and the failed one.
        dismiss();
    }
}
