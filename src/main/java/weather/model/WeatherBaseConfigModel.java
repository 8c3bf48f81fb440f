/*
 * Holds the weather base config as a singleton. fetchBaseConfigFromNet requests it through
 * ApiClient on the io scheduler and handles the result on the main thread; a non-null result is
 * saved as JSON in SharedPreferences with a fetch time and read back into the field. Every path
 * passes null to the callback, so callers check getBaseConfig() afterwards to see whether a config
 * is present.
 */
package weather.model;

import network.ApiClient;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.sdk.weather.ResultCallback;
import com.smart.sdk.weather.SharedPrefs;
import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.WeatherSdk2;
import com.smart.sdk.weather.bean.BaseConfig;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;

import util.SignUtils;

import api.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

/**
 * 天气基础配置数据管理类
 */
public class WeatherBaseConfigModel {
    static String TAG = "WeatherBaseConfigModel";
    /**
     * Computed once when the class loads, so WeatherSdk2 must already return its user id by the
     * first use of this class.
     */
    private static final String baseConfigKey = SignUtils.sign(WeatherSdk2.getInstance().getUserId()).toLowerCase();
    private BaseConfig baseConfig = null;//返回的天气基础配置
    private PlateAdConfigBean homePlateAdConfig = null;//首页平台广告配置
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static WeatherBaseConfigModel instance = new WeatherBaseConfigModel();

    private WeatherBaseConfigModel() {
    }


    public static WeatherBaseConfigModel getInstance() {
        return instance;
    }


    /**
     * 加载天气基础配置数据
     */
    private void loadBaseConfigFromLocal(Context context) {
        String json = SharedPrefs.getString(context, "weather_base_config_data", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new GsonBuilder()
                    .create();
            baseConfig = gson.fromJson(json, BaseConfig.class);
            WeatherLogger.debug(TAG, "getBaseConfigDataFromLocal...mJJConfigDataBean=" + baseConfig + "homePlateAdConfigBean=" + homePlateAdConfig);
        }
    }

    /**
     * Stays null until a fetch succeeds in this process, because the only call to the local load
     * is inside the fetch success path.
     */
    public BaseConfig getBaseConfig() {
        return baseConfig;
    }

    public void fetchBaseConfigFromNet(final Context context, final ResultCallback callback) {
        WeatherLogger.debug(TAG, "getBaseConfigDataFromNet ....:");
        ApiClient.getApi().getBaseConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<BaseConfig>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        WeatherLogger.debug(TAG, "getBaseConfigDataFromNet onSubscribe:");
                    }

                    @Override
                    public void onNext(ApiResponse<BaseConfig> response) {
                        WeatherLogger.debug(TAG, "getBaseConfigDataFromNet onNext:" + response);
                        // A null response or null data leaves the existing baseConfig untouched
                        // and still runs the callback.
                        if (response == null) {
                            if (callback != null) {
                                ResultCallback.runCallback(callback, null);
                            }
                            return;
                        }
                        if (response.data == null) {
                            if (callback != null) {
                                ResultCallback.runCallback(callback, null);
                            }
                            return;
                        }
                        //从网络获取天气基础配置
                        WeatherLogger.debug(TAG, "getBaseConfigDataFromNet onNext:" + String.valueOf(response.data));
                        baseConfig = response.data;

                        final Gson gson = new GsonBuilder()
                                .create();
                        Type type = new TypeToken<BaseConfig>() {
                        }.getType();

                        String json = gson.toJson(baseConfig, type);
                        // The JSON and the fetch time are stored under separate keys; the time is
                        // System.currentTimeMillis at the moment of saving.
                        SharedPrefs.putString(context, "weather_base_config_data", json);
                        SharedPrefs.putLong(context, "jjnovel_base_config_data_time", System.currentTimeMillis());
                        // Reads back the JSON just written, so the field now holds the parsed copy
                        // rather than the network object.
                        loadBaseConfigFromLocal(context);
                        if (callback != null) {
                            ResultCallback.runCallback(callback, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        WeatherLogger.debug(TAG, "getRemoteRecBooks onError:");
                        if (WeatherLogger.isEnabled()) {
                            Log.d(TAG, "getRemoteRecBooks onError: ", e);
                        }
                        // A network error also ends with a null callback and leaves baseConfig as
                        // it was, which getSelectedRegionWeather relies on when it continues with
                        // its request.
                        if (callback != null) {
                            ResultCallback.runCallback(callback, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
