/*
 * Shows a weather home screen: a presenter loads weather data, the list adapter shows it, and an
 * error page and a single tip bar report loading, network, location-permission or GPS state. Every
 * load goes through refreshIfNeed, which uses the `refreshing` flag to refuse overlapping loads
 * and passes each result to updateTipsText to choose the tip. Location permission is asked for
 * from the area title, the tip bar, the GPS settings return, and the first tap or fling on the
 * list. onCreate starts the first load and a config fetch that sets up the download button.
 * onStart posts a delayed recheck that may also show an interstitial ad, onPause and onStop cancel
 * it, and onDestroy releases the presenter, the adapter and the configured ad ids.
 */
package com.smart.system.weather.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.R;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoWeatherActivityHomeWeatherBinding;
import com.smart.system.infostream.databinding.SmartInfoWeatherReqPermissionTipsBinding;
import com.smart.system.infostream.ui.MyLinearLayoutManager;
import com.smart.system.weather.ad.InterstitialAdWrapper;
import com.smart.system.weather.WeatherText;
import com.smart.system.weather.bean.ConfigInfoBean;
import com.smart.system.weather.bean.LocationBean;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.ui.HomeWeatherActivityPresenter;
import com.smart.system.weather.ui.MyAdapter;

import app.weather.ConfigManager;
import app.weather.ConfigRepository;
import app.weather.WeatherPrefs;
import app.weather2.LocalPermsDialog;
import app.weather2.LocalServiceDialog;
import app.refresh.RefreshContentLayout;
import app.stats2.WeatherEventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * initView sets this activity as the binding's click listener, so onClick tells views apart by
 * comparing references.
 */
public class HomeWeatherActivity extends BaseActivity implements View.OnClickListener {
    private SmartInfoWeatherActivityHomeWeatherBinding binding;
    private HomeWeatherActivityPresenter presenter;
    private MyAdapter adapter;

    /**
     * Holds the "from" extra of the launching intent; onCreate reports it with the detail exposure
     * event.
     */
    private LaunchInfo launchInfo;
    /**
     * Latest bean returned by the presenter, or null until the first callback. Its create time
     * drives the five-minute freshness check, and its location state decides whether to refresh
     * again and which tip to show.
     */
    private WeatherBean weatherBean;
    /**
     * Set after the first touch-triggered permission check, so taps and flings ask for permission
     * at most once per activity instance.
     */
    private boolean permTouchAllAreaDone = false;
    /**
     * True from the presenter.refresh call until its callback runs. It is cleared only inside that
     * callback, and while it is set every refreshIfNeed call returns false.
     */
    private boolean refreshing = false;

    /**
     * Main-looper handler used only for the delayed resume runnable; onDestroy clears everything
     * queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted one second after onStart and removed in onPause and onStop, so it runs only if the
     * screen stays in front that long. The "onResume" name it passes also lets updateTipsText show
     * the no-network tip.
     */
    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshIfNeed("onResume", false, true);
            showHomeInterstitialAdIfNeed();
        }
    };

    /**
     * Clears the do-not-ask-again flag first, so the next checkLocationPermission uses the normal
     * request path instead of the dialog. Then it opens the permission settings page for fine
     * location through XXPermissions.
     */
    private void requestLocationPermission() {
        WeatherPrefs.get().putBoolean(getActivity(), "location_permission_denied_do_not_ask_again", false);
        XXPermissions.startPermissionActivity(getActivity(), "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * A forced pull refresh. If refreshIfNeed refuses because a load is already running, no
     * callback will finish this pull, so the pulled layout is reset with initLayout.
     */
    private void onPullRefresh(RefreshContentLayout refreshContentLayout) {
        if(!refreshIfNeed("Pull", true, false)){
            refreshContentLayout.initLayout();
        }
    }

    /**
     * This handler and the next two are tip-bar listeners set by updateTipsText; each forces a
     * refresh labelled "ClickTips".
     */
    private void onNetworkTipsClick(View view) {
        refreshIfNeed("ClickTips", true, false);
    }

    private void onRetryTipsClick(View view) {
        refreshIfNeed("ClickTips", true, false);
    }

    private void onNetworkRetryClick(View view) {
        refreshIfNeed("ClickTips", true, false);
    }

    /**
     * Both location tip listeners call the permission check without the once-a-day limit, because
     * the user tapped explicitly.
     */
    private void onLocationDeniedTipsClick(View view){
        checkLocationPermission(false);
    }

    private void onLocationTipsClick(View view) {
        checkLocationPermission(false);
    }

    /**
     * The GPS tip leads to the system location settings through a confirmation dialog.
     */
    private void onGpsTipsClick(View view) {
        openLocationSettings();
    }

    /**
     * A null intent yields a LaunchInfo whose from is null.
     */
    static LaunchInfo parseLaunchInfo(Intent intent) {
        LaunchInfo result = new LaunchInfo();
        if (intent != null) {
            result.from = intent.getStringExtra("from");
        }
        return result;
    }

    /**
     * Returns true only when a load was started. name labels logs and, for "onCreate"/"onResume",
     * enables the no-network tip; force goes to the presenter and makes an older result count as a
     * failure; newOnly skips loads while the data is fresh.
     */
    private boolean refreshIfNeed(String name, boolean force, boolean newOnly) {
        if (refreshing) {
            DebugLogUtil.d(TAG, "refreshIfNeed[%s] 正在刷新 return", name);
            return false;
        }

        long startTime = System.currentTimeMillis();
        // With newOnly, data newer than 300000 ms is reloaded only when permission is granted but
        // the location is not yet resolved. Example: data created 240000 ms ago and already
        // located returns false; the same data with an unlocated bean and permission granted goes
        // on to reload. abs also treats data stamped up to five minutes in the future as fresh.
        if (newOnly) {
            //非强制刷新
            if (weatherBean != null) {
                //判断数据是否是5分钟内，如果数据是5分钟外，直接拉最新的
                if (Math.abs(startTime - weatherBean.getCreateTime()) < 300000L) {
                    LocationBean locationBean = weatherBean.getLocationBean();
                    //权限没打开或者已经定位成功
                    boolean isPermissionGranted = WeatherText.isLocationPermissionGranted(getActivity());
                    boolean refresh = isPermissionGranted
                            && locationBean != null
                            && !locationBean.isLocated();

                    DebugLogUtil.d(TAG, "refreshIfNeed[%s] 两次刷新间隔小于5分钟 isPermissionGranted[%s] refresh[%s] 位置：%s",
                            name, isPermissionGranted, refresh, locationBean);
                    if (!refresh) {
                        return false;
                    }
                }
            }
        }
        // Starts the pull-header animation programmatically; the callback ends it with
        // finishRefresh.
        binding.refreshLayout.autoRefresh();
        // Captured before the request, so the callback knows whether a list was already on screen.
        // The full-page loading and error views are used only when there was none.
        final boolean hasData = !CommonUtils2.isEmpty(adapter.getData());
        if (!hasData) {
            //没有数据时才显示加载页面
            binding.errorPage.showLoadingPage();
        }
        DebugLogUtil.d(TAG, "refreshIfNeed[%s] 开始刷新", name);

        // Set just before calling the presenter; the callback clears it before touching any views.
        refreshing = true;
        // updateTipsText compares this to the result's create time: a forced load that returns a
        // bean created before this moment is reported as a failed refresh.
        final long startTimestamp = TimeUtils.currentTimeMillis();
        this.presenter.refresh(this, force, new ResultCallback<CustomMap>() {
            @Override
            public void call(CustomMap params) {
                refreshing = false;
                WeatherBean oldWeatherBean = weatherBean;
                // The callback expects "rvData" as the list rows and "weather" as the bean; the
                // bean may be null, which updateTipsText handles as a failure.
                List rvGroupList = (List) params.getValue("rvData");
                weatherBean = (WeatherBean) params.getValue("weather");
                binding.tvArea.setText(WeatherText.getAreaName(weatherBean));
                DebugLogUtil.d(TAG, "refreshIfNeed[%s].call %d", name, CommonUtils2.size(rvGroupList));

                binding.refreshLayout.finishRefresh();
                // An empty result while old rows are shown keeps the old list with no error page;
                // the tip bar then reports the failure. The error page's retry forces a new load.
                if (!CommonUtils2.isEmpty(rvGroupList)) {
                    adapter.setData(rvGroupList);
                    binding.errorPage.hideSelf();
                } else if (!hasData) {
                    binding.errorPage.showLoadErrorPage("加载失败",
                            R.drawable.smart_info_weather_ic_noweather,
                            view -> refreshIfNeed("Error", true, false));
                }

                updateTipsText(name, force, startTimestamp, weatherBean);
            }
        });
        return true;
    }

    /**
     * The button shows only outside audit mode, with a download package name configured and the
     * switch equal to 1. Its text is the deeplink text if that app is installed, otherwise the web
     * text, each with a built-in default when empty.
     */
    private void updateStartAppButton() {
        ConfigInfoBean configInfo = ConfigManager.getCurrentConfig();
        boolean visible = !configInfo.isAuditMode() && !TextUtils.isEmpty(configInfo.getDownloadAppPackageName())
                && configInfo.getStarAppSwitch() == 1;
        if (visible) {
            binding.btnStartApp.setVisibility(View.VISIBLE);
            String text;
            if (CommonUtils2.isAppInstalled(this, configInfo.getDownloadAppPackageName())) {
                //已经安装
                text = configInfo.getDeeplinkText();
                if (TextUtils.isEmpty(text)) {
                    text = "打开天气app，查看更多天气";
                }
            } else {
                //未安装
                text = configInfo.getWebText();
                if (TextUtils.isEmpty(text)) {
                    text = "下载app查看更多天气";
                }
            }
            binding.btnStartApp.setText(text);
        } else {
            binding.btnStartApp.setVisibility(View.GONE);
        }
    }

    /**
     * One tip view is reused for every message. Text and listener are always replaced, but
     * visibility is written only when it actually changes. Hidden calls pass null text and
     * listener.
     */
    private void setTipsText(boolean visible, String text, View.OnClickListener clickListener) {
        DebugLogUtil.d(TAG, "setTipsTextParams visible=%s, text=%s", visible, text);
        this.binding.locationTips.setText(text);
        this.binding.locationTips.setOnClickListener(clickListener);
        if ((binding.locationTips.getVisibility() == View.VISIBLE) != visible) {
            this.binding.locationTips.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Throttles the home interstitial. A negative interval disables it, and a stored time of 0
     * (never shown) shows it at once. Example: interval 600000 with the last exposure 400000 ms
     * ago skips; 700000 ms ago shows.
     */
    private void showHomeInterstitialAdIfNeed() {
        ConfigInfoBean weatherConfig = ConfigManager.getCurrentConfig();
        if (weatherConfig.isAuditMode() || TextUtils.isEmpty(weatherConfig.getHomeInterAdId())) return;
        long lastShowTime = WeatherPrefs.get().getLong(HomeWeatherActivity.this, "last_show_home_inter_ad_time", 0L);
        long curTime = System.currentTimeMillis();
        long dt = Math.abs(lastShowTime - curTime);
        long showHomeAdInterval = weatherConfig.getHomeInterAdShowInterval();
        DebugLogUtil.d(TAG, "showInterstitialAdIfNeed lastShowTime[%d], curTime[%d], dt[%d], showHomeAdInterval[%d]",
                lastShowTime, curTime, dt, showHomeAdInterval);
        if (showHomeAdInterval < 0) return;
        if (lastShowTime == 0 || dt > showHomeAdInterval) {
            // Config type 1 stays 1; any other value maps to 2.
            int adType = weatherConfig.getHomeInterAdType() == 1 ? 1 : 2;
            DebugLogUtil.d(TAG, "showInterstitialAdIfNeed");
            InterstitialAdWrapper.showInterstitialAd(this, "home_inter_ad", adType, weatherConfig.getHomeInterAdId(), new InterstitialAdWrapper.InterstitialAdListenerAdapter() {
                @Override
                public void onADExposure(String adRequestId) {
                    super.onADExposure(adRequestId);
                    DebugLogUtil.d(TAG, "showInterstitialAdIfNeed.onADExposure");
                    // The time is saved only when the ad is actually exposed, using curTime from
                    // when the decision was made, so a failed load does not start the interval.
                    WeatherPrefs.get().putLong(getActivity(), "last_show_home_inter_ad_time", curTime);
                }
            });
        }
    }

    /**
     * On confirm, opens the system location source settings with request code 0x05;
     * onActivityResult handles that code.
     */
    private void openLocationSettings() {
        LocalServiceDialog.show(getActivity(), new LocalServiceDialog.ServiceConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0x05);
            }
        });
    }

    /**
     * Chooses one tip in priority order: failed load (no network or retry), no network on entry or
     * resume, then location permission, then GPS, otherwise hidden.
     */
    private void updateTipsText(String name, boolean force, long startTimestamp, @Nullable WeatherBean weatherBean) {
        final String lastRefreshTime = WeatherText.getLastRefreshTime(weatherBean);
        DebugLogUtil.d(TAG, "updateTipsText[%s] lastRefreshTime[%s]", name, lastRefreshTime);

        // Counts as a failure when there is no bean, the bean came from cache, or a forced load
        // returned a bean created before it started. The "last updated" suffix is added only when
        // a refresh time exists.
        if (weatherBean == null || weatherBean.isFromCache() || (force && startTimestamp > weatherBean.getCreateTime())) {
            //网络失败
            if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                //没有网络了
                setTipsText(true, "网络未连接，请联网重试" + (lastRefreshTime != null ? "，上次更新" + lastRefreshTime : ""), view -> onNetworkTipsClick(view));
            } else {
                //有网络，但是获取失败
                setTipsText(true, "刷新失败，请下拉刷新重试" + (lastRefreshTime != null ? "，上次更新" + lastRefreshTime : ""), view -> onRetryTipsClick(view));
            }
        } else {
            //当进入Activity 和 onResume时如果没有网络，提示用户当前没有网络
            if (("onCreate".equals(name) || "onResume".equals(name)) && !NetWorkUtils.isNetworkAvailable(getActivity())) {
                setTipsText(true, "网络未连接，请联网重试" + (lastRefreshTime != null ? "，上次更新" + lastRefreshTime : ""), view -> onNetworkRetryClick(view));
                return;
            }
            //开启了获取当前所在地区开关的用户才需要在这里更新Tip文本
            ConfigInfoBean localConfig = ConfigManager.getConfigRepository().getLocalConfig();
            // Location tips apply only when the local config exists and supports location;
            // otherwise the tip is hidden.
            if (localConfig != null && localConfig.supportLocation()) {
                LocationBean locationBean = weatherBean.getLocationBean();
                // A stored denial switches the wording but not the action: both tips rerun the
                // permission check.
                if (!WeatherText.isLocationPermissionGranted(getActivity())) {
                    if (WeatherPrefs.get().getBoolean(this, "location_permission_denied", false)) {
                        setTipsText(true, "点击获取街道、村镇级的精准天气>", view -> onLocationDeniedTipsClick(view));
                    } else {
                        setTipsText(true, "点击任意区域获取街道、村镇级的精准天气>", view -> onLocationTipsClick(view));
                    }
                } else if (!locationBean.isLocated() && !WeatherText.isGpsEnabled(CommonLibConfig.getContext())) {
                    setTipsText(true, "GPS被关闭，影响使用，点击开启>", view -> onGpsTipsClick(view));
                } else {
                    setTipsText(false, null, null);
                }
            } else {
                setTipsText(false, null, null);
            }
        }
    }

    private void initView() {
        binding.setClickListener(this);
        DrawableCreater.create(this)
                .setColors(new int[]{0xFF2365C5, 0xFF41E2CC})
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .applyTo(this.binding.getRoot());

        // The adapter is given the RecyclerView before becoming its adapter; onCreate's first
        // refresh reads adapter.getData, so this must run first.
        LinearLayoutManager rvLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MyAdapter(this);
        adapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(rvLayoutManager);

        DrawableCreater.create(this)
                .setSolidColor(0xFF246AC7)
                .setCornerRadius(Integer.MAX_VALUE)
                .applyTo(binding.btnStartApp);

        this.binding.refreshLayout.setOnRefreshListener(refreshContentLayout -> onPullRefresh(refreshContentLayout));

        // A fling counts as a touch only if its vertical travel exceeds 15 dp, so small jitters do
        // not trigger the permission prompt.
        int pixelDistance = DensityUtils.dp2px(getActivity(), 15);
        // Taps and qualifying flings anywhere on the list call checkPermissionOnTouch, which backs
        // the "tap any area" tip.
        binding.recyclerView.setGestureDetector(new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                DebugLogUtil.d(TAG, "onFling e1:%s, e2:%s", e1, e2);
                // onFling may receive a null first event, so both are checked before reading
                // coordinates.
                if(e1 != null && e2!= null) {
                    DebugLogUtil.d(TAG, "onFling e1:%.2f, e2:%.2f", e1.getY(), e2.getY());
                    if(Math.abs(e1.getY() - e2.getY()) > pixelDistance) {
                        checkPermissionOnTouch();
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                DebugLogUtil.d(TAG, "onSingleTapUp");
                checkPermissionOnTouch();
                return false;
            }
        }));
    }

    /**
     * once limits automatic prompts to one per calendar day. Granted permission skips any request
     * and only refreshes when there is no bean or it is not yet located.
     */
    private void checkLocationPermission(boolean once) {
        if (WeatherText.isLocationPermissionGranted(getActivity())) {
            //在这里需要判断当前的定位状态
            if (weatherBean == null || !weatherBean.getLocationBean().isLocated()) {
                refreshIfNeed("", false, false);
            }
            return;
        }

        boolean denyNotAsk = WeatherPrefs.get().getBoolean(this, "location_permission_denied_do_not_ask_again", false);
        DebugLogUtil.d(TAG, "checkLocationPermission doNotAskAgain:%s, checkOnceADay:%s", denyNotAsk, once);
        // After "don't ask again" the system request would not appear, so a custom dialog offers
        // to open the settings page through requestLocationPermission.
        if (denyNotAsk) {
            LocalPermsDialog.show(this, () -> requestLocationPermission());
            return;
        }

        // Dates are compared as formatted strings, so a later call on the same day with once=true
        // returns before showing anything.
        final String curDate = DateUtils.DATE_FORMAT.get().format(DateUtils.now());

        if (once) {
            String lastRequestDate = WeatherPrefs.get().getString(getApplicationContext(), "last_req_location_permission_date", null);
            if (lastRequestDate != null && lastRequestDate.equals(curDate)) {
                //一天只弹一次
                return;
            }
        }

        // Inflates the explanation bar straight into rootView while the system request is up; both
        // callbacks remove it.
        SmartInfoWeatherReqPermissionTipsBinding tipsBinding = SmartInfoWeatherReqPermissionTipsBinding.inflate(getLayoutInflater(), binding.rootView, true);

        // Saved before the result is known, so a dismissed or denied request still uses up today's
        // automatic prompt.
        WeatherPrefs.get().putString(getApplicationContext(), "last_req_location_permission_date", curDate);

        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        DebugLogUtil.d(TAG, "onGranted allGranted:%s", all);
                        //删除位置申请提示条
                        CommonUtils2.removeFromParent(tipsBinding.getRoot());
                        //直接开始定位
                        refreshIfNeed("onGranted", true, false);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        DebugLogUtil.d(TAG, "onDenied doNotAskAgain:%s", never);
                        //删除位置申请提示条
                        CommonUtils2.removeFromParent(tipsBinding.getRoot());
                        // The denied flag is not reset anywhere in this class, so it keeps the
                        // denied wording even after a later grant path.
                        WeatherPrefs.get().putBoolean(HomeWeatherActivity.this.getActivity(), "location_permission_denied", true);
                        if (never) {
                            WeatherPrefs.get().putBoolean(HomeWeatherActivity.this.getActivity(), "location_permission_denied_do_not_ask_again", true);
                        }
                        setTipsText(true, "点击获取街道、村镇级的精准天气>", HomeWeatherActivity.this::onLocationDeniedTipsClick);
                    }
                });
    }

    /**
     * Only delegates; touch handling for permission happens in the list's gesture detector.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The flag is set only after a real check, so touches while permission is granted leave it
     * unset and later touches can still prompt once if permission is revoked.
     */
    private void checkPermissionOnTouch() {
        DebugLogUtil.d(TAG, "checkPermissionWhenTouchAny mCheckPermTouchAllAreaDone[%s]", permTouchAllAreaDone);
        if (permTouchAllAreaDone) return;
        if (WeatherText.isLocationPermissionGranted(getActivity())) {
            return;
        }

        checkLocationPermission(true);

        permTouchAllAreaDone = true;
    }

    /**
     * Tries in order: the deeplink, an app store for the package, then the web URL in the in-app
     * browser. Each successful path reports its own click type, and if all fail nothing is
     * reported.
     */
    private void startAppOrDownload() {
        // 直接跳转app
        ConfigInfoBean configInfo = ConfigManager.getCurrentConfig();
        boolean startAppSuccess = CommonUtils2.openDeeplink(this, configInfo.getDownloadAppDeeplink());
        if (startAppSuccess) {
            WeatherEventReporter.reportDownloadClick("download");
            return;
        }
        // A non-null result means a store was opened; the configured store package list is passed
        // to openAppStore.
        String packageName = CommonUtils2.openAppStore(this, configInfo.getDownloadAppPackageName(), configInfo.getStorePackageList());
        if (packageName != null) {
            WeatherEventReporter.reportDownloadClick("startAppStore");
            return;
        }
        if (!TextUtils.isEmpty(configInfo.getDownloadAppWebUrl())) {
            BrowserActivity.start(this, BrowserActivityParams.create().setUrl(configInfo.getDownloadAppWebUrl()));
            WeatherEventReporter.reportDownloadClick("startWebView");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the GPS settings page runs the once-a-day permission check, but only if
        // GPS is now enabled.
        if (requestCode == 0x05) {
            if (WeatherText.isGpsEnabled(CommonLibConfig.getContext())) {
                checkLocationPermission(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The area title is subject to the once-a-day limit; a tap on the tip bar is not.
        if (v == this.binding.tvArea) {
            checkLocationPermission(true);
        } else if (v == this.binding.locationTips) {
            checkLocationPermission(false);
        } else if (v == this.binding.btnStartApp) {
            startAppOrDownload();
        } else if (v == this.binding.btnBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView and the first refresh, both of which use its
        // views.
        binding = SmartInfoWeatherActivityHomeWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.launchInfo = parseLaunchInfo(getIntent());
        presenter = new HomeWeatherActivityPresenter(this);
        initView();
        //开始定位以及拉取数据
        refreshIfNeed("onCreate", false, false);
        // The first load starts before the config fetch, so the download button keeps its layout
        // state until the config callback calls updateStartAppButton.
        WeatherEventReporter.reportDetailExposure(this.launchInfo.getFrom());
        // 配置刷新
        ConfigManager.getConfigRepository().getConfigAsync(this, true,
                true,
                new ConfigRepository.ConfigResult() {
                    @Override
                    public void onResult(ConfigInfoBean infoBean, int errorCode) {
                        DebugLogUtil.d(TAG, "getConfigInfoBean %s", infoBean);
                        updateStartAppButton();
                    }
                });
    }

    /**
     * Releases the presenter and adapter and clears pending handler work. It then gives
     * JJAdManager every non-empty plate ad id plus the interstitial id so those ads are released
     * too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        adapter.onDestroy();
        handler.removeCallbacksAndMessages(null);

        ConfigInfoBean configInfoBean = ConfigManager.getCurrentConfig();
        List<String> listOfAd = new ArrayList<>();
        List<ConfigInfoBean.PlateAdConfig> homePlateAds = configInfoBean.getHomePlateAds();
        if (!CommonUtils2.isEmpty(homePlateAds)) {
            for (int i = 0; i < homePlateAds.size(); i++) {
                ConfigInfoBean.PlateAdConfig plateAdConfig = homePlateAds.get(i);
                if (!TextUtils.isEmpty(plateAdConfig.getAdId())) {
                    listOfAd.add(plateAdConfig.getAdId());
                }
            }
        }

        if (!TextUtils.isEmpty(configInfoBean.getHomeInterAdId())) {
            listOfAd.add(configInfoBean.getHomeInterAdId());
        }
        JJAdManager.getInstance().onDestroy(listOfAd);
    }

    /**
     * Cancels the resume runnable if it has not run yet; it is posted again only by the next
     * onStart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CommonUtils2.removeCallbacks(handler, resumeRunnable);
        adapter.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches text-to-speech control to the root view on every resume.
        TextToSpeechControlManager.getInstance().attachToActivity(this.getActivity(), this.binding.rootView, 100);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugLogUtil.d(TAG, "onStart");
        // The one-second delay lets the screen settle before the freshness check and the possible
        // interstitial.
        CommonUtils2.postDelayed(handler, resumeRunnable, 1000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonUtils2.removeCallbacks(handler, resumeRunnable);
    }

    /**
     * Launch parameters read from the intent; from stays null when the extra is absent.
     */
    private static class LaunchInfo {
        private String from;

        public String getFrom() {
            return from;
        }
    }
}
