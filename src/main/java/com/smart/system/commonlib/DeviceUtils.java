/*
 * Gathers device identifiers and device-state checks, each guarded so that a failure yields an
 * empty string, false or null instead of an exception. getImei checks the permission before it
 * touches TelephonyManager. isDebuggable reads a system property by reflection on the hidden
 * SystemProperties class. hasRootPrivilege probes a fixed list of su paths.
 */
package com.smart.system.commonlib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 设备标识和设备状态：IMEI、ANDROID_ID、系统是否可调试、是否已 root。
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * Paths checked by hasRootPrivilege; a file existing at any one of them returns true.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    /** 需要 READ_PHONE_STATE 权限，取不到（无权限、10.0 以上、无电话模块）时为空串。 */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Without READ_PHONE_STATE granted, the telephony calls would throw, so they are not
        // attempted.
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            // getImei exists from API 26, and older releases use getDeviceId. Any exception, such
            // as a SecurityException, is logged and yields an empty string.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            DebugLogUtil.d(TAG, "getImei %s", e);
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 系统属性 ro.debuggable 为 1（eng/userdebug 系统）。 */
    public static boolean isDebuggable() {
        // Calling equals on "1" means a null property, returned when reflection fails, gives
        // false.
        return "1".equals(getSystemProperty("ro.debuggable"));
    }

    /** 常见路径下存在 su 即视为已 root。 */
    public static boolean hasRootPrivilege() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** 机型、设备或产品名含 panguite 的设备。 */
    public static boolean isPanguiteDevice(Context context) {
        return containsIgnoreCase(Build.MODEL, "panguite")
                || containsIgnoreCase(Build.DEVICE, "panguite")
                || containsIgnoreCase(Build.PRODUCT, "panguite");
    }

    private static boolean containsIgnoreCase(String s, String part) {
        // Lowercases s with the default locale before matching, so part must already be lowercase.
        return !TextUtils.isEmpty(s) && s.toLowerCase().contains(part);
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // there returns null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
