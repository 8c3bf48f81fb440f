/*
 * Decides when to ask the user to turn on system notifications, shows that dialog, and stores how
 * often it was answered. A lazily loaded DialogTimes, read once from a JSON preference, is shared
 * by the checks and the click handlers. shouldShowSettingsDialog reads it to space prompts further
 * apart after each answer. Either button's handler increments it through recordDialogShown, writes
 * it back, reports an event and calls the listener. Only button clicks are counted, since the
 * dialog itself cannot be cancelled.
 */
package app.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import app.activeupload.EventReporter;
import app.analytics.AliveDaysUtils;
import app.launch.PreferenceHelper;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.ui.dialog.CustomViewDialog;
import com.smart.app.jijia.weather.utils.CollectionUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettings {

    /**
     * This is an in-memory copy of the stored record. It is loaded on first use, and after that
     * only recordDialogShown changes it.
     */
    private static DialogTimes dialogTimes;

    /**
     * 判断系统通知是否开启
     */
    public static boolean isSystemNotificationEnabled() {
        NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(WeatherApplication.getInstance());
        return notificationCompat.areNotificationsEnabled();
    }

    /**
     * 是否展示系统通知开启弹窗
     */
    public static boolean shouldShowSettingsDialog() {
        boolean enabled = isSystemNotificationEnabled();
        DebugLogUtil.debug("NotificationSettings", "check areNotificationsEnabled:" + enabled);
        if (enabled) {
            return false;
        }
        NotificationSettings.DialogTimes dialogTimes = NotificationSettings.getDialogTimes();
        long curTime = System.currentTimeMillis();
        DebugLogUtil.debug("NotificationSettings", "check dialogTimes:" + dialogTimes + ", curTime:" + curTime);
        // Before any answer, the prompt waits until the app has been alive for more than one day.
        if (dialogTimes.times == 0) {
            int aliveDays = AliveDaysUtils.getAliveDays();
            DebugLogUtil.debug("NotificationSettings", "check aliveDays:" + aliveDays);
            return aliveDays > 1;
        }
        if (dialogTimes.times == 1) {
            // After one answer the prompt waits more than two days; for example, an answer at time
            // T shows again only after T plus 2 days plus 1 ms. Math.abs also lets a clock set
            // backwards by that much trigger it.
            return Math.abs(curTime - dialogTimes.lastTimeMills) > 2 * AlarmManager.INTERVAL_DAY;
        }

        // From the second answer on, the gap grows to more than three days. The times >= 2 check
        // is always true here, because 0 and 1 returned above.
        return dialogTimes.times >= 2 && Math.abs(curTime - dialogTimes.lastTimeMills) > 3 * AlarmManager.INTERVAL_DAY;
    }

    @NonNull
    private static DialogTimes getDialogTimes() {
        // A missing preference leaves the defaults: zero answers, time 0 and not clicked.
        if (dialogTimes == null) {
            dialogTimes = new DialogTimes();
            String dialogTimesJson = PreferenceHelper.getString2("notification_settings_dialog_times", null);
            if (dialogTimesJson != null) {
                try {
                    JSONObject jsonObject = new JSONObject(dialogTimesJson);
                    dialogTimes.times = jsonObject.optInt("times");
                    dialogTimes.lastTimeMills = jsonObject.optLong("lastTimeMills");
                    dialogTimes.clickGoToSettings = jsonObject.optBoolean("clickGoToSettings", false);
                } catch (JSONException ignored) {
                }
            }
        }
        return dialogTimes;
    }

    private static void onPositiveClick(CustomViewDialog warningDialog, Activity activity, OnSettingsDialogListener listener, View v) {
        warningDialog.dismiss();
        CollectionUtil.openNotificationSettings(activity);
        long curTimeMillis = System.currentTimeMillis();
        // The positive answer is recorded as having gone to settings, and the updated count is
        // both reported and passed to the listener.
        DialogTimes dialogTimes = recordDialogShown(curTimeMillis, true);
        EventReporter.onEvent(activity, "notification_setting_dialog", DataMap.create().putString("which", "positive")
                .putInt("times", dialogTimes.times)
        );
        if (listener != null) {
            listener.onPositive(dialogTimes.times);
        }
    }

    private static void onNegativeClick(CustomViewDialog warningDialog, Activity activity, OnSettingsDialogListener listener, View v) {
        warningDialog.dismiss();
        // Passing null keeps the earlier go-to-settings value, so an earlier positive answer is
        // not overwritten by a negative one.
        DialogTimes dialogTimes = recordDialogShown(System.currentTimeMillis(), null);
        EventReporter.onEvent(activity, "notification_setting_dialog", DataMap.create().putString("which", "negative")
                .putInt("times", dialogTimes.times)
        );
        if (listener != null) {
            listener.onNegative();
        }
    }

    /**
     * Increments the count and stamps the time on the shared instance, then saves the record as
     * JSON with the same keys that getDialogTimes reads back.
     */
    private static DialogTimes recordDialogShown(long curTimeMillis, Boolean clickGoToSettings) {
        NotificationSettings.DialogTimes dialogTimes = NotificationSettings.getDialogTimes();
        dialogTimes.times += 1;
        dialogTimes.lastTimeMills = curTimeMillis;
        dialogTimes.clickGoToSettings = clickGoToSettings == null ? dialogTimes.clickGoToSettings : clickGoToSettings;
        String jsonMsg = "{ \"times\":" + dialogTimes.times + ", \"lastTimeMills\": " + dialogTimes.lastTimeMills + ", \"clickGoToSettings\": "
                + dialogTimes.clickGoToSettings + "}";
        PreferenceHelper.putStringApplied("notification_settings_dialog_times", jsonMsg);
        return dialogTimes;
    }

    private static void showDialog(Activity activity, OnSettingsDialogListener listener) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.notification_dialog_start_notificatino_settings, null);
        TextView confirmTextView = viewGroup.findViewById(R.id.notification_dialog_btn_confirm);
        TextView cancelTextView = viewGroup.findViewById(R.id.notification_dialog_btn_cancel);

        CustomViewDialog warningDialog = new CustomViewDialog.Builder(activity)
                .setContentView(viewGroup)
                .setCancelable(false)
                .create();

        warningDialog.show();
        // The handlers capture the dialog so each click dismisses it before it records, reports
        // and calls back.
        confirmTextView.setOnClickListener(v -> onPositiveClick(warningDialog, activity, listener, v));
        cancelTextView.setOnClickListener(v -> onNegativeClick(warningDialog, activity, listener, v));
    }

    /**
     * Both branches end in showDialog; the answer count only changes which path is taken, not the
     * dialog shown.
     */
    public static void show(Activity activity, OnSettingsDialogListener listener) {
        if (getDialogTimes().times == 0) {
            showDialogNow(activity, listener);
        } else {
            showDialog(activity, listener);
        }
    }

    private static void showDialogNow(Activity activity, OnSettingsDialogListener listener) {
        showDialog(activity, listener);
    }

    public interface OnSettingsDialogListener {
        void onPositive(int dialogTimes);
        void onNegative();
    }

    /**
     * times counts answered dialogs and lastTimeMills holds the time of the latest answer, in
     * milliseconds since the epoch.
     */
    private static class DialogTimes {
        int times = 0;
        long lastTimeMills = 0;
        boolean clickGoToSettings;

        @Override
        public String toString() {
            return "DialogTimes{" +
                    "clickGoToSettings=" + clickGoToSettings +
                    ", times=" + times +
                    ", lastTimeMills=" + lastTimeMills +
                    '}';
        }
    }
}
