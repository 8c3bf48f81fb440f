/*
 * Wraps the Baidu location SDK to turn one location fix into an AddedRegion. The constructor
 * builds the client, sets its options and registers one listener. start requests a fix, and the
 * listener stops the client as soon as any result arrives, so each start yields at most one
 * callback. Results go to whichever callback was set last, and stop detaches the listener before
 * stopping the client.
 */
package com.smart.sdk.weather.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.bean.AddedRegion;

public class BaiduLocator {
    private LocationClient client;
    private LocationController.LocationCallback callback;

    public BaiduLocator(Context context) {
        Context mContext = context.getApplicationContext();
        // Privacy consent is set before the client is built. If the constructor throws, client
        // stays null, the options below are skipped, and start and stop do nothing.
        LocationClient.setAgreePrivacy(true);
        try {
            client = new LocationClient(mContext);
        } catch (Exception e) {
        }

        if (client == null) {
            return;
        }
        //初始化定位
        final LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd09ll");
        locationOption.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
        locationOption.setOpenGnss(true);
        // 5 * 60 * 1000 ms = 300000 ms, which is five minutes.
        locationOption.setWifiCacheTimeOut(5 * 60 * 1000);
        locationOption.setEnableSimulateGnss(false);
        // The address and POI list options supply the province, city, district, street, town and
        // POI names that the listener reads.
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setNeedDeviceDirect(false);
        locationOption.setLocationNotify(false);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        client.setLocOption(locationOption);
        client.registerLocationListener(locationListener);

    }

    public void setCallback(LocationController.LocationCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (client != null) {
            client.start();
        }
    }

    public void stop() {
        if (client != null) {
            client.unRegisterLocationListener(locationListener);
            client.stop();
        }
    }

    /**
     * The constructor registers this instance and stop unregisters it, so both must refer to this
     * same field.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation aMapLocation) {
            if (client != null) {
                // Stopping on the first result makes location one-shot, so another fix needs a new
                // start call.
                client.stop();
            }
            // With no callback set, the result is dropped.
            if (callback != null) {
                if (aMapLocation == null) {
                    callback.onFailure(-1, "aMapLocation == null");
                    return;
                }
                int errorCode = aMapLocation.getLocType();
                // Only location types 161 and 61 count as success. Any other type is logged and
                // passed to onFailure with that type as the error code.
                if (errorCode == 161 || errorCode == 61) {
                    AddedRegion region = new AddedRegion();
                    region.t = 2;
                    region.r = aMapLocation.getProvince();
                    region.q = aMapLocation.getCity();
                    region.p = aMapLocation.getDistrict();
                    // The detail label is the district joined, with no separator, to the first POI
                    // name, or else the street, or else the town. For example, district "A" with
                    // no POIs and street "B" gives "AB".
                    if(aMapLocation.getPoiList()!=null&&!aMapLocation.getPoiList().isEmpty()){
                        region.s = aMapLocation.getDistrict() + ((Poi) aMapLocation.getPoiList().get(0)).getName();
                    }else if(!TextUtils.isEmpty(aMapLocation.getStreet())){
                        region.s = aMapLocation.getDistrict() + aMapLocation.getStreet();
                    }else{
                        region.s = aMapLocation.getDistrict() + aMapLocation.getTown();
                    }
                    region.o = aMapLocation.getAdCode();
                    callback.onSuccess(region);
                } else {
                    //定位失败
                    WeatherLogger.info("AMapError", "location Error, ErrCode:"
                            + aMapLocation.getLocType());
                    callback.onFailure(errorCode, "定位失败");

                }
            }

        }
    };

}
