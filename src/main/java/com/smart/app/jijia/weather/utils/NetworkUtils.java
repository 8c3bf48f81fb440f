/*
 * Classifies the current connection into small integer codes. It returns -1 when no active network
 * is connected, 1 for Wi-Fi, and 2, 3 or 4 for mobile data by its radio subtype. It returns 0 for
 * other transports or unlisted mobile subtypes. getNetworkType gets the active NetworkInfo through
 * getConnectivityManager and getActiveNetworkInfo, which pass null along for a null context or a
 * missing service. isNetworkConnected is a separate yes/no check that also requires the CONNECTED
 * state and turns any exception into false.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络工具
 */
public class NetworkUtils {
    /**
     * -1 and 0 mean different things: -1 means nothing is connected, and 0 means something is
     * connected but isn't recognized.
     */
    private static final int NETWORK_TYPE_UNKNOWN = -1;
    private static final int NETWORK_TYPE_NONE = 0;
    private static final int NETWORK_TYPE_WIFI = 1;
    private static final int NETWORK_TYPE_MOBILE_2G = 2;
    private static final int NETWORK_TYPE_MOBILE_3G = 3;
    private static final int NETWORK_TYPE_MOBILE_4G = 4;

    /**
     * Maps a TelephonyManager subtype to a generation code: GSM-era types give 2, HSPA, UMTS, EVDO
     * and eHRPD types give 3, and LTE gives 4. Every other subtype, including
     * NETWORK_TYPE_UNKNOWN, gives 0.
     */
    private static int getNetworkGeneration(int netType) {
        int type;
        switch (netType) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                type = NETWORK_TYPE_MOBILE_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                type = NETWORK_TYPE_MOBILE_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                type = NETWORK_TYPE_MOBILE_4G;
                break;
            default:
                type = NETWORK_TYPE_NONE;
                break;
        }

        return type;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        return (cm != null) ? cm.getActiveNetworkInfo() : null;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        // A null context yields a null manager; getActiveNetworkInfo turns that into null, and
        // getNetworkType into -1.
        return context != null ? (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
    }

    public static int getNetworkType(Context context) {
        NetworkInfo active = getActiveNetworkInfo(context);
        if (active != null && active.isConnected()) {
            int netType = active.getType();
            if (isWifiType(netType)) {
                return NETWORK_TYPE_WIFI;
            } else {
                // Transports that are neither Wi-Fi nor mobile, such as ethernet or Bluetooth,
                // return 0. For example, an LTE mobile connection returns 4 and HSPA returns 3.
                if (isMobileType(netType)) {
                    netType = getNetworkGeneration(active.getSubtype());
                    return netType;
                }

                return NETWORK_TYPE_NONE;
            }
        } else {
            return NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * All five mobile ConnectivityManager types count as mobile, so their subtype decides the
     * generation.
     */
    private static boolean isMobileType(int currentNetType) {
        return currentNetType == ConnectivityManager.TYPE_MOBILE
                || currentNetType == ConnectivityManager.TYPE_MOBILE_MMS
                || currentNetType == ConnectivityManager.TYPE_MOBILE_SUPL
                || currentNetType == ConnectivityManager.TYPE_MOBILE_DUN
                || currentNetType == ConnectivityManager.TYPE_MOBILE_HIPRI;
    }

    /**
     * 网络是否连接
     *
     * @param context 上下文
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            // A null context throws here; the catch below turns that into false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            // treat any failure as not connected
        }

        return false;
    }

    private static boolean isWifiType(int currentNetType) {
        return currentNetType == ConnectivityManager.TYPE_WIFI;
    }
}
