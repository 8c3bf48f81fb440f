/*
 * Reads one application meta-data entry through the package manager and returns it as text. The
 * result is the empty string for a missing key, a missing bundle or an unknown package.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取应用 AndroidManifest 中 application 的 meta-data 配置（如 "scheme"）。
 */
public class AppConfigUtils {

    /**
     * 没有该配置时返回空串。
     */
    public static String getConfigString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(key);
                if (value != null) {
                    // String.valueOf turns non-string entries into text; an integer meta-data
                    // value of 100, for example, returns "100".
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
