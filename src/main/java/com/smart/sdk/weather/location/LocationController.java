/*
 * Keeps one BaiduLocator per controller, built lazily on the first startLocation, and sends each
 * request's result to the callback passed with that request.
 */
package com.smart.sdk.weather.location;

import android.content.Context;

import com.smart.sdk.weather.bean.AddedRegion;

public class LocationController {
    private BaiduLocator locator;
    public void startLocation(Context mContext,LocationCallback callback){
        if(locator == null){
            locator = new BaiduLocator(mContext);
        }

        // The callback is replaced on every call, so only the latest caller is notified.
        locator.setCallback(callback);
        locator.start();
    }

    public void stopLocation(){
        if(locator!=null){
            locator.stop();
        }
    }
    public interface LocationCallback {
        void onSuccess(AddedRegion region);
        void onFailure(int errCode,String errMsg);
    }

}
