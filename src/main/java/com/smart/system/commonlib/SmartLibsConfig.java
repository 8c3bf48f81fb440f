/*
 * Static setters store channel and appId for the whole process; the class declares no getters for
 * them.
 */
package com.smart.system.commonlib;

/**
 * smart 系列库共用的渠道号与应用 id
 */
public class SmartLibsConfig {
    private static String channel;
    private static String appId;

    public static void setChannel(String channel) {
        SmartLibsConfig.channel = channel;
    }

    public static void setAppId(String appId) {
        SmartLibsConfig.appId = appId;
    }
}
