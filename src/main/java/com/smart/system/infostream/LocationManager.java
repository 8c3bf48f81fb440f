/*
 * Finds the city for the device's IP address and caches it in prefs. On first init the cached
 * Ip2Region is loaded from prefs under "ip_2_region", and a network request runs if there is no
 * cached value or the last request was a day or more ago. A successful reply is stamped with the
 * local time, given a city name without a trailing "市", kept in memory and written back to prefs.
 * Every member, getInstance included, is private.
 */
package com.smart.system.infostream;

import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.entity.Ip2Region;
import com.smart.system.infostream.network.Service;

import java.util.concurrent.TimeUnit;

import app.stats.AppError;

/**
 * 通过IP查询所在城市并缓存
 */
public class LocationManager {

    private static String TAG = "LocationManager";

    /**
     * Makes the prefs load and freshness check run once per instance.
     */
    private boolean mInit;

    /**
     * Null until loaded from prefs or fetched; a successful reply replaces it whole.
     */
    private Ip2Region mIp2Region;

    /**
     * Holder idiom: the instance is built when getInstance first touches Holder, and JVM class
     * initialisation keeps that single.
     */
    private  static class Holder {
        private static LocationManager instance = new LocationManager();
    }

    private static LocationManager getInstance() {
        return Holder.instance;
    }

    private LocationManager() {

    }

    private String getCity() {
        // Reads the field once so the null check and the getter use the same object even if a
        // reply replaces it meanwhile.
        Ip2Region ip2Region = this.mIp2Region;
        if (ip2Region != null) {
            return ip2Region.getCity();
        }
        return null;
    }

    private String getCityName() {
        Ip2Region ip2Region = this.mIp2Region;
        if (ip2Region != null) {
            return ip2Region.getCityName();
        }
        return null;
    }

    /**
     * 校验时间，超过一天要更新
     */
    private boolean checkUpdateCity() {
        if (mIp2Region != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // abs makes a clock set backwards count as elapsed time too; for example, a request 30
            // hours ago triggers a refresh, while 2 hours ago does not.
            long timer = Math.abs(currentTimeMillis - mIp2Region.getLastReqTime());
            if (timer < TimeUnit.DAYS.toMillis(1)) {
                return false;
            }
        }
        // Also reached when nothing is cached; true means a request was started, not that it
        // finished.
        reqCity();
        return true;
    }

    private void init() {
        if (mInit) {
            return;
        }
        mInit = true;
        mIp2Region = SmartInfoPrefs.get().a(SmartInfoStream.getAppCtx(), "ip_2_region", Ip2Region.class);
        DebugLogUtil.d(TAG, "init mIp2Region:" + mIp2Region);
        checkUpdateCity();
    }

    private void reqCity() {
        Service.INSTANCE.getIp2region().enqueue(new ResultCallback<JsonResult<Ip2Region>>() {
            @Override
            public void onSuccess(JsonResult<Ip2Region> result) {
                Ip2Region data = result.getData();
                if (data != null) {
                    // Stamped with the local receive time, which checkUpdateCity compares against.
                    data.setLastReqTime(System.currentTimeMillis());
                    String city = data.getCity();
                    // For example, "北京市" gives a city name of "北京"; other values leave the city
                    // name as received.
                    if (city != null && city.endsWith("市")) {
                        data.setCityName(city.substring(0, city.length() - 1));
                    }
                    mIp2Region = data;
                    DebugLogUtil.d(TAG, "reqCity mIp2Region:" + mIp2Region);
                    SmartInfoPrefs.get().m(SmartInfoStream.getAppCtx(), "ip_2_region", mIp2Region);
                }
            }

            @Override
            public void onError(AppError e) {

            }
        });
    };

}
