/*
 * Bootstraps the app process. onCreate records the singleton and sets up preferences, the channel,
 * the download path and the e-ink flag, then calls initSdks only when the "user_auth" preference
 * is true. initSdks is public and guarded by mIsInit, so only its first call on an instance does
 * any work. In the main process it sets up the ad manager and the info stream only when the
 * audit-mode, alive-days or cutoff gate passes. It then starts the config, TTS and stats modules,
 * and hands notification, widget and analytics work to a background thread that ends with a
 * once-per-day widget capability report. Static fields such as mChannel, mAdInitialized, the vivo
 * version flags, isEInkMode and downloadPath are shared state that other code reads through static
 * access.
 */
package com.smart.app.jijia.weather;

import android.app.AppOpsManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AppUpgradeUtils;
import com.smart.app.jijia.weather.utils.OAIdUtils;
import com.smart.app.jijia.weather.utils.StorageUtils;
import com.smart.app.jijia.weather.utils.PhoneBrandUtil;
import com.smart.app.jijia.weather.utils.WebViewUtil;
import com.smart.app.jijia.weather.utils.database.AreaDatabaseUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.AdSdkConfig;
import com.smart.system.advertisement.BaiduSdkPermissionController;
import com.smart.system.advertisement.CustomSdkController;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.DeviceUtils;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonLibPlatformUtils;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.data.AppDataManager;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.commonlib.SmartLibsConfig;
import com.smart.system.infostream.FontScaleParams;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.SmartInfoConfig;
import com.smart.system.infostream.SmartInfoStream;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.TalkingDataSDKConfig;
import com.umeng.commonsdk.utils.UMUtils;

import adsdk.AdSdkHelper;
import adsdk.AdRequestConfig;

import ads.AdUtils;

import app.analytics.AliveDaysUtils;

import analytics.StatsConfig;
import analytics.StatsInitializer;

import channel.ChannelInfo;
import channel.ChannelReader;

import helper.ActivityHelper;

import app.dialog2.AutoPlayDialog;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;

import app.weather.ad.AppConfigManager;

import app.launch.ActivityLifecycleManager;
import app.launch.AnalyticsInitializer;
import app.launch.CallbackRunnable;
import app.launch.MainTabs;
import app.launch.PreferenceHelper;

import reward.NoAdManager;

import app.notification.NotificationHelper;

import app.widget.notification.LaunchNotificationScheduler;

import app.tts.TextToSpeechManager;

import app.activeupload.CustomActiveHelper;
import app.activeupload.EventReporter;

public class WeatherApplication extends MultiDexApplication implements Configuration.Provider {
    /**
     * Filled by initChannel during onCreate and null before that, so getChannel and isOppoSpecial
     * (which calls equals on it) need onCreate to have run.
     */
    private static String mChannel;
    /**
     * Boxed so that null means "not yet computed"; isMainProcess computes it on its first call and
     * reuses it for the life of the process.
     */
    private static Boolean main_progress;
    /**
     * Set only in initSdks, after the ad manager's start call returns; it stays false in other
     * processes and whenever the gate on the ad block fails.
     */
    private static boolean mAdInitialized;
    /**
     * Set before any SDK call in initSdks, so a second call returns at once even if a later step
     * of the first call threw.
     */
    private boolean mIsInit = false;
    /**
     * Fallback channel used only when no channel has been stored in preferences yet.
     */
    private String channel = "xiaomi"; // 自定义渠道号
    /**
     * Assigned first in onCreate; getInstance returns null until then.
     */
    private static WeatherApplication mApplication;

    /**
     * Built lazily by getCustomSdkController and then reused, so its permission answers are fixed
     * by the alive-days value and channel seen on first use.
     */
    private CustomSdkController customSdkController; // 自定义sdk控制器

    public boolean adsEnabled = true;

    public boolean firstRunPending = false;

    /**
     * Loaded from the "E-InkMode" key of the CONFIG preferences by loadEInkMode.
     */
    public static boolean isEInkMode;

    /**
     * Both flags are set only on the background thread in initSdks, and only for a vivo device
     * with the vivo widget enabled and channel "vivo"; otherwise they stay false.
     */
    public static boolean vivoOs12 = false;
    public static boolean vivoOs14 = false;

    static {
        // Runs when the class loads, before onCreate, so these font-scale parameters are in place
        // before the info stream is initialized; the user font-scale setting is turned off and
        // detail pages use fixed sizes.
        FontScaleSetting.getInstance()
                .setFontScaleParams(FontScaleParams.obtain()
                        .setSupportFontScaleSetting(false)
                        .setWebDetailBaiduFontScale(CpuLpFontSize.XX_LARGE)
                        .setWebDetailHtmlFontScale(1.5f)
                );
    }

    /**
     * 资讯流是否已初始化
     */
    public static boolean smartInfoInited = false;


    // 是否OPPO闪屏特殊策略
    public static boolean isOppoSpecial() {
        // The conditions are checked left to right and stop at the first false, so the channel
        // comparison runs only when the splash strategy is enabled and needs mChannel to be
        // non-null by then.
        return MainTabs.isSplashStrategyEnabled() && getChannel().equals("oppo") && AdUtils.isSplashSpecial();
    }

    /**
     * Gives the brand label for widget report events. The first matching check wins, so a device
     * that passes both isHonor and isHuawei is labeled "honor". Every label is lower case except
     * "OPPO"; an unmatched device reports Build.MANUFACTURER unchanged.
     */
    private String getBrand() {
        if (PhoneBrandUtil.isVivo()) {
            return "vivo";
        } else if (PhoneBrandUtil.isRealme()) {
            return "realme";
        } else if (PhoneBrandUtil.isHonor()) {
            return "honor";
        } else if (PhoneBrandUtil.isHuawei()) {
            return "huawei";
        } else if (PhoneBrandUtil.isOnePlus()) {
            return "oneplus";
        } else if (PhoneBrandUtil.isOppo()) {
            return "OPPO";
        } else if (PhoneBrandUtil.isXiaomi()) {
            return "xiaomi";
        } else return Build.MANUFACTURER;
    }


    // 初始化smartInfoStream
    private void initSmartInfoStream() {
        // The flag is set before init runs, so it reads true even if init throws.
        smartInfoInited = true;
        // The two branches build the same configuration, except that the audit-mode branch also
        // passes the TT DP SDK settings JSON file name.
        if (MainTabs.isAuditMode()) {
                SmartInfoStream.getInstance().init(this, SmartInfoConfig.obtain()
                        .setSmartLibsChannel(mChannel)
                        .setSmartLibsAppID("YOUR_SMART_LIBS_APP_ID")
                        .setTTDpSdkSettingJson("SDK_Setting_5663263.json")
                        .setKeyGuard(false) // 是否开启资讯锁屏
                        .setSupportReadText(true)  // 是否支持听新闻
                        .setSupportCollectNews(false) // 是否支持收藏新闻
                        .setSupportHistoryList(false) // 是否支持历史列表
                        .setSupportYilanUseVideoUrlSource(true)  // 是否使用视频地址源
                        .setUseBaiduNewsDetailPage(true) // 新闻详情使用百度页
                        .setAppName_EN("ListenPreciseWeather")
                );
        } else {
                SmartInfoStream.getInstance().init(this, SmartInfoConfig.obtain()
                        .setSmartLibsChannel(mChannel)
                        .setSmartLibsAppID("YOUR_SMART_LIBS_APP_ID")
                        .setKeyGuard(false) // 是否开启资讯锁屏
                        .setSupportReadText(true)  // 是否支持听新闻
                        .setSupportCollectNews(false) // 是否支持收藏新闻
                        .setSupportHistoryList(false) // 是否支持历史列表
                        .setSupportYilanUseVideoUrlSource(true)  // 是否使用视频地址源
                        .setUseBaiduNewsDetailPage(true) // 新闻详情使用百度页
                        .setAppName_EN("ListenPreciseWeather")
                );
        }

        SmartInfoStream.setSupportClickableTips(false);

        // The info stream receives the current alive-days count, which was refreshed at the start
        // of initSdks.
        SmartInfoStream.getInstance().setAliveDays(AliveDaysUtils.getAliveDays());
        SmartInfoStream.setOnlyVideoWhenAuditMode(false); // 审核模式下是否只显示视频
        SmartInfoStream.setGlobalAutoPlay(true); // 是否默认自动播放
    }

    // 初始化渠道
    private void initChannel() {
        // 初始化 mChannel 值
        mChannel = PreferenceHelper.getString("channel_for_smart_libs", null);
        // A stored channel always wins. On the first launch the default field is used and then
        // stored, so later launches keep that value.
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = channel;
            // For the "huawei" default on a Huawei device, the channel read from the installed
            // package replaces the default when it is non-empty.
            if ("huawei".equals(mChannel)) {
                // 华为包特殊处理
                if (CommonLibPlatformUtils.isHuaweiDevice()) {
                    ChannelInfo info1 = ChannelReader.read(this, getPackageName());
                    if (!TextUtils.isEmpty(info1.getChannel())) {
                        mChannel = info1.getChannel();
                    }
                }
            }

            PreferenceHelper.putString("channel_for_smart_libs", mChannel);
        }

        // SmartLibsConfig gets the channel on every launch, whether it came from preferences or
        // was just resolved.
        SmartLibsConfig.setChannel(mChannel);
        SmartLibsConfig.setAppId("YOUR_SMART_LIBS_APP_ID");
    }


    private void initTalkingData() {
        // On the first alive day, devices flagged by DeviceUtils.isPanguiteDevice skip TalkingData
        // completely; from day two it is initialized.
        if (AliveDaysUtils.getAliveDays() == 1
                && DeviceUtils.isPanguiteDevice(this)) {
            return;
        }

        // Collection of IMEI/MEID, MAC, app list and location is turned off before initSDK, so the
        // SDK starts with these limits already in place.
        TalkingDataSDKConfig config = new TalkingDataSDKConfig();
        config
                .setIMEIAndMEIDEnabled(false)
                .setMACEnabled(false)
                .setAppListEnabled(false)
                .setLocationEnabled(false);
        TalkingDataSDK.setConfig(config);
        TalkingDataSDK.setConfigurationDisable(15);

        // Uses getChannel, so initChannel must have run first; onCreate ensures this because
        // initSdks is called only after it.
        TalkingDataSDK.initSDK(this, "YOUR_TALKINGDATA_APP_ID", getChannel(), null);
        TalkingDataSDK.startA(this);

        // 自动上报异常
        TalkingDataSDK.setReportUncaughtExceptions(true);
    }


    public CustomSdkController getCustomSdkController() {
        if (customSdkController == null) {

            String channel = getChannel();
            final boolean isFirstLaunchApp = AliveDaysUtils.getAliveDays() == 1;
            // 首日在这些渠道上限制隐私数据的使用
            final boolean isRestrictedChannel = "xiaomi".equals(channel) || "oppo".equals(channel) || "vivo".equals(channel);
            // Example: alive day 1 with channel "vivo" gives false, so location, phone state and
            // external-storage access are denied. Alive day 2 gives true, but only if the
            // controller was not already built earlier in this process.
            final boolean allowUsePrivacyData = !(isFirstLaunchApp && isRestrictedChannel);
            customSdkController = new CustomSdkController() {
                @Override
                public boolean alist() {
                    return false;
                }

                // 是否允许使用定位
                @Override
                public boolean isCanUseLocation() {
                    return allowUsePrivacyData;
                }

                // 是否允许获取手机状态
                @Override
                public boolean isCanUsePhoneState() {
                    return allowUsePrivacyData;
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return false;     // 关闭ANDROID ID
                }

                // 外部存储权限
                @Override
                public boolean isCanUseWriteExternal() {
                    return allowUsePrivacyData;
                }

                // 麦克风权限
                @Override
                public boolean isCanUsePermissionRecordAudio() {
                    return false;
                }

                // 是否允许获取WIFI状态信息
                @Override
                public boolean isCanUseWifiState() {
                    return false;   // 默认关闭WIFI状态
                }

                // OAID权限
                @Override
                public boolean isCanUseOaid() {
                    return false;   // 默认关闭oaid权限
                }

                // 定位接口
                @Override
                public Location getLocation() {
                    try {
                        // A value of -1 marks a missing coordinate. If either value is -1
                        // (including a real coordinate of exactly -1), the stored location is
                        // ignored and the superclass result is returned.
                        float latitude = PreferenceHelper.getFloat("latitude", -1);
                        float longitude = PreferenceHelper.getFloat("longitude", -1);
                        if (latitude != -1 && longitude != -1) {

                            Location location = new Location("customProvider");
                            location.setLatitude(latitude);
                            location.setLongitude(longitude);

                            return location;
                        }
                    } catch (Exception e) {
                    }
                    // Also reached when reading preferences throws, because the catch block
                    // swallows the exception.
                    return super.getLocation();
                }

                // IMEI
                @Nullable
                @Override
                public String getDevImei() {
                    return DeviceUtils.getImei(WeatherApplication.getInstance());
                }

                // OAID
                @Nullable
                @Override
                public String getDevOaid() {
                    // Returns whatever OAIdUtils has cached; initSdks separately forwards the
                    // fetched OAID to JJAdManager through its callback.
                    return OAIdUtils.getCachedOaid();
                }

                // ANDROID ID
                @Nullable
                @Override
                public String getAndroidId() {
                    return DeviceUtils.getAndroidId(WeatherApplication.getInstance());
                }

                // MAC地址
                @Nullable
                @Override
                public String getMacAddress() {
                    // Returns the four-character text "null", not a null reference;
                    // canUseMacAddress reports false alongside it.
                    return "null";
                }

                // 是否允许获取MAC
                @Override
                public boolean canUseMacAddress() {
                    return false;   // 默认关闭mac地址
                }
            };
        }
        return customSdkController;
    }

    // 初始化广告
    private void initAdSdk() {
        AdRequestConfig requestConfig = new AdRequestConfig("YOUR_AD_APP_ID", getChannel());
        requestConfig.setMode(0);


        AdSdkHelper.setLogEnabled(true);

        requestConfig.setEnabled(true);
        requestConfig.setEnabled(true);
        // Runs at the end of initSdks in every process, after TalkingData, because it sits outside
        // the main-process block.
        AdSdkHelper.init(this, requestConfig);
    }


    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    /**
     * Supplied because the class implements Configuration.Provider, which WorkManager uses for
     * on-demand setup; only the minimum log level is changed.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }

    public static boolean isAdInitialized() {
        return mAdInitialized;
    }

    public static WeatherApplication getInstance() {
        return mApplication;
    }

    /**
     * The result is cached per process in a static field, so after the first call the context
     * argument has no effect.
     */
    public static boolean isMainProcess(Context context) {
        if (main_progress == null) {
            main_progress = UMUtils.isMainProgress(context);
        }
        return main_progress;
    }

    /**
     * Collects ad ids, which may include repeats. The home plate ids plus the config adId are
     * added only when the plate config and its home list are both non-null; four fixed ids are
     * always appended. Example: two home entries give 2 + 1 + 4 = 7 entries, and no plate config
     * gives 4. The list is empty when preloading is disabled.
     */
    public ArrayList<String> getAdIdList() {
        ArrayList<String> list = new ArrayList<>();
        if (AdUtils.isPreloadDisabled()) {
            return list;
        }
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig home : AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
                list.add(home.getAdId());
            }
            list.add(AppConfigManager.getInstance().getConfig().adId);
        }

        list.add(MainTabs.getCalroNiaId());
        list.add(MainTabs.getInterstitialAdId());
        list.add(MainTabs.getExtraAdId());
        list.add("A1353");
        return list;
    }

    /**
     * initSdks 集中管理所有用户授权前后的 sdk 初始化流程
     */
    public void initSdks() {
        DebugLogUtil.debug("MyApplication", "init --> mIsInit：" + mIsInit);
        if (mIsInit) {
            return;
        }

        // Alive days are refreshed before any gate below reads getAliveDays.
        AliveDaysUtils.refresh(false);

        // 1. 关闭安装应用采集
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        // This local is used only for the log lines; isMainProcess caches its answer, so the later
        // calls return the same value.
        boolean mainProgress = isMainProcess(this);
        DebugLogUtil.debug("MyApplication", "init <START> isMainProgress：" + mainProgress);

        mIsInit = true;

        // 2. 获取OAID并设置给广告
        OAIdUtils.getOaid(new CallbackRunnable<String>() {
            @Override
            public void call(@Nullable String data) {
                JJAdManager.getInstance().setOaid(data);
            }
        });


        if (isMainProcess(this)) {
            // The gate fails only in audit mode on the first alive day before the cutoff. Example:
            // audit mode, day 1, before the cutoff skips ads and leaves mAdInitialized false; day
            // 2 runs them.
            if (!MainTabs.isAuditMode() || AliveDaysUtils.getAliveDays() > 1 || isPastCutoffDate()) {
                DebugLogUtil.debug("MyApplication", "JJAdManager.getInstance().init");
                // The privacy controller, the Baidu permission controller and the stat agent are
                // installed before init and start, so the SDK sees them from its first request.
                JJAdManager.getInstance().setCustomSdkController(getCustomSdkController());
                JJAdManager.getInstance().setBaiduSdkPermController(new BaiduSdkPermissionController());
                // Passes each of the three event overloads unchanged to EventReporter.
                JJAdManager.setAppStatAgent(new JJAdManager.AppStatAgent() {
                    @Override
                    public void onEvent(Context context, String eventName) {
                        EventReporter.onEvent(context, eventName);
                    }

                    @Override
                    public void onEvent(Context context, String eventName, String label) {
                        EventReporter.onEvent(context, eventName, label);
                    }

                    @Override
                    public void onEvent(Context context, String eventName, Map<String, String> map) {
                        EventReporter.onEvent(context, eventName, map);
                    }

                });
                JJAdManager.getInstance().init(this, new AdSdkConfig.Builder()
                        .setSmartLibsChannel(mChannel)
                        .setSmartLibsAppID("YOUR_SMART_LIBS_APP_ID")
                        .setWxAppId("YOUR_WX_APP_ID")
                        .build()
                );
                JJAdManager.getInstance().start(new JJAdManager.CallBack() {
                    @Override
                    public void adTotalExposuredCount(int count) {
                        DebugLogUtil.debug("MyApplication", "adTotalExposuredCount：" + count);
                        CustomActiveHelper.checkEffectiveLaunchApp(count);
                        CustomActiveHelper.checkAdExposureActive(count);
                        CustomActiveHelper.checkNextDayActive(count);
                    }
                });
                // Set once start returns, which does not depend on the exposure callback having
                // fired.
                mAdInitialized = true;
            }

            // Must come before StatsInitializer below, which reads the stats interval from this
            // manager.
            AppConfigManager.getInstance().init(this);
            AppDataManager.getInstance().init();

            TextToSpeechManager.getInstance().init(this);
            // Registers the three scene names that the TTS control manager recognizes.
            TextToSpeechControlManager.getInstance().setSceneNames(CommonUtils2.toList(new String[]{
                    "region_now_weather",
                    "news_title",
                    "news_detail"
            }));


            // Uses the same gate as the ad block, so within one initSdks call the info stream and
            // the ad manager are either both set up or both skipped.
            if (!MainTabs.isAuditMode() || AliveDaysUtils.getAliveDays() > 1 || isPastCutoffDate()) {
                initSmartInfoStream();
            }

            StatsInitializer.start(this, StatsConfig.create()
                    .setInterval(AppConfigManager.getInstance().getStatsSetting().getInterval()));

            // Runs in the background. The OS version flags are set before reportWidgetStatus reads
            // vivoOs12 at the end of the same thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new NotificationHelper().createPreciseWeatherChannel();
                    LaunchNotificationScheduler.scheduleIfWidgetsPresent(getApplicationContext());

                    WidgetService.startIfEnabled(getApplicationContext());

                    // Example: a property value of "13.0" parses to 13.0, so vivoOs12 becomes true
                    // and vivoOs14 stays false; "14.5" sets both. A null, empty or non-numeric
                    // value throws inside the try, and both flags stay false.
                    if (CommonLibPlatformUtils.isVivoDevice()) {
                        if (MainTabs.isVivoWidgetEnabled()) {
                            if ("vivo".equals(getChannel())) {
                                try {
                                    // 获取系统版本
                                    String strProp = MineFragment.getSystemProperty("ro.vivo.os.version");
                                    float systemVersion = Float.parseFloat(strProp);
                                    if (systemVersion >= 12) {
                                        vivoOs12 = true;
                                    }
                                    if (systemVersion >= 14) {
                                        vivoOs14 = true;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }


                    // Full Umeng initialization runs here, off the main thread, after the pre-init
                    // done in onCreate.
                    AnalyticsInitializer.initUmeng(WeatherApplication.this);

                    reportWidgetStatus();  // 桌面微件状态上报（一天一次）
                }
            }).start();

        }

        initTalkingData();
        DebugLogUtil.debug("MyApplication", "init <END> isMainProgress：" + mainProgress);
        initAdSdk();
    }


    // 桌面微件状态上报（一天一次）
    private void reportWidgetStatus() {
        // Throttles the report to once per 24 hours (86,400,000 ms). Math.abs also skips the
        // report when the stored time is up to a day in the future, for example after the clock
        // was moved back. Example: a report 10 hours ago causes a return.
        long l = PreferenceHelper.getLong("uploadWidgetStatusTime", 0L);
        if (Math.abs(System.currentTimeMillis() - l) < 24 * 3600 * 1000) {
            return;
        }

        AppWidgetManager myAppWidgetManager = AppWidgetManager.getInstance(this);
        // Choosing the situation: vivo reports "unsupport" whatever the API level. On API 26 and
        // above with pin support, Xiaomi reads an app-op mode by reflection and other brands
        // report "support". On API 26 and above without pin support, the report is "unsupport".
        // Below API 26 the label is "androidUnder8.1" as written.
        if (PhoneBrandUtil.isVivo()) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "unsupport").putString("brand", getBrand()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (myAppWidgetManager.isRequestPinAppWidgetSupported()) {
                if (PhoneBrandUtil.isXiaomi()) {
                    try {
                        AppOpsManager aom = null;
                        aom = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                        int mode = 0;
                        String pkg = getApplicationContext().getApplicationContext().getPackageName();
                        int uid = getApplicationContext().getApplicationInfo().uid;
                        // 通过反射查询操作 10017 的授权状态
                        Method method = Class.forName(AppOpsManager.class.getName())
                                .getDeclaredMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
                        // The hidden checkOpNoThrow method is called by reflection. Any failure,
                        // such as the method not being found or the invoke throwing, is reported
                        // as "xiaomiNoMethod".
                        mode = (Integer) method.invoke(aom, 10017, uid, pkg);
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "xiaomiPermissionOpen").putString("brand", getBrand()));
                        } else {
                            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "xiaomiPermissionClose").putString("brand", getBrand()));
                        }
                    } catch (Exception e) {
                        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "xiaomiNoMethod").putString("brand", getBrand()));
                    }
                } else {
                    EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "support").putString("brand", getBrand()));
                }
            } else {
                EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "unsupport").putString("brand", getBrand()));
            }
        } else {
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "androidUnder8.1").putString("brand", getBrand()));
        }

        // An extra event is sent when vivoOs12 is true; string concatenation makes its situation
        // "support_yuanzi.1".
        if (vivoOs12) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", DataMap.create().putString("situation", "support_yuanzi." + 1).putString("brand", getBrand()));
        }


        // The timestamp is stored only after the events are sent, so the next report waits 24
        // hours from this one.
        PreferenceHelper.putLong("uploadWidgetStatusTime", System.currentTimeMillis());
    }

    public static String getChannel() {
        return mChannel;
    }

    /**
     * The current time is compared with a fixed cutoff, built by Calendar in the device's default
     * time zone. The result is true only strictly after the cutoff, so changing the device clock
     * or time zone changes it.
     */
    private boolean isPastCutoffDate() {
        Calendar now = Calendar.getInstance();
        Calendar cutoff = Calendar.getInstance();
        // 注意：Calendar.MONTH 为 0（一月）到 11（十二月）
        cutoff.set(2025, Calendar.JULY, 3, 12, 0, 0);
        cutoff.set(Calendar.MILLISECOND, 0); // 移除毫秒部分，精确比较
        return now.after(cutoff);
    }

    public void ensureWallpaperService() {
        // When the wallpaper switch preference is on but the service is not the active wallpaper,
        // the switch is turned off so the stored setting matches the system state.
        if (WallpagerService.isWallpaperSwitchOn(this) && !WallpagerService.isWallpaperActive(this)) {
            WallpagerService.setWallpaperEnabled(this, false);
        }
    }

    /**
     * Set during onCreate and by setDownloadPath; every caller reads this static value.
     */
    public static String downloadPath;
    private SharedPreferences prefs;

    @Override
    public void onCreate() {
        // Set before PreferenceHelper.init and super.onCreate, so getInstance already works while
        // they run.
        mApplication = this;
        // Must run before initChannel and the "user_auth" check, which both read preferences
        // through PreferenceHelper.
        PreferenceHelper.init(this);
        super.onCreate();

        AppUpgradeUtils.checkAndUpgrade(this);

        // On a background thread, noAd is true while the stored no-ad expiry time is still in the
        // future. Example: an expiry one hour ahead gives true, and a past or zero expiry gives
        // false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (PreferenceHelper.getNoAdTime() > System.currentTimeMillis()) {
                    NoAdManager.getInstance().noAd = true;
                } else {
                    NoAdManager.getInstance().noAd = false;
                }
                DebugLogUtil.debug("WeatherApplication", "NoAdNotifyMg.getInstance().noAd:" + NoAdManager.getInstance().isNoAd());
            }
        }).start();

        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        ActivityHelper.register(this);

        // With a no-op global handler, RxJava errors that cannot be delivered are dropped instead
        // of going to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

        // 初始化渠道
        initChannel();

        //  WebView问题修复处理
        WebViewUtil.setDataDirectorySuffix(this);

        OAIdUtils.loadNativeLib();

        // Placed after initChannel because it reads getChannel.
        CommonLibConfig.getInstance().init(this, "YOUR_SMART_LIBS_APP_ID", getChannel());

        //存储路径
        prefs = getSharedPreferences("CONFIG", Context.MODE_PRIVATE);
        // The prefs field must be assigned here before setDownloadPath and loadEInkMode, which
        // both use it.
        downloadPath = prefs.getString(getString(R.string.pk_download_path), "");
        String defaultPath = (StorageUtils.getCacheDirectory());
        // The non-short-circuit | evaluates both operands. An empty stored path, or one equal to
        // the cache directory, resets the path to the files directory.
        if (TextUtils.isEmpty(downloadPath) | Objects.equals(downloadPath, defaultPath)) {
            setDownloadPath(null);
        }

        loadEInkMode();


        DebugLogUtil.debug("MyApplication", "MyApplication.onCreate getBaseContext:" + getBaseContext());

        firstRunPending = false;
        //预加载友盟
        AnalyticsInitializer.preInitUmeng(this);
        TalkingDataSDK.setVerboseLogDisable();

        // 用户已授权时初始化各sdk
        if (PreferenceHelper.getBoolean("user_auth", false)) {
            // Without stored user consent the SDKs are not started here; initSdks stays callable
            // later, and its mIsInit guard prevents a second run.
            initSdks();
        }
        AutoPlayDialog.loadShowStats();

        // 首次创建天气区域数据库
        AreaDatabaseUtil.checkAreaDatabase(this);
    }


    /**
     * The argument is stored exactly as given, so a null or empty value is saved to preferences
     * while the in-memory path becomes the files directory. On the next launch onCreate reads the
     * empty stored value and resets again. Calling this before onCreate assigns prefs would fail
     * on the null field.
     */
    public void setDownloadPath(String value) {
        if (!TextUtils.isEmpty(value)) {
            downloadPath = value;
        } else {
            downloadPath = (StorageUtils.getFilesDirectory());
        }
        prefs.edit().putString(getString(R.string.pk_download_path), value).apply();
    }

    /**
     * 读取墨水屏模式设置
     */
    public void loadEInkMode() {
        // Defaults to false when the key has never been written.
        isEInkMode = prefs.getBoolean("E-InkMode", false);
    }
}
