/*
 * Drives the "mine" settings screen: it inflates MineFragmentMineBinding, wires switches,
 * checkboxes and rows to PreferenceHelper keys, and reacts to each toggle by starting or stopping
 * services, asking for permissions or opening system pages. Setup runs once in onViewCreated:
 * initSwitches, then loadCityInfo, then the MineViewModel observers. onResume runs on every
 * return, re-reading preferences and permission state to re-sync switches and row visibility.
 * Round trips to system pages use flags set before leaving and consumed later:
 * notificationCheckPending and launchNotificationPending in onResume, overlayPermissionRequested
 * in onStop, and request codes 9 and 10 in onActivityResult.
 */
package com.smart.app.jijia.weather.mine;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.AppOpsManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.MineFragmentMineBinding;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.launcher.LauncherFloatGuidActivity;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinHelper;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppInfoUtil;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.PrivacyPageUtil;
import com.smart.app.jijia.weather.utils.RomUtils;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.utils.permission.BackgroundLocationPermission;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermission;
import com.smart.app.jijia.weather.utils.permission.StoragePermission;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.ssui.appupgrade.impl.MyUpgrade;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import app.activeupload.EventReporter;
import ads.AdUtils;
import app.dialog.NoAdRenewDialog;
import app.dialog2.AutoPlayDialog;
import app.dialog3.DesktopAlertDialog;
import app.dialog3.LocateBackgroundGuideDialog;
import app.dialog3.LocationRationaleCallback;
import app.launch.AppConfig;
import app.launch.MainTabs;
import app.launch.PrefsUtil;
import app.launch.PreferenceHelper;
import app.notification.NotificationHelper;
import settings.NotificationSettingsOpener;
import app.weather.ad.AppConfigManager;
import app.widget.notification.LaunchNotificationScheduler;
import reward.NoAdManager;

import java.lang.reflect.Method;

public class MineFragment extends BaseFragment {

    /**
     * Gates the layout recomputation at the end of onResume; it is consumed (set false) on the
     * first resume that sees it true. Opening SettingAcitivity sets it true so the rows are
     * rebuilt on return, while opening SubscribeMsgActivity sets it false so they are not. Being
     * static, the value is shared by every instance of this fragment.
     */
    public static boolean needsRefresh = true;
    // 从权限设置页返回前是否还有待处理的权限请求（StartApplicationDetailsSettingsDialog 跳转设置时清除）
    public static boolean permissionRequestPending = false;
    private MineFragmentMineBinding binding;
    /**
     * Holds the QQ group name from the remote config, not a city; loadCityInfo fills it and
     * onViewCreated binds it with setPrimaryText.
     */
    private String cityName;
    /**
     * QQ group key passed to openQqChat; after loadCityInfo it is "" rather than null when the
     * config lacks it.
     */
    private String qqCustomerId;
    private WidgetSelectAdapter widgetAdapter;
    /**
     * Created only when WeatherApplication.vivoOs12 is false; the action button reads it only on
     * that same branch, and the scroll listener null-checks it.
     */
    private OvalIndicator pageIndicator;
    private NotificationHelper notificationChecker;
    /**
     * Created in onViewCreated after initSwitches; the launch-switch listener uses it to cancel
     * the resident notification, and the favorite-region observer uses it to show one.
     */
    private AppLaunchNotificationHelper launchNotificationHelper;

    /**
     * Built on the first wallpaper-row click that reaches the permission step, then reused on
     * later clicks.
     */
    private StoragePermission wallpaperPermissionHelper;
    /**
     * Built on the first confirm of the background-location guide dialog, then reused.
     */
    private BackgroundLocationPermission locationPermissionHelper;
    private MineViewModel viewModel;

    /**
     * True while no-ad mode has hidden the ad container; onResume clears it and reloads the ad
     * once, on the first resume after no-ad mode ends.
     */
    private boolean adPending = false;
    /**
     * These five fields mirror the wallpaper weather checkboxes. Every checkbox change sends all
     * five together to WallpagerService, so each field must hold its box's current value. They
     * stay false until onResume loads them, which happens only while the live wallpaper is active.
     */
    private boolean noSunnyChecked;
    private boolean sunnyChecked;
    private boolean cloudChecked;
    private boolean rainChecked;
    private boolean snowChecked;
    /**
     * Created in onCreate rather than with the view, so one helper serves every view this fragment
     * inflates.
     */
    private CommonLoadingAdHelper adHelper;

    /**
     * Calls android.os.SystemProperties.get(String) through reflection. Any failure (missing class
     * or method, access or invoke error) is printed and "" is returned, so callers cannot tell a
     * failure from an empty property.
     */
    public static String getSystemProperty(String key) {
        Class spClz;
        String value = "";
        try {
            spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            method.setAccessible(true);
            value = (String) method.invoke(null, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 初始化常驻通知开关
     */
    private void initNotificationLaunchSwitch() {
        // The fallback MainTabs.isTabEnabled() applies only before the key is first written;
        // onResume reads it with the same fallback, so both places agree.
        boolean isLaunchOn = PreferenceHelper.getBoolean2("notification_launch_is_on", MainTabs.isTabEnabled());
        // The checked state is set before the listener is attached, so this initial value does not
        // run onLaunchNotificationToggled.
        binding.firstSwitch.setChecked(isLaunchOn);
        binding.firstSwitch.setOnCheckedChangeListener(this::onLaunchNotificationToggled);
    }

    /**
     * 初始化推送开关
     */
    private void initPushSwitch() {
        // Push defaults to on when the key has never been written, here and in onResume.
        boolean isPushOn = PreferenceHelper.getBoolean2("notification_push_is_on", true);
        binding.secondSwitch.setChecked(isPushOn);
        binding.secondSwitch.setOnCheckedChangeListener(this::onPushToggled);
        binding.seventhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing needsRefresh keeps onResume from rebuilding the notification rows when
                // the subscription page closes.
                needsRefresh = false;
                startActivity(new Intent(getContext(), SubscribeMsgActivity.class));
            }
        });
    }

    /**
     * Runs once from onViewCreated, right after the binding exists and before viewModel is
     * assigned. Each setChecked here comes before its listener is attached, so nothing here
     * reaches viewModel; the listeners use it only on later user action.
     */
    private void initSwitches() {
        notificationChecker = new NotificationHelper();
        // Shows or hides the notifications-disabled banner from the current system setting.
        refreshNotificationBanner();
        initNotificationLaunchSwitch();
        initPushSwitch();
        // The layout gets true below API 27 (O_MR1) and false from 27 up.
        binding.setChecked(isBelowApiLevel27());

        CommonConfigBean config = AppConfigManager.getInstance().getConfig();
        // The stored preference wins. Without it the default is the config's isWeatherAutoVoice,
        // or, when there is no config, the opposite of MainTabs.isNavSticky().
        boolean auto = PreferenceHelper.getBoolean2("switch_auto_play_weather", config == null ? !MainTabs.isNavSticky() : config.isWeatherAutoVoice());
        binding.secondToggle.setChecked(auto);
        binding.secondToggle.setOnCheckedChangeListener(MineFragment::onAutoPlayWeatherToggled);
        boolean auto2 = PreferenceHelper.getBoolean2("switch_auto_play_news", config == null ? false : config.isNewsAutoVoice());
        binding.firstToggle.setChecked(auto2);
        binding.firstToggle.setOnCheckedChangeListener(MineFragment::onAutoPlayNewsToggled);
        boolean launcherFloat = PreferenceHelper.getBoolean2("switch_launcher_float", false);
        binding.thirdToggle.setChecked(launcherFloat);

        // A click listener is used, not a checked-change one: by the time onClick runs, the toggle
        // has already flipped to the state the user picked. Without overlay permission the toggle
        // is forced back off, the preference is cleared and the system overlay page opens with
        // request code 9; onActivityResult switches it on if permission comes back granted.
        binding.thirdToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasOverlayPermission(getActivity())) {
                    binding.thirdToggle.setChecked(false);
                    PreferenceHelper.putBooleanAsync("switch_launcher_float", false);
                    requestOverlayPermission(launcherFloat);
                } else {
                    DebugLogUtil.d("MineFragment", "binding.switchLauncherFloat.isChecked():" + binding.thirdToggle.isChecked());

                    boolean ischecked = binding.thirdToggle.isChecked();
                    PreferenceHelper.putBooleanAsync("switch_launcher_float", ischecked);
                    if (ischecked) {
                        // With permission, the persisted state drives WidgetService: on starts it
                        // and off asks it to stop unless widgets still need it.
                        WidgetService.startService(getActivity(), true);
                    } else {
                        WidgetService.stopIfNoWidgets(getActivity(), false);
                    }
                }
            }
        });

        // Each weather checkbox persists its key, updates its mirror field and resends all five
        // flags. onResume calls setChecked on these boxes with the listeners attached, so a resume
        // resends the flags whenever a stored value differs from the box's current state.
        binding.checkBoxFifth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_SUNNY", isChecked);
                sunnyChecked = isChecked;
                updateWallpaperWeather(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);
            }
        });

        binding.checkBoxFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_NOSUNNY", isChecked);
                noSunnyChecked = isChecked;
                updateWallpaperWeather(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);

            }
        });

        binding.checkBoxSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_CLOUD", isChecked);
                cloudChecked = isChecked;
                updateWallpaperWeather(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);


            }
        });

        binding.checkBoxThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_RAIN", isChecked);
                rainChecked = isChecked;
                updateWallpaperWeather(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);

            }
        });

        binding.checkBoxFourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceHelper.putBooleanAsync("SWITCH_WEATHER_SNOW", isChecked);
                snowChecked = isChecked;
                updateWallpaperWeather(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked);


            }
        });

        // The background-location toggle is also driven by clicks. Each branch below overwrites
        // the state the click flipped to, so the visible state always comes from permission and
        // preference, not from the flip.
        boolean isLocateBackgroud = PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false);
        binding.fourthToggle.setChecked(isLocateBackgroud);
        binding.fourthToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on every click, since the value captured at setup goes stale once any
                // branch writes the key.
                boolean isLocateBackgroud = PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false);
                DebugLogUtil.d("MineFragment", "asfasffqwfqf:" + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION));
                DebugLogUtil.d("MineFragment", "asfasffqwfqf:" + PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false));
                // There are three early exits. If permission is granted and the preference is off,
                // it turns on; if the preference is on, it turns off whatever the permission; if
                // permission is missing and was marked denied forever, the app-settings dialog
                // opens and the toggle stays off. Any other case falls through to the guide
                // dialog.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PERMISSION_GRANTED && !isLocateBackgroud) {
                    binding.fourthToggle.setChecked(true);
                    PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                    return;
                } else if (isLocateBackgroud) {
                    binding.fourthToggle.setChecked(false);
                    PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", false);
                    return;
                } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PERMISSION_GRANTED &&
                        PreferenceHelper.getBoolean2("deny_backgroud_location_permission_forever", false)) {
                    new StartApplicationDetailsSettingsDialog(getActivity(), "后台位置信息权限被禁止访问，将要跳转到设置开启定位权限才可正常使用。").show();
                    binding.fourthToggle.setChecked(false);
                    return;
                }

                // Cancelling the guide only reverts the toggle. Confirming builds a rationale
                // dialog and runs the permission check, whose callbacks set the toggle and, on
                // grant, the preference.
                new LocateBackgroundGuideDialog(getActivity(), "建议您在定位服务中选择始终允许，便于我们实时更新小组件以及常驻通知中的位置，提供精准天气。",
                        new LocationRationaleCallback() {

                            @Override
                            public void onCancel() {
                                binding.fourthToggle.setChecked(false);
                            }

                            @Override
                            public void onConfirm() {

                                PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(
                                        getActivity(), "实时更新小组件以及常驻通知中的当前位置信息，需要申请后台访问位置信息");

                                if (locationPermissionHelper == null) {
                                    locationPermissionHelper = new BackgroundLocationPermission((MainActivity) getActivity(), new FineLocationPermission.PermissionCallback() {
                                        @Override
                                        public void onPermanentlyDenied() {
                                            DebugLogUtil.d("changwy", "locationBackgroudPermissionUtil onPermissionDeniedForever");
                                            binding.fourthToggle.setChecked(false);
                                            if (rationaleDialog != null) {
                                                rationaleDialog.dismiss();
                                            }

                                        }

                                        // The rationale dialog is shown and the request is fired
                                        // right away, so the explanation stays on screen while the
                                        // system prompt is up; the other callbacks dismiss it.
                                        @Override
                                        public void onRationaleNeeded() {
                                            rationaleDialog.show();
                                            locationPermissionHelper.requestPermission();

                                        }

                                        @Override
                                        public void onDenied() {
                                            DebugLogUtil.d("changwy", "locationBackgroudPermissionUtil onPermissionDenied");
                                            rationaleDialog.dismiss();
                                            binding.fourthToggle.setChecked(false);
                                        }

                                        @Override
                                        public void onGranted() {
                                            binding.fourthToggle.setChecked(true);
                                            PreferenceHelper.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                                            rationaleDialog.dismiss();
                                        }
                                    });
                                }
                                DebugLogUtil.d("changwy", "locationBackgroudPermissionUtil check");
                                // checkPermission picks one of the four callbacks above from the
                                // current permission state.
                                locationPermissionHelper.checkPermission();

                            }
                        }).show();

            }
        });

        // The wallpaper row has two paths. If the live wallpaper is already active, it only flips
        // the service's switch, persisted synchronously, and shows or hides the weather
        // checkboxes. Otherwise it walks a permission path that ends in the system live-wallpaper
        // chooser.
        binding.layoutNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WallpagerService.isWallpaperActive(getActivity())) {
                    if (WallpagerService.isWallpaperSwitchOn(getActivity())) {
                        WallpagerService.sendActionExtra(getActivity(), false);
                        PreferenceHelper.putBooleanSync("switch_open_wallpaper", false);
                        binding.fifthToggle.setChecked(false);
                        binding.layoutEleven.setVisibility(View.GONE);
                        ToastUtils.showToast(getActivity(), "已关闭动态壁纸", Toast.LENGTH_SHORT);
                    } else {
                        WallpagerService.sendActionExtra(getActivity(), true);
                        PreferenceHelper.putBooleanSync("switch_open_wallpaper", true);
                        binding.fifthToggle.setChecked(true);
                        binding.layoutEleven.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(getActivity(), "已开启动态壁纸", Toast.LENGTH_SHORT);
                    }

                    return;

                } else {
                    // When RomUtils.isXiaomi() is true, an app-op is checked by numeric code
                    // through the hidden AppOpsManager.checkOpNoThrow. Any mode other than 0 sends
                    // the user to app settings and stops. A reflection failure is only logged, and
                    // the flow goes on to the storage-permission step.
                    if (RomUtils.isXiaomi()) {
                        try {
                            AppOpsManager appOpsManager = (AppOpsManager) getContext().getApplicationContext()
                                    .getSystemService(Context.APP_OPS_SERVICE);
                            String pkg = getContext().getApplicationContext().getApplicationContext().getPackageName();
                            int uid = getContext().getApplicationContext().getApplicationInfo().uid;
                            Class appOpsClazz = Class.forName(AppOpsManager.class.getName());
                            Method checkOpNoThrowMethod = appOpsClazz.getDeclaredMethod("checkOpNoThrow", int.class,
                                    int.class, String.class);
                            int result = (int) checkOpNoThrowMethod.invoke(appOpsManager, 10045, uid, pkg);
                            if (result != 0) {
                                ToastUtils.showToast(getActivity(), "请在权限设置中允许动态壁纸服务", Toast.LENGTH_LONG);
                                getMainActivity().openAppSettings(true, 11);
                                return;
                            }
                        } catch (Exception e) {
                            DebugLogUtil.d("MineFragment", e.getMessage());
                        }
                    }
                }

                // A new rationale dialog is built on every click that reaches this step, with the
                // second constructor form (a boolean flag instead of a message).
                final PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(getActivity(), true);
                if (wallpaperPermissionHelper == null) {
                    // Each of the three outcomes (permanently denied, denied, granted) ends by
                    // opening the live-wallpaper chooser for WallpagerService with request code
                    // 10, so the storage result never blocks the wallpaper. Denial also reports a
                    // failed deskwallpaper_setting_result event.
                    wallpaperPermissionHelper = new StoragePermission((MainActivity) getActivity(), new FineLocationPermission.PermissionCallback() {
                        @Override
                        public void onPermanentlyDenied() {
                            if (rationaleDialog != null) {
                                rationaleDialog.dismiss();
                            }
                            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                    new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(intent, 10);
                        }

                        @Override
                        public void onRationaleNeeded() {
                            rationaleDialog.show();
                            wallpaperPermissionHelper.requestPermission();
                        }

                        @Override
                        public void onDenied() {
                            DataMap kv = new DataMap();
                            kv.putString("from", "setting");
                            kv.putString("result", "fail");
                            kv.putString("errorMessage", "refusePermission");
                            EventReporter.onEvent("deskwallpaper_setting_result", kv);
                            if (rationaleDialog != null) {
                                rationaleDialog.dismiss();
                            }
                            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                    new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(intent, 10);

                        }

                        @Override
                        public void onGranted() {
                            if (rationaleDialog != null) {
                                rationaleDialog.dismiss();
                            }
                            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                    new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(intent, 10);
                        }
                    });
                }
                DebugLogUtil.d("changwy", "readStoragePermissionUtil check");
                wallpaperPermissionHelper.checkPermission();
            }
        });

        // Initialize the RecyclerView display
        RecyclerView rv = binding.recyclerView;
        // The horizontal list with PagerSnapHelper shows one widget preview per page. After
        // scrolling stops, the first visible position is therefore the page number fed to the
        // indicator.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        widgetAdapter = new WidgetSelectAdapter(getContext());
        rv.setAdapter(widgetAdapter);
        rv.setItemAnimator(null);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv);
        // Display page indicator
        if (!WeatherApplication.vivoOs12) {
            addIndicator(getContext());
            // Four pages, matching the four cases the action button maps to widget providers
            // (indexes 0 to 3).
            pageIndicator.setTotalIndex(4);
            pageIndicator.setCurrentIndex(0);
        }
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) lm;
                        // This is RecyclerView.NO_POSITION (-1) when no item is visible, and it is
                        // passed to the indicator unchanged.
                        int index = llm.findFirstVisibleItemPosition();
                        if (pageIndicator != null) {
                            pageIndicator.setCurrentIndex(index);
                        }
                    }
                }
            }
        });

        binding.fourthIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting needsRefresh makes onResume rebuild the notification and promotion rows
                // when the settings page closes.
                needsRefresh = true;
                startActivity(new Intent(getContext(), SettingAcitivity.class));
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When WeatherApplication.vivoOs12 is true, the click is reported and the
                // indicator is never read. With vivoOs14 a launcher deep-link intent naming this
                // app's package and NowWeatherWidgetVivo is started. Otherwise the guidance page
                // opens and the pin is reported as phone_notsupport. Only that last case calls
                // reportWidgetPin.
                if (WeatherApplication.vivoOs12) {
                    EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_add_components_click", com.smart.system.commonlib.analysis.DataMap.create()
                            .putString("result", "systmDialog")
                            .putString("situation", "yuanshengComponentsTimely4*2")
                            .putString("sence", "yuanzi"));
                    if (WeatherApplication.vivoOs14) {
                        Intent mIntent = new Intent();
                        mIntent.setPackage("com.bbk.launcher2");
                        String url = "vivo://com.bbk.launcher2/origin?pkg=com.smart.app.zhangzhong.listenPreciseWeather&&classname=com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo&&comType=1&&locType=1";
                        Uri uri = Uri.parse(url);
                        mIntent.setData(uri);
                        startActivity(mIntent);
                    } else {
                        startActivity(new Intent(getContext(), DesktopWidgetPinGuidanceActivity.class));
                        reportWidgetPin("phone_notsupport");
                    }
                } else {
                    // Pin the widget shown on the current page
                    int index = pageIndicator.getCurrentIndex();
                    // Each page index maps to one provider and a log tag for pinDesktopWidget. Any
                    // index outside 0 to 3, such as -1, does nothing.
                    switch (index) {
                        case 0: {
                            pinDesktopWidget(NowWeatherWidgetChange4_2.class, NowWeatherWidgetChange4_2.logTag);
                            break;
                        }
                        case 1: {
                            pinDesktopWidget(NowWeatherWidget.class, NowWeatherWidget.logTag);
                            break;
                        }
                        case 2: {
                            pinDesktopWidget(NowWeatherWidget4_3.class, "NowWeatherWidget3");
                            break;
                        }
                        case 3: {
                            pinDesktopWidget(NowWeatherWidget4_1.class, "NowWeatherWidget1");
                            break;
                        }

                    }
                }
            }
        });

        binding.layoutTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeChatCustomerService();
            }
        });
    }

    /**
     * In the template, each "%%" becomes a literal "%", so the percent-encoded inner URL passes
     * through String.format unchanged and only "%s" takes the key; for example "%%3A" comes out as
     * "%3A". NEW_TASK is added to the launch, and any exception from startActivity, such as no app
     * handling the scheme, returns false.
     */
    private boolean openQqChat(String key) {
        String urlTemplate = "mqqopensdkapi://bizAgent/qm/qr?url=http%%3A%%2F%%2Fqm.qq.com%%2Fcgi-bin%%2Fqm%%2Fqr%%3Ffrom%%3Dapp%%26p%%3Dandroid%%26jump_from%%3Dwebapi%%26k%%3D%s";
        String url = String.format(urlTemplate, key);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Returns whether system notifications are enabled and shows the banner only when they are
     * not. With no context it returns false and leaves the views untouched.
     */
    private boolean refreshNotificationBanner() {
        Context ctx = getContext();
        if (ctx != null) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(ctx);
            boolean isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
            if (isNotificationEnabled) {
                binding.itemsLayout.setVisibility(View.GONE);
            } else {
                binding.itemsLayout.setVisibility(View.VISIBLE);
            }
            return isNotificationEnabled;
        }
        return false;
    }

    private void onUpgradeCheckResult(boolean hasNewVer) {
        DebugLogUtil.d("MineFragment", "MyUpgrade...onCheckResult.." + hasNewVer);
        // Only the no-update result is shown here; when a new version exists this callback adds
        // nothing.
        if (!hasNewVer) {
            if (getActivity() != null) {
                ToastUtils.showToast(getActivity(), "当前已经是最新版本", Toast.LENGTH_SHORT);
            }
        }
    }

    private void promptQqCustomerService() {
        // A false result from openQqChat means the QQ intent could not be started, so the user is
        // asked to install the client.
        boolean b = openQqChat(qqCustomerId);
        if (!b) {
            ToastUtils.showToast(getContext(), "请先安装手 Q 客户端", Toast.LENGTH_SHORT);
        }
    }

    private boolean isBelowApiLevel27() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
    }

    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    private void onLaunchNotificationToggled(CompoundButton buttonView, boolean isChecked) {
        toggleNotificationLaunch(isChecked);
    }

    /**
     * 切换常驻通知打开状态,
     * 检查系统是否开启通知权限
     * 用户打开时，检查权限，如未打开弹窗提示引导用户打开系统通知权限
     * 关闭时，取消宿主上的常驻通知，并更新宿主的状态；
     *
     * @param isChecked
     */
    private void toggleNotificationLaunch(boolean isChecked) {
        // Turning on with notifications enabled schedules updates, persists the state and asks the
        // ViewModel for the favorite region, whose observer draws the notification. With
        // notifications disabled, setChecked(false) runs this listener again with false, which
        // persists off and cancels the notification. The settings page then opens and both pending
        // flags are set for onResume.
        if (isChecked) {
            boolean notificationEnabled = notificationChecker.isNotificationEnabled(getContext());
            if (notificationEnabled) {
                LaunchNotificationScheduler.scheduleUpdate(getContext());
                // The switch is already checked here, so this call does not run the listener
                // again.
                binding.firstSwitch.setChecked(true);
                PreferenceHelper.putBooleanAsync("notification_launch_is_on", true);
                viewModel.loadFavoriteRegion();
            } else {
                binding.firstSwitch.setChecked(false);
                requestNotificationPermission();
                launchNotificationPending = true;
                notificationCheckPending = true;
            }
        } else {
            PreferenceHelper.putBooleanAsync("notification_launch_is_on", false);
            LaunchNotificationScheduler.cancelIfNoWidgets(getContext());
            // The resident notification is cancelled whatever the widget state; cancelIfNoWidgets
            // decides only about the scheduled updates.
            launchNotificationHelper.cancelNotification();
        }
    }


    /**
     * 查询常驻通知是否允许，并更新开关状态
     *
     */

    private void checkNotificationLaunch() {
        // Runs on resume only after toggleNotificationLaunch left for the settings page. If
        // notifications are now on, setChecked(true) runs the listener, which does the full enable
        // (schedule, persist, load region). If they are still off, the switch is already
        // unchecked, so no listener runs and only the preference is written.
        if (launchNotificationPending) {
            boolean notificationEnabled = notificationChecker.isNotificationEnabled(getContext());
            if (notificationEnabled) {
                binding.firstSwitch.setChecked(true);
                PreferenceHelper.putBooleanAsync("notification_launch_is_on", true);
            } else {
                binding.firstSwitch.setChecked(false);
                PreferenceHelper.putBooleanAsync("notification_launch_is_on", false);
            }
            launchNotificationPending = false;
        }
    }

    /**
     * 刷新常驻通知
     */
    private void refreshLaunchNotification() {
        // Falls back to true here, while onResume and initNotificationLaunchSwitch fall back to
        // MainTabs.isTabEnabled().
        boolean isLaunchOn = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
        if (isLaunchOn) {
            viewModel.loadFavoriteRegion();
        }
    }

    /**
     * Consumes notificationCheckPending, which requestNotificationPermission sets. It re-evaluates
     * the banner and, if notifications were granted, reloads the favorite region to redraw the
     * resident notification.
     */
    private void onNotificationPermissionResumed() {
        if (!notificationCheckPending) {
            return;
        }
        boolean notificationEnabled = refreshNotificationBanner();
        if (notificationEnabled) {
            refreshLaunchNotification();
        }

        notificationCheckPending = false;
    }

    // Whether we're waiting for an allowed notification
    private boolean notificationCheckPending = false;

    // Whether the launch notification switch is waiting for the permission result
    private boolean launchNotificationPending = false;

    private void onPushToggled(CompoundButton buttonView, boolean isChecked) {
        setPushEnabled(isChecked);
    }

    /**
     * The new value is persisted first, then the home region is reloaded; the updateRegionPush
     * observer decides the subscription from the switch and the system notification setting.
     */
    private void setPushEnabled(boolean isChecked) {
        PreferenceHelper.putBooleanAsync("notification_push_is_on", isChecked);
        viewModel.loadHomeRegion();
    }

    /**
     * Any flip, on or off, also writes 5 to both the persisted ClsAtPyDlgShowedCount and
     * AutoPlayDialog.showCount.
     */
    private static void onAutoPlayWeatherToggled(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.putBooleanAsync("switch_auto_play_weather", isChecked);
        PrefsUtil.putInt("ClsAtPyDlgShowedCount", 5);
        AutoPlayDialog.showCount = 5;
    }

    private static void onAutoPlayNewsToggled(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.putBooleanAsync("switch_auto_play_news", isChecked);

    }

    /**
     * Opens the privacy page through PrivacyPageUtil.
     */
    public void clearCacheData() {
        PrivacyPageUtil.openPrivacyPage(getContext());
    }

    public void pinDesktopWidget(Class<?> widgetProvider, String appWidgetIdentifier) {
        // Derives the analytics "situation" label. NowWeatherWidget.logTag gives Twodays4*2 and
        // "NowWeatherWidget3" gives Fourdays4*3. NowWeatherWidgetVivo.logTag keeps the Twodays4*2
        // default, NowWeatherWidgetChange4_2.logTag gives Timely4*2, and any other id gives Today4*1.
        boolean isSend4_2 = NowWeatherWidget.logTag.equals(appWidgetIdentifier);
        String sit = "yuanshengComponentsTwodays4*2";
        if (!isSend4_2) {
            if ("NowWeatherWidget3".equals(appWidgetIdentifier)) {
                sit = "yuanshengComponentsFourdays4*3";
            } else if (!NowWeatherWidgetVivo.logTag.equals(appWidgetIdentifier)) {
                if (NowWeatherWidgetChange4_2.logTag.equals(appWidgetIdentifier)) {
                    sit = "yuanshengComponentsTimely4*2";
                } else {
                    sit = "yuanshengComponentsToday4*1";
                }
            }
        }
        // Falls into four outcomes. RomUtils.isVivo() goes straight to guidance, reported as
        // phone_notsupport. A widget already pinned gets a toast and is reported as widget_added.
        // Below API 26, or where pin requests are unsupported, guidance is shown. Otherwise a pin
        // request is made, and its result string is reported.
        DesktopWidgetPinHelper helper = new DesktopWidgetPinHelper(getContext());
        boolean showWidgetGuidance = false;
        String action_result = "phone_notsupport";
        if (RomUtils.isVivo()) {
            DebugLogUtil.d("MineFragment", "isVivoBrand");
            showWidgetGuidance = true;
        } else {
            if (helper.isWidgetNotPinned(widgetProvider)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DebugLogUtil.d("MineFragment", "Build.VERSION.SDK_INT >= 26");
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
                    if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                        DebugLogUtil.d("MineFragment", "PinAppWidgetSupport");
                        // The guidance flag starts true here, so a failed pin or a reflection
                        // exception still falls through to the guidance page. A nonzero mode from
                        // the app-op check (numeric code) opens app settings and shows no
                        // guidance.
                        if (RomUtils.isXiaomi()) {
                            DebugLogUtil.d("MineFragment", "isXiaoMiBrand");
                            showWidgetGuidance = true;
                            try {
                                AppOpsManager appOpsManager = (AppOpsManager) getContext().getApplicationContext()
                                        .getSystemService(Context.APP_OPS_SERVICE);
                                String pkg = getContext().getApplicationContext().getApplicationContext().getPackageName();
                                int uid = getContext().getApplicationContext().getApplicationInfo().uid;
                                Class appOpsClazz = Class.forName(AppOpsManager.class.getName());
                                Method checkOpNoThrowMethod = appOpsClazz.getDeclaredMethod("checkOpNoThrow", int.class,
                                        int.class, String.class);
                                int result = (int) checkOpNoThrowMethod.invoke(appOpsManager, 10017, uid, pkg);
                                if (result != 0) {
                                    DebugLogUtil.d("MineFragment", "请在权限设置中允许桌面快捷方式");
                                    ToastUtils.showToast(getActivity(), "请在权限设置中允许桌面快捷方式", Toast.LENGTH_LONG);
                                    getMainActivity().openAppSettings(false, -1);
                                    showWidgetGuidance = false;
                                } else {
                                    action_result = helper.requestPinWidget(widgetProvider, appWidgetIdentifier);
                                    DebugLogUtil.d("MineFragment", "action_result:" + action_result);
                                    if (action_result.equals("success")) {
                                        DebugLogUtil.d("MineFragment", "桌面组件添加成功");
                                        showWidgetGuidance = false;
                                        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_add_components_click", com.smart.system.commonlib.analysis.DataMap.create()
                                                .putString("result", "systmDialog")
                                                .putString("situation", sit)
                                                .putString("sence", "default"));
                                    }
                                }

                            } catch (Exception e) {
                                DebugLogUtil.d("MineFragment", "exception");
                                DebugLogUtil.d("MineFragment", e.getMessage());
                            }
                        } else {
                            DebugLogUtil.d("MineFragment", "不是小米");
                            action_result = helper.requestPinWidget(widgetProvider, appWidgetIdentifier);
                            DebugLogUtil.d("MineFragment", "action_result：" + action_result);
                            // Outside RomUtils.isXiaomi(), any pin result other than "success"
                            // shows guidance.
                            if (action_result.equals("success")) {
                                EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_add_components_click", com.smart.system.commonlib.analysis.DataMap.create()
                                        .putString("result", "systmDialog")
                                        .putString("situation", sit)
                                        .putString("sence", "default"));
                                showWidgetGuidance = false;
                            } else {
                                showWidgetGuidance = true;
                            }
                        }
                    } else {
                        DebugLogUtil.d("MineFragment", "PinAppWidgetNotSupport");
                        showWidgetGuidance = true;
                    }
                } else {
                    showWidgetGuidance = true;
                }
            } else {
                DebugLogUtil.d("MineFragment", "已成功添加过该桌面小组件");
                ToastUtils.showToast(getActivity(), "已成功添加过该桌面小组件", Toast.LENGTH_LONG);
                action_result = "widget_added";
            }
        }

        DebugLogUtil.d("MineFragment", "enterWidgetPinGuidanceOrNot：" + showWidgetGuidance);
        // The guidance page is opened after its own introducePage event; reportWidgetPin below
        // still runs with whatever result was reached.
        if (showWidgetGuidance) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_add_components_click", com.smart.system.commonlib.analysis.DataMap.create()
                    .putString("result", "introducePage")
                    .putString("situation", sit)
                    .putString("sence", "default"));
            startActivity(new Intent(getContext(), DesktopWidgetPinGuidanceActivity.class));
        }

        reportWidgetPin(action_result);
    }

    private void reportWidgetPin(String action_result) {
        // The counter starts at 1 and is bucketed above 60: 7 reports "7", 61 reports "60+". It is
        // incremented after each report, so the first click reports "1" and stores 2.
        int clickCount = PreferenceHelper.getInt3("widget_pin_click_times", 1);
        String count;
        if (clickCount > 60) {
            count = 60 + "+";
        } else {
            count = clickCount + "";
        }
        EventReporter.onEvent("widget_within_app", DataMap.create()
                .putString("pin_result", action_result)
                .putString("count", count));
        PreferenceHelper.putIntAsync("widget_pin_click_times", clickCount + 1);
    }

    public void checkForNewVersion() {
        boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(WeatherApplication.getInstance());
        DebugLogUtil.d("MineFragment", "checkWhetherNewVersionPublished() isNetworkAvailable:" + isNetworkAvailable);
        // With no network only a toast is shown and last_check_upgrade_time is not written.
        if (!isNetworkAvailable) {
            if (getActivity() != null) {
                ToastUtils.showToast(getActivity(), "请检查网络设置", Toast.LENGTH_SHORT);
            }
            return;
        }

        // The singleton is configured on every call before checVersion, and its result goes to
        // onUpgradeCheckResult.
        MyUpgrade myUpgrade = MyUpgrade.getInstance();
        myUpgrade.init(getActivity());
        myUpgrade.setIsIncUpgrade(true);
        myUpgrade.setChannel(WeatherApplication.getChannel());
        myUpgrade.setAbi("armeabi-v7a,arm64-v8a");
        myUpgrade.setOnCheckListener(this::onUpgradeCheckResult);

        myUpgrade.checVersion();
        // 记录升级检查时间
        PreferenceHelper.putLongAsync("last_check_upgrade_time", System.currentTimeMillis());
    }

    private void addIndicator(Context ctx) {

        // Any earlier indicator is removed first, so repeated calls leave exactly one in
        // firstLayout.
        if (pageIndicator != null) {
            binding.firstLayout.removeView(pageIndicator);
        }
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pageIndicator = new OvalIndicator(Color.BLUE, ctx);
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageIndicator.setLayoutParams(rp);
        binding.firstLayout.addView(pageIndicator);

    }


    public void showCustomerServiceDialog() {
        Context context = getContext();
        if (context == null) return;
        // Confirming the dialog runs promptQqCustomerService, which opens the QQ chat or shows an
        // install toast.
        new ConfirmOpenQqDialog(context, () -> promptQqCustomerService()).show();
    }

    /**
     * Set when the overlay settings page is opened; onStop consumes it and starts
     * LauncherFloatGuidActivity, which therefore opens as this fragment stops behind that page.
     */
    boolean overlayPermissionRequested = false;

    private void requestOverlayPermission(boolean launcherFloat) {
        startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + getActivity().getPackageName())), 9);
        overlayPermissionRequested = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 returns from the overlay settings page and 10 from the live-wallpaper
        // chooser. Success is judged by checking the permission or the wallpaper state again, and
        // resultCode is not read.
        if (requestCode == 9) {
            if (hasOverlayPermission(getActivity())) {
                // thirdToggle has no checked-change listener, so this call only updates the view;
                // the preference and WidgetService are set directly below.
                binding.thirdToggle.setChecked(true);
                PreferenceHelper.putBooleanAsync("switch_launcher_float", true);
                WidgetService.startService(getActivity(), true);
                EventReporter.onEvent("deskwarning_setting_result", new DataMap().putString("from", "setting").putString("result", "success"));
            } else {
                EventReporter.onEvent("deskwarning_setting_result", new DataMap().putString("from", "setting").putString("result", "fail"));
            }

        }
        if (requestCode == 10) {
            if (WallpagerService.isWallpaperActive(getActivity())) {
                EventReporter.onEvent("deskwallpaper_setting_result", new DataMap().putString("from", "setting").putString("result", "success"));
                ToastUtils.showToast(getActivity(), "您已成功添加桌面动态壁纸", Toast.LENGTH_SHORT);
            } else {
                String result = "other";
                // A failed wallpaper result is reported as wallpaperClose when RomUtils.isXiaomi()
                // is true and as other everywhere else.
                if (RomUtils.isXiaomi()) {
                    result = "wallpaperClose";
                }
                EventReporter.onEvent("deskwallpaper_setting_result", new DataMap().putString("from", "setting").putString("result", "fail").putString("errorMessage", result));

            }
        }
    }

    public static boolean hasOverlayPermission(Context mContext) {
        // Settings.canDrawOverlays exists only from API 23.
        return Settings.canDrawOverlays(mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper = new CommonLoadingAdHelper();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineFragmentMineBinding.inflate(inflater, container, false);
        // With AppConfig.uiStyle 2, the scroll view gets a 60dp bottom margin.
        if (AppConfig.uiStyle == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.scrollView.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 60);
            binding.scrollView.setLayoutParams(layoutParams);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSwitches must run before the ViewModel is created, and loadCityInfo before
        // setPrimaryText, since it fills cityName. The ad load is posted so it runs after the root
        // view has been attached.
        initSwitches();
        loadCityInfo();
        showForbiddenMessage();
        binding.setFragment(this);
        binding.setSecondaryText(AppInfoUtil.getVersionName(getContext()));
        binding.setPrimaryText(cityName);
        launchNotificationHelper = new AppLaunchNotificationHelper(getContext());
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        observeViewModel();
        if (!NoAdManager.getInstance().isNoAd()) {
            binding.getRoot().post(() -> loadMineAd());
        }
    }

    /**
     * Reads the QQ group key and name from the remote config; when there is no config, both stay
     * null until the check below clears them to "".
     */
    private void loadCityInfo() {
        // qq群 加群
        CommonConfigBean config2 = AppConfigManager.getInstance().getConfig();
        if (config2 != null) {
            qqCustomerId = config2.qqGroupKey;
            cityName = config2.qqGroup;
        }
        // Id and name are cleared together unless both are present, so the QQ entry never has only
        // one of them. cityName is bound with setPrimaryText.
        if (TextUtils.isEmpty(qqCustomerId) || TextUtils.isEmpty(cityName)) {
            qqCustomerId = "";
            cityName = "";
        }
    }

    // region MineViewModel related

    private void observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop once the view is destroyed,
        // while the ViewModel itself outlives the view.
        viewModel.getHomeRegion().observe(getViewLifecycleOwner(), this::updateRegionPush);
        viewModel.getFavoriteRegion().observe(getViewLifecycleOwner(), this::refreshRegionNotification);
    }

    /**
     * Ignores a null region or a missing context. The subscribe flag needs both the push switch
     * and system notifications: a switch that is on while notifications are blocked sends
     * subscribe=false.
     */
    private void updateRegionPush(AddedRegion currentRegion) {
        PushAgent pushAgent = PushAgent.getInstance(getContext());
        String regId = pushAgent.getRegistrationId();
        if(currentRegion == null)
        {
            return;
        }
        Context context =getContext() ;
        if( context ==null){
            return;
        }
        boolean isChecked = binding.secondSwitch.isChecked();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
        boolean subscribe = isChecked && isNotificationEnabled;

        viewModel.addRegion(regId, currentRegion.code, currentRegion.located, currentRegion.getCounty(), subscribe);
    }

    private void refreshRegionNotification(AddedRegion region) {
        if (region == null) {
            return;
        }
        // Draws the resident notification for the favorite region the ViewModel loaded; a null
        // region draws nothing.
        launchNotificationHelper.showNotification(region);
    }

    // endregion

    @Override
    public void onStart() {
        super.onStart();

        // Registered in onStart and removed in onStop, so the locate_bg_granted broadcast is only
        // acted on while the fragment is started.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(locateGrantedReceiver,
                new IntentFilter("locate_bg_granted")
        );
    }

    private BroadcastReceiver locateGrantedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the view changes here; SWITCH_LOCATE_BACKGROUD is not written.
            binding.fourthToggle.setChecked(true);
        }
    };

    @Override
    public void onStop() {
        super.onStop();

        // This is where the flag from requestOverlayPermission is consumed; the guide activity
        // starts as this fragment stops behind the overlay settings page.
        if (overlayPermissionRequested) {
            overlayPermissionRequested = false;
            LauncherFloatGuidActivity.start(getActivity());
        }

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(locateGrantedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        DebugLogUtil.d("MineFragment", "onResume");
        super.onResume();

        // Read once at the top; the needsRefresh block below uses these values to choose among the
        // four launch/push layouts.
        boolean isLaunchOn = PreferenceHelper.getBoolean2("notification_launch_is_on", MainTabs.isTabEnabled());
        boolean isPushOn = PreferenceHelper.getBoolean2("notification_push_is_on", true);
        // When the push feature is enabled, the subscription row replaces fifthLayout and its
        // label shows 已开启 when push is on and 未开启 when it is off.
        if (SettingAcitivity.isPushFeatureEnabled()) {
            binding.seventhLayout.setVisibility(View.VISIBLE);
            binding.fifthLayout.setVisibility(View.GONE);
            if (!isPushOn) {
                binding.textTwelve.setText(isPushOn ? "已开启" : "未开启");
            } else {
                binding.textTwelve.setText(isPushOn ? "已开启" : "未开启");
            }

        } else {
            binding.seventhLayout.setVisibility(View.GONE);
            binding.fifthLayout.setVisibility(View.VISIBLE);
        }
        // The wallpaper counts as on only when the live wallpaper is active and its switch is on.
        boolean isWpActive = WallpagerService.isWallpaperActive(getActivity()) && WallpagerService.isWallpaperSwitchOn(getActivity());
        if (isWpActive) {
            binding.fifthToggle.setChecked(true);
            binding.layoutEleven.setVisibility(View.VISIBLE);
            // Each stored flag defaults to true. Setting a box runs its listener when the value
            // changes, so this can resend the wallpaper flags several times in a row.
            rainChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_RAIN", true);
            binding.checkBoxThird.setChecked(rainChecked);
            sunnyChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_SUNNY", true);
            binding.checkBoxFifth.setChecked(sunnyChecked);
            cloudChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_CLOUD", true);
            binding.checkBoxSecond.setChecked(cloudChecked);
            noSunnyChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_NOSUNNY", true);
            binding.checkBoxFirst.setChecked(noSunnyChecked);
            snowChecked = PreferenceHelper.getBoolean2("SWITCH_WEATHER_SNOW", true);
            binding.checkBoxFourth.setChecked(snowChecked);


        } else {
            binding.fifthToggle.setChecked(false);
            binding.layoutEleven.setVisibility(View.GONE);
        }

        // Hide the ad while ads are switched off; reload it once they are back on
        if (NoAdManager.getInstance().isNoAd()) {
            adPending = true;
            binding.roundedContainer.setVisibility(View.GONE);

        } else if (adPending)
        {
            adPending = false;
            binding.getRoot().post(() -> loadMineAd());
        }


        if (NoAdManager.getInstance().isNoAd()) {
            binding.textNine.setText("已开启");
        } else {
            binding.textNine.setText("未开启");
        }

        if (NoAdRenewDialog.isRewardRedDotShown()) {
            binding.dividerThree.setVisibility(View.VISIBLE);
        } else {
            binding.dividerThree.setVisibility(View.GONE);
        }

        if (AdUtils.isAdEnabled()) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }

        // The permission round trip is handled in two steps in this order: first the banner and
        // notification redraw, then the launch switch itself.
        onNotificationPermissionResumed();
        checkNotificationLaunch();

        // The event is consumed once and the scroll is posted so layout values are ready. The
        // target centres toggleLayoutOne: a top of 1800 with a 1200 px tall scroll view gives 1800
        // - 600 = 1200.
        if (AutoPlayDialog.dismissedByUser) {

            AutoPlayDialog.dismissedByUser = false; //消费掉这个事件
            binding.secondToggle.post(new Runnable() {
                @Override
                public void run() {
                    int middleY = binding.toggleLayoutOne.getTop() - binding.scrollView.getHeight() / 2;
                    binding.scrollView.smoothScrollTo(0, middleY);
                }
            });

        }


        // Same one-shot centring as above, for toggleLayoutTwo after DesktopAlertDialog reports an
        // add click.
        if (DesktopAlertDialog.sAddClicked) {
            DesktopAlertDialog.sAddClicked = false;
            binding.toggleLayoutTwo.post(new Runnable() {
                @Override
                public void run() {
                    int middleY = binding.toggleLayoutTwo.getTop() - binding.scrollView.getHeight() / 2;
                    binding.scrollView.smoothScrollTo(0, middleY);
                }
            });

        }


        if (shouldHideCustomerService()) {
            binding.layoutTwelve.setVisibility(View.GONE);
            binding.dividerFive.setVisibility(View.GONE);
        } else {
            binding.layoutTwelve.setVisibility(View.VISIBLE);
            binding.dividerFive.setVisibility(View.VISIBLE);
        }
        boolean launcherFloat = PreferenceHelper.getBoolean2("switch_launcher_float", false);
        binding.thirdToggle.setChecked(launcherFloat);
        CommonConfigBean config2 = AppConfigManager.getInstance().getConfig();
        // The row stays visible when there is no config, when infoStreamType equals "news"
        // ignoring case, or when it is empty; any other value hides it.
        if (config2 != null && config2.infoStreamType.equalsIgnoreCase("news")) {
            binding.sixthLayout.setVisibility(View.VISIBLE);
        } else {
            if (config2 == null) {
                binding.sixthLayout.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(config2.infoStreamType)) {
                    binding.sixthLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.sixthLayout.setVisibility(View.GONE);
                }
            }
        }

        // Background location was granted outside the app since the permanent denial was recorded,
        // so the flag is cleared and the toggle turned on (the switch preference is not written).
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PERMISSION_GRANTED &&
                PreferenceHelper.getBoolean2("deny_backgroud_location_permission_forever", false)) {
            PreferenceHelper.putBooleanAsync("deny_backgroud_location_permission_forever", false);
            binding.fourthToggle.setChecked(true);
        }

        // Everything below runs only when needsRefresh is true, and the flag is consumed first.
        if (!needsRefresh) return;
        needsRefresh = false;

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
        boolean isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled();
        // With notifications enabled, the launch/push combination picks which rows show. Both on
        // hides bottomLayoutTwo; each other combination shows it and shows or hides fourthLayout,
        // dividerTwo and the push rows. Disabled notifications show the banner and fourthLayout
        // outright.
        if (isNotificationEnabled) {
            binding.itemsLayout.setVisibility(View.GONE);
            if (isLaunchOn && !isPushOn) {
                binding.bottomLayoutTwo.setVisibility(View.VISIBLE);
                binding.fourthLayout.setVisibility(View.GONE);
                binding.dividerTwo.setVisibility(View.GONE);
                if (SettingAcitivity.isPushFeatureEnabled()) {
                    binding.seventhLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.fifthLayout.setVisibility(View.VISIBLE);
                }
                binding.firstSwitch.setChecked(true);
                binding.secondSwitch.setChecked(false);
            }
            if (!isLaunchOn && isPushOn) {
                binding.bottomLayoutTwo.setVisibility(View.VISIBLE);
                binding.fourthLayout.setVisibility(View.VISIBLE);
                binding.dividerTwo.setVisibility(View.GONE);
                if (SettingAcitivity.isPushFeatureEnabled()) {
                    binding.seventhLayout.setVisibility(View.GONE);
                } else {
                    binding.fifthLayout.setVisibility(View.GONE);
                }
                binding.firstSwitch.setChecked(false);
                binding.secondSwitch.setChecked(true);
            }
            if (isLaunchOn && isPushOn) {
                binding.bottomLayoutTwo.setVisibility(View.GONE);
            }
            if (!isLaunchOn && !isPushOn) {
                binding.bottomLayoutTwo.setVisibility(View.VISIBLE);
                binding.fourthLayout.setVisibility(View.VISIBLE);
                binding.firstSwitch.setChecked(false);
                binding.secondSwitch.setChecked(false);
                binding.dividerTwo.setVisibility(View.VISIBLE);
                if (SettingAcitivity.isPushFeatureEnabled()) {
                    binding.seventhLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.fifthLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.itemsLayout.setVisibility(View.VISIBLE);
            binding.fourthLayout.setVisibility(View.VISIBLE);
            binding.dividerTwo.setVisibility(View.VISIBLE);
            if (SettingAcitivity.isPushFeatureEnabled()) {
                binding.seventhLayout.setVisibility(View.VISIBLE);
            } else {
                binding.fifthLayout.setVisibility(View.VISIBLE);
            }
        }
        // Counts the promotion rows left visible: launcher float off, wallpaper inactive, and,
        // from API 29, background location that is missing while fine location is granted, or
        // granted while its switch is off. The count then trims dividers.
        int priortyNumber = 0;
        if (launcherFloat) {
            binding.secondLayout.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
        } else {
            priortyNumber++;
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
        }
        if (isWpActive) {
            binding.layoutTen.setVisibility(View.GONE);
            binding.dividerFour.setVisibility(View.GONE);
            binding.layoutEleven.setVisibility(View.GONE);
        } else {
            priortyNumber++;
            binding.layoutTen.setVisibility(View.VISIBLE);
            binding.dividerFour.setVisibility(View.VISIBLE);
            binding.layoutEleven.setVisibility(View.GONE);
        }
        // Background location is a separate permission only from API 29 (Q); below that,
        // thirdLayout is left untouched and dividerFour is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.dividerFour.setVisibility(View.GONE);
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PERMISSION_GRANTED) {
            priortyNumber++;
            binding.thirdLayout.setVisibility(View.VISIBLE);
            binding.fourthToggle.setChecked(false);
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PERMISSION_GRANTED
                && !PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false)) {
            priortyNumber++;
            binding.thirdLayout.setVisibility(View.VISIBLE);
            binding.fourthToggle.setChecked(false);
        } else {
            binding.thirdLayout.setVisibility(View.GONE);
        }
        // One visible row hides both dividers and none hides dividerFour. For example, float off,
        // wallpaper active and the location row hidden give a count of 1, so both dividers hide.
        if (priortyNumber == 1) {
            binding.dividerFour.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
        } else if (priortyNumber == 0) {
            binding.dividerFour.setVisibility(View.GONE);

        }


    }

    /**
     * Hides the WeChat customer service row unless the config has both a service URL and a corp
     * id.
     */
    private boolean shouldHideCustomerService() {
        CommonConfigBean config2 = AppConfigManager.getInstance().getConfig();
        if (config2 != null && !TextUtils.isEmpty(config2.wxCustomerServiceUrl)) {
            if (TextUtils.isEmpty(config2.wxCorpId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    private void showForbiddenMessage() {
        String s = getString(R.string.mine_notification_forbidden_message);
        // Styles from just after the first "。" to the end. If the string has no "。", indexOf gives
        // -1 and the start becomes 0, so the whole text is styled.
        int startIndex = s.indexOf("。") + 1; // Start after the first full stop
        int endIndex = s.length(); // End at the end of the string

        SpannableString spannableString = new SpannableString(s);

        // Set color to colorAccent
        int colorAccent = getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent);
        // All three spans share the same range and INCLUSIVE_EXCLUSIVE flag.
        spannableString.setSpan(new ForegroundColorSpan(colorAccent), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Set bold
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Set underline
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.textTwo.setText(spannableString);
    }

    private void updateWallpaperWeather(boolean sunnyChecked1, boolean noSunnyChecked2, boolean cloudChecked3, boolean rainChecked4, boolean snowChecked5) {
        // Sends all five flags together; the checkbox listeners pass the mirror fields in this
        // fixed order.
        WallpagerService.sendWallpaperSwitches(getActivity(), sunnyChecked1, noSunnyChecked2, cloudChecked3, rainChecked4, snowChecked5);

    }

    private void loadMineAd() {
        AdLoading adLoading = new AdLoading("E1354", "mine_page_middle", null, null);
        // Loads into roundedContainer, the same view onResume hides while no-ad mode is on.
        adHelper.loadAd(getActivity(), binding.roundedContainer, adLoading, 12, 15, null, false);
    }

    public void openWeChatCustomerService() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        CommonConfigBean config = AppConfigManager.getInstance().getConfig();
        String corpId = "";
        String wxCustomerServiceUrl = "";
        // An empty or missing config leaves corpId or URL as "", and the request is still sent
        // with those values.
        if (config != null && !TextUtils.isEmpty(config.wxCustomerServiceUrl)) {
            wxCustomerServiceUrl = config.wxCustomerServiceUrl;
        }
        if (config != null && !TextUtils.isEmpty(config.wxCorpId)) {
            corpId = config.wxCorpId;
        }
        // The request goes out only when the installed WeChat reports an API level at least this
        // threshold; otherwise the user is told to install or upgrade it.
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId; // 企业ID
            req.url = wxCustomerServiceUrl; // 客服URL
            api.sendReq(req);
        } else {
            ToastUtils.showToast(getContext(), "请先安装微信客户端或升级最新版本", Toast.LENGTH_LONG);
        }
    }

    public void openAboutUsPage() {

        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    public void openFeedbackPage() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    public void removeAdsByReward() {
        // The red dot is cleared and dividerThree hidden before the reward page opens, so they are
        // already gone when the user comes back.
        EventReporter.onEvent("no_ad_click", DataMap.create().putString("from", "mine"));
        ((MainActivity) getActivity()).setWeatherLoading(false);
        NoAdRenewDialog.setRewardRedDot(false);
        binding.dividerThree.setVisibility(View.GONE);
        UserRewardActivity.startFromMine(getActivity());
    }

    /**
     * Does nothing without a context. Otherwise it opens the system notification settings and sets
     * notificationCheckPending, so the next onResume re-evaluates the banner and the resident
     * notification.
     */
    public void requestNotificationPermission() {
        Context ctx = getContext();
        if (ctx == null) return;
        NotificationSettingsOpener.open(ctx);
        notificationCheckPending = true;
    }
}
