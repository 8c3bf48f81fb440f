/*
 * Refreshes the persistent weather notification in the background. As a WorkManager
 * ListenableWorker, startWork wraps runUpdate in a future whose completer is set later by the
 * callback chain. updateNotification can also be called directly with a null completer. The chain
 * checks the network. When background location is on and allowed and the first saved region has
 * located == 2, it gets a new location fix first. It then takes the first saved region, requests
 * its weather, saves it as JSON, and updates widgets, the wallpaper service and the notification
 * through AppLaunchNotificationHelper.
 */
package com.smart.app.jijia.weather.notification.launch;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.NetworkUtils;

import app.activeupload.EventReporter;

import app.analytics.AliveDaysUtils;

import java.lang.reflect.Type;
import java.util.List;

import app.location2.LocationService;

import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;

import region.RegionListManager;
import app.weather.ad.RegionListener;
import app.weather.ad.RegionWeatherModel;
import app.weather.net.JsonResult2;

public class UpdateNotificationWorker extends ListenableWorker {

    public UpdateNotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    /**
     * Epoch milliseconds of the last successful refresh; it is static, so it is shared by every
     * call in the process and stays 0 until a refresh succeeds.
     */
    public static long lastUpdateTime = 0;

    @Override
    @NonNull
    public ListenableFuture<Result> startWork() {
        DebugLogUtil.info("UpdateNotificationWorker", "startWork");
        // The work's outcome is whatever the completer is set to later in the callbacks; the
        // object returned here only tags the future.
        return CallbackToFutureAdapter.getFuture(completer -> {
            return runUpdate(completer);
        });
    }

    /**
     * Refreshes the alive-days record before starting the update, then returns null as the
     * future's tag.
     */
    private Object runUpdate(CallbackToFutureAdapter.Completer<Result> completer) {
        DebugLogUtil.info("UpdateNotificationWorker", "start task : attempt update launch notification");

        AliveDaysUtils.refresh(false);

        updateNotification(completer);
        return null;
    }

    /**
     * Public and static so it can run outside WorkManager. In that case completer may be null,
     * which every exit here checks.
     */
    public static void updateNotification(CallbackToFutureAdapter.Completer<Result> completer) {
        // Uses the application's context instead of the worker's, so this static path also works
        // without a worker instance.
        Context appContext = WeatherApplication.getInstance().getApplicationContext();
        // With no network the work fails at once, and no region or weather request is made.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            if(completer != null) {
                completer.set(Result.failure());
            }
            DebugLogUtil.info("UpdateNotificationWorker", "terminate task : network is unavailable");
            return;
        }
        // Re-location is considered only when all of these hold: API level Q or later, the
        // "SWITCH_LOCATE_BACKGROUD" preference is true (default false), and background location
        // permission is granted; otherwise it goes straight to updateWithFirstRegion.
        boolean locateBackground = PreferenceHelper.getBoolean2("SWITCH_LOCATE_BACKGROUD", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && locateBackground && ContextCompat.checkSelfPermission(WeatherApplication.getInstance(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED){
            RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
                @Override
                public void call(@Nullable List<AddedRegion> regions) {
                    // A null or empty region list and a null first entry both end the work as a
                    // failure.
                    if (regions != null && !regions.isEmpty()) {
                        AddedRegion firstRegion = regions.get(0);
                        if (firstRegion == null) {
                            if (completer != null) {
                                completer.set(Result.failure());
                            }
                            DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city information is invalid");
                            return;
                        }
                        EventReporter.onEvent(WeatherApplication.getInstance(), "log", "isLocated"+firstRegion.located);

                        // Only a located value of 2 starts a new location fix; any other value
                        // refreshes the first region directly.
                        if (firstRegion.located.intValue() == 2){
                            LocationService locationService = new LocationService();
                            locationService.start(new LocationService.Listener() {
                                @Override
                                public void onLocated(AddedRegion region) {
                                    EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationSuccessful");
                                    // After a successful fix, location is switched off and the
                                    // region is added through RegionListManager. The refresh
                                    // continues only from the onRegionRemoved callback; the other
                                    // two callbacks do nothing.
                                    LocationService.setEnabled(false);
                                    RegionListManager manager = new RegionListManager();
                                    manager.addRegionWithCallback(region, new RegionListener() {
                                        @Override
                                        public void onRegionRemoved(AddedRegion addedRegion) {
                                            updateWithFirstRegion(completer);
                                        }

                                        @Override
                                        public void onRegionsCleared() {

                                        }

                                        @Override
                                        public void onRegionAdded(AddedRegion addedRegion) {

                                        }
                                    });
                                }

                                @Override
                                public void onFailed(String errorCode, String errorMsg) {
                                    EventReporter.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
                                    updateWithFirstRegion(completer);
                                }
                            });
                        }else {
                            updateWithFirstRegion(completer);
                        }
                    } else {
                        if (completer != null) {
                            completer.set(Result.failure());
                        }
                        DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city is not exist");
                    }

                }
            }, true);
        }else {
            updateWithFirstRegion(completer);
        }
    }

    /**
     * Reads the saved regions again so that both the located and the non-located paths end here,
     * then refreshes only the first entry and fails the work if the list is empty or that entry is
     * null.
     */
    private static void updateWithFirstRegion(CallbackToFutureAdapter.Completer<Result> completer) {
        DebugLogUtil.info("UpdateNotificationWorker", "next step : query first position city");
        RegionWeatherModel model = RegionWeatherModel.getInstance();
        model.getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                if (regions != null && !regions.isEmpty()) {
                    AddedRegion firstRegion = regions.get(0);
                    if (firstRegion == null) {
                        if (completer != null) {
                            completer.set(Result.failure());
                        }
                        DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city information is invalid");
                        return;
                    }
                    requestWeather(model, true, completer, firstRegion);
                } else {
                    if (completer != null) {
                        completer.set(Result.failure());
                    }
                    DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city is not exist");
                }

            }
        }, true);
    }

    /**
     * Requests weather for one region. On a valid answer it saves the weather as JSON, then pushes
     * it to the widgets, the wallpaper service and the notification. startTime is taken before the
     * request and passed along with it.
     */
    private static void requestWeather(@NonNull RegionWeatherModel model, boolean refresh, @Nullable CallbackToFutureAdapter.Completer<Result> completer, AddedRegion region) {
        DebugLogUtil.info("UpdateNotificationWorker", "next step : request target city weather " + region.county);
        long startTime = System.currentTimeMillis();
        Context appContext = WeatherApplication.getInstance().getApplicationContext();
        // A new helper is made for each request; its region is set only when showNotification runs
        // in the success branch.
        AppLaunchNotificationHelper helper = new AppLaunchNotificationHelper(appContext);

        RegionWeatherModel
                .requestBackgroundWeather(region, refresh, 1, new CallbackRunnable<JsonResult2<NowWeather>>() {
                    @Override
                    public void call(@Nullable JsonResult2<NowWeather> result) {
                        try {
                            // Success needs a non-null result, data and current block; anything
                            // else fails the work without saving.
                            if (result != null && result.data != null && result.data.getCurrent() != null) {
                                region.lastUpdateTime = System.currentTimeMillis();
                                region.dbLastUpdateTime = System.currentTimeMillis();
                                // The weather is serialized as NowWeather JSON and stored as
                                // todayWeather, the string that
                                // AppLaunchNotificationHelper.bindWeather later parses back.
                                final Type type = new TypeToken<NowWeather>() {
                                }.getType();
                                Gson gson = new GsonBuilder().create();
                                String weatherJson = gson.toJson(result.data, type);
                                DebugLogUtil.info("UpdateNotificationWorker", "weather details " + weatherJson);
                                region.setTodayWeather(weatherJson);
                                model.saveRegion(region, null);

                                WidgetService.updateAllWidgets();
                                NowWeather nowWeather = result.data;
                                // nowWeather is set before showNotification, so that call also
                                // passes the region to WeatherNotifyManager.
                                region.nowWeather = nowWeather;
                                WallpagerService.sendWeatherData(WeatherApplication.getInstance().getApplicationContext(), region);
                                helper.showNotification(region);
                                if (completer != null) {
                                    completer.set(Result.success());
                                }
                                DebugLogUtil.info("UpdateNotificationWorker", "finish task : notification weather has been updated");
                                // Updated only on this success path, after the completer has been
                                // set.
                                lastUpdateTime = System.currentTimeMillis();

                            } else {
                                if (completer != null) {
                                    completer.set(Result.failure());
                                }
                                DebugLogUtil.info("UpdateNotificationWorker", "terminate task : response is invalid ");
                            }
                        } catch (Exception e) {
                            // 忽略异常
                        }
                    }
                }, startTime, 2);
    }

}
