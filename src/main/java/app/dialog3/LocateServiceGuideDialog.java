/*
 * Dialog that prompts the user to turn on location services from AddCityActivity. Confirm calls
 * openLocationSettings and leaves the dialog open. Cancel, or a tap outside, closes it. The caller
 * must call show().
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.DialogLocateServiceGuideBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.permission.StoragePermission;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

public class LocateServiceGuideDialog extends Dialog {
    AddCityActivity activity;
    DialogLocateServiceGuideBinding binding;

    StoragePermission permission = null;

    public LocateServiceGuideDialog(@NonNull Context context, AddCityActivity activity) {
        super(context, R.style.customDialog);
        this.activity = activity;
        initView(context);
    }

    private void initView(Context context) {
        EventReporter.onEvent("deskwallpaper_popup_exp");
        binding = DialogLocateServiceGuideBinding.inflate(getLayoutInflater());
        binding.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("deskwallpaper_popup_click", new DataMap().putString("action", "confirm"));
                // No dismiss happens here, so the dialog is still showing when the user returns
                // from the settings screen unless the activity closes it.
                activity.openLocationSettings();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("deskwallpaper_popup_click", new DataMap().putString("action", "cancel"));
                LocateServiceGuideDialog.this.dismiss();
            }
        });

        setContentView(binding.getRoot());
        // Unlike the other guides in this package, a tap outside cancels the dialog.
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus 10dp per side, the same sizing the other guides use.
        int width = ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 10) * 2;
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }


}
