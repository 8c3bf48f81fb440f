/*
 * Builds and shows a near-full-width prompt that sends the user to grant the draw-over-other-apps
 * permission, and decides in shouldShowDialog whether the prompt may appear. Both buttons clear
 * WeatherWarningActivity.backPressed and save a dismiss time. Only the add button raises the
 * stored count and calls MainActivity.openOverlayPermission. shouldShowDialog reads those same
 * preference keys, so what a click writes throttles later prompts.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.DialogLauncherAlertBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.weatherwarn.WeatherWarningActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.analytics.AliveDaysUtils;
import app.launch.PreferenceHelper;

public class DesktopAlertDialog extends Dialog {
    MainActivity activity;
    DialogLauncherAlertBinding binding;

    /**
     * initView runs before activity is assigned, which works because the listeners read the field
     * when tapped. initView also calls show(), so building the dialog displays it.
     */
    public DesktopAlertDialog(@NonNull Context context, MainActivity activity) {
        super(context, R.style.customDialog);
        initView(context);
        this.activity = activity;
    }

    private void initView(Context context) {
        EventReporter.onEvent("deskwarning_popup_exp");
        binding = DialogLauncherAlertBinding.inflate(getLayoutInflater());
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.smart.app.jijia.weather.weatherwarn.WeatherWarningActivity.backPressed = false;
                PreferenceHelper.putLongAsync("desktop_alert_last_dismiss_time", System.currentTimeMillis());
                // The count grows only on this button, so the limit in shouldShowDialog counts add
                // taps, not displays.
                int times = PreferenceHelper.getInt3("desktop_alert_showed_times", 0);
                PreferenceHelper.putIntAsync("desktop_alert_showed_times", times + 1);
                if (activity != null) {
                    sAddClicked = true;
                    activity.openOverlayPermission();
                }
                EventReporter.onEvent("deskwarning_popup_click", new DataMap().putString("action", "add"));
                dismiss();
            }
        });

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherWarningActivity.backPressed = false;
                PreferenceHelper.putLongAsync("desktop_alert_last_dismiss_time", System.currentTimeMillis());
                EventReporter.onEvent("deskwarning_popup_click", new DataMap().putString("action", "cancel"));
                dismiss();
            }
        });

        setContentView(binding.getRoot());
        show();
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Leaves 10dp on each side: on a 1080px screen where 10dp is 30px, the window is 1080 - 60
        // = 1020px.
        int width = ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 10) * 2;
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Set when the add button hands off to the permission screen; nothing here resets it.
     */
    public static boolean sAddClicked = false;

    /**
     * Returns true only when every gate passes, in order: backPressed is set, overlay permission
     * is missing, the app has been alive at least 3 days, the add count is at most 3, and over 72
     * hours have passed since the last dismiss. Nothing is written.
     */
    public static boolean shouldShowDialog(Context context) {
        com.smart.app.jijia.weather.DebugLogUtil.debug("DesktopAlertDialog", "shouldShowDialog");
        com.smart.app.jijia.weather.DebugLogUtil.debug("DesktopAlertDialog", "WeatherWarningActivity.sShowed :" + WeatherWarningActivity.backPressed);
        if (!WeatherWarningActivity.backPressed) {
            return false;
        }
        if (Settings.canDrawOverlays(context)) {
            return false;
        }
        if(AliveDaysUtils.getAliveDays() < 3){
            com.smart.app.jijia.weather.DebugLogUtil.info("DesktopAlertDialog", "should not comment, alive days < 3");
            return false;
        }
        long lastDismissTime = PreferenceHelper.getLong3("desktop_alert_last_dismiss_time", 0);
        int times = PreferenceHelper.getInt3("desktop_alert_showed_times", 0);
        if (times > 3) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // 72 hours is 259,200,000 ms, within int range. The default dismiss time of 0 lets the
        // first check pass, and a dismiss 71 hours ago blocks it.
        if (currentTime - lastDismissTime <= 1000 * 60 * 60 * 72) {
            com.smart.app.jijia.weather.DebugLogUtil.debug("DesktopAlertDialog", "lastDismissTime");
            return false;
        }
        return true;
    }
}
