/*
 * Decides whether the main screen should ask for background location permission. Each check
 * returns false as soon as it fails. When every check passes, it also records the current time, so
 * a true result starts a new three-day quiet period.
 */
package com.smart.app.jijia.weather.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;

import app.launch.PreferenceHelper;

public class BackgroundLocationUtils {
    public static boolean shouldShowBackgroundDialog(Context context, MainActivity.IntentParams params) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            // 没有后台定位权限
            return false;
        }
        // 用户已拒绝过权限
        boolean deniedForever = PreferenceHelper.getBoolean("deny_backgroud_location_permission_forever", false);
        if(deniedForever){
            // 用户已永久拒绝，不再弹窗
            return false;
        }
        // Only a launch with no target page, value 0, can lead to the prompt.
        if (params.targetPage != 0) {
            return false;
        }
        if(params.source == null){
            return false;
        }

        // 只有来自这些入口时才询问
        boolean found = false;
        String[] sp = new String[]{ "41", "42", "43", "yuanshengComponents", "yuanziComponents", "permanentNotice"};
        for (int i = 0; i < sp.length; i++) {
            // This is a substring match, so a source such as "141" also qualifies.
            if (params.source.contains(sp[i])) {
                found = true;
                break;
            }
        }
        if(!found){
            return false;
        }

        // 已授予前台精确定位权限，但未授予后台定位权限
        boolean backgroudLocationPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED);

        if(!backgroudLocationPermission){
            return false;
        }

        // A missing timestamp reads as -1, which makes the elapsed time huge and lets the first
        // prompt through.
        long lastTriggerRequestTime = PreferenceHelper.getLong("backgroud_locate_dialog_last_remind_time", -1);
        long currentTimeMillis = System.currentTimeMillis();
        // Three days is 259,200,000 ms, which still fits in an int before it is widened for the
        // comparison.
        if (currentTimeMillis - lastTriggerRequestTime <   24 * 60 * 60 * 1000 * 3) {
            DebugLogUtil.log("BackgroundLocationManager", "showedTimes > 2 小于3天");
            return false;
        }
        // The time is saved inside the check, so a call that returns true counts as showing the
        // dialog.
        PreferenceHelper.putLongAsync("backgroud_locate_dialog_last_remind_time", currentTimeMillis);
        return true;
    }
}
