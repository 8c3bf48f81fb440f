/*
 * Exposes the status bar height from ScreenUtil and pushes a view's content below the status bar
 * by adding top padding.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.view.View;

/** 状态栏高度，以及为沉浸式页面留出状态栏的位置。 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }

    /** 给 view 的顶部加上状态栏高度的内边距。 */
    public static void applyStatusBarInset(View view) {
        if (view == null) {
            return;
        }
        // Adds to the existing top padding, so calling this twice on one view adds the height
        // twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
