/*
 * Reports screen and system bar sizes in pixels from the context's resources and default display.
 * The real screen height starts as an estimate, the larger of width and height plus the navigation
 * bar height. That estimate is replaced by the larger side from Display.getRealSize, called by
 * reflection, when the call succeeds. The navigation bar height is counted only when the system
 * dimen exists and the window manager service, also reached by reflection, reports a bar.
 * Reflection failures are caught, printed and fall back.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.lang.reflect.Method;

public class DeviceUtils2 {
    public static int dpToPx(Context context, int dp) {
        // 将dp值转换为px值，四舍五入
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing; that case, or no bar being
        // reported, leaves the height at 0.
        if (resourceId > 0 && hasNavigationBar()) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        DebugLogUtil.log("DeviceUtils", "screen navigation bar height : "+ result);
        return result;
    }

    public static int getScreenRealHeight(Context context) {
        // This estimate is kept only if the reflective call below throws.
        int result = Math.max(getScreenWidth(context), getScreenHeight(context)) + getNavigationBarHeight(context);

        Point point = new Point();
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            // getRealSize is called by reflection
            Method method = Display.class.getMethod("getRealSize", Point.class);
            method.invoke(display, point);
            // Taking the larger side makes the result the same in either orientation.
            result = Math.max(point.x, point.y);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugLogUtil.log("DeviceUtils", "screen real height : "+ result);
        return result;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        final int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        DebugLogUtil.log("DeviceUtils", "screen width : " + widthPixels);
        return widthPixels;
    }

    /**
     * 底层真正状态栏高度值
     *
     * @return 返回大于0代表状态栏高度，否则状态栏高度值获取失败
     */
    public static int getStatusBarHeight() {
        int heightDp = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));

        DebugLogUtil.log("DeviceUtils", "screen statusbar height : "+ heightDp);
        return heightDp;
    }

    private static boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        Object windowManagerService = null;

        try {
            // hidden window manager service, reached by reflection
            Class<?> windowManagerPolicy = Class.forName("android.view.WindowManagerGlobal");
            Method method = windowManagerPolicy.getMethod("getWindowManagerService");
            windowManagerService = method.invoke(null);
            method = windowManagerService.getClass().getMethod("hasNavigationBar");
            // Any failure here, including a missing class or method, leaves false, which makes
            // getNavigationBarHeight return 0.
            hasNavigationBar = (Boolean) method.invoke(windowManagerService);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugLogUtil.log("DeviceUtils", "screen has navigation bar : " + hasNavigationBar);
        return hasNavigationBar;
    }

}
