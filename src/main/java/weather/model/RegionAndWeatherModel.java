/*
 * Keeps the user's chosen region and fetches its current weather. The region is saved to and read
 * from SharedPreferences as Gson JSON under one key, and the save runs as a Task on the
 * TaskManager. Before a weather request, the base config from WeatherBaseConfigModel is checked
 * for a secret; if it is missing, the config is fetched first and the weather request runs in its
 * callback. Results reach the caller through ResultCallback, with null standing for failure.
 */
package weather.model;

import network.ApiClient;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.sdk.weather.ResultCallback;
import com.smart.sdk.weather.SharedPrefs;
import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import api.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import task.Task;
import task.TaskManager;

public class RegionAndWeatherModel {

    private static final String TAG = "RegionAndWeatherModel";

    private List<AddedRegion> regions = new ArrayList<>();


    /**
     * volatile, so a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    private static volatile RegionAndWeatherModel instance = null;

    private RegionAndWeatherModel() {
    }

    public static RegionAndWeatherModel getInstance() {
        // Double-checked locking: the lock is only taken while instance is null, and the second
        // check stops two threads that both passed the first check from creating two objects.
        if (instance == null) {
            synchronized (RegionAndWeatherModel.class) {
                if (instance == null) {//双重检查
                    instance = new RegionAndWeatherModel();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored (an empty string); malformed JSON makes Gson throw
     * instead of returning null.
     */
    public AddedRegion loadRegionFromLocal(Context context) {
        AddedRegion addedRegion = null;
        String json = SharedPrefs.getString(context, "weather_region_data", "");
        WeatherLogger.debug(TAG, "initData..." + json);
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new GsonBuilder()
                    .create();
            Type type = new TypeToken<AddedRegion>() {
            }.getType();
            addedRegion = gson.fromJson(json, type);
        }
        return addedRegion;
    }


    public void saveNewRegion(final Context context, final AddedRegion region, final ResultCallback callback) {
        WeatherLogger.debug(TAG, "HomeFragemnt..addNewRegion." + region);

        // The write runs inside a TaskManager task, so the stored value may not be in place yet
        // when this method returns; the callback runs after the write.
        TaskManager.getInstance().submit(new Task() {
            @Override
            protected void doWork() {
                WeatherLogger.debug(TAG, "addRegion... ");
                final Gson gson = new GsonBuilder()
                        .create();
                Type type = new TypeToken<AddedRegion>() {
                }.getType();
                String json = gson.toJson(region, type);
                // The old value is removed before the new JSON is put under the same key, so only
                // one region is kept.
                SharedPrefs.remove(context, "weather_region_data");
                SharedPrefs.putString(context, "weather_region_data", json);
                if (callback != null) {
                    ResultCallback.runCallback(callback, null);
                }
            }
        });
    }

    /**
     * 获取选中省份的最新天气数据
     *
     * @param region
     * @param callback
     */
    public void getSelectedRegionWeather(final Context context, final AddedRegion region, final int weatherRetryCount, final ResultCallback<ApiResponse<NowWeather>> callback) {
        System.currentTimeMillis();

        // Whether the config fetch succeeds or not, its callback runs with null, so the weather
        // request goes ahead in both cases, possibly still without a secret.
        if (WeatherBaseConfigModel.getInstance().getBaseConfig() == null || TextUtils.isEmpty(WeatherBaseConfigModel.getInstance().getBaseConfig().secret)) {
            WeatherLogger.debug(TAG, "getSelectedRegionWeather...secret is null");
            WeatherBaseConfigModel.getInstance().fetchBaseConfigFromNet(context, new ResultCallback() {
                @Override
                public void call(@Nullable Object parameter) {
                    fetchSelectedRegionWeather(context, region, weatherRetryCount, callback);
                }
            });
        } else {
            fetchSelectedRegionWeather(context, region, weatherRetryCount, callback);
        }
    }

    /**
     * region must be non-null. The request carries the current time in milliseconds as a string,
     * for example "1700000000000", the region name and code, a fixed 1 and the retry count.
     */
    private void fetchSelectedRegionWeather(Context context, AddedRegion region, int weatherRetryCount, final ResultCallback<ApiResponse<NowWeather>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        String timestamp = String.valueOf(currentTimeMillis);
        ApiClient.getApi().getCurrentWeather(timestamp, region.getRegionName(), region.getRegionCode(), 1, weatherRetryCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<NowWeather>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<NowWeather> response) {
                        WeatherLogger.debug(TAG, "getSelectedRegionWeather onNext:" + response);
                        if (callback != null) {
                            ResultCallback.runCallback(callback, response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        WeatherLogger.debug(TAG, "getSelectedRegionWeather onError:");
                        if (WeatherLogger.isEnabled()) {
                            Log.d(TAG, "getSelectedRegionWeather onError: ", e);
                        }
                        if (callback != null) {
                            // Errors reach the caller as a null response, the same way an empty
                            // result would, so callers must check for null.
                            ResultCallback.runCallback(callback, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
