/*
 * Shows local weather on one screen, and drives location permission, location lookup, the weather
 * fetch and its display. onCreate wires the views and calls restoreCachedRegion, which shows
 * weather cached as JSON in the saved region. onResume then calls refresh when no fetch has
 * finished, when the last one is more than five minutes old, or when the permission dialog asked
 * for it. refresh either takes the permission path (onPermissionGranted, loadData, locate,
 * LocationCallback, RegionSaveCallback) or goes straight to fetchWeather. Every fetch ends in
 * showResult, which chooses between the card list, a full error page and a toast, based on the
 * shared fields region, nowWeather and lastFetchTime.
 */
package com.smart.sdk.weather.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.sdk.weather.ResultCallback;
import com.smart.sdk.weather.SharedPrefs;
import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.ad.SDKInterstitialAdWrapper;
import com.smart.sdk.weather.adapter.WeatherAdapter;
import com.smart.sdk.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.sdk.weather.event.EventParams;
import com.smart.sdk.weather.location.LocationController;
import com.smart.sdk.weather.widget.CustomRecyclerView;
import com.smart.sdk.weather.widget.ErrorPageView;
import com.smart.sdk.weathere.R;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.infostream.common.util.CommonUtils;

import app.util.IntentUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import app.stat.EventReporter;
import app.weather3.WeatherCallback;
import app.weather3.WeatherState;
import api.ApiResponse;
import w6.AdPlace;
import dialog.PermissionDialog;
import weather.model.RegionAndWeatherModel;
import weather.model.WeatherBaseConfigModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so that a pull on swipeLayout runs the same refresh() that onResume
 * and the retry buttons use.
 */
public class HomeWeatherActivity extends BaseWeatherActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "HomeWeatherActivity";
    /**
     * Created in restoreCachedRegion during onCreate; locate starts it and onDestroy stops it, so
     * both rely on onCreate having run first.
     */
    private LocationController locationController;
    private SwipeRefreshLayout swipeLayout;
    private CustomRecyclerView recyclerView;
    private WeatherAdapter weatherAdapter;
    private TextView titleView;
    private TextView alarmView;
    ErrorPageView errorPageView;
    private TextView startAppButton;
    private TextView getWeatherButton;
    String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static int locationRequestCode = 1001;
    /**
     * Wall-clock time of the last completed fetch, successful or not; 0 means no fetch has
     * finished yet, which forces a refresh in onResume.
     */
    private Long lastFetchTime = 0L;
    /**
     * Region whose weather is shown; null until a cached region is loaded, a location succeeds or
     * fetchWeather creates an empty one.
     */
    AddedRegion region = null;
    /**
     * Last weather that had a current section; it is kept when later fetches fail, so showResult
     * can keep the cards and only show a toast.
     */
    private NowWeather nowWeather = null;
    private boolean isLoading = false;
    /**
     * Lets Page_sliding be reported once per activity instance.
     */
    private boolean firstSlide = true;
    /**
     * Set when the user confirms the permission dialog, so the next onResume refreshes regardless
     * of the five-minute window.
     */
    private boolean needRefresh = false;
    /**
     * Chooses which prompt updateAlarmHint shows; cleared after the first scroll that triggers a
     * permission request, so scrolling asks only once.
     */
    private boolean showAreaText = true;

    @Nullable
    private View permissionTipsView;

    /**
     * Runs after a located region has been saved: it makes that region the current one and fetches
     * its weather.
     */
    private static class RegionSaveCallback extends ResultCallback {

        final HomeWeatherActivity.LocationCallback locationCallback;
        final AddedRegion region;

        RegionSaveCallback(HomeWeatherActivity.LocationCallback locationCallback, AddedRegion region) {
            this.locationCallback = locationCallback;
            this.region = region;
        }

        @Override
        public void call(@Nullable Object obj) {
            // continue on the main thread
            locationCallback.activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    // The region is assigned before fetchWeather because fetchWeather reads
                    // region.areaCode to choose its request flag, and would create an empty region
                    // if this were still null.
                    locationCallback.activity.region = region;
                    locationCallback.activity.fetchWeather();
                }
            });
        }
    }

    /**
     * Static, so only the explicit activity reference is held; it routes location results into the
     * activity's region and fetch flow.
     */
    private static class LocationCallback implements LocationController.LocationCallback {

        final HomeWeatherActivity activity;

        LocationCallback(HomeWeatherActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(int code, String reason) {
            WeatherLogger.debug(TAG, "onLocationFailed" + code + reason);
            EventReporter.reportEventWithParams(activity.getApplicationContext(), "location_fail", new EventParams().put("code", "" + code));
            // With no region there is nothing to fall back to, so the failure becomes a full error
            // page whose click retries refresh; otherwise the reason is shown in a toast and the
            // previous region is fetched again.
            if (activity.region == null) {
                activity.errorPageView.showError(reason, R.drawable.sdk_ic_noweather, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.refresh();
                    }
                });
            } else {
                Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
                activity.fetchWeather();
            }
        }

        @Override
        public void onSuccess(AddedRegion region) {
            WeatherLogger.debug(TAG, "onLocationSuccessful...." + region);
            ResultCallback resultCallback = new RegionSaveCallback(this, region);
            // The weather fetch happens only after the save reports back, through
            // RegionSaveCallback.
            RegionAndWeatherModel.getInstance().saveNewRegion(activity.getApplicationContext(), region, resultCallback);
        }
    }


    /**
     * Builds the adapter rows in a fixed order: a current card (mode 1), a today card (mode 2) and
     * a 24-hour card (mode 3), each present only when its data is, and each followed by the ads
     * configured for its plate. For example, current and today data with an empty hourly list give
     * mode 1, now_weather ads, mode 2, today_weather ads. region is read without a null check;
     * showResult calls this only when region is non-null.
     */
    private List<Object> buildItems() {
        List<Object> items = new ArrayList<>();
        if (nowWeather != null && nowWeather.getCurrent() != null) {
            WeatherState weatherState = new WeatherState();
            weatherState.setNowWeather(nowWeather);
            weatherState.setTimeMillis(region.weatherTime);
            weatherState.setMode(1);
            items.add(weatherState);
            addPlateAds(items, "now_weather");
        }
        if (nowWeather != null && nowWeather.getToday() != null) {
            WeatherState weatherState = new WeatherState();
            weatherState.setNowWeather(nowWeather);
            weatherState.setTimeMillis(region.weatherTime);
            weatherState.setMode(2);
            items.add(weatherState);
            addPlateAds(items, "today_weather");
        }
        if (nowWeather != null && nowWeather.getHour24List() != null
                && nowWeather.getHour24List().size() > 0) {
            WeatherState weatherState = new WeatherState();
            weatherState.setNowWeather(nowWeather);
            weatherState.setTimeMillis(region.weatherTime);
            weatherState.setMode(3);
            items.add(weatherState);
            addPlateAds(items, "weather_24");
        }
        return items;
    }

    /**
     * Shows the bottom button only when a config exists, bottomBoxState is 0 and bottomBoxShow is
     * 1. A deeplink that resolves on this device wins and supplies the deeplink text; otherwise a
     * non-empty bottomBoxUrl supplies the URL text. The click handler in onCreate picks its own
     * target, trying the deeplink, then the store, then the URL.
     */
    private void updateStartAppButton() {
        // 展示底部下载调起按钮
        if ((WeatherBaseConfigModel.getInstance().getBaseConfig() != null) &&
                (WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxState == 0)) {
            String app = WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxDeeplink;
            if ((!TextUtils.isEmpty(app)) && IntentUtils.canStartActivityUrl(this, app) && WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxShow == 1) {
                startAppButton.setVisibility(View.VISIBLE);
                startAppButton.setText(WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxDeeplinkText);
            } else if ((!TextUtils.isEmpty(WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxUrl)) && WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxShow == 1) {
                startAppButton.setVisibility(View.VISIBLE);
                startAppButton.setText(WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxUrlText);
            } else {
                startAppButton.setVisibility(View.GONE);
            }
        } else {
            startAppButton.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the hint once location permission is granted; otherwise shows an underlined prompt
     * whose wording depends on showAreaText, so it changes after the first scroll-triggered
     * request.
     */
    private void updateAlarmHint() {
        if (hasLocationPermission()) {
            //授权后直接将该字段隐藏
            alarmView.setVisibility(View.GONE);
        } else {
            final SpannableString string;
            if (showAreaText) {
                string = new SpannableString("\u70b9\u51fb\u4efb\u610f\u533a\u57df\u67e5\u770b\u66f4\u7cbe\u51c6\u5929\u6c14>>");
                final UnderlineSpan underlineSpan = new UnderlineSpan();
                // The span covers the whole text, from 0 to its length.
                string.setSpan(underlineSpan, 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                string = new SpannableString("\u70b9\u51fb\u6b64\u5904\u83b7\u53d6\u66f4\u7cbe\u51c6\u5929\u6c14>>");
                final UnderlineSpan underlineSpan = new UnderlineSpan();
                string.setSpan(underlineSpan, 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            alarmView.setText(string);
            alarmView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the home interstitial only when an ad position is configured and the configured
     * interval has passed since the last exposure, and returns whether a show was started. The
     * time is stored only on exposure, so a load that never displays does not use up the interval.
     * A negative interval disables the ad, and a stored 0 means never shown, which always passes.
     */
    private boolean showHomeInterstitialAd() {
        long lastTime = SharedPrefs.getLong(this, "last_show_home_inter_ad_time", 0L);
        long curTime = System.currentTimeMillis();
        // Example: interval 600000 with the last exposure exactly 600000 ms ago gives spac 600000,
        // which is not greater, so nothing shows; one millisecond later it shows. abs turns a
        // stored time in the future into a positive distance.
        long spac = Math.abs(lastTime - curTime);
        boolean canLoad = false;
        if ((WeatherBaseConfigModel.getInstance().getBaseConfig() != null) && (!TextUtils.isEmpty(WeatherBaseConfigModel.getInstance().getBaseConfig().homeInterAdPosId))) {
            long interval = WeatherBaseConfigModel.getInstance().getBaseConfig().getHomeInterAdInterval();
            WeatherLogger.debugFormat(TAG, "showHomeInterstitialAd canLoad[%s], lastShowTime[%d]-curTime[%d]=[%d], interval[%d]", canLoad, lastTime, curTime, spac, interval);
            canLoad = interval >= 0 && (lastTime == 0 || spac > interval);
        }
        if (!canLoad) {
            return false;
        }

        SDKInterstitialAdWrapper.show(this, "home_inter_ad", WeatherBaseConfigModel.getInstance().getBaseConfig().homeInterAdAppId, WeatherBaseConfigModel.getInstance().getBaseConfig().homeInterAdPosId, new SDKInterstitialAdWrapper.InterstitialAdListenerAdapter() {
            @Override
            public void onADExposure() {
                WeatherLogger.debug(TAG, "showHomeInterstitialAd.onADExposure");
                SharedPrefs.putLong(HomeWeatherActivity.this, "last_show_home_inter_ad_time", System.currentTimeMillis());
            }

            @Override
            public void onAdLoaded(AdBaseView adView) {
            }
        });
        return true;
    }

    /**
     * Inflates the permission overlay once, attaches it to the window's root view and keeps the
     * reqPer child so removePermissionTips can take it off after the system dialog returns. Later
     * calls reuse the stored reference and inflate nothing.
     */
    private void showPermissionTips() {
        if (permissionTipsView == null) {
            final LayoutInflater inflater = LayoutInflater.from(this);
            final ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().getRootView();
            permissionTipsView = inflater.inflate(R.layout.weather_req_permission_tips, viewGroup, true).findViewById(R.id.reqPer);
        }
    }

    public void onPermissionRequesting() {

    }

    public void onPermissionDenied() {
        WeatherLogger.debug(TAG, "onPermissionDenied...");
    }

    /**
     * Reached when the persisted deny-forever flag is set and a request was asked for. The system
     * dialog would no longer appear, so an in-app dialog is shown instead. Confirming sets
     * needRefresh, so the next onResume refreshes at once.
     */
    public void onPermissionDeniedForever() {
        WeatherLogger.debug(TAG, "onPermissionDeniedForever...");
        PermissionDialog permissionDialog = new PermissionDialog(this, new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onConfirm() {
                needRefresh = true;
            }
        });
        permissionDialog.show();

    }

    /**
     * Shows a full loading page when nothing is displayed yet, or the pull spinner over existing
     * cards, and then loads data through loadData, which may locate first.
     */
    public void onPermissionGranted() {
        WeatherLogger.debug(TAG, "onPermissionGranted...");
        if (nowWeather == null) {
            errorPageView.showLoading(getResources().getString(R.string.error_message_loading), R.drawable.sdk_ic_noweather, null);
            getWeatherButton.setVisibility(View.GONE);
            swipeLayout.setEnabled(false);
        } else {
            swipeLayout.setEnabled(true);
            swipeLayout.setRefreshing(true);
        }
        loadData(false);
    }


    /**
     * Makes the status bar transparent and lets the layout extend under it through the
     * layout-stable and layout-fullscreen flags. It replaces the whole system UI visibility value,
     * so setLightStatusBar must run after it, as onCreate does, or its bit change would be
     * overwritten.
     */
    protected void setupStatusBar() {
        Window window = getWindow();
        // transparent status bar over the layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = 0x00000000;
        window.setStatusBarColor(color);

        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
    }

    /**
     * Binds the views, hides everything until data arrives and wires the listeners. It restores
     * cached weather last, because restoreCachedRegion calls showResult, which needs the adapter
     * and views set up here, and it also creates locationController.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setLightStatusBar(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Stops autofill from scanning this window and its descendants.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        setContentView(R.layout.home_weather);

        swipeLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.weather_recycler);

        errorPageView = findViewById(R.id.error_page);

        startAppButton = findViewById(R.id.button_start_app);
        titleView = findViewById(R.id.title_view);
        alarmView = findViewById(R.id.weather_alarm);
        getWeatherButton = findViewById(R.id.button_get_weather);

        // All content starts hidden with pull-to-refresh disabled; showResult or the error page
        // later makes the right parts visible.
        recyclerView.setVisibility(View.GONE);
        errorPageView.setVisibility(View.GONE);
        startAppButton.setVisibility(View.GONE);
        getWeatherButton.setVisibility(View.GONE);
        swipeLayout.setEnabled(false);

        // intentionally empty click handler
        getWeatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        WeatherLogger.debug(TAG, "onCreate");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        weatherAdapter = new WeatherAdapter(this);
        weatherAdapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(weatherAdapter);
        recyclerView.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);

        weatherAdapter.setListener(new WeatherCallback() {
            @Override
            public void onData(Object obj, int action) {

            }

            @Override
            public void onDataFlagged(boolean flag, Object obj, int action) {

            }
        });

        // Tries the configured deeplink first, then an app-store jump for bottomBoxPackage, and
        // opens bottomBoxUrl only when the store jump returns an empty value. Each path reports
        // BottomBox_click with its own scence value.
        startAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (WeatherBaseConfigModel.getInstance().getBaseConfig() == null) {
                    return;
                }
                final String app = WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxDeeplink;
                if ((!TextUtils.isEmpty(app)) && IntentUtils.canStartActivityUrl(HomeWeatherActivity.this, app)) {
                    EventReporter.reportEventWithParams(getApplicationContext(), "BottomBox_click", new EventParams().put("scence", "dplink"));
                    IntentUtils.startApplication(app, HomeWeatherActivity.this);
                    return;
                }
                final String store = CommonUtils.jumpToStore(HomeWeatherActivity.this, WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxPackage, WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxStoreParams);
                if (!TextUtils.isEmpty(store)) {
                    EventReporter.reportEventWithParams(getApplicationContext(), "BottomBox_click", new EventParams().put("scence", "enterstore"));

                }
                if (TextUtils.isEmpty(store)) {
                    if (!TextUtils.isEmpty(WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxUrl)) {
                        EventReporter.reportEventWithParams(getApplicationContext(), "BottomBox_click", new EventParams().put("scence", "url"));
                        IntentUtils.openInfoDetail(HomeWeatherActivity.this, WeatherBaseConfigModel.getInstance().getBaseConfig().bottomBoxUrl);
                    }
                }
            }
        });

        recyclerView.setTouchMoveListener(new CustomRecyclerView.OnTouchMoveListener() {
            @Override
            public void onTouchMove(int type) {
                WeatherLogger.debug(TAG, "weatherRecycler..move" + type);
                // Only move type 1 counts as a slide, and it is reported once.
                if (firstSlide && type == 1) {
                    EventReporter.reportEvent(getApplicationContext(), "Page_sliding");

                    firstSlide = false;
                }
                // Any move without permission while showAreaText is still true starts one
                // permission request and clears the flag, so later scrolls do not ask again.
                if (!hasLocationPermission() && showAreaText) {
                    EventReporter.reportEventWithParams(getApplicationContext(), "all_area_click", new EventParams().put("permission_s", "check"));
                    checkLocationPermission(true);
                    showAreaText = false;
                }
            }
        });

        // Title and hint clicks both request permission when it is missing; when it is already
        // granted they only report that.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasLocationPermission()) {
                    EventReporter.reportEventWithParams(getApplicationContext(), "all_area_click", new EventParams().put("permission_s", "check"));
                    checkLocationPermission(true);
                } else {
                    //领取权限后才统计
                    EventReporter.reportEventWithParams(getApplicationContext(), "all_area_click", new EventParams().put("permission_s", "granted"));
                }
            }
        });

        alarmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasLocationPermission()) {
                    EventReporter.reportEventWithParams(getApplicationContext(), "all_area_click", new EventParams().put("permission_s", "check"));
                    checkLocationPermission(true);
                } else {
                    EventReporter.reportEventWithParams(getApplicationContext(), "all_area_click", new EventParams().put("permission_s", "granted"));
                }
            }
        });
        restoreCachedRegion();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationController is non-null here because onCreate creates it through
        // restoreCachedRegion.
        locationController.stopLocation();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Removes the overlay added by showPermissionTips. The field is left set, so
     * showPermissionTips will not inflate it again.
     */
    private void removePermissionTips() {
        if (permissionTipsView != null) {
            final ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().getRootView();
            viewGroup.removeView(permissionTipsView);
        }
    }

    /**
     * Removes the overlay whatever the request code, then handles only the single location
     * request. A denial with no rationale means the system will not ask again, so it is saved as
     * deny_location_permission_forever, which checkLocationPermission reads in order to show the
     * in-app dialog instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        removePermissionTips();
        if (requestCode != locationRequestCode) {
            return;
        }
        // Only one permission is requested, so any other result count is ignored.
        if (grantResults.length != 1) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            WeatherLogger.debug(TAG, "onRequestPermissionsResult..." + grantResults[i]);
        }
        boolean isGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (isGranted) {
            EventReporter.reportEventWithParams(getApplicationContext(), "permission_s", new EventParams().put("state", "granted"));
            onPermissionGranted();
        } else {
            WeatherLogger.debug(TAG, "checkPermission ACCESS_FINE_LOCATION shouldShowRequestPermissionRationale(permission)"
                    + shouldShowRequestPermissionRationale(locationPermission));
            if (!shouldShowRequestPermissionRationale(locationPermission)) {
                EventReporter.reportEventWithParams(getApplicationContext(), "permission_s", new EventParams().put("state", "denyForever"));
                SharedPrefs.putBoolean(getApplicationContext(), "deny_location_permission_forever", true);
            } else {
                EventReporter.reportEventWithParams(getApplicationContext(), "permission_s", new EventParams().put("state", "deny"));
            }
            onPermissionDenied();
        }
    }

    /**
     * Refreshes when needRefresh asks for it, when nothing has been fetched yet, or when the last
     * fetch is more than 300000 ms old. Example: lastFetchTime 1000000 and now 1300001 give
     * 300001, so it refreshes; at 1300000 it does not. The interstitial is tried only once a
     * region exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        WeatherLogger.debug(TAG, "onResume");
        if (needRefresh || lastFetchTime == 0 || System.currentTimeMillis() - lastFetchTime > 1000 * 60 * 5) {
            // Cleared before refresh, so one confirmation causes exactly one extra refresh.
            needRefresh = false;
            refresh();
        }
        updateAlarmHint();
        EventReporter.reportEventWithParams(getApplicationContext(), "localweather_exp", new EventParams().put("scence",
                region == null ? "noarea" : "area"));
        if (region != null) {
            showHomeInterstitialAd();
        }
    }

    /**
     * With permission, it goes through onPermissionGranted and may locate. Without it, the area
     * code is cleared so fetchWeather sends flag 1, and the district name returned with the
     * weather can then replace region.name.
     */
    final void refresh() {
        if (hasLocationPermission()) {
            onPermissionGranted();
        } else {
            if (nowWeather == null) {
                errorPageView.showLoading(getResources().getString(R.string.error_message_loading), R.drawable.sdk_ic_noweather, null);
                swipeLayout.setEnabled(false);
            } else {
                swipeLayout.setEnabled(true);
                swipeLayout.setRefreshing(true);
            }
            if (region != null) {
                region.areaCode = "";
            }
            fetchWeather();
        }
    }

    /**
     * With askPermission false it never prompts; when permission is missing it only shows the
     * current data through showResult(0). A persisted deny-forever flag skips the system check
     * entirely.
     */
    private void checkLocationPermission(boolean askPermission) {
        if (SharedPrefs.getBoolean(getApplicationContext(), "deny_location_permission_forever", false)) {
            if (askPermission) {
                onPermissionDeniedForever();
            } else {
                showResult(0);
            }
            return;
        }

        boolean permitted = ContextCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED;
        WeatherLogger.debug(TAG, "checkPermission ACCESS_FINE_LOCATION granted:"
                + permitted + "shouldShowRequestPermissionRationale(permission)" + shouldShowRequestPermissionRationale(locationPermission));

        if (permitted) {
            // 已经获得授权
            onPermissionGranted();
        } else {
            if (askPermission) {
                try {
                    EventReporter.reportEventWithParams(getApplicationContext(), "permission_s", new EventParams().put("state", "request"));
                    onPermissionRequesting();
                    final String[] permissions = new String[]{locationPermission};
                    // The overlay is shown after requestPermissions so it is on screen while the
                    // system dialog is open.
                    requestPermissions(permissions, locationRequestCode);
                    showPermissionTips();
                } catch (ActivityNotFoundException e) {
                }
            } else {
                showResult(0);
            }

        }

    }

    private boolean hasLocationPermission() {
        boolean permitted = ContextCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED;
        WeatherLogger.debug(TAG, "checkPermission ACCESS_FINE_LOCATION granted:"
                + permitted);
        return permitted;
    }

    /**
     * skipLocation 1 in the config fetches with the current or an empty region instead of
     * locating; askPermission is not consulted.
     */
    private void loadData(boolean askPermission) {
        if ((WeatherBaseConfigModel.getInstance().getBaseConfig() != null) && WeatherBaseConfigModel.getInstance().getBaseConfig().skipLocation == 1) {
            fetchWeather();
        } else {
            locate();
        }
    }

    private void locate() {
        locationController.startLocation(this, new LocationCallback(this));
    }

    /**
     * Fetches weather for region, creating an empty region if none exists; the flag is 1 when
     * areaCode is empty and 0 otherwise. Only a response whose data has a current section replaces
     * nowWeather, stamps the times, fills the name of a region without an area code from the
     * district, and saves the region with the weather as JSON, which restoreCachedRegion reads on
     * the next start.
     */
    final void fetchWeather() {
        isLoading = true;
        if (region == null) {
            region = new AddedRegion();
        }
        if ((WeatherBaseConfigModel.getInstance().getBaseConfig() != null) && WeatherBaseConfigModel.getInstance().getBaseConfig().skipLocation == 1) {
            // With location skipped, any stored location is cleared so that the request does not
            // use it.
            region.setLocation("");
        }
        RegionAndWeatherModel.getInstance().getSelectedRegionWeather(getApplicationContext(), region, TextUtils.isEmpty(region.areaCode) ? 1 : 0, new ResultCallback<ApiResponse<NowWeather>>() {
            @Override
            public void call(@Nullable ApiResponse<NowWeather> resultObj) {
                isLoading = false;
                if (resultObj != null) {
                    if (resultObj.data != null) {
                        if (resultObj.data.getCurrent() != null) {
                            region.updateTime = System.currentTimeMillis();
                            region.weatherTime = System.currentTimeMillis();
                            nowWeather = resultObj.data;

                            if (TextUtils.isEmpty(region.areaCode) && nowWeather.getAreaInfo() != null && !TextUtils.isEmpty(nowWeather.getAreaInfo().getDistrict())) {
                                // use the district name from the weather data
                                region.name = nowWeather.getAreaInfo().getDistrict();
                            }
                            final Type type = new TypeToken<NowWeather>() {
                            }.getType();
                            final String now = new GsonBuilder().create().toJson(resultObj.data, type);
                            WeatherLogger.debug(TAG, "getSelectedRegionWeather..." + now);
                            region.setWeatherJson(now);
                            ResultCallback resultCallback = new ResultCallback<Object>() {
                                @Override
                                public void call(@Nullable Object resultObj) {
                                }
                            };
                            RegionAndWeatherModel.getInstance().saveNewRegion(getApplicationContext(), region, resultCallback);
                        }

                    }
                }
                // Every response, even a null one, updates lastFetchTime and ends in showResult; a
                // null response maps to code 1000.
                lastFetchTime = System.currentTimeMillis();
                showResult(resultObj != null ? resultObj.code : 1000);
            }
        });
    }


    /**
     * Code 0 with a region and weather shows the cards. Otherwise, with no weather at all, the
     * error page says why: no network when getNetworkType returns -1, its own message for code
     * 2001, and for any other code a message whose click retries refresh. When older weather is
     * already shown, only a toast appears and the cards stay.
     */
    private void showResult(int errorCode) {
        updateStartAppButton();
        // The title falls back to a fixed text when there is no region.
        titleView.setText(region != null ? region.name : "\u672c\u5730\u5929\u6c14");
        // Code 0 alone is not enough: restoreCachedRegion and checkLocationPermission pass 0 while
        // region or nowWeather may still be null.
        if (errorCode == 0 && region != null && nowWeather != null) {
            if (errorPageView.getVisibility() == View.VISIBLE) {
                errorPageView.hide();
            }
            recyclerView.setVisibility(View.VISIBLE);
            List<Object> items = buildItems();
            weatherAdapter.setData(items);
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(true);
        } else {
            if (nowWeather == null) {
                recyclerView.setVisibility(View.GONE);
                swipeLayout.setEnabled(false);
                if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
                    errorPageView.showError("\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", R.drawable.sdk_ic_noweather, null);
                } else if (errorCode == 2001) {
                    errorPageView.showError("\u6682\u65f6\u65e0\u6cd5\u83b7\u53d6\u5f53\u524d\u5730\u533a\u5929\u6c14", R.drawable.sdk_ic_noweather, null);
                } else {
                    errorPageView.showError("\u83b7\u53d6\u5f53\u524d\u5730\u533a\u5929\u6c14\u4fe1\u606f\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5", R.drawable.sdk_ic_noweather, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refresh();
                        }
                    });
                }
            } else {
                swipeLayout.setRefreshing(false);
                swipeLayout.setEnabled(true);
                Toast.makeText(HomeWeatherActivity.this, "\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u4e0b\u62c9\u91cd\u8bd5", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Creates locationController, loads the saved region and, when that region holds cached
     * weather JSON, parses it and shows it at once. A region without JSON leaves the screen empty
     * until the fetch started from onResume.
     */
    private void restoreCachedRegion() {
        locationController = new LocationController();
        // restore the saved region and its cached weather
        region = RegionAndWeatherModel.getInstance().loadRegionFromLocal(getApplicationContext());
        if (region != null && !TextUtils.isEmpty(region.weatherJson)) {
            Gson gson = new GsonBuilder().create();
            final Type type = new TypeToken<NowWeather>() {
            }.getType();
            nowWeather = gson.fromJson(region.weatherJson, type);
            if (nowWeather != null) {
                showResult(0);
            }
        }
    }

    /**
     * Appends one AdPlace for each configured entry whose plate id equals plateId, in config
     * order, so duplicate entries give duplicate ads. plateAdConfigs is read through size()
     * directly, so it must be non-null whenever the base config exists.
     */
    private void addPlateAds(List<Object> list, String plateId) {
        if ((WeatherBaseConfigModel.getInstance().getBaseConfig() != null) &&
                (WeatherBaseConfigModel.getInstance().getBaseConfig().plateAdConfigs.size() > 0)) {
            List<PlateAdConfigBean.PlateAdCofig> configList = WeatherBaseConfigModel.getInstance().getBaseConfig().plateAdConfigs;
            for (PlateAdConfigBean.PlateAdCofig data : configList) {
                if (data.getPlateId().equals(plateId)) {
                    list.add(new AdPlace(data.getAdId(), 2, plateId));
                }
            }
        }
    }

    /**
     * Sets or clears only the light-status-bar bit and leaves the other visibility flags as they
     * are. For example, false clears the bit, which gives light icons over the transparent bar set
     * in setupStatusBar.
     */
    @Override
    public void setLightStatusBar(boolean light) {
        final View decorView = getWindow().getDecorView();
        if (null != decorView) {
            int vis = decorView.getSystemUiVisibility();
            int bit = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (light) {
                vis |= bit;
            } else {
                vis &= ~bit;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }
}
