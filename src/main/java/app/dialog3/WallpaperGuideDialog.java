/*
 * Guide dialog that plays a looping video and asks the user to set the app's live wallpaper
 * through MainActivity.addWallpaperWidget. Every construction raises a stored show count.
 * shouldShowDialog uses that count and three static flags to decide when the dialog may appear. It
 * records a remind timestamp whenever it returns true, so a true answer itself starts the next
 * waiting period.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.DialogWallpaperGuideBinding;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.permission.StoragePermission;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.analytics.AliveDaysUtils;
import app.launch.PreferenceHelper;

public class WallpaperGuideDialog extends Dialog {
    MainActivity activity;
    DialogWallpaperGuideBinding binding;
    /**
     * Must be set true elsewhere before shouldShowDialog can pass; it stays set while weather data
     * is not ready and is cleared once checked.
     */
    public static boolean sPendingCheck = false;
    /**
     * When true, shouldShowDialog skips every other gate and throttles only to once per 10
     * seconds.
     */
    static boolean sRemindNow = false;
    public static boolean settingSucceeded = false;

    StoragePermission permission = null;

    public WallpaperGuideDialog(@NonNull Context context, MainActivity activity) {
        super(context, R.style.customDialog);
        initView(context);
        this.activity = activity;
    }

    private void initView(Context context) {
        EventReporter.onEvent("deskwallpaper_popup_exp");
        binding = DialogWallpaperGuideBinding.inflate(getLayoutInflater());
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("deskwallpaper_popup_click", new DataMap().putString("action", "confirm"));
                // The dialog stays open after confirm; only cancel dismisses it here.
                activity.addWallpaperWidget();
            }
        });

        // The video keeps a 542:242 aspect inside the screen width minus 48dp. If 24dp is 72px on
        // a 1080px screen, the height is (1080 - 144) * 242 / 542 = 417.9, cut to 417.
        int h = (int) ((DisplayUtil.getScreenWidthPx(WeatherApplication.getInstance()) - (DisplayUtil.dpToPx(context, 24.0f) + DisplayUtil.dpToPx(context, 24.0f))) * 242.0f / 542.0f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.videoView.getLayoutParams();
        params.height = h;
        binding.videoView.setLayoutParams(params);

        // Looks up the raw resource by name and plays it through an android.resource URI built
        // from its id.
        int videoId = context.getResources().getIdentifier("wallpaper_guide", "raw", context.getPackageName());
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + videoId));
        // The drawable covers the view until the video is prepared; clearing it to 0 then reveals
        // the playing frames.
        binding.videoView.setBackgroundResource(R.drawable.dialog_desktopwallpaer);
        binding.videoView.setOnPreparedListener(mp ->
                {
                    com.smart.app.jijia.weather.DebugLogUtil.debug("GuideVideo", "onPrepared");
                    binding.videoView.start();
                    binding.videoView.setBackgroundResource(0);
                }
        );
        binding.videoView.setOnCompletionListener(mp ->
                {
                    com.smart.app.jijia.weather.DebugLogUtil.debug("GuideVideo", "onCompletion");
                    // Restarting on completion makes the video loop for as long as the dialog
                    // shows.
                    binding.videoView.start();
                }
        );

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.onEvent("deskwallpaper_popup_click", new DataMap().putString("action", "cancel"));
                dismiss();
            }
        });

        // Counted at construction, not on any button, so every build counts toward the 7-day rule
        // below.
        int times = PreferenceHelper.getInt3("wallpaper_guide_showed_times", 0);
        PreferenceHelper.putIntAsync("wallpaper_guide_showed_times", times + 1);

        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 10) * 2;
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Checks gates in order: the remind-now bypass, the pending flag, a ready MainActivity,
     * wallpaper not yet active, and at least 3 alive days. It then applies an interval since the
     * last reminder: 7 days once more than 2 shows are counted, otherwise 72 hours.
     */
    public static boolean shouldShowDialog(Activity activity) {
        if (sRemindNow) {
            long lastTime = PreferenceHelper.getLong3("wallpaper_dialog_last_remind_time", -1);
            long currentTime = System.currentTimeMillis();
            // The default of -1 makes the first check pass. A reminder 5 seconds ago returns
            // false.
            if (currentTime - lastTime < 1000 * 10) return false;
            PreferenceHelper.putLongAsync("wallpaper_dialog_last_remind_time", currentTime);
            return true;
        }
        if (!sPendingCheck) return false;
        if (activity instanceof MainActivity) {
            if (!((MainActivity) activity).isWeatherReady()) {
                sPendingCheck = true;
                return false;
            }
            // The pending flag is consumed here, so a later call returns false until something
            // sets it again, even if a later gate rejects this call.
            sPendingCheck = false;

        } else {
            return false;
        }

        if(WallpagerService.isWallpaperActive(WeatherApplication.getInstance())){
            return false;
        }

        if(AliveDaysUtils.getAliveDays() < 3){
            com.smart.app.jijia.weather.DebugLogUtil.debug("WallPaperGuideDialog", "should not comment, alive days < 3");
            return false;
        }

        int showedTimes = PreferenceHelper.getInt3("wallpaper_guide_showed_times", 0);
        com.smart.app.jijia.weather.DebugLogUtil.debug("WallPaperGuideDialog","showedTimes："+showedTimes+";AliveDaysUtils.getAliveDays():"+AliveDaysUtils.getAliveDays());
        if (showedTimes > 2) {
            long lastTime = PreferenceHelper.getLong3("wallpaper_dialog_last_remind_time", -1);
            long currentTime = System.currentTimeMillis();
            // 7 days is 604,800,000 ms, which still fits in an int.
            if (currentTime - lastTime < 1000 * 60 * 60 * 24 * 7){
                com.smart.app.jijia.weather.DebugLogUtil.debug("WallPaperGuideDialog", "showedTimes > 2 小于7天");
                return false;
            }
            PreferenceHelper.putLongAsync("wallpaper_dialog_last_remind_time", currentTime);
            return true;
        }

        long lastTime = PreferenceHelper.getLong3("wallpaper_dialog_last_remind_time", -1);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime < 1000 * 60 * 60 * 72){
            return false;
        }
        PreferenceHelper.putLongAsync("wallpaper_dialog_last_remind_time", currentTime);
        return true;
    }
}
