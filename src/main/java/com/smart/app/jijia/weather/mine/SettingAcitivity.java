/*
 * Drives a settings screen whose switches and checkboxes store their state through
 * PreferenceHelper and pass side effects on to services, schedulers and the view model. onCreate
 * inflates the binding, wires the listeners in initView, and creates the notification helper and
 * MineViewModel. The view model's home and favorite region LiveData feed pushRegionUpdate and
 * updateNotificationRegion. Several flows leave the app for system pages (notification settings,
 * overlay permission, the live wallpaper chooser, app details) and set a pending flag first.
 * onResume, onStop and onActivityResult read and clear those flags, and onResume also re-reads
 * preferences and permissions so the screen follows changes made elsewhere.
 */
package com.smart.app.jijia.weather.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.SettingActivityBinding;
import com.smart.app.jijia.weather.launcher.LauncherFloatGuidActivity;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppInfoUtil;
import com.smart.app.jijia.weather.utils.PhoneBrandUtil;
import com.smart.app.jijia.weather.utils.PrivacyPageUtil;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.utils.permission.BackgroundLocationPermission;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermission;
import com.smart.app.jijia.weather.utils.permission.StoragePermission;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.umeng.message.PushAgent;

import java.lang.reflect.Method;

import app.dialog2.AutoPlayDialog;
import app.weather.ad.AppConfigManager;
import app.dialog3.DesktopAlertDialog;
import app.dialog3.LocateBackgroundGuideDialog;
import app.dialog3.LocationRationaleCallback;
import app.notification.NotificationHelper;
import app.launch.MainTabs;
import app.launch.PreferenceHelper;
import app.launch.PrefsUtil;
import app.activeupload.EventReporter;
import reward.NoAdManager;
import app.widget.notification.LaunchNotificationScheduler;
import settings.NotificationSettingsOpener;

public class SettingAcitivity extends BaseActivity {
    /**
     * Inflated in onCreate before initView runs; every method here reads its views through it, so
     * none of them may run earlier.
     */
    private SettingActivityBinding binding;
    private CommonLoadingAdHelper adLoader;
    /**
     * Filled by loadCurrentCity from the config fields qqGroup and qqGroupKey, and later bound
     * into the layout as the description.
     */
    private String cityId;
    private String cityName;

    /**
     * Created at the start of initView, before the launch-notification listener is attached, so
     * the toggle handlers can rely on it being set.
     */
    private NotificationHelper notificationChecker;
    /**
     * Created in onCreate after initView; the listeners that use it fire only on later user clicks
     * or programmatic changes.
     */
    private AppLaunchNotificationHelper launchNotificationHelper;
    /**
     * Set when the system notification settings page is opened; onResume consumes it once through
     * handlePendingNotificationReturn.
     */
    private boolean waitingNotificationSettings = false;
    private MineViewModel viewModel;

    /**
     * Set only when the launch-notification switch was turned on without notification permission;
     * the next onResume uses it in syncNotificationLaunchSwitch to match the switch to what the
     * user granted.
     */
    private boolean waitingLaunchPermission = false;
    /**
     * Set by openAppDetailsSettings only when it is called with isCacheRequestCode true and
     * request code 11.
     */
    private boolean wallpaperPermissionRequested = false;
    /**
     * Set right after the overlay permission page is launched; onStop sees it, clears it and
     * starts LauncherFloatGuidActivity once over the system page.
     */
    boolean overlayPermissionRequested = false;
    /**
     * True after onResume hid the ad because the no-ad state was on; once that state ends, the
     * next onResume loads the ad again and clears the flag.
     */
    boolean adPending = false;
    /**
     * Built on the first wallpaper click and reused afterwards, so its callbacks keep the objects
     * captured on that first click.
     */
    private StoragePermission wallpaperPermissionUtil;
    /**
     * Set when the app-details dialog for background location is shown; the next onResume rechecks
     * the permission and turns the switch on if it was granted there.
     */
    boolean locationSettingsPending = false;
    /**
     * Built on the first confirmed background-location guide dialog and reused for every later
     * one.
     */
    BackgroundLocationPermission locationPermissionUtil;

    //根据通知权限显示或隐藏通知被禁止的提示
    private boolean refreshNotificationTip() {
        // With no activity this returns false, the same value as the disabled case, so callers
        // treat both alike.
        Activity activity = getActivity();
        if (activity == null) return false;
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            binding.notificationForbiddenLayout.setVisibility(View.GONE);
            return true;
        } else {
            binding.notificationForbiddenLayout.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Passed into the layout through binding.setChecked in initView; true on API 26 and below.
     */
    private boolean isBelowApiLevel27() {
        return Build.VERSION.SDK_INT < 27;
    }

    private void syncNotificationLaunchSwitch() {
        // Acts once after onNotificationLaunchToggled sent the user to settings. In the granted
        // case, setChecked(true) moves the switch off the false state left earlier and fires its
        // listener, which schedules updates and loads the favorite region. In the denied case the
        // switch is already off, so only the preference is written.
        if (waitingLaunchPermission) {
            if (!notificationChecker.isNotificationEnabled(getActivity())) {
                binding.launchNotificationSwitch.setChecked(false);
                PreferenceHelper.putBooleanAsync("notification_launch_is_on", false);
            } else {
                binding.launchNotificationSwitch.setChecked(true);
                PreferenceHelper.putBooleanAsync("notification_launch_is_on", true);
            }
            // Cleared after one use so later resumes leave the switch alone.
            waitingLaunchPermission = false;
        }
    }

    /**
     * Receives both user clicks and programmatic setChecked changes of the launch-notification
     * switch.
     */
    private void onNotificationLaunchToggled(boolean isChecked) {
        if (isChecked) {
            // Without permission the switch is reset to off before settings open. That reset fires
            // this method again with false, which stores false, cancels scheduling if no widgets
            // remain and removes the notification, all before the wait flags are set.
            if (!notificationChecker.isNotificationEnabled(getActivity())) {
                binding.launchNotificationSwitch.setChecked(false);
                openNotificationSettings();
                waitingLaunchPermission = true;
                waitingNotificationSettings = true;
            } else {
                // With permission, updates are scheduled, true is stored and the favorite region
                // is requested; its LiveData then reaches updateNotificationRegion, which shows
                // the notification.
                LaunchNotificationScheduler.scheduleUpdate(getActivity());
                binding.launchNotificationSwitch.setChecked(true);
                PreferenceHelper.putBooleanAsync("notification_launch_is_on", true);
                viewModel.loadFavoriteRegion();
            }
        } else {
            PreferenceHelper.putBooleanAsync("notification_launch_is_on", false);
            LaunchNotificationScheduler.cancelIfNoWidgets(getActivity());
            launchNotificationHelper.cancelNotification();
        }
    }

    private void refreshNotificationState() {
        // Defaults to true when the preference was never written, while
        // initNotificationLaunchSwitch defaults to MainTabs.isTabEnabled().
        boolean isOn = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
        if (isOn) {
            viewModel.loadFavoriteRegion();
        }
    }

    private void handlePendingNotificationReturn() {
        // Only runs after openNotificationSettings; the flag is cleared at the end whether or not
        // permission was granted, so a second resume does nothing.
        if (!waitingNotificationSettings) {
            return;
        }
        // refreshNotificationTip also updates the forbidden banner, so the banner is refreshed on
        // every return even when permission is still off.
        if (refreshNotificationTip()) {
            refreshNotificationState();
        }
        waitingNotificationSettings = false;
    }

    /**
     * Stores the choice, then requests the home region; its emission reaches pushRegionUpdate,
     * which reads the switch's new state.
     */
    private void onPushToggled(boolean isChecked) {
        PreferenceHelper.putBooleanAsync("notification_push_is_on", isChecked);
        viewModel.loadHomeRegion();
    }

    private void pushRegionUpdate(AddedRegion region) {
        // Read from the push SDK before the null checks and passed on as it is.
        String registrationId = PushAgent.getInstance(getActivity()).getRegistrationId();
        if (region == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean isPushOn = binding.pushNotificationSwitch.isChecked();
        boolean hasNotificationPermission = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        // Example: with the switch on but notifications disabled system-wide this is false; only
        // both being true gives true.
        boolean useDaas = isPushOn && hasNotificationPermission;
        viewModel.addRegion(registrationId, region.code, region.located, region.getCounty(), useDaas);
    }

    /**
     * Null emissions are ignored, leaving any notification already shown as it is.
     */
    private void updateNotificationRegion(AddedRegion region) {
        if (region == null) {
            return;
        }
        launchNotificationHelper.showNotification(region);
    }

    /**
     * Used before enabling the launcher float and again when the overlay page returns.
     */
    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    private void loadCurrentCity() {
        // The config may not be loaded yet; in that case the fields keep their earlier values,
        // which are null on first use.
        CommonConfigBean config = AppConfigManager.getInstance().getConfig();
        if (config != null) {
            cityName = config.qqGroupKey;
            cityId = config.qqGroup;
        }
        // Both values are cleared together when either is empty, so a name never stays without an
        // id, or the reverse.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityId)) {
            cityName = "";
            cityId = "";
        }
    }

    private void initNotificationLaunchSwitch() {
        // setChecked runs before the listener is attached, so restoring the stored state triggers
        // no scheduling or settings redirect.
        boolean launchNotificationOn = PreferenceHelper.getBoolean2("notification_launch_is_on", MainTabs.isTabEnabled());
        binding.launchNotificationSwitch.setChecked(launchNotificationOn);
        binding.launchNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNotificationLaunchChecked(buttonView, isChecked));
    }

    private void initPushSwitch() {
        // Same order as above: restore first, then listen, so startup does not call onPushToggled.
        boolean pushOn = PreferenceHelper.getBoolean2("notification_push_is_on", true);
        binding.pushNotificationSwitch.setChecked(pushOn);
        binding.pushNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPushChecked(buttonView, isChecked));
    }

    private void onNotificationLaunchChecked(CompoundButton buttonView, boolean isChecked) {
        onNotificationLaunchToggled(isChecked);
    }

    private void onPushChecked(CompoundButton buttonView, boolean isChecked) {
        onPushToggled(isChecked);
    }

    /**
     * Any change, on or off, writes 5 both to the stored count and to AutoPlayDialog.showCount, so
     * the two values stay equal.
     */
    private static void onAutoPlayWeatherChecked(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.putBooleanAsync("switch_auto_play_weather", isChecked);
        PrefsUtil.putInt("ClsAtPyDlgShowedCount", 5);
        AutoPlayDialog.showCount = 5;
    }

    private static void onAutoPlayNewsChecked(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.putBooleanAsync("switch_auto_play_news", isChecked);
    }

    private void showMineAd() {
        // The placement ids and size arguments go straight to CommonLoadingAdHelper, which renders
        // the ad into adContainer.
        AdLoading adLoading = new AdLoading("E1354", "mine_page_middle", null, null);
        adLoader.loadAd(getActivity(), binding.adContainer, adLoading, 12, 15, null, false);
    }

    private void initView() {
        notificationChecker = new NotificationHelper();
        // Sets the banner before the switches are restored; the return value is not used here.
        refreshNotificationTip();
        initNotificationLaunchSwitch();
        initPushSwitch();

        binding.setChecked(isBelowApiLevel27());
        CommonConfigBean commonConfig = AppConfigManager.getInstance().getConfig();
        // A stored preference wins. When none is stored, the default is
        // config.isWeatherAutoVoice() if the config is loaded, otherwise the inverse of
        // MainTabs.isAutoPlayWeatherOff().
        boolean autoPlayWeather = PreferenceHelper.getBoolean2("switch_auto_play_weather", commonConfig == null ? !MainTabs.isAutoPlayWeatherOff() : commonConfig.isWeatherAutoVoice());
        binding.autoPlayWeatherSwitch.setChecked(autoPlayWeather);
        binding.autoPlayWeatherSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoPlayWeatherChecked(buttonView, isChecked));
        // With no config and no stored value, news auto-play starts off.
        boolean autoPlayNews = PreferenceHelper.getBoolean2("switch_auto_play_news", commonConfig == null ? false : commonConfig.isNewsAutoVoice());  //默认关闭
        binding.autoPlayNewsSwitch.setChecked(autoPlayNews);
        binding.autoPlayNewsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoPlayNewsChecked(buttonView, isChecked));
        // Captured by the click listener below and passed to requestOverlayPermission; it holds
        // the value from when initView ran, not the current one.
        boolean launcherFloat = PreferenceHelper.getBoolean2("switch_launcher_float", false);
        binding.launcherFloatSwitch.setChecked(launcherFloat);
        // A click listener rather than a check listener, so the setChecked calls in onResume and
        // onActivityResult never start or stop WidgetService. The switch has already toggled when
        // onClick runs, so isChecked reads the new state.
        binding.launcherFloatSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without overlay permission the toggle is undone, false is stored, and the
                // overlay page opens with request code 9; onActivityResult then turns the switch
                // on if permission was granted.
                if (!hasOverlayPermission(getActivity())) {
                    binding.launcherFloatSwitch.setChecked(false);
                    PreferenceHelper.putBooleanAsync("switch_launcher_float", false);
                    requestOverlayPermission(launcherFloat);
                } else {
                    DebugLogUtil.debug("MineFragment", "binding.switchLauncherFloat.isChecked():" + binding.launcherFloatSwitch.isChecked());
                    boolean isChecked = binding.launcherFloatSwitch.isChecked();
                    PreferenceHelper.putBooleanAsync("switch_launcher_float", isChecked);
                    if (isChecked) {
                        WidgetService.startService(getActivity(), true);
                    } else {
                        // Turning off only stops the service when no widget still needs it.
                        WidgetService.stopIfNoWidgets(getActivity(), false);
                    }
                }
            }
        });

        // Each checkbox stores its flag, updates its field and sends all five flags to
        // WallpagerService. These listeners also fire when onResume sets a box to a different
        // value, so restoring rewrites the preference and resends the set.
        binding.checkboxWeatherSunny.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_SUNNY", isChecked);
                sunnyChecked = isChecked;
                applyWeatherTypeFilter(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);
            }
        });
        binding.checkboxNosun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_NOSUNNY", isChecked);
                noSunnyChecked = isChecked;
                applyWeatherTypeFilter(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);
            }
        });
        binding.checkboxWeatherCloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_CLOUD", isChecked);
                cloudChecked = isChecked;
                applyWeatherTypeFilter(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);
            }
        });
        binding.checkboxWeatherRain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_RAIN", isChecked);
                rainChecked = isChecked;
                applyWeatherTypeFilter(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);
            }
        });
        binding.checkboxWeatherSnow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_SNOW", isChecked);
                snowChecked = isChecked;
                applyWeatherTypeFilter(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);
            }
        });
        // The container receives the click; the switch itself is only set from code.
        binding.wallpaperSwitchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this app's live wallpaper is already active, the click only flips its
                // on/off state. The service is told, the preference is written synchronously, and
                // the weather checkboxes are shown or hidden.
                if (WallpagerService.isWallpaperActive(getActivity())) {//壁纸已添加
                    if (WallpagerService.isWallpaperSwitchOn(getActivity())) {
                        WallpagerService.sendActionExtra(getActivity(), false);
                        PreferenceHelper.putBooleanSync("switch_open_wallpaper", false);
                        binding.wallpaperSwitch.setChecked(false);
                        binding.wallpaperCheckboxLayout.setVisibility(View.GONE);
                        ToastUtils.showToast(getActivity(), "已关闭动态壁纸", Toast.LENGTH_SHORT);
                    } else {
                        WallpagerService.sendActionExtra(getActivity(), true);
                        PreferenceHelper.putBooleanSync("switch_open_wallpaper", true);
                        binding.wallpaperSwitch.setChecked(true);
                        binding.wallpaperCheckboxLayout.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(getActivity(), "已开启动态壁纸", Toast.LENGTH_SHORT);
                    }
                    return;
                }
                // On Xiaomi devices an extra app-op check is made by calling checkOpNoThrow
                // through reflection. A non-zero mode shows a toast, opens app details with
                // request code 11 and stops here. Any exception, such as the method being absent,
                // is logged and the normal flow continues.
                if (PhoneBrandUtil.isXiaomi()) {
                    try {
                        AppOpsManager manager = (AppOpsManager) getActivity().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                        String pkg = getActivity().getApplicationContext().getApplicationContext().getPackageName();
                        int uid = getActivity().getApplicationContext().getApplicationInfo().uid;
                        Class c = Class.forName(AppOpsManager.class.getName());
                        Method method = c.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                        int checkType = (int) method.invoke(manager, 10045, uid, pkg);
                        if (checkType != 0) {
                            ToastUtils.showToast(getActivity(), "请在权限设置中允许动态壁纸服务", Toast.LENGTH_LONG);
                            openAppDetailsSettings(true, 11); //执行其它打开方式
                            return;
                        }
                    } catch (Exception e) {
                        DebugLogUtil.error("MineFragment", e.getMessage());
                    }
                }
                // A new rationale dialog is made on each click, but the helper below is built
                // once, so its callbacks keep the dialog from the first click.
                PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(getActivity(), true);
                if (wallpaperPermissionUtil == null) {
                    // Granted, denied and permanently denied all dismiss the dialog and open the
                    // live wallpaper chooser, preselecting WallpagerService with request code 10.
                    // They differ only in the reported events: granted reports sence system, the
                    // others ours, and denied also reports a fail result.
                    wallpaperPermissionUtil = new StoragePermission(SettingAcitivity.this, new FineLocationPermission.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (rationaleDialog != null) rationaleDialog.dismiss();
                            Intent mIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            mIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(mIntent, 10);
                            //app点击成功、。。。权限
                            EventReporter.onEvent("deskwallpaper_preview_exp",
                                    DataMap.create().putString("from", "setting")
                                            .putString("sence", "system"));
                        }

                        @Override
                        public void onDenied() {
                            //app点击失败常规（用户拒绝权限）
                            EventReporter.onEvent("deskwallpaper_setting_result",
                                    new DataMap().putString("from", "setting")
                                            .putString("result", "fail")
                                            .putString("errorMessage", "refusePermission"));
                            if (rationaleDialog != null) rationaleDialog.dismiss();
                            Intent mIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            mIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(mIntent, 10);
                            //app点击成功，。。。没权限
                            EventReporter.onEvent("deskwallpaper_preview_exp",
                                    DataMap.create().putString("from", "setting")
                                            .putString("sence", "ours"));

                        }

                        @Override
                        public void onPermanentlyDenied() {
                            if (rationaleDialog != null) rationaleDialog.dismiss();
                            Intent mIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            mIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(mIntent, 10);
                            EventReporter.onEvent("deskwallpaper_preview_exp",
                                    DataMap.create().putString("from", "setting")
                                            .putString("sence", "ours"));

                        }

                        @Override
                        public void onRationaleNeeded() {
                            rationaleDialog.show();
                            wallpaperPermissionUtil.requestPermission();
                        }
                    });
                }
                DebugLogUtil.debug("devuser", "readStoragePermissionUtil check");
                // checkPermission decides which of the callbacks above runs.
                wallpaperPermissionUtil.checkPermission();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //开启道后台定位服务 需要 申请后台定位服务权限
        boolean backgroudSwitch = PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false);
        // The first state comes only from the stored preference; onResume later forces it off when
        // the permission is missing.
        binding.locateSwitch.setChecked(backgroudSwitch);
        // The switch has already toggled when onClick runs, so each branch sets its final state
        // explicitly.
        binding.locateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogUtil.debug("MineFragment", "asfasffqwfqf:" + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION));
                DebugLogUtil.debug("MineFragment", "asfasffqwfqf:" + PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false));
                boolean backgroudSwitch = PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false);
                // Permission granted and stored value off turns the switch on; otherwise a stored
                // value of on turns it off.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && !backgroudSwitch) {//已经获取用户在后台权限后 开关开启 状态为关闭状态则开启
                    binding.locateSwitch.setChecked(true);
                    PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                } else if (PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false)) {
                    binding.locateSwitch.setChecked(false);
                    PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", false);
                } else if (backgroudSwitch) {//按钮被关闭
                    binding.locateSwitch.setChecked(false);
                    PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", false);
                } else {
                    DebugLogUtil.debug("devuser", "requestLocateServicePermission：" + ContextCompat.checkSelfPermission(SettingAcitivity.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
                    DebugLogUtil.debug("devuser", "requestLocateServicePermission：" + PreferenceHelper.getBoolean2("deny_backgroud_location_permission_forever", false));
                    // When the permission is missing and the preference marks it as denied
                    // forever, a dialog leads to app details, and the pending flag makes the next
                    // onResume recheck.
                    if (ContextCompat.checkSelfPermission(SettingAcitivity.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED && PreferenceHelper.getBoolean2("deny_backgroud_location_permission_forever", false)) {
                        new StartApplicationDetailsSettingsDialog(SettingAcitivity.this, "后台位置信息权限被禁止访问，将要跳转到设置开启定位权限才可正常使用。").show();
                        locationSettingsPending = true;
                        binding.locateSwitch.setChecked(false);
                    } else {
                        // Otherwise a guide dialog explains the need; cancel leaves the switch
                        // off, and confirm runs the permission flow.
                        new LocateBackgroundGuideDialog(SettingAcitivity.this, "实时更新小组件以及常驻通知中的当前位置信息，需要申请后台访问位置信息", new LocationRationaleCallback() {
                            @Override
                            public void onCancel() {//用户拒绝 开关状态 关闭
                                binding.locateSwitch.setChecked(false);
                            }

                            @Override
                            public void onConfirm() {//用户同意添加
                                PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(getActivity(), "实时更新小组件以及常驻通知中的当前位置信息，需要申请后台访问位置信息");
                                if (locationPermissionUtil == null) {
                                    // Granted turns the switch on and stores true; denied and
                                    // permanently denied set the switch off without writing the
                                    // preference.
                                    locationPermissionUtil = new BackgroundLocationPermission(SettingAcitivity.this, new FineLocationPermission.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            binding.locateSwitch.setChecked(true);
                                            PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                                            rationaleDialog.dismiss();
                                        }

                                        @Override
                                        public void onDenied() {
                                            //未拒绝到 设置界面没切换 正确展示弹窗
                                            DebugLogUtil.debug("devuser", "locationBackgroudPermissionUtil onPermissionDenied");
                                            rationaleDialog.dismiss();
                                            binding.locateSwitch.setChecked(false);
                                        }

                                        @Override
                                        public void onPermanentlyDenied() { //拒绝到 设置界面 切换了   开关弹回
                                            DebugLogUtil.debug("devuser", "locationBackgroudPermissionUtil onPermissionDeniedForever");
                                            binding.locateSwitch.setChecked(false);
                                        }

                                        @Override
                                        public void onRationaleNeeded() {
                                            rationaleDialog.show();
                                            locationPermissionUtil.requestPermission();
                                        }
                                    });
                                }
                                DebugLogUtil.debug("devuser", "locationBackgroudPermissionUtil check");
                                locationPermissionUtil.checkPermission();
                            }
                        }).show();
                    }
                }
            }
        });
        binding.subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingAcitivity.this, SubscribeMsgActivity.class));
            }
        });
    }

    private void requestOverlayPermission(boolean turnOn) {
        // The package URI opens the overlay page for this app; the flag is set after launching so
        // that onStop, which follows, can act on it.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, 9);
        overlayPermissionRequested = true;
    }

    //通知提醒
    private void showNotificationForbiddenMessage() {
        // Styles the text after the first full-width full stop up to the end. Example: a
        // 20-character string with the stop at index 9 gets a span of 10 to 20. With no stop,
        // indexOf returns -1, the start becomes 0, and the whole text is styled.
        String fullText = getString(R.string.mine_notification_forbidden_message);
        int highlightStart = fullText.indexOf("。") + 1;
        int highlightEnd = fullText.length();

        SpannableString spannable = new SpannableString(fullText);
        // The color comes from the colorAccent resource of the upgrade SDK's R class.
        int highlightColor = getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent);
        // 设置highlightColor在highlightStart和highlightEnd之间的文本的颜色
        spannable.setSpan(new ForegroundColorSpan(highlightColor), highlightStart, highlightEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置highlightColor在highlightStart和highlightEnd之间的文本的粗体
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), highlightStart, highlightEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置highlightColor在highlightStart和highlightEnd之间的文本的下划线
        spannable.setSpan(new UnderlineSpan(), highlightStart, highlightEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.settingsLink.setText(spannable);
    }

    /**
     * Weather filter flags read in onResume from their preferences, each defaulting to true, and
     * updated by the checkbox listeners; all five are always sent together.
     */
    private boolean sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked;

    private void applyWeatherTypeFilter(boolean sunny, boolean nosunny, boolean cloud, boolean rain, boolean snow) {
        WallpagerService.sendWallpaperSwitches(getActivity(), sunny, nosunny, cloud, rain, snow);
    }

    /**
     * Returns false, so onResume takes its else branch and shows the push switch row while hiding
     * the subscribe row.
     */
    public static boolean isPushFeatureEnabled() {
        return false;
    }

    private void observeViewModel() {
        // The observers are bound to this activity's lifecycle, so emissions arrive only while it
        // is at least started.
        viewModel.getHomeRegion().observe(this, this::pushRegionUpdate);
        viewModel.getFavoriteRegion().observe(this, this::updateNotificationRegion);
    }

    /**
     * Both branches launch the same app-details intent with FLAG_ACTIVITY_NEW_TASK. requestCode is
     * not sent with it; when isCacheRequestCode is true it only decides whether
     * wallpaperPermissionRequested is set.
     */
    public void openAppDetailsSettings(boolean isCacheRequestCode, int requestCode) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        if (!isCacheRequestCode) {
            startActivity(intent);
        } else {
            DebugLogUtil.debug("DesktopAlertDialog1", "REQUEST_CODE_SET_WALPAPER_PERMISSIONS == requestCode:" +
                    (11 == requestCode));
            if (11 == requestCode) {//动态壁纸权限请求
                wallpaperPermissionRequested = true;
            }
            startActivity(intent);
        }
    }

    public void openNotificationSettings() {
        // Does nothing without an activity; otherwise it marks waitingNotificationSettings so
        // onResume can react on return.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        NotificationSettingsOpener.open(activity);
        waitingNotificationSettings = true;
    }

    public void openSystemSettingsPage() {
        PrivacyPageUtil.openPrivacyPage(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogUtil.debug("DesktopAlertDialog2", "requestCode:" + requestCode);

        DebugLogUtil.debug("DesktopAlertDialog2", "resultCode:" + resultCode);
        if (requestCode == 9) {//单纯设置悬浮窗权限时使用
            // The permission is read again instead of trusting resultCode. On success the switch,
            // the preference and WidgetService are turned on and a success event is reported.
            if (hasOverlayPermission(getActivity())) {//用户同意
                binding.launcherFloatSwitch.setChecked(true);
                PreferenceHelper.putBooleanAsync("switch_launcher_float", true);
                WidgetService.startService(getActivity(), true);
                //app点击成功
                EventReporter.onEvent("deskwarning_setting_result",
                        new DataMap().putString("from", "setting")
                                .putString("result", "success"));
            } else {
                //app点击失败
                EventReporter.onEvent("deskwarning_setting_result",
                        new DataMap().putString("from", "setting")
                                .putString("result", "fail"));
            }
        }
        if (requestCode == 10) { //动态壁纸设置返回 判断是否开启
            // Success means this app's wallpaper is now active; on failure the reported reason is
            // wallpaperClose on Xiaomi and other everywhere else.
            if (WallpagerService.isWallpaperActive(getActivity())) {
                EventReporter.onEvent("deskwallpaper_setting_result",
                        new DataMap().putString("from", "setting")
                                .putString("result", "success"));
                ToastUtils.showToast(getActivity(), "您已成功添加桌面动态壁纸", Toast.LENGTH_SHORT);
            } else {
                EventReporter.onEvent("deskwallpaper_setting_result",
                        new DataMap().putString("from", "setting")
                                .putString("result", "fail")
                                .putString("errorMessage", PhoneBrandUtil.isXiaomi() ?
                                        "wallpaperClose" : "other"));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adLoader = new CommonLoadingAdHelper();
        setupSplashWindow();
        setLightStatusBar(false);
        // The binding must exist before initView wires its views.
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Runs before setDescription so cityId is already filled or empty.
        loadCurrentCity();
        showNotificationForbiddenMessage();
        binding.setActivity(this);
        binding.setSubtitle(AppInfoUtil.getAppInfo(getActivity()));
        binding.setDescription(cityId);
        launchNotificationHelper = new AppLaunchNotificationHelper(getActivity());
        // Created after initView; the switch listeners that call it are attached there but fire
        // only later.
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        observeViewModel();
        // Posted so it runs after layout, when adContainer has a size; in the no-ad state no load
        // starts here.
        if (!NoAdManager.getInstance().isNoAd()) {
            binding.getRoot().post(() -> showMineAd());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPushFeatureEnabled()) {
            boolean pushOn = PreferenceHelper.getBoolean2("notification_push_is_on", true);
            binding.pushNotificationLayout.setVisibility(View.GONE);
            binding.subscribeLayout.setVisibility(View.VISIBLE);
            binding.subscribeStatus.setText(pushOn ? "已开启" : "未开启");
        } else {
            binding.pushNotificationLayout.setVisibility(View.VISIBLE);
            binding.subscribeLayout.setVisibility(View.GONE);
        }

        // Checkboxes are shown only when the wallpaper is active and its switch is on. Each field
        // is read before setChecked, because setChecked may fire the listener, which sends the
        // fields.
        boolean isAvailable = WallpagerService.isWallpaperActive(getActivity()) && WallpagerService.isWallpaperSwitchOn(getActivity());
        if (isAvailable) {
            binding.wallpaperSwitch.setChecked(true);
            binding.wallpaperCheckboxLayout.setVisibility(View.VISIBLE);
            rainChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_RAIN", true);
            binding.checkboxWeatherRain.setChecked(rainChecked);
            sunnyChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_SUNNY", true);
            binding.checkboxWeatherSunny.setChecked(sunnyChecked);
            cloudChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_CLOUD", true);
            binding.checkboxWeatherCloud.setChecked(cloudChecked);
            noSunnyChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_NOSUNNY", true);
            binding.checkboxNosun.setChecked(noSunnyChecked);
            snowChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_SNOW", true);
            binding.checkboxWeatherSnow.setChecked(snowChecked);

        } else {
            binding.wallpaperSwitch.setChecked(false);
            binding.wallpaperCheckboxLayout.setVisibility(View.GONE);
        }
        //观察no广告变化 如果处于免广告状态则不展示广告
        if (NoAdManager.getInstance().isNoAd()) {
            // Hiding the ad also marks it pending, so the first resume after the no-ad state ends
            // reloads it once.
            adPending = true;
            binding.adContainer.setVisibility(View.GONE);
        } else if (adPending) {
            adPending = false;
            binding.getRoot().post(() -> showMineAd());
        }

        // The return from notification settings is handled before the launch switch is resynced;
        // both flags come from the same trip to settings.
        handlePendingNotificationReturn();
        syncNotificationLaunchSwitch();
        // After the user dismissed the auto-play dialog, this scrolls the auto-play row toward the
        // middle. Posting waits for layout so getTop is valid. Example: a top of 900 and a scroll
        // height of 1200 give 900 - 600 = 300.
        if (AutoPlayDialog.dismissedByUser) {
            AutoPlayDialog.dismissedByUser = false;
            binding.autoPlayWeatherSwitch.post(new Runnable() {
                @Override
                public void run() {
                    int topToD = binding.autoPlayWeatherLayout.getTop();
                    int mScrollHeight = binding.mineScroll.getHeight() / 2;
                    int scrolly = topToD - mScrollHeight;
                    binding.mineScroll.smoothScrollTo(0, scrolly);
                }
            });
        }

        // Same centering as above for the float row, done once after the add action in the desktop
        // dialog was clicked.
        if (DesktopAlertDialog.sAddClicked) {//添加桌面小组件标记
            DesktopAlertDialog.sAddClicked = false;
            binding.launcherFloatContainer.post(new Runnable() {
                @Override
                public void run() {
                    int topToD = binding.launcherFloatContainer.getTop();
                    int mScrollHeight = binding.mineScroll.getHeight() / 2;
                    int scrolly = topToD - mScrollHeight;
                    binding.mineScroll.smoothScrollTo(0, scrolly);
                }
            });
        }
        // Restores the stored float state; this does not touch WidgetService because that switch
        // uses a click listener.
        boolean launcherFloat = PreferenceHelper.getBoolean2("switch_launcher_float", false);
        //悬浮窗是否开启 开关状态
        binding.launcherFloatSwitch.setChecked(launcherFloat);

        CommonConfigBean config = AppConfigManager.getInstance().getConfig();
        // The settings layout is shown when the config is missing, when infoStreamType is empty,
        // or when it equals news ignoring case; any other value hides it.
        if (config != null && "news".equalsIgnoreCase(config.infoStreamType)) {
            binding.settingsLayout.setVisibility(View.VISIBLE);
        } else {
            if (config == null) {
                binding.settingsLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(config.infoStreamType)) {
                binding.settingsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.settingsLayout.setVisibility(View.GONE);
            }
        }
        // A revoked permission forces the switch off without changing the stored preference, so
        // the stored value shows again once the permission returns.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {//用户手动关闭了应用的这个权限 但是存在开关状态
            binding.locateSwitch.setChecked(false);
        } else {
            binding.locateSwitch.setChecked(PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false));
        }
        // The location row is shown only on API 29 and above, and only with fine location already
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            binding.locateLayout.setVisibility(View.VISIBLE);
            binding.wallpaperLine.setVisibility(View.VISIBLE);
        } else {
            binding.locateLayout.setVisibility(View.GONE);
            binding.wallpaperLine.setVisibility(View.GONE);
        }

        // Runs after the rules above, so it can turn the switch back on when the user granted
        // background location in app details.
        if (locationSettingsPending) {//从系统设置页面返回 再次检测权限通过设置状态
            locationSettingsPending = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                binding.locateSwitch.setChecked(true);
                PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs when the overlay settings page covers this activity and opens the guide once; the
        // flag is cleared first so later stops do not repeat it.
        if (overlayPermissionRequested) {
            overlayPermissionRequested = false;
            LauncherFloatGuidActivity.start(getActivity());
        }
    }
}
