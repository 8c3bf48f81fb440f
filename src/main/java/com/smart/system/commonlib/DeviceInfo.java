/*
 * Reads app and device facts from PackageManager, system settings and telephony. It keeps two
 * values in one private SharedPreferences file: the Rs token stored by saveRsValue and a random
 * seed. Lookups that fail return an empty string or 0 instead of throwing. getDeviceId prefers
 * ANDROID_ID and falls back to the seed, which getSedd creates once and then reuses.
 */
package com.smart.system.commonlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 应用与设备信息：版本、应用名、激活时间、设备标识和服务端下发的设备令牌（Rs）。
 */
public final class DeviceInfo {

    private static final String PREFS = "commonlib_device_info";
    private static final String KEY_RS = "rs_value";
    private static final String KEY_SEED = "device_seed";

    private DeviceInfo() {
    }

    /**
     * Both stored keys live in this one private file, named by PREFS and opened through the
     * application context.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the package cannot be found; every caller in this class checks for null.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * @param pure true 时只保留版本号的数字部分（去掉 "-debug" 之类的后缀）
     */
    public static String getVersionName(Context context, boolean pure) {
        String name = getVersionName(context);
        if (pure) {
            int i = 0;
            // Keeps only the leading run of digits and dots: "2.3.1-debug" becomes "2.3.1", and a
            // name that starts with a letter becomes empty.
            while (i < name.length() && (Character.isDigit(name.charAt(i)) || name.charAt(i) == '.')) {
                i++;
            }
            name = name.substring(0, i);
        }
        return name;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(ai);
        return label == null ? "" : label.toString();
    }

    /** 激活（首次安装）时间，取不到时为 0。 */
    public static long getActiveTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    /** 应用在服务端的标识（初始化 CommonLibConfig 时给出的 AppId）。 */
    public static String getAppKey(Context context) {
        // Reads the app id from CommonLibConfig.getInstance(); the context argument is not used. A
        // null id becomes an empty string.
        String appId = CommonLibConfig.getInstance().getAppId();
        return appId == null ? "" : appId;
    }

    /** 推送消息解密用的密钥。 */
    public static String getCipherKey(Context context) {
        return getAppKey(context);
    }

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls back to the stored random seed, so the result is never
        // empty.
        return TextUtils.isEmpty(androidId) ? getSedd(context) : androidId;
    }

    /** 服务端在应答头 Rs 中下发、之后请求签名要用的设备令牌。 */
    public static String getDeviceToken(Context context) {
        // Returns an empty string until saveRsValue has stored a value.
        return prefs(context).getString(KEY_RS, "");
    }

    public static void saveRsValue(Context context, String rs) {
        // apply writes to disk in the background, but a getDeviceToken in this process right after
        // the call already sees the new value.
        prefs(context).edit().putString(KEY_RS, rs).apply();
    }

    /** 网络运营商编号（MCC+MNC），取不到时为空串。 */
    public static String getNser(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager or a null operator string both give an empty string.
        String op = tm == null ? null : tm.getNetworkOperator();
        return op == null ? "" : op;
    }

    /** 每次安装生成一次的随机设备种子。 */
    public static String getSedd(Context context) {
        SharedPreferences sp = prefs(context);
        String seed = sp.getString(KEY_SEED, null);
        // The first call stores a 32-character hex UUID with its dashes removed; later calls
        // return that same value until the app data is cleared.
        if (seed == null) {
            seed = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_SEED, seed).apply();
        }
        return seed;
    }
}
