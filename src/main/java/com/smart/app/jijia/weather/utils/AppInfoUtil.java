/*
 * Static helpers that check whether an Activity can still show UI (null tolerated) and read this
 * app's version name and code. Both version methods go through getPackageInfo, which returns null
 * for a null context or an unknown package, and both then fall back to the empty string.
 */
package com.smart.app.jijia.weather.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * 本应用的版本信息，以及页面是否已不能再显示内容。
 */
public class AppInfoUtil {
    private static final String TAG = "AppInfoUtil";

    /** activity 为空、正在结束或已销毁时为 true。 */
    public static boolean isActivityInvalid(Activity activity) {
        // isDestroyed needs API level 17; the null test comes first, so a null activity never
        // reaches it.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** 版本名，取不到时为空串。 */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 关于页、设置页显示的版本信息：版本名加版本号，例如 "1.0.0(100)"。 */
    public static String getAppInfo(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return "";
        }
        // A null versionName still yields the code part, for example "(100)".
        return (info.versionName == null ? "" : info.versionName) + "(" + info.versionCode + ")";
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLogUtil.debug(TAG, "getPackageInfo " + e);
            return null;
        }
    }
}
