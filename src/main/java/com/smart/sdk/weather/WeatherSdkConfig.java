/*
 * Holds the app name and smart-libs channel for the SDK. Values are set either through setters or
 * through the nested Builder, which copies its fields into a new instance on each build call.
 * @Keep stops code shrinking from removing or renaming these classes.
 */
package com.smart.sdk.weather;

import androidx.annotation.Keep;

@Keep
public class WeatherSdkConfig {
    private String smartLibsChannel;
    private String appName;

    public String getAppName() {
        return appName;
    }

    public String getSmartLibsChannel() {
        return smartLibsChannel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Package-private, so only code in this package can change the channel after construction; the
     * app name setter is public.
     */
    void setSmartLibsChannel(String smartLibsChannel) {
        this.smartLibsChannel = smartLibsChannel;
    }

    @Keep
    public static class Builder {
        private String smartLibsChannel;
        private String appName;

        public WeatherSdkConfig build() {
            WeatherSdkConfig weatherSdkConfig = new WeatherSdkConfig();
            weatherSdkConfig.smartLibsChannel = this.smartLibsChannel;
            weatherSdkConfig.appName = this.appName;
            return weatherSdkConfig;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setSmartLibsChannel(String smartLibsChannel) {
            this.smartLibsChannel = smartLibsChannel;
            return this;
        }

    }

    /**
     * Only the channel is included; the app name is left out.
     */
    @Override
    public String toString() {
        return "WeatherSdkConfig{" +
                ", smartLibsChannel='" + smartLibsChannel + '\'' +
                '}';
    }
}
