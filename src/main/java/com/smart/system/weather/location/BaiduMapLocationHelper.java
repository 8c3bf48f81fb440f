/*
 * Gets a single location fix from the Baidu LocationClient and answers every waiting callback with
 * a LocationBean or an error code. The constructor sets up a once-only, high-accuracy request that
 * includes address and POI data. requestLocation queues a callback, starts the client and posts a
 * timeout. The listener's result goes to all queued callbacks through dispatchResult, while a
 * timeout answers only its own callback if that is still queued. destroy stops the client and
 * drops pending timeouts.
 */
package com.smart.system.weather.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.weather.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class BaiduMapLocationHelper {
    private static final String TAG = "BaiduMapLocationHelper";

    /**
     * Runs timeouts on the main looper; destroy removes all its pending posts.
     */
    private Handler handler;
    /**
     * Callbacks still waiting for an answer. dispatchResult clears the whole list and
     * notifyTimeout removes one, so whichever acts first answers a callback and the other skips
     * it.
     */
    private List<LocationCallback> callbacks;
    /**
     * The latest non-null fix, kept across results so a timeout can fall back to it.
     */
    private @Nullable BDLocation lastLocation;
    private @Nullable LocationClient locationClient;

    /**
     * Privacy consent is set before the client is constructed. If construction throws,
     * locationClient stays null and no options or listener are set; requests then get the
     * timeout's error.
     */
    public BaiduMapLocationHelper(Context context) {
        handler = new Handler(Looper.getMainLooper());
        callbacks = new ArrayList<>();
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(context);
        } catch (Exception e) {
            Logger2.warn(TAG, "AMapLocationClient initialize failed, " + e.getMessage());
            return;
        }

        LocationClientOption locOption = new LocationClientOption();
        // Address, location description and POI list are requested because toLocationBean reads
        // province, city, district, ad code, building name and POIs.
        locOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locOption.setOnceLocation(true);
        locOption.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
        locOption.setOpenGnss(true);
        locOption.setIsNeedAddress(true);
        locOption.setIsNeedLocationDescribe(true);
        locOption.setIsNeedLocationDescribe(true);
        locOption.setIsNeedLocationPoiList(true);

        locationClient.setLocOption(locOption);
        locationClient.registerLocationListener(locationListener);
    }

    /**
     * A null fix falls back to the previous lastLocation. A nonzero type is only logged here;
     * dispatchResult decides between success and error.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Logger2.info(TAG, "onReceiveLocation %s ", bdLocation);
            if (bdLocation != null) {
                lastLocation = bdLocation;
                if (bdLocation.getLocType() != 0) {
                    Logger2.debug(TAG, "location Error, ErrCode:" + bdLocation.getLocType());
                }
            }
            dispatchResult(lastLocation);
        }
    };

    /**
     * Only the GPS and network result types count as success; every other type is sent to onError.
     */
    private boolean isLocateSuccess(int code) {
        return code == BDLocation.TypeGpsLocation || code == BDLocation.TypeNetWorkLocation;
    }

    /**
     * remove returns false for a callback already answered, which prevents a second reply. The
     * fallback reports lastLocation as success without checking its type; with no fix the error
     * code is 2.
     */
    private void notifyTimeout(BaiduMapLocationHelper.LocationCallback callback) {
        if (callbacks.remove(callback)) {
            if (lastLocation != null) {
                callback.onSuccess(toLocationBean(lastLocation));
            } else {
                callback.onError(2, "定位失败");
            }
        }
    }

    /**
     * Returns the building name if one exists, otherwise the first POI's name, otherwise an empty
     * string; it never returns null.
     */
    private String getBuildingOrPoiName(BDLocation location) {
        String buildingName = location.getBuildingName();
        if (!TextUtils.isEmpty(buildingName)) {
            Logger2.debug(TAG, "building name " + buildingName);
            return buildingName;
        }

        List<Poi> poiList = location.getPoiList();
        if (poiList != null && !poiList.isEmpty()) {
            Poi poi = poiList.get(0);
            if (poi == null) {
                return "";
            }
            String poiName = poi.getName();
            if (null != poiName) {
                buildingName = poiName;
            } else {
                buildingName = "";
            }
            Logger2.debug(TAG, "building name " + buildingName);
            return buildingName;
        }
        return "";
    }

    private LocationBean toLocationBean(BDLocation location) {
        LocationBean bean = new LocationBean();
        bean.setLocated(true);
        bean.setProvince(location.getProvince());
        bean.setCity(location.getCity());
        bean.setDistrict(location.getDistrict());
        // Joins district and place with no separator: district "Xuhui" and building "Tower A" give
        // "XuhuiTower A".
        bean.setLocation(location.getDistrict() + getBuildingOrPoiName(location));
        bean.setCode(location.getAdCode());
        bean.setCreateTime(System.currentTimeMillis());
        return bean;
    }

    /**
     * Loops over a copy so callbacks can change the list while it is being walked. Every success
     * callback gets its own LocationBean. Errors carry code 2 for a null fix and the result type
     * otherwise, and type 69 adds a hint about turning the location service on.
     */
    private void dispatchResult(@Nullable BDLocation location) {
        List<LocationCallback> tmp = new ArrayList<>(callbacks);
        if (location == null) {
            for (LocationCallback callback : tmp) {
                callback.onError(2, "定位失败");
            }
        } else {
            if (isLocateSuccess(location.getLocType())) {
                for (LocationCallback callback : tmp) {
                    callback.onSuccess(toLocationBean(location));
                }
            } else {
                String errorDesc = "定位失败";
                if (location.getLocType() == 69) {
                    errorDesc += ", 未开启定位服务，开启后可正常使用";
                }
                for (LocationCallback callback : tmp) {
                    callback.onError(location.getLocType(), errorDesc);
                }
            }
        }

        callbacks.clear();
        tmp.clear();
    }

    /**
     * Removing the timeouts means any callback still queued never gets an answer.
     */
    public void destroy() {
        Logger2.debug(TAG, "location util destroy");
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The timeout is posted on every call, even after a result has come in; notifyTimeout then
     * finds the callback gone and does nothing.
     */
    public void requestLocation(long timeoutMills, LocationCallback callback) {
        // Each call adds the callback, so the timeout answers it even when the client failed to
        // build, and calls start() again. The timeout is posted on the main looper.
        CommonUtils2.addItem(callbacks, callback);
        if (locationClient != null) {
            locationClient.start();
        }

        handler.postDelayed(() -> {
            notifyTimeout(callback);
        }, timeoutMills);
    }

    /**
     * onError gets 2 when there was no fix at all, and the result type when a fix came back
     * unsuccessful.
     */
    public interface LocationCallback {
        void onError(int code, String reason);

        void onSuccess(@NonNull LocationBean bean);
    }
}
