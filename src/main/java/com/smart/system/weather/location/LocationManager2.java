/*
 * Single shared entry point that checks location permissions and merges overlapping requests onto
 * one BaiduMapLocationHelper. The first caller starts a helper, and callers who arrive while it
 * runs are queued in pendingCallbacks. When the helper answers, the first caller is served, the
 * helper is destroyed, the flag is reset, and then the queue gets the same result. The last
 * successful result is kept for getLocation and getCity.
 */
package com.smart.system.weather.location;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.easypermissions.EasyPermissions;
import com.smart.system.weather.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class LocationManager2 {
    /**
     * Both permissions must be granted before a request starts.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static class SingletonHolder {
        private static final LocationManager2 INSTANCE = new LocationManager2();
    }

    public static LocationManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only callers who arrive mid-request; the caller who started the request is held by the
     * helper callback instead.
     */
    private List<BaiduMapLocationHelper.LocationCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Null until the first success; errors leave the previous value in place.
     */
    private LocationBean location;
    private boolean locating = false;

    private void notifyError(int code, String reason) {
        List<BaiduMapLocationHelper.LocationCallback> tmp = new ArrayList<>(pendingCallbacks);

        for (BaiduMapLocationHelper.LocationCallback callback : tmp) {
            callback.onError(code, reason);
        }

        pendingCallbacks.clear();
        tmp.clear();
    }

    private void notifySuccess(LocationBean bean) {
        List<BaiduMapLocationHelper.LocationCallback> tmp = new ArrayList<>(pendingCallbacks);

        for (BaiduMapLocationHelper.LocationCallback callback : tmp) {
            callback.onSuccess(bean);
        }

        pendingCallbacks.clear();
        tmp.clear();
    }

    public String getCity() {
        if (location != null) {
            return location.getCity();
        }
        return null;
    }

    @Nullable
    public LocationBean getLocation() {
        return location;
    }

    public void requestLocation(Context context, long timeoutMills, BaiduMapLocationHelper.LocationCallback callback) {
        // Without permission the caller gets code 0 with an empty reason, and no helper is
        // created.
        if (!EasyPermissions.hasPermissions(context, LOCATION_PERMISSIONS)) {
            if (callback != null) {
                callback.onError(0, "");
            }
            return;
        }

        if (locating) {
            DebugLogUtil.d("LocationManager", "正在定位...");

            CommonUtils2.addItem(pendingCallbacks, callback);
            return;
        }

        locating = true;
        DebugLogUtil.d("LocationManager", "开始定位...");

        // Each round uses a new helper, destroyed in whichever callback answers.
        final BaiduMapLocationHelper helper = new BaiduMapLocationHelper(context);
        helper.requestLocation(timeoutMills, new BaiduMapLocationHelper.LocationCallback() {
            @Override
            public void onError(int code, String reason) {
                DebugLogUtil.d("LocationManager", "定位失败 %d, %s", code, reason);
                if (callback != null) {
                    callback.onError(code, reason);
                }
                helper.destroy();

                // Cleared before the queue is notified, so a queued callback that calls
                // requestLocation again starts a new round instead of joining a list about to be
                // cleared.
                locating = false;

                notifyError(code, reason);
            }

            @Override
            public void onSuccess(@NonNull LocationBean bean) {
                DebugLogUtil.d("LocationManager", "定位成功 %s", bean);
                location = bean;

                if (callback != null) {
                    callback.onSuccess(bean);
                }
                helper.destroy();

                locating = false;

                notifySuccess(bean);
            }
        });
    }
}
