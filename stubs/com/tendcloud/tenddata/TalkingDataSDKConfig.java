// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata): which device data collection is allowed.
package com.tendcloud.tenddata;

public class TalkingDataSDKConfig {

    /**
     * In this stub the flags only feed toString; the SDK itself uses them to limit collection.
     */
    boolean imeiAndMeidEnabled = true;
    boolean macEnabled = true;
    boolean appListEnabled = true;
    boolean locationEnabled = true;

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean enabled) {
        imeiAndMeidEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setMACEnabled(boolean enabled) {
        macEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setAppListEnabled(boolean enabled) {
        appListEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        return this;
    }

    @Override
    public String toString() {
        return "imei=" + imeiAndMeidEnabled + " mac=" + macEnabled + " appList=" + appListEnabled + " location=" + locationEnabled;
    }
}
