/*
 * Process-wide singleton holding the SDK's config, channel id, user id and token, read through
 * getters. The fields start as channel "0", an empty user id and token, and a fresh config.
 */
package com.smart.sdk.weather;

import android.annotation.SuppressLint;

public class WeatherSdk2 {
    @SuppressLint("StaticFieldLeak")
    private static volatile WeatherSdk2 instance = null;
    private boolean initialized = false;
    private String channelId = "0";
    private String userId = "";
    private String token = "";
    private WeatherSdkConfig config = new WeatherSdkConfig();

    public static String navBaseUrl = "http://nav.example/";

    private WeatherSdk2() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static WeatherSdk2 getInstance() {
        if (instance == null) {
            synchronized (WeatherSdk2.class) {
                if (instance == null) {
                    instance = new WeatherSdk2();
                }
            }
        }
        return instance;
    }

    public WeatherSdkConfig getConfig() {
        return this.config;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getToken() {
        return this.token;
    }
}
