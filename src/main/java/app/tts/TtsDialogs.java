/*
 * Shows a dialog telling the user that the current speech engine cannot speak. It has a cancel
 * button and a button that opens the system text-to-speech settings. Both buttons dismiss the
 * dialog first. The settings screen is launched by intent action, and any failure to start it
 * becomes a short toast instead of an exception.
 */
package app.tts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.smart.system.commonlib.DensityUtils;
import com.smart.system.uikit.dialog.CustomDialog;

public class TtsDialogs {
    static void openTtsSettings(Activity activity) {
        startTtsSettingsActivity(activity);
    }

    public static void showEngineUnsupportedDialog(final Activity activity) {
        new CustomDialog.Builder(activity)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage("当前语音引擎不支持语音播报，请选择适当的语音引擎")
                .setMessageGravity(Gravity.CENTER)
                .setWidth(DensityUtils.dp2px(activity, 320))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去选择", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openTtsSettings(activity);
                    }
                })
                .create()
                .show();
    }
    private static void startTtsSettingsActivity(Activity activity) {
        try {
            // Any exception from startActivity, such as no activity handling this action, is
            // caught and reported by toast, so the click handler never throws.
            Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "打开语音引擎设置页面失败", Toast.LENGTH_SHORT).show();
        }
    }
}
