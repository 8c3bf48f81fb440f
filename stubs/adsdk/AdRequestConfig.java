// Stand-in for the OceanEngine AppLog SDK's init config (adsdk.AdRequestConfig, the SDK's InitConfig under another
// name): keeps the app id, channel, mode and switch that WeatherApplication.initAdSdk sets. Nothing is sent anywhere.
package adsdk;

public class AdRequestConfig {

    private final String appId;
    private final String channel;
    private int mode;
    private boolean enabled;

    public AdRequestConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "AdRequestConfig{appId=" + appId + ", channel=" + channel + ", mode=" + mode + ", enabled=" + enabled + "}";
    }
}
