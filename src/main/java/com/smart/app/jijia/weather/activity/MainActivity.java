/*
 * Hosts the app's main screen: a ViewPager holding a WeatherFragment, with an InfoFragment ahead
 * of it when AppConfig.version is 1, and coordinates the work around it. onCreate parses the
 * launch intent into IntentParams and waits for PrivacyAuthHelper to report authorization. It then
 * runs SDK and stats setup, shows the splash ad or navigates directly, builds the pager and queues
 * an upgrade check, using UITaskManager tasks for the deferred steps. Lifecycle callbacks forward
 * pause, resume and destroy to the ad manager with ID lists built from the plate ad config,
 * refresh home-screen widgets, and finish the activity after an automatic trip to AddCityActivity.
 * The remaining methods handle voice auto-play after the first region renders, the live wallpaper
 * and overlay permission flows and their results, and a back-key chain that ends in a double-press
 * exit.
 */
package com.smart.app.jijia.weather.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.actmsg.PendingTask;
import com.smart.app.jijia.weather.actmsg.UITaskManager;
import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.databinding.ActivityMainBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.home.InfoFragment;
import com.smart.app.jijia.weather.home.WeatherFragment;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.homeweather.InfoStreamViewManager;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherViewHolder;
import com.smart.app.jijia.weather.launcher.LauncherFloatGuidActivity;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinHelper;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoicePlayer;
import com.smart.app.jijia.weather.utils.CollectionUtil;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.PhoneBrandUtil;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermission;
import com.smart.app.jijia.weather.utils.permission.StoragePermission;
import com.smart.app.jijia.weather.voice.broadcast.BackgroundMusicPlayer;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonLibPlatformUtils;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.base.MainActivityTransferHelper;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.data.AppDataManager;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.ssui.appupgrade.impl.MyUpgrade;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.activeupload.EventReporter;
import app.activeupload.StatisticsHelper;
import app.activeupload.UploadActiveUtils;
import ads.AdUtils;
import ad.wrapper.AdCooldownTimer;
import app.analytics.AliveDaysUtils;
import app.analytics.AppLaunchReporter;
import app.analytics.ExitStateReporter;
import app.analytics.UsageDurationTracker;
import helper.ActivityHelper;
import app.comment.CommentHelper;
import app.weather.ad.AppConfigManager;
import app.weather.ad.RegionWeatherModel;
import app.dialog2.AutoPlayDialog;
import app.dialog2.ExitDialog;
import app.calronia.ApplicationExitHelper;
import app.launch.ActivityLifecycleManager;
import app.launch.AnalyticsInitializer;
import app.launch.AppConfig;
import app.launch.CallbackRunnable;
import app.launch.MainTabs;
import app.launch.OceanEngineInit;
import app.launch.PreferenceHelper;
import app.launch.PrivacyAuthHelper;
import app.notification.NotificationSettings;
import app.dialog3.WallpaperGuideDialog;
import reward.NoAdManager;
import app.stats.StatsReporter;
import weather.WeatherData;

public class MainActivity extends AbsSplashAdActivity {

    /**
     * Process-wide, unlike mRegionWeatherRenderCompleteHandled: once onRegionWeatherRenderComplete
     * finds auto-play off, this stays true, so later MainActivity instances in the same process
     * also skip the automatic broadcast.
     */
    private static boolean mRegionWeatherBroadcastStopInLaunch = false;

    private static String[] PERMISSION = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * Launch options that parseIntent reads from the intent's data URI and extras. When the intent
     * lacks a value the field defaults apply: splash ad and auto voice on, settings off, page 0.
     */
    public static class IntentParams {
        /**
         * Always the raw "from" extra, even when queryFrom was taken from the URI's from
         * parameter.
         */
        public String source;
        /**
         * Taken from the URI's from query parameter first, and from the "from" extra only when
         * that is empty.
         */
        String queryFrom;
        String path;
        String authority;

        AddedRegion city;
        /**
         * Checked together with the weather data before the task in onRegionWeatherRenderComplete
         * starts automatic playback.
         */
        public boolean autoVoice = true;

        boolean showSplashAd = true;
        /**
         * Consumed once: onNewIntent or onResume resets it to false right before opening the
         * weather fragment's settings.
         */
        boolean showSettings = false;

        /**
         * Set only when the intent carries a "to" extra, and launch adds that extra only for
         * values above zero.
         */
        public int targetPage = 0;

        /**
         * Same precedence as queryFrom: the URI's type parameter wins, and the "type" extra fills
         * in when it is empty.
         */
        String type;

        public String getQueryFrom() {
            return queryFrom;
        }

        public String getType() {
            return type;
        }

        /**
         * Used in debug logs; leaves out source, city, autoVoice, showSettings, targetPage and
         * type.
         */
        @Override
        public String toString() {
            return "IntentParams{" +
                    "uriAuthority='" + authority + '\'' +
                    ", queryFrom='" + queryFrom + '\'' +
                    ", uriPath='" + path + '\'' +
                    ", showSplashAd=" + showSplashAd +
                    '}';
        }
    }

    private ActivityMainBinding binding;

    /**
     * Set true in onCreate and false in onDestroy; being static, it reflects whichever instance
     * ran those callbacks last.
     */
    public static boolean isAlive;

    /**
     * Set in onCreate before the experience-mode check and cleared in onDestroy, so
     * getCurrentActivity returns null once the activity is destroyed.
     */
    private static MainActivity instance;
    private FragmentAdapter pagerAdapter;
    private WeatherFragment weatherFragment;
    private FragmentManager fragmentManager;
    private MainViewModel viewModel;
    /**
     * Replaced on every onNewIntent; onResume and the auto-voice task read whatever value is
     * current when they run.
     */
    private IntentParams intentParams;
    /**
     * True for 2000 ms after a first back press in handleBackPress; a second press inside that
     * window exits the app.
     */
    private boolean isExitMsgShown = false;
    /**
     * Main-thread handler used for the exit-flag reset; onDestroy and exitApp drop its pending
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static and set true only in the privacy callback, so it stays true for new instances in the
     * same process. onNewIntent, onResume and onBackPressed branch on it.
     */
    public static boolean authSuccess = false;
    private boolean mLoggedIn = false;

    /**
     * Last seen value of the persion_recommend_switch preference. It starts false, so the first
     * check after authorization copies in a stored true.
     */
    private boolean lastPerRecommendSwitch;
    /**
     * Static; while true the auto-voice task skips playback. onDestroy resets it to false.
     */
    public static boolean voiceInProgress = false;
    /**
     * Set in onStop and read then cleared in onResume, so it is true only for the first resume
     * after the activity was stopped.
     */
    private boolean isResumeFromBackground = false;
    private DesktopWidgetPinHelper mDesktopWidgetPinHelper;

    private int[] mAppWidgetIds = new int[2];
    private boolean splashAdFirstShow = false;
    /**
     * Backing list for FragmentAdapter. Index 0 holds InfoFragment when present, so
     * WeatherFragment sits at index 0 or 1, and the routing methods below rely on this layout.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> pageTitles = Arrays.asList("首页", "15日天气", "空气质量", "我的");
    private final CommentHelper commentHelper = new CommentHelper();

    private final ApplicationExitHelper calroNiaHelper = new ApplicationExitHelper();
    private MainActivityTransferHelper pushSecialAdHelper = new MainActivityTransferHelper();

    /**
     * AuthResultListener kept as a field. Its onAuthorized only logs; onExperienceMode(true) only
     * finishes, while false opens ExperienceActivity first.
     */
    private final PrivacyAuthHelper.AuthResultListener mAuthResultListener = new PrivacyAuthHelper.AuthResultListener() {
        @Override
        public void onAuthorized(boolean isLogin) {
            DebugLogUtil.debug("MainActivity1", "onAuthSuccess");
        }

        @Override
        public void onExperienceMode(boolean enabled) {
            if (enabled) {
                finish();
            } else {
                // 体验模式
                startActivity(new Intent(MainActivity.this, ExperienceActivity.class));
                finish();
            }
        }
    };

    // 是否已自动跳转到添加城市页
    private boolean mAutoJumpAddCity = false;

    /**
     * Makes onRegionWeatherRenderComplete act on its first call per instance only, whether or not
     * playback then happens.
     */
    private boolean mRegionWeatherRenderCompleteHandled = false;

    /**
     * Set by openOverlayPermission and consumed in onStop, which then opens
     * LauncherFloatGuidActivity once.
     */
    boolean launcherGuideNeeded = false;

    /**
     * The last WallpaperGuideDialog created by showInterstitialPopup. The permission callbacks and
     * the request code 10 result dismiss it once the wallpaper flow moves on.
     */
    public WallpaperGuideDialog popupDialog;

    /**
     * Set when attemptCheckUpgrade finds login info or alive-days data missing; onResume retries
     * the check once both exist.
     */
    private boolean needCheckUpgrade = false;

    /**
     * Set when the activity finishes after the automatic AddCityActivity trip. It also stops
     * maybeOpenAddCity from opening that page again.
     */
    private boolean isAutoAddCityBroadcastView = false;

    /**
     * Set by openAppSettings for request code 11; onResume only logs it.
     */
    private boolean isRequestSetWallpaperPermission = false;

    /**
     * Created on the first addWallpaperWidget call and reused on later calls, callbacks included.
     */
    StoragePermission permissionUtil = null;
    /**
     * Passed to openAppSettings, where it only sets isRequestSetWallpaperPermission, because that
     * method uses startActivity rather than a result request.
     */
    private static final int REQUEST_CODE_SET_WALPAPER_PERMISSIONS = 11;

    /**
     * Returns the instance registered in onCreate, or null before that and after onDestroy.
     */
    public static Activity getCurrentActivity() {
        return instance;
    }

    private static void setInstance(MainActivity instance) {
        MainActivity.instance = instance;
    }

    /**
     * After maybeOpenAddCity has sent the user to AddCityActivity, coming back while
     * ActivityHelper.shouldAddCity() still holds finishes this activity. The flag keeps this
     * method and onResume from repeating the finish.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isAutoAddCityBroadcastView && mAutoJumpAddCity && ActivityHelper.shouldAddCity()) {
            isAutoAddCityBroadcastView = true;
            finish();
        }
    }

    /**
     * Same exit as onRestart but without checking isAutoAddCityBroadcastView, so it finishes again
     * whenever the add-city condition still holds.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mAutoJumpAddCity && ActivityHelper.shouldAddCity()) {
            isAutoAddCityBroadcastView = true;
            finish();
        }
    }

    /**
     * getCount and getItem read the activity's fragments list rather than the constructor
     * arguments. The pager therefore sees list changes after notifyDataSetChanged, which
     * forcePageIndex and onDestroy call.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            // With this behavior only the page on screen reaches RESUMED; the other pages stop at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return MainActivity.this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            DebugLogUtil.debug("MainActivity1", "getItem.......->" + position);
            return MainActivity.this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets a null title.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DebugLogUtil.debug("MainActivity1", "instantiateItem........->" + position);
            return super.instantiateItem(container, position);
        }
    }


    /**
     * Builds the fragment list and starts on the weather page. With two fragments WeatherFragment
     * is at index 1, so forcePageIndex(1) is used; with one fragment it is at index 0.
     */
    @SuppressLint("ResourceType")
    private void initPager(Bundle savedInstanceState) {
        if (AppConfig.version == 1) {
            fragments.add(new InfoFragment()); //资讯Fragemtn
        }
        weatherFragment = new WeatherFragment();
        fragments.add(weatherFragment);//天气Fragemtn
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentAdapter(fragmentManager, fragments, pageTitles);
        // Tells InfoFragment whether it is the visible page: selecting index 0 gives it focus and
        // selecting index 1 takes focus away. Nothing happens when the first fragment is
        // WeatherFragment.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DebugLogUtil.debug("MainActivity1", "onPageSelected..." + position);
                if (position == 0 && fragments.get(0) instanceof InfoFragment) {
                    ((InfoFragment) fragments.get(0)).setFocusInViewPager(true);
                }
                if (position == 1 && fragments.get(0) instanceof InfoFragment) {
                    ((InfoFragment) fragments.get(0)).setFocusInViewPager(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setAdapter(pagerAdapter);
        // The pager keeps no saved state of its own, in line with onCreate and onSaveInstanceState
        // discarding fragment state.
        binding.viewPager.setSaveEnabled(false);
        // Example: for AppConfig.version 1 the list is [InfoFragment, WeatherFragment] with size
        // 2, so index 1 is forced; otherwise the list is [WeatherFragment] and index 0 is forced.
        if (fragments.size() == 1) {
            forcePageIndex(0);
        } else {
            forcePageIndex(1);
        }
    }

    /**
     * Posted by handleBackPress 2000 ms after the first back press, to close the exit window.
     */
    private void resetExitMsgFlag() {
        isExitMsgShown = false;
    }

    /**
     * Builds IntentParams from the URI and extras, with the URI's from and type parameters taking
     * priority over extras of the same name. A null intent yields all defaults and no launch
     * report.
     */
    private IntentParams parseIntent(@Nullable Intent intent, boolean onNewIntent) {
        IntentParams intentParams = new IntentParams();
        DebugLogUtil.debug("MainActivity1", "intent:" + intent);
        if (intent != null) {
            Uri uri = intent.getData();
            if (null != uri) {
                DebugLogUtil.debug("MainActivity1", "parseIntent..." + uri);
                intentParams.queryFrom = uri.getQueryParameter("from");
                intentParams.path = uri.getPath();
                intentParams.authority = uri.getAuthority();
                intentParams.type = uri.getQueryParameter("type");
            }

            // Example: a data URI with type=air and no from parameter, plus a "from" extra of
            // widget, gives type air and queryFrom widget.
            if (TextUtils.isEmpty(intentParams.queryFrom)) {
                intentParams.queryFrom = intent.getStringExtra("from");
            }
            if (TextUtils.isEmpty(intentParams.type)) {
                intentParams.type = intent.getStringExtra("type");
            }

            DebugLogUtil.debug("MainActivity1", "parseIntent..." + intentParams.queryFrom);

            intentParams.showSplashAd = intent.getBooleanExtra("showSplashAd", true);
            intentParams.showSettings = intent.getBooleanExtra("showSettings", false);
            intentParams.autoVoice = intent.getBooleanExtra("auto_voice", true);
            // targetPage stays 0 unless the "to" extra exists.
            if (intent.hasExtra("to")) {
                intentParams.targetPage = intent.getIntExtra("to", 0);
            }

            DebugLogUtil.debug("MainActivity1", "intentParams.to" + intentParams.targetPage);

            if (intent.hasExtra("city_info")) {
                intentParams.city = intent.getParcelableExtra("city_info");
            }

            // source reads the extra directly, so a from value given only in the URI sets
            // queryFrom but leaves source null.
            String from = intent.getStringExtra("from");
            intentParams.source = from;
            DebugLogUtil.debug("MainActivity1", "intent from:" + from);
            DebugLogUtil.debug("MainActivity1", "intent intentParams:" + intentParams);


            // Each launch is reported by one path: if NowWeatherWidget.reportEnterApp returns true
            // for this source, AppLaunchReporter is skipped.
            if (!NowWeatherWidget.reportEnterApp(from)) {
                AppLaunchReporter.reportLaunch(intentParams);
            }
        }
        return intentParams;
    }

    /**
     * Reports the user switches and system permission states as one switch_state event, at most
     * once per calendar day. It runs on a new thread, so the preference reads and the reflective
     * check stay off the caller's thread. It is called after authorization and on every
     * onNewIntent, and the date check turns repeat calls on the same day into no-ops.
     */
    public static void reportDailySwitchStats() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdf.format(new Date());
                String lastDateStr = PreferenceHelper.getString2("setting_last_stats_date", "");
                // The stored value is the yyyy-MM-dd string of the last report. It is written
                // before the report is built, so a failure later in this run still counts today as
                // done.
                if (!dateStr.equals(lastDateStr)) {
                    PreferenceHelper.putStringAsync("setting_last_stats_date", dateStr);
                    CommonConfigBean commonConfigBean = AppConfigManager.getInstance().getConfig();
                    // Defaults match onRegionWeatherRenderComplete: the remote config's value when
                    // it is loaded, otherwise the inverse of MainTabs.isNavSticky().
                    boolean switch_auto_play_weather = PreferenceHelper.getBoolean2("switch_auto_play_weather", commonConfigBean == null ? !MainTabs.isNavSticky() : commonConfigBean.isWeatherAutoVoice());
                    boolean switch_auto_play_news = PreferenceHelper.getBoolean2("switch_auto_play_news", commonConfigBean == null ? false : commonConfigBean.isNewsAutoVoice());
                    boolean switch_launcher_float = PreferenceHelper.getBoolean2("switch_launcher_float", false);
                    boolean notification_launch_is_on = PreferenceHelper.getBoolean2("notification_launch_is_on", true);
                    boolean notification_push_is_on = PreferenceHelper.getBoolean2("notification_push_is_on", true);
                    boolean switch_locate_background = PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false);
                    boolean isSystemNotifEnable = NotificationSettings.isSystemNotificationEnabled();
                    boolean systemWarning = MineFragment.hasOverlayPermission(WeatherApplication.getInstance());
                    boolean canSetWallpaper = WallpagerService.isWallpaperActive(WeatherApplication.getInstance());
                    // Starts true and stays true unless PhoneBrandUtil.isXiaomi() holds; only then
                    // is the app-op below queried.
                    boolean systemWallpaperPermission = true;
                    if (PhoneBrandUtil.isXiaomi()) {//小米手机动态桌面壁纸权限
                        try {
                            AppOpsManager ops = (AppOpsManager) WeatherApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
                            String pkg = WeatherApplication.getInstance().getPackageName();
                            int uid = WeatherApplication.getInstance().getApplicationInfo().uid;
                            Class ops_class = Class.forName(AppOpsManager.class.getName());
                            // checkOpNoThrow is found by reflection and called with a raw op code,
                            // this app's uid and its package name. Only MODE_ALLOWED counts as
                            // permitted.
                            Method checkoppMethod = ops_class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                            int result = (Integer) checkoppMethod.invoke(ops, 10045, uid, pkg);
                            if (result == AppOpsManager.MODE_ALLOWED) {
                                systemWallpaperPermission = true;
                            } else {
                                systemWallpaperPermission = false;
                            }
                        } catch (Exception e) {
                            // If the reflective lookup or call fails, the permission is reported
                            // as granted rather than missing.
                            DebugLogUtil.error("MainActivity1", e.getMessage());
                            systemWallpaperPermission = true;
                        }
                    }
                    EventReporter.onEvent("switch_state",
                            DataMap.create().
                                    putBoolean("auto_voice_wether", switch_auto_play_weather).
                                    putBoolean("auto_voice_info", switch_auto_play_news).
                                    putBoolean("permanent_notice", notification_launch_is_on).
                                    putBoolean("notice_remind", notification_push_is_on).
                                    putBoolean("system_notice", isSystemNotifEnable).
                                    putBoolean("deskwarning", switch_launcher_float).
                                    putBoolean("system_deskwarning", systemWarning).
                                    putBoolean("deskwallpaper", canSetWallpaper).
                                    putBoolean("current_location", switch_locate_background).
                                    putBoolean("system_deskwallpaper", systemWallpaperPermission));
                }
            }
        }).start();
    }

    /**
     * Writes the index straight into ViewPager's private mCurItem before refreshing the adapter,
     * so the pager treats that page as current when it rebuilds; setCurrentItem without smooth
     * scroll then settles the rest. Each reflective attempt has its own try, so if the
     * support-library class is absent the androidx field is still written. If both attempts fail,
     * only setCurrentItem takes effect.
     */
    private void forcePageIndex(int index) {
        try {
            Class clz = Class.forName("android.support.v4.view.ViewPager");
            Field filed = clz.getDeclaredField("mCurItem");
            filed.setAccessible(true);
            filed.setInt(binding.viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field filed = ViewPager.class.getDeclaredField("mCurItem");
            filed.setAccessible(true);
            filed.setInt(binding.viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * Runs from the privacy callback. A splash ad is queued only for a user who is not logged in,
     * when the intent allows it and neither AdUtils nor NoAdManager disables ads. Otherwise the
     * window is set up and navigation happens at once. In both cases the pager is built after that
     * choice, and the upgrade check is queued last.
     */
    private void setupAfterAuth(boolean isLogin, Bundle savedInstanceState) {
        // Same UITaskManager call onResume makes, made here before any task is queued.
        UITaskManager.getInstance().onActivityResume(MainActivity.this);
        if (!isLogin && intentParams.showSplashAd && !AdUtils.isSplashDisabled() && !NoAdManager.getInstance().isNoAd()) {
            showSplashAd("onCreate");
        } else {
            setupWindowAfterSplash();
            navigateToTarget(intentParams);
        }
        initPager(savedInstanceState);
        scheduleUpgradeCheck();
    }

    /**
     * Queues the upgrade check as a UITaskManager task bound to MainActivity. The task calls
     * execute() as soon as attemptCheckUpgrade returns, so it does not wait for the network
     * result.
     */
    private void scheduleUpgradeCheck() {
        UITaskManager.getInstance().addTask(new PendingTask<MainActivity>("checkUpgrade", true, 4, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity myActivity) {
                MainActivity.this.attemptCheckUpgrade();
                execute();
            }
        });
    }

    /**
     * The task calls execute() only when the splash ad flow reports completion, not when
     * showSplashAd returns.
     */
    private void showSplashAd(String from) {
        UITaskManager.getInstance().addTask(new PendingTask<MainActivity>("showSplashAd", true, 1, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity myActivity) {
                MainActivity.this.showSplashAd(from, MainActivity.this.binding.getRoot(), new CallbackRunnable<Void>() {
                    @Override
                    public void call(@Nullable Void v) {
                        execute();
                    }
                }, MainActivity.this.intentParams);
            }
        });
    }

    /**
     * Runs the MyUpgrade version check only when the network is up and both login info and
     * alive-days data are loaded. Without network it returns and leaves needCheckUpgrade
     * unchanged, so onResume retries only if an earlier call had set the flag. With data missing
     * it sets the flag and returns.
     */
    private void attemptCheckUpgrade() {
        boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(getApplicationContext());
        DebugLogUtil.debug("MainActivity1", "attemptCheckUpgrade isNetworkAvailable:" + isNetworkAvailable);
        if (!isNetworkAvailable) {
            return;
        }
        if (AppDataManager.getLoginInfoModel().getLoginInfo() == null ||
                AppDataManager.getAliveDaysModel() == null) {
            this.needCheckUpgrade = true;
            return;
        }
        this.needCheckUpgrade = false;

        // The upgrade client is configured on every check: incremental upgrades on, the channel
        // from WeatherApplication, and both 32-bit and 64-bit ARM ABIs declared. onDestroy
        // uninitializes it.
        MyUpgrade myUpgrade = MyUpgrade.getInstance();
        myUpgrade.init(this);
        myUpgrade.setIsIncUpgrade(true);
        myUpgrade.setChannel(WeatherApplication.getChannel());
        myUpgrade.setAbi("armeabi-v7a,arm64-v8a");
        myUpgrade.checVersion();
    }

    /**
     * Does nothing before authorization. After it, the method only copies the current
     * persion_recommend_switch value into lastPerRecommendSwitch when the two differ; no other
     * action follows a change.
     */
    private void checkPerRecommendStatus() {
        DebugLogUtil.debugFormat("MainActivity1", "checkPerRecommendStatus mAuthSuccess[%s]", authSuccess);
        if (!authSuccess) {
            return;
        }
        boolean curPerRecommendSwitch = PreferenceHelper.getBoolean2("persion_recommend_switch", true);
        DebugLogUtil.debugFormat("MainActivity1", "checkPerRecommendStatus cur[%s], last[%s]", curPerRecommendSwitch, lastPerRecommendSwitch);
        if (lastPerRecommendSwitch != curPerRecommendSwitch) {
            lastPerRecommendSwitch = curPerRecommendSwitch;
        }
    }

    /**
     * Starts MainActivity or reuses it. CLEAR_TOP with SINGLE_TOP delivers the intent to an
     * existing top instance through onNewIntent instead of creating a new one, and NEW_TASK allows
     * a non-activity context. Example: to = 0 adds no "to" extra, so parseIntent keeps targetPage
     * 0. The type extra is always "default", and auto_voice is always written.
     */
    public static void launch(Context context, String from, boolean showSettings, AddedRegion region, int to, boolean autoVoice) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (showSettings) {
            intent.putExtra("showSettings", true);
        }
        if (region != null) {
            intent.putExtra("city_info", region);
        }
        intent.putExtra("from", from);
        if (to > 0) {
            intent.putExtra("to", to);
        }
        intent.putExtra("type", "default");
        DebugLogUtil.debug("悬浮球/卡片", "autoVoice:" + autoVoice);
        intent.putExtra("auto_voice", autoVoice);
        context.startActivity(intent);
    }

    /**
     * The order of steps matters. Saved fragment state is dropped before super.onCreate,
     * intentParams and the binding exist before the auth callback can use them, and experience
     * mode exits before any authorization or pager work.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Fragment state from a previous instance is removed before super.onCreate can restore it,
        // so the fragments initPager builds are the only ones attached. onSaveInstanceState writes
        // nulls under the same keys.
        if (savedInstanceState != null) {
            // 丢弃已保存的 Fragment 状态
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").remove("android:support:fragments");
        }

        super.onCreate(savedInstanceState);
        AliveDaysUtils.refresh(true);
        MainActivity.isAlive = true;

        // intentParams must be set before the auth callback runs, because setupAfterAuth reads
        // showSplashAd from it.
        intentParams = parseIntent(this.getIntent(), false);
        DebugLogUtil.debugFormat("MainActivity1", "MainActivity.onCreate {%s} %s", Integer.toHexString(System.identityHashCode(this)), intentParams);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // In experience mode the activity opens ExperienceActivity and returns before privacy
        // authorization is checked, so the pager and view model are never set up.
        boolean isExperienceMode = PreferenceHelper.getBoolean2("is_experience_mode", false);
        // Registered before the experience-mode exit, so getCurrentActivity returns this instance
        // even when it is about to finish.
        setInstance(this);
        if (isExperienceMode) {
            // 体验模式
            startActivity(new Intent(this, ExperienceActivity.class));
            finish();
            return;
        }

        // 隐私授权
        PrivacyAuthHelper.checkAuthAndShow(this, binding.container, new PrivacyAuthHelper.AuthResultListener() {
            @Override
            public void onAuthorized(boolean isLogin) {
                DebugLogUtil.debug("MainActivity1", "onAuthSuccess");
                ActivityLifecycleManager.shouldRelaunch = true;

                // authSuccess is set before maybeOpenAddCity and setupAfterAuth run, so code that
                // reads it, such as onResume, sees the authorized state.
                authSuccess = true;
                mLoggedIn = isLogin;

                // Registers the app with the API that WXAPIFactory creates, under the given app
                // ID.
                WXAPIFactory.createWXAPI(MainActivity.this, "WECHAT_APP_ID_PLACEHOLDER", true)
                        .registerApp("WECHAT_APP_ID_PLACEHOLDER");

                // SDK startup and the add-city check run only for a logged-in result; the rest of
                // this block runs in both cases.
                if (isLogin) {
                    WeatherApplication.getInstance().initSdks();
                    maybeOpenAddCity();
                }
                CommonLibConfig.setTimeout(MainTabs.getTabUserId());
                StatsReporter.uploadMyDevice(WeatherApplication.getInstance());
                refreshUserInfo();
                reportDailySwitchStats();
                AppDataManager.getLoginInfoModel().getLoginInfo(false, null);
                // Must come after the state set above; it chooses between the splash ad and direct
                // navigation, and builds the pager.
                setupAfterAuth(isLogin, savedInstanceState);

                OceanEngineInit.init(getApplicationContext(), MainActivity.this);
                UploadActiveUtils.getInstance().uploadSystemActive();
                AnalyticsInitializer.onAppStart2(MainActivity.this);
                pushSecialAdHelper.handleCreateIntent(MainActivity.this);


                StatisticsHelper.reportAutoVoiceState();
                StatisticsHelper.reportDesktopSupportDirectAdd();
            }

            // Same handling as mAuthResultListener: true only finishes, while false opens
            // ExperienceActivity first.
            @Override
            public void onExperienceMode(boolean isExperience) {
                if (isExperience) {
                    finish();
                } else {
                    startActivity(new Intent(MainActivity.this, ExperienceActivity.class));
                    finish();
                }
            }
        });


        // These three steps run whether or not authorization has completed yet.
        UsageDurationTracker.onAppLaunch();
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mDesktopWidgetPinHelper = new DesktopWidgetPinHelper(this);
    }

    /**
     * Opens AddCityActivity when ActivityHelper.shouldAddCity() holds and the activity has not
     * already finished for that reason. mAutoJumpAddCity then lets onStart, onRestart and onResume
     * finish this activity if the user comes back without a city. The method also adjusts
     * UsageDurationTracker's launch count.
     */
    private void maybeOpenAddCity() {
        // 触发默认打开添加城市
        if (isAutoAddCityBroadcastView || !ActivityHelper.shouldAddCity()) {
            return;
        }
        Intent addIntent = new Intent(this, AddCityActivity.class);
        startActivity(addIntent);
        mAutoJumpAddCity = true;
        UsageDurationTracker.revertLaunchCount();
    }

    /**
     * Writing null under both fragment keys after super keeps fragment state out of the saved
     * bundle; onCreate removes the same keys on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments", null);
        outState.putParcelable("android:fragments", null);
    }

    /**
     * Re-parses the new intent and replaces intentParams. Unlike setupAfterAuth, the splash choice
     * here requires authSuccess and does not look at login state or AdUtils.isSplashDisabled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentParams = parseIntent(intent, false);

        DebugLogUtil.debug("MainActivity1", "MainActivity.onNewIntent " + intentParams);
        if (authSuccess && intentParams.showSplashAd && !NoAdManager.getInstance().isNoAd()) {
            DebugLogUtil.debug("MainActivity1", "showSplashAd");
            showSplashAd("onNewIntent");
        } else {
            navigateToTarget(intentParams);
        }

        // Runs on every new intent; the stored date limits it to one report per day.
        reportDailySwitchStats();
        if (authSuccess) {
            pushSecialAdHelper.handleNewIntent(this, intent);
            CommonLibConfig.setTimeout(MainTabs.getTabUserId());
            StatsReporter.uploadMyDevice(WeatherApplication.getInstance());
        }

        // Opens settings now only if the weather fragment exists. Otherwise showSettings stays
        // true, and onResume handles it once the fragment is there.
        if (intentParams.showSettings && weatherFragment != null) {
            intentParams.showSettings = false;
            weatherFragment.showSettings(Boolean.TRUE);
        }
    }

    /**
     * Opens the system app-details screen for this package in a new task. Both branches start the
     * same intent; installPermission only decides whether request code 11 sets
     * isRequestSetWallpaperPermission.
     */
    public void openAppSettings(boolean installPermission, int requestCode) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        if (installPermission) {
            DebugLogUtil.debug("DesktopAlertDialog1", "REQUEST_CODE_SET_WALPAPER_PERMISSIONS == requestCode:" + (REQUEST_CODE_SET_WALPAPER_PERMISSIONS == requestCode));
            if (REQUEST_CODE_SET_WALPAPER_PERMISSIONS == requestCode) {
                this.isRequestSetWallpaperPermission = true;
            }
            startActivity(localIntent);
        } else {
            startActivity(localIntent);
        }
    }

    /**
     * Defers to WeatherFragment.isFirstTabSelected, and returns false before the pager has been
     * built.
     */
    public boolean isWeatherReady() {
        if (weatherFragment != null) {
            return weatherFragment.isFirstTabSelected();
        }
        return false;
    }

    /**
     * Tears down in order: the static instance, handler callbacks, pager contents, upgrade client
     * and info stream, then ads and shared static state, so a new MainActivity in the same process
     * starts clean.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLogUtil.debug("MainActivity1", "MainActivity.onDestroy..." + ActivityLifecycleManager.getInstance().hasStartedActivities());

        setInstance(null);

        handler.removeCallbacksAndMessages(null);
        fragments.clear();
        binding.viewPager.removeAllViews();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

        MainActivity.isAlive = false;

        MyUpgrade.getInstance().unInit(false);
        InfoStreamViewManager.getInstance().destroy();
        // The ad ID list holds the three fixed IDs plus every ID from whichever of the home, life,
        // AQI, 15-day, 40-day and voice plate lists exist. Example: a config with two home entries
        // and all other lists null yields five IDs.
        List<String> adIds = CollectionUtil.newArrayList(new String[]{"A1353", "B1050", "E1354"});

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getLifePlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getLifePlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getAqiPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getAqiPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getVoicePlateAdList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getVoicePlateAdList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }
        JJAdManager.getInstance().onDestroy(adIds, WeatherApplication.getInstance());

        // These static flags and caches outlive the activity. Without this reset, voiceInProgress,
        // aqiCache, pending UI tasks and the interstitial and cooldown state would carry over to
        // the next instance.
        voiceInProgress = false;
        WeatherViewHolder.aqiCache.clear();
        UITaskManager.getInstance().clearAll();
        InterstitialAdManager.getInstance().reset();
        AdCooldownTimer.reset();
        WallpaperGuideDialog.settingSucceeded = false;
    }

    /**
     * Finds WeatherFragment through the layout initPager builds, at index 0 when it is alone and
     * index 1 when InfoFragment comes first, and starts its voice broadcast. Nothing happens if
     * neither case holds, such as before initPager has run.
     */
    public void reloadWeatherFragment() {
        // 天气刷新数据
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) { //天气类型直接进入
            ((WeatherFragment) fragments.get(0)).openVoiceBroadcast();
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).openVoiceBroadcast();
        }
    }

    /**
     * Stores the pending-refresh flag in MainViewModel even when no WeatherFragment is found, then
     * switches that fragment to its 15-day tab for regionId.
     */
    public void refreshWeather(String regionId, boolean pendingRefresh) {
        viewModel.setPendingRefresh(pendingRefresh);
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) { //天气类型直接进入
            ((WeatherFragment) fragments.get(0)).jumpTo15DaysTab(regionId);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).jumpTo15DaysTab(regionId);
        }
    }

    /**
     * Passes data to the WeatherFragment's air tab, finding the fragment the same way
     * reloadWeatherFragment does.
     */
    public void applyWeatherData(String data) {
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) { //天气类型直接进入
            ((WeatherFragment) fragments.get(0)).jumpToAirTab(data);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).jumpToAirTab(data);
        }
    }

    /**
     * The first two branches find WeatherFragment the same way the other routing methods do, and
     * open its calendar tab for regionId.
     */
    public void applyWeatherCity(String regionId) {
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) { //天气类型直接进入
            ((WeatherFragment) fragments.get(0)).jumpToCalendarTab(regionId);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).jumpToCalendarTab(regionId);
        } else if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) { //天气类型直接进入
            ((WeatherFragment) fragments.get(1)).jumpToCalendarTab(regionId);
        } else if (fragments.size() >= 2 && fragments.get(2) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(2)).jumpToCalendarTab(regionId);
        }
    }


    /**
     * Moves with animation to index 0, which holds InfoFragment when there are two fragments; a
     * single-page pager is left alone.
     */
    public void goToWeatherPage() {
        if (fragments.size() >= 2) {
            binding.viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * Moves with animation to index 1, which is the WeatherFragment when InfoFragment is present.
     */
    public void goToInfoPage() {
        if (fragments.size() >= 2) {
            binding.viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * The upgrade client sees key events first; when it consumes one, the activity and its views
     * never receive it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (MyUpgrade.getInstance().dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Called once a home-screen widget has been pinned: closes the pin dialog and confirms with a
     * toast.
     */
    public void onWidgetAdded() {
        mDesktopWidgetPinHelper.dismissDialog();
        ToastUtils.showToast(this, "桌面组件添加成功。", Toast.LENGTH_SHORT);
    }

    /**
     * Starts the automatic weather broadcast after the first region finishes rendering. Only the
     * first call per instance counts. The process-wide stop flag or the auto-play preference can
     * end it early, and playback itself is queued as a UITaskManager task.
     */
    public void onRegionWeatherRenderComplete(CityWeatherFragment fragment) {
        DebugLogUtil.debugFormat("MainActivity1", "onRegionWeatherRenderComplete mRegionWeatherRenderHandled:%s", mRegionWeatherRenderCompleteHandled);
        if (mRegionWeatherRenderCompleteHandled) {
            return;
        }
        mRegionWeatherRenderCompleteHandled = true;
        if (mRegionWeatherBroadcastStopInLaunch) {
            DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .本次启动不再播报 & return");
            return;
        }
        CommonConfigBean commonConfigBean = AppConfigManager.getInstance().getConfig();
        // Example: with no remote config and MainTabs.isNavSticky() true, the default is false, so
        // auto-play stays off unless the user has turned the switch on.
        boolean auto_play_weather = PreferenceHelper.getBoolean2("switch_auto_play_weather", commonConfigBean == null ? !MainTabs.isNavSticky() : commonConfigBean.isWeatherAutoVoice());
        if (!auto_play_weather) {
            DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .不允许自动播放 & return");
            // Remembered process-wide, so later instances return at the stop-flag check above.
            mRegionWeatherBroadcastStopInLaunch = true;
            return;
        }
        UITaskManager.getInstance().addTask(new PendingTask<MainActivity>("autoVoice", true, 4, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity myActivity) {
                DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .call");
                // Another broadcast is already running, so the task is released without playing.
                if (MainActivity.voiceInProgress) {
                    this.execute();
                    return;
                }
                WeatherData weather = fragment.getFirstHolderData();
                // Plays only when the intent allowed auto voice and the first holder has a
                // non-empty summary and non-null hints.
                if (MainActivity.this.intentParams.autoVoice && weather != null && !TextUtils.isEmpty(weather.getSummary()) && weather.getHints() != null) {
                    // Background music is created for this one playback; it is stopped and
                    // released when the voice player reports onStop.
                    final BackgroundMusicPlayer backgroundMusicPlayer = new BackgroundMusicPlayer(MainActivity.this.getActivity());
                    backgroundMusicPlayer.start();
                    VoicePlayer.getInstance().setSource(myActivity, weather.getHints())
                            .playWithListener(weather.getSummary(), new VoicePlayer.PlayListener() {
                                @Override
                                public void onStart(String word) {
                                    backgroundMusicPlayer.play();
                                    // The TTS manager plays under the "auto" key. Its onStop
                                    // releases the voice player and may show an AutoPlayDialog,
                                    // whose close opens the weather settings.
                                    TextToSpeechControlManager.getInstance().play("auto", new TextToSpeechControlManager.PlaybackListener() {
                                        @Override
                                        public void onStop() {
                                            VoicePlayer.getInstance().releasePlayer();
                                            if (AutoPlayDialog.shouldShow()) {
                                                try {
                                                    // The dialog is skipped while the activity is
                                                    // finishing, and any exception raised while showing
                                                    // it is swallowed.
                                                    if (!MainActivity.this.getActivity().isFinishing()) {
                                                        AutoPlayDialog dlg = new AutoPlayDialog(MainActivity.this.getActivity(), new AutoPlayDialog.AutoPlayListener() {
                                                            @Override
                                                            public void onClosed() {
                                                                if (MainActivity.this.weatherFragment != null) {
                                                                    MainActivity.this.weatherFragment.showSettings(Boolean.TRUE);
                                                                }
                                                            }
                                                        });
                                                        dlg.show();
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onPause(int cur) {

                                }

                                @Override
                                public void onStop(boolean stopManual, String finished) {
                                    backgroundMusicPlayer.stop();
                                    backgroundMusicPlayer.release();
                                }

                                @Override
                                public void onItemStart(int cur) {
                                }
                            });
                } else {
                    DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete 无效");
                }
                // execute() runs right after playback starts or is skipped, so the task does not
                // wait for the speech to end.
                execute();
            }
        });
    }

    /**
     * Supplies the binding root as the content root and binding.container as the ad container for
     * the base class.
     */
    @Override
    protected ViewGroup getContentRootView() {
        return binding.getRoot();
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.container;
    }

    /**
     * Has three outcomes. If WallpagerService is already the live wallpaper, only a toast is
     * shown. If canSetWallpaper reports the app-op as blocked, the app-details screen opens.
     * Otherwise the storage permission check runs, and every result opens the system live
     * wallpaper preview for WallpagerService with request code 10.
     */
    public void addWallpaperWidget() {
        if (WallpagerService.isWallpaperActive(WeatherApplication.getInstance())) {
            ToastUtils.showToast(this, "您已成功添加桌面动态壁纸", Toast.LENGTH_LONG);
            return;
        }
        if (!canSetWallpaper()) {

            ToastUtils.showToast(this, "请在权限设置中允许动态壁纸服务", Toast.LENGTH_LONG);
            openAppSettings(true, REQUEST_CODE_SET_WALPAPER_PERMISSIONS);
            return;
        }
        final PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(this.getActivity(), true);

        // The permission helper and its callbacks are built on the first call only and reused
        // afterwards.
        if (permissionUtil == null) {
            permissionUtil = new StoragePermission(this, new FineLocationPermission.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (rationaleDialog != null) {
                        rationaleDialog.dismiss();
                    }
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), WallpagerService.class.getCanonicalName()));
                    startActivityForResult(intent, 10);
                    EventReporter.onEvent("deskwallpaper_preview_exp", DataMap.create().putString("from", "deskwallpaper_popup").putString("sence", "ours"));
                }

                @Override
                public void onRationaleNeeded() {
                    // Shows the rationale and asks again; the grant or denial that follows
                    // dismisses the dialog.
                    rationaleDialog.show();
                    permissionUtil.requestPermission();
                }

                @Override
                public void onDenied() {
                    if (rationaleDialog != null) {
                        rationaleDialog.dismiss();
                    }
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), WallpagerService.class.getCanonicalName()));
                    startActivityForResult(intent, 10);
                    EventReporter.onEvent("deskwallpaper_preview_exp", DataMap.create().putString("from", "deskwallpaper_popup").putString("sence", "ours"));
                }

                // Same as onDenied, except that the event's sence value is "system" instead of
                // "ours".
                @Override
                public void onPermanentlyDenied() {
                    if (rationaleDialog != null) {
                        rationaleDialog.dismiss();
                    }
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), WallpagerService.class.getCanonicalName()));
                    startActivityForResult(intent, 10);
                    EventReporter.onEvent("deskwallpaper_preview_exp", DataMap.create().putString("from", "deskwallpaper_popup").putString("sence", "system"));
                }
            });
        }
        DebugLogUtil.debug("dev_user", "readStoragePermissionUtil check");
        permissionUtil.checkPermission();
    }

    /**
     * Returns true on any device where PhoneBrandUtil.isXiaomi() is false. On the others the
     * app-op is read through reflection on checkOpNoThrow: only MODE_ALLOWED gives true, and a
     * reflection failure also gives true, so the wallpaper flow continues.
     */
    public static boolean canSetWallpaper() {
        boolean canSet = true;
        if (PhoneBrandUtil.isXiaomi()) {//小米手机动态桌面壁纸权限
            try {
                AppOpsManager ops = (AppOpsManager) WeatherApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
                String pkg = WeatherApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName();
                int uid = WeatherApplication.getInstance().getApplicationInfo().uid;
                Class ops_class = Class.forName(AppOpsManager.class.getName());
                Method checkoppMethod = ops_class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                int result = (Integer) checkoppMethod.invoke(ops, 10045, uid, pkg);
                canSet = result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                DebugLogUtil.error("MainActivity1", e.getMessage());
                canSet = true;
            }
        }
        return canSet;
    }

    /**
     * The base class's exit request opens the weather fragment's settings instead of closing
     * anything; nothing happens before the fragment exists.
     */
    @Override
    protected void requestExit() {
        if (weatherFragment != null) {
            weatherFragment.showSettings(Boolean.TRUE);
        }
    }

    /**
     * Shows or hides the red dot on the weather fragment's last tab.
     */
    public void setWeatherLoading(boolean enable) {
        if (weatherFragment != null) {
            weatherFragment.updateLastTabRedDot(enable);
        }
    }

    @Override
    protected boolean needsWallpaperGuide() {
        return true;
    }

    /**
     * Only one WallpaperGuideDialog is shown at a time; a call while one is visible does nothing.
     * InterstitialAdManager is marked pending before the dialog appears.
     */
    public void showInterstitialPopup() {
        if (popupDialog != null && popupDialog.isShowing()) {
            return;
        }
        popupDialog = new WallpaperGuideDialog(this, this);

        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        InterstitialAdManager.getInstance().markPending();
        popupDialog.show();
    }

    @Override
    protected boolean shouldControlTts() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogUtil.debug("DesktopAlertDialog1", "requestCode:" + requestCode);
        DebugLogUtil.debug("DesktopAlertDialog1", "resultCode:" + resultCode);
        // 9 comes from openOverlayPermission. On success the launcher float switch is stored as
        // on and the widget service is started.
        if (requestCode == 9) {
            // resultCode is not used; the overlay permission is read again instead.
            if (MineFragment.hasOverlayPermission(this.getActivity())) {
                PreferenceHelper.putBooleanAsync("switch_launcher_float", true);
                WidgetService.startService(this.getActivity(), true);

                EventReporter.onEvent("deskwarning_setting_result", new DataMap().putString("from", "deskwarning_popup").putString("result", "success"));
            } else {
                EventReporter.onEvent("deskwarning_setting_result", new DataMap().putString("from", "deskwarning_popup").putString("result", "fail"));
            }
        }


        // Request code 10 comes from the live wallpaper preview started in addWallpaperWidget.
        // Success is judged by whether WallpagerService is now active, not by resultCode.
        if (requestCode == 10) {
            if (WallpagerService.isWallpaperActive(this)) {
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                EventReporter.onEvent("deskwallpaper_setting_result", new DataMap().putString("from", "deskwallpaper_popup").putString("result", "success"));
            } else {
                EventReporter.onEvent("deskwallpaper_setting_result", new DataMap().putString("from", "setting").putString("result", "fail").putString("errorMessage", PhoneBrandUtil.isXiaomi() ? "wallpaperClose" : "other"));
            }
        }

    }

    /**
     * Runs a chain in which the first matching step handles the press. A swipe-enabled
     * WeatherFragment absorbs it, and a pager resting on InfoFragment moves to index 1. Before
     * authorization the activity simply finishes. After that the comment dialog, the widget pin
     * dialog and the reward ad each get a turn, and last comes either ExitDialog or the
     * double-press exit, depending on the exit helper's mode.
     */
    @Override
    public void onBackPressed() {
        if (fragments.size() > 0 && fragments.get(binding.viewPager.getCurrentItem()) instanceof WeatherFragment) { //天气类型直接进入
            DebugLogUtil.debug("MainActivity1", "onBackPressed.");
            if (((WeatherFragment) fragments.get(binding.viewPager.getCurrentItem())).isSwipeEnabled()) {
                return;
            }
        }
        if (fragments.size() > 0 && fragments.get(binding.viewPager.getCurrentItem()) instanceof InfoFragment) {
            ((MainActivity) this.getActivity()).goToInfoPage();
            return;
        }
        if (!authSuccess) {
            finish();
            return;
        }
        if (commentHelper.requestComment(this)) {
            commentHelper.showCommentDialog(this);
            return;
        }

        if (mDesktopWidgetPinHelper.shouldShowPinDialog()) {
            mDesktopWidgetPinHelper.showPinDialog(this);
            return;
        }

        if (calroNiaHelper.shouldLoadRewardAd(this)) {
            calroNiaHelper.loadAd(this);
            return;
        }

        if (calroNiaHelper.isCalroNiaEnabled()) {
            new ExitDialog(this, this::exitApp).show();
        }

        if (calroNiaHelper.isCalroNiaDisabled()) {
            handleBackPress();
        }
    }

    /**
     * With exactly two fragments, flips the pager between its pages and returns a tag. From index
     * 1 it moves to 0 and returns "weather"; otherwise it moves to 1 and returns "info". With one
     * fragment or none it returns an empty string and leaves the pager alone.
     */
    private String switchPageAndGetTag() {
        String whichPage = "";
        if (fragments == null || fragments.isEmpty()) {
            return whichPage;
        }
        if (fragments.size() == 2) {
            if (binding.viewPager.getCurrentItem() == 1) {
                goToWeatherPage();

                whichPage = "weather";
            } else {
                goToInfoPage();
                whichPage = "info";
            }
        }
        return whichPage;
    }

    /**
     * Double-press exit: the first press shows a toast, opens a 2000 ms window and flips the pager
     * page, and a second press inside the window exits. Example: presses at 0 s and 1.5 s exit,
     * while a press at 2.5 s counts as a new first press. Each press is reported with either a
     * page tag or the exit marker, and the other value left empty.
     */
    private void handleBackPress() {
        String whichPage = "";
        String appExist = "";

        if (isExitMsgShown) {
            exitApp();

            appExist = "exit";  // App完全退出
        } else {
            ToastUtils.showToast(this, "再次按返回键退出应用", Toast.LENGTH_SHORT);

            isExitMsgShown = true;

            handler.postDelayed(this::resetExitMsgFlag, 2000);
            // 切换fragment
            whichPage = switchPageAndGetTag();
        }

        ExitStateReporter.reportExit(whichPage, appExist);  // 页面退出
    }

    /**
     * Stops pending handler work, clears cached regions, records the app exit with
     * UsageDurationTracker, broadcasts the com.jijia.acitivity.action.exit action, then finishes.
     */
    private void exitApp() {
        handler.removeCallbacksAndMessages(null);
        RegionWeatherModel.getInstance().clearCachedRegions();
        UsageDurationTracker.onAppExit();
        Intent exitIntent = new Intent();
        exitIntent.setAction("com.jijia.acitivity.action.exit");
        sendBroadcast(exitIntent);
        finish();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLogUtil.debug("MainActivity1", "MainActivity.onConfigurationChanged newConfig:" + newConfig);
    }

    /**
     * The add-city finish check comes first. super.onResume still runs on that path, because
     * Android requires every onResume override to call through to it.
     */
    @Override
    protected void onResume() {
        if (!isAutoAddCityBroadcastView && mAutoJumpAddCity && ActivityHelper.shouldAddCity()) {
            super.onResume();
            isAutoAddCityBroadcastView = true;
            finish();
            return;
        }
        // Retries an upgrade check that attemptCheckUpgrade deferred because login or alive-days
        // data was missing.
        if (needCheckUpgrade && AppDataManager.getLoginInfoModel().getLoginInfo() != null &&
                AppDataManager.getAliveDaysModel() != null) {
            attemptCheckUpgrade();
        }

        BaseActivity.exitRequested = false;
        super.onResume();

        // Only when the user_auth preference is set is user info refreshed through the stale
        // check; the callback ignores the result.
        boolean user_auth = PreferenceHelper.getBoolean2("user_auth", false);
        if (user_auth) {
            AppConfigManager.getTimerHelper().refreshUserInfoIfStale(new CallbackRunnable<UserInfo>() {
                @Override
                public void call(@Nullable UserInfo info) {

                }
            });
        }
        // Read and cleared in one step, so only the first resume after onStop sees true.
        boolean fromForeground = isResumeFromBackground;
        isResumeFromBackground = false;
        DebugLogUtil.debugFormat("MainActivity1", "onResume mAuthSuccess[%s] isResumeFromBackground[%s]", authSuccess, fromForeground);

        checkPerRecommendStatus();
        UITaskManager.getInstance().onActivityResume(this);
        // The add-city jump is attempted on every resume after authorization.
        if (authSuccess) {
            maybeOpenAddCity();
        }

        // Resume uses a shorter ad list than onDestroy: the three fixed IDs plus the home and
        // 40-day plate lists. onPause builds the same list.
        List<String> adIds = CollectionUtil.newArrayList(new String[]{"A1353", "B1050", "E1354"});

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }
        JJAdManager.getInstance().onResume(adIds, WeatherApplication.getInstance());

        // Removes the listener that onPause installs, so the global close action is in place only
        // while this activity is paused.
        AutoPlayDialog.clearGlobalListener();

        if (intentParams.showSettings && weatherFragment != null) {
            intentParams.showSettings = false;
            weatherFragment.showSettings(Boolean.TRUE);
        }

        DebugLogUtil.debug("DesktopAlertDialog1", "requestWallpaperPermission:" + isRequestSetWallpaperPermission);
    }

    /**
     * Marks the next resume as a return from the background. On the first stop after
     * openOverlayPermission, the launcher float guide is started once.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isResumeFromBackground = true;
        DebugLogUtil.debug("MainActivity1", "MainActivity.onStop");
        if (launcherGuideNeeded) {
            launcherGuideNeeded = false;
            LauncherFloatGuidActivity.start(this.getActivity());
        }
    }

    /**
     * Only the region_now_weather source has an effect, and only when AutoPlayDialog.shouldShow()
     * holds: an AutoPlayDialog whose close opens the weather fragment's settings. Other sources do
     * nothing.
     */
    @Override
    protected void showExitConfirm(String source) {
        if ("region_now_weather".equals(source) && AutoPlayDialog.shouldShow() && weatherFragment != null) {
            new AutoPlayDialog(getActivity(), new AutoPlayDialog.AutoPlayListener() {
                @Override
                public void onClosed() {
                    MainActivity.this.weatherFragment.showSettings(Boolean.TRUE);
                }
            }).show();
        }
    }

    /**
     * Opens the system overlay permission screen for this package with request code 9, which
     * onActivityResult handles, and sets the flag so onStop starts the launcher guide.
     */
    public void openOverlayPermission() {
        startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + getActivity().getPackageName())), 9);
        launcherGuideNeeded = true;
    }

    /**
     * Pushes current data to every home-screen widget provider that has instances, starts
     * WidgetService if any exist and it is not running, installs the global AutoPlayDialog
     * listener and pauses ads.
     */
    @Override
    protected void onPause() {
        super.onPause();

        DebugLogUtil.debug("MainActivity1", "MainActivity.onPause");
        UITaskManager.getInstance().onActivityPause(this);
        boolean hasWidget = false;
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this);
        // Each provider is refreshed with its IDs from AppWidgetManager and false as the last
        // argument; an empty array means no widget of that kind is placed.
        int[] mAppWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class));
        if (mAppWidgetIds != null && mAppWidgetIds.length > 0) {
            NowWeatherWidget.updateWidgets(this, mAppWidgetManager,
                    mAppWidgetManager.getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class)), false);
            hasWidget = true;
        }

        int[] mAppWidgetIdsChang42 = AppWidgetManager.getInstance(this).
                getAppWidgetIds(new ComponentName(this, NowWeatherWidgetChange4_2.class));
        if (mAppWidgetIdsChang42 != null && mAppWidgetIdsChang42.length > 0) {
            NowWeatherWidgetChange4_2.updateAppWidgets(this, mAppWidgetManager,
                    mAppWidgetManager.getAppWidgetIds(new ComponentName(this, NowWeatherWidgetChange4_2.class)), false);
            hasWidget = true;
        }

        int[] mAppWidgetIds41 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_1.class));
        if (mAppWidgetIds41 != null && mAppWidgetIds41.length > 0) {
            NowWeatherWidget4_1.updateAllWidgets(this, mAppWidgetManager,
                    mAppWidgetManager.getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_1.class)), false);
            hasWidget = true;
        }

        int[] mAppWidgetIds43 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_3.class));
        if (mAppWidgetIds43 != null && mAppWidgetIds43.length > 0) {
            NowWeatherWidget4_3.updateAppWidgets(this, mAppWidgetManager,
                    mAppWidgetManager.getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_3.class)), false);
            hasWidget = true;
        }
        // NowWeatherWidgetVivo is checked only when CommonLibPlatformUtils.isVivo() returns true.
        if (CommonLibPlatformUtils.isVivo()) {
            int[] widgetVivo = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidgetVivo.class));
            if (widgetVivo != null && widgetVivo.length > 0) {
                NowWeatherWidgetVivo.updateAppWidgets(this, mAppWidgetManager,
                        mAppWidgetManager.getAppWidgetIds(new ComponentName(this, NowWeatherWidgetVivo.class)), false);
                hasWidget = true;
            }
        }

        // 有桌面组件时确保组件服务在运行
        if (hasWidget) {
            if (!WidgetService.isRunning) {
                WidgetService.startService(this, true);
            }
        }

        // Cleared again in onResume; while it is set, the close action opens the weather
        // fragment's settings if the fragment exists.
        AutoPlayDialog.setGlobalListener(new AutoPlayDialog.AutoPlayListener() {
            @Override
            public void onClosed() {
                if (weatherFragment != null) {
                    weatherFragment.showSettings(Boolean.TRUE);
                }
            }
        });
        // Same ID list as onResume, so pause and resume reach the same ad slots.
        List<String> adIds = CollectionUtil.newArrayList(new String[]{"A1353", "B1050", "E1354"});

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }

        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> configList = AppConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : configList) {
                adIds.add(config.getAdId());
            }
        }
        JJAdManager.getInstance().onPause(adIds, WeatherApplication.getInstance());
        // The interstitial showing flag and the wallpaper-success flag are reset on every pause.
        InterstitialAdManager.getInstance().adShowing = false;
        WallpaperGuideDialog.settingSucceeded = false;
    }

    /**
     * Refreshes the user profile once a user ID is known. With cached login info that holds an ID
     * it refreshes at once; otherwise it requests login info and refreshes only if the response
     * carries an ID. Results are ignored on both paths, and a null response or a missing ID ends
     * without further action.
     */
    private void refreshUserInfo() {
        AppDataManager.getLoginInfoModel().getLoginInfo(false, null);
        if (AppDataManager.getLoginInfoModel().getLoginInfo() != null &&
                AppDataManager.getLoginInfoModel().getLoginInfo().getUserId() != null) {
            AppConfigManager.getTimerHelper().refreshUserInfo(false, new CallbackRunnable<UserInfo>() {
                @Override
                public void call(@Nullable UserInfo info) {
                }
            });
        } else {
            AppDataManager.getLoginInfoModel().requestLoginInfo(false, new ResultCallback<LoginInfoBean>() {
                @Override
                public void call(LoginInfoBean bean) {
                    if (bean != null && bean.getUserId() != null) {
                        AppConfigManager.getTimerHelper().refreshUserInfo(false, new CallbackRunnable<UserInfo>() {
                            @Override
                            public void call(@Nullable UserInfo info) {
                            }
                        });
                    }
                }
            });
        }
    }
}
