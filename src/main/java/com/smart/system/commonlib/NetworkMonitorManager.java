/*
 * Reports the transport type of the active network and whether Wi-Fi and mobile data are switched
 * on. getNetworkState asks ConnectivityManager for the default network's capabilities and maps the
 * first matching transport to a NetworkState, treating any error as NONE. isDataEnabled asks
 * TelephonyManager first and falls back to the global mobile_data setting.
 */
package com.smart.system.commonlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 当前网络的类型与 WLAN / 移动数据开关状态。
 */
public class NetworkMonitorManager {

    public enum NetworkState {
        NONE, CELLULAR, WIFI, BLUETOOTH, ETHERNET, VPN, WIFI_AWARE
    }

    /**
     * 当前默认网络的传输类型，没有可用网络时为 NONE。
     */
    public static NetworkState getNetworkState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm != null ? cm.getActiveNetwork() : null;
            NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
            // A missing ConnectivityManager, no active network or no capabilities all return NONE.
            if (caps == null) {
                return NetworkState.NONE;
            }
            // The order of the tests decides the answer when several transports are present: a VPN
            // running over Wi-Fi reports VPN, because VPN is tested before the underlying links.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return NetworkState.VPN;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NetworkState.WIFI;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return NetworkState.CELLULAR;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return NetworkState.ETHERNET;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return NetworkState.BLUETOOTH;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                return NetworkState.WIFI_AWARE;
            }
        } catch (Exception ignored) {
            // 无 ACCESS_NETWORK_STATE 权限等情况按无网络处理
        }
        // Reached after an exception, and when none of the listed transports match.
        return NetworkState.NONE;
    }

    public static boolean isWifiEnabled(Context context) {
        // The Wi-Fi service is looked up through the application context; when the service is
        // unavailable the result is false.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public static boolean isDataEnabled(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // isDataEnabled may throw without phone-state permission; the catch then lets the
                // settings lookup below give the answer.
                return tm.isDataEnabled();
            }
        } catch (Exception ignored) {
            // 无读取电话状态权限时读取全局设置
        }
        // Also used when there is no TelephonyManager; a missing setting defaults to 0 and counts
        // as off.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }
}
