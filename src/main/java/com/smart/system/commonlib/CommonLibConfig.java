/*
 * Holds app-wide settings that are set once through init: the application, app id and channel,
 * plus a debug flag and a feature switch. Static accessors read one shared instance, so getContext
 * returns null until init has run. The timeout is a separate static value with no bound to init.
 * init starts activity lifecycle tracking only in the main process.
 */
package com.smart.system.commonlib;

import android.app.Application;
import android.content.Context;

public class CommonLibConfig {

    /**
     * The holder class loads on the first getInstance call, and JVM class initialization creates
     * exactly one instance.
     */
    private final static class InstanceHolder {

        private final static CommonLibConfig instance = new CommonLibConfig();

    }

    public static FeatureSwitch getFeatureSwitch() {
        return CommonLibConfig.getInstance().featureSwitch;
    }

    private FeatureSwitch featureSwitch = new FeatureSwitch();

    public static CommonLibConfig getInstance() {
        return CommonLibConfig.InstanceHolder.instance;
    }

    /**
     * Stays Long.MAX_VALUE until setTimeout is called, and is shared across the class rather than
     * stored on the instance.
     */
    private static long timeout = Long.MAX_VALUE;

    public static long getTimeout() {
        return timeout;
    }

    public static void setTimeout(long timeout) {
        CommonLibConfig.timeout = timeout;
    }

    public static Context getContext() {
        return getInstance().getApplication();
    }

    private String appId;
    private String channel;
    private Application application;

    private boolean debugEnabled = false;

    public String getAppId() {
        return appId;
    }

    public Application getApplication() {
        return application;
    }

    public String getChannel() {
        return channel;
    }

    public void init(Application application, String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
        this.application = application;
        // Other processes of the app skip registration, so only the main process tracks foreground
        // state.
        if (WeatherColorUtil.isMainProcess(application)) {
            ActivityLifecycleManager.getInstance().register(application);
        }
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public static boolean isDebugEnabled() {
        return getInstance().debugEnabled;
    }

    public static boolean isFeatureOneEnabled() {
        return getFeatureSwitch().isFeatureOneEnabled();
    }

    public static boolean isFeatureTwoEnabled() {
        return getFeatureSwitch().isFeatureTwoEnabled();
    }

}
