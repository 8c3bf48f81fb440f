/*
 * Dialog asking whether weather should be read aloud automatically at the next launch. It may be
 * approved at most three times, and not again on a day that DateUtils.isSameDay matches with the
 * last show. loadShowStats copies the stored count and last show time into static fields on a
 * background task, and shouldShow reads those fields, so loadShowStats should run first. A true
 * result from shouldShow also records the new count and time. confirm notifies the global listener
 * and then the per-dialog listener before dismissing.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.launch.PrefsUtil;
import app.launch.PreferenceHelper;
import app.weather.ad.AppConfigManager;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.databinding.DialogCloseAutoplayBinding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * 询问下次启动时是否自动播报天气的弹窗
 */
public class AutoPlayDialog extends Dialog {
    private final AutoPlayListener listener;
    /**
     * Millisecond time of the last approved show; 0 until it is loaded or first recorded.
     */
    public static long lastShowTime;
    /**
     * Number of approved shows so far; shouldShow refuses once it reaches 3.
     */
    public static int showCount;

    public AutoPlayDialog(@NonNull Context context, AutoPlayListener listener) {
        super(context, R.style.customDialog);
        this.initView(context);
        this.listener = listener;
    }

    /**
     * The reads are asynchronous, so until the task runs both fields keep their default of 0, and
     * shouldShow treats the dialog as never shown.
     */
    public static void loadShowStats() {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                lastShowTime = PrefsUtil.getLong("ClsAtPyDlgShowTime", 0L);
                showCount = PrefsUtil.getInt("ClsAtPyDlgShowedCount", 0);
            }
        });
    }

    /**
     * 初始化弹窗UI
     */
    private void initView(Context context) {
        DialogCloseAutoplayBinding binding = DialogCloseAutoplayBinding.inflate(getLayoutInflater());
        binding.setDialogListener(this);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less 10dp on each side. For example, at density 3 on a 1080 px
        // screen this gives 1080 - 2*30 = 1020 px.
        lp.width = ScreenUtil.getScreenWidth(context)-DensityUtils.dp2px(context,10)*2;
        window.setAttributes(lp);

        CommonConfigBean bean = AppConfigManager.getInstance().getConfig();
        // The remote config's value, or true when no config is loaded, is passed as the fallback
        // for the stored auto-play switch. When the switch is on, the dialog shows two buttons;
        // when it is off, it shows one.
        if (PreferenceHelper.getBoolean2("switch_auto_play_weather", bean != null ? bean.isWeatherAutoVoice():true)) {
            binding.titleText.setText("下次启动时,是否继续自动播报天气？");
            binding.twoButtonLayout.setVisibility(View.VISIBLE);
            binding.oneButtonLayout.setVisibility(View.GONE);
            binding.descriptionText.setText("跳转到“我的“页面关闭该功能");
        } else {
            binding.titleText.setText("下次启动时,是否开启自动播报天气？");
            binding.twoButtonLayout.setVisibility(View.GONE);
            binding.oneButtonLayout.setVisibility(View.VISIBLE);
            binding.descriptionText.setText("跳转到“我的“页面开启该功能");
        }
    }

    /**
     * 累计最多弹出三次，弹出时记录次数与时间
     */
    public static boolean shouldShow() {
        // Counts 0, 1 and 2 pass, so at most three approvals are granted.
        if (showCount > 2) {
            return false;
        }
        final long now = System.currentTimeMillis();
        if (DateUtils.isSameDay(now, lastShowTime)) {
            return false;
        }
        // Updates both fields and persists both keys in one editor on a background task, using the
        // same keys that loadShowStats reads.
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                showCount += 1;
                lastShowTime = now;
                PrefsUtil.edit().putLong("ClsAtPyDlgShowTime", now)
                        .putInt("ClsAtPyDlgShowedCount", showCount).commit();
            }
        });
        return true;
    }

    /**
     * Process-wide listener notified on every confirm, in addition to the constructor's listener.
     * Call clearGlobalListener to drop the reference.
     */
    private static AutoPlayListener globalListener;

    public static void setGlobalListener(AutoPlayListener globalListener) {
        AutoPlayDialog.globalListener = globalListener;
    }

    public static void clearGlobalListener() {
        AutoPlayDialog.globalListener = null;
    }

    /**
     * 确认执行。
     */
    public void confirm() {
        // Set before the listeners run, so they already see it as true.
        AutoPlayDialog.dismissedByUser = true;
        AutoPlayListener gl = globalListener;
        if (gl != null) gl.onClosed();
        if (listener != null) {
            listener.onClosed();
        }
        this.dismiss();
    }
    public static boolean dismissedByUser = false;

    public interface AutoPlayListener {
        void onClosed();
    }
}
