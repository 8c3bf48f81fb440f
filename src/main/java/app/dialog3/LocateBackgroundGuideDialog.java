/*
 * Guide dialog that shows caller-supplied text and reports the user's choice through a
 * GuideCallback. Keywords in the text reveal matching illustration images. The caller must call
 * show(), because construction only builds the view, sizes the window and records an exposure
 * event.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.DialogLocateBackgroudGuideBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

public class LocateBackgroundGuideDialog extends Dialog {
    DialogLocateBackgroudGuideBinding binding;
    private GuideCallback callback;
    String text;

    public LocateBackgroundGuideDialog(@NonNull Context context, String text, GuideCallback callback) {
        super(context, R.style.customDialog);
        this.callback = callback;
        this.text = text;
        initView(context);
    }

    private void initView(Context context) {
        EventReporter.onEvent("deskwallpaper_popup_exp");
        binding = DialogLocateBackgroudGuideBinding.inflate(getLayoutInflater());
        binding.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("deskwallpaper_popup_click", new DataMap().putString("action", "confirm"));
                // Confirm dismisses before notifying, while cancel notifies first and then
                // dismisses. Callback code therefore runs after the dialog is closed on confirm,
                // but while it is still open on cancel.
                LocateBackgroundGuideDialog.this.dismiss();
                callback.onConfirm();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("deskwallpaper_popup_click", new DataMap().putString("action", "cancel"));
                callback.onCancel();
                dismiss();
            }
        });

        // Each image is only ever made visible here. Text holding both keywords shows both images,
        // and text holding neither leaves them as the layout defines.
        if (text.contains("小组件")) {
            binding.widgetImage.setVisibility(View.VISIBLE);
        }
        if (text.contains("通知")) {
            binding.notiImage.setVisibility(View.VISIBLE);
        }
        binding.contentText.setText(text);


        setContentView(binding.getRoot());
        // Tapping outside cannot close it, so the user must press one of the two buttons.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 10) * 2;
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }
}
