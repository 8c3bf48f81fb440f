/*
 * Reads the screen size from the resources' display metrics and the status bar height from the
 * system dimen resource.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高和状态栏高度（px）。
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the name is unknown, which the id > 0 test catches.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        // Without that resource the height falls back to 24dp, rounded; density 3, for example,
        // gives 72px.
        return (int) (24 * res.getDisplayMetrics().density + 0.5f);
    }
}
