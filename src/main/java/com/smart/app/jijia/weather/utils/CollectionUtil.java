/*
 * Unrelated static helpers. newArrayList copies varargs into a mutable ArrayList. getMetaData
 * reads an application meta-data entry as text, and getMetaValue and getString are plain aliases
 * of it. scrollToPosition clamps an index to the adapter's range, and openNotificationSettings
 * opens this app's notification settings. Lookup and launch failures are logged and answered with
 * an empty string or no action.
 */
package com.smart.app.jijia.weather.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 小工具：可修改的列表、清单 meta-data 读取、列表滚动和打开通知设置页。
 */
public class CollectionUtil {
    private static final String TAG = "CollectionUtil";

    /** 返回含这些元素的 ArrayList（可继续增删）。 */
    @SafeVarargs
    public static <T> List<T> newArrayList(T... items) {
        List<T> list = new ArrayList<>();
        // A null varargs array, as from newArrayList((T[]) null), gives an empty list instead of
        // throwing.
        if (items != null) {
            Collections.addAll(list, items);
        }
        return list;
    }

    /** 应用清单 application 节点下 name 的 meta-data 值，没有时为空串。 */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(name);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is logged and falls through to the empty string, the same
            // result as a missing key.
            DebugLogUtil.debug(TAG, "getMetaData " + name + " " + e);
        }
        return "";
    }

    public static String getMetaValue(Context context, String name) {
        return getMetaData(context, name);
    }

    public static String getString(Context context, String name) {
        return getMetaData(context, name);
    }

    /** 滚动到 position，超出末尾时滚到最后一项。 */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // No adapter, or an empty one, means there is nothing to scroll to.
        if (count == 0) {
            return;
        }
        // Clamps into 0..count-1: with 5 items, position 8 scrolls to 4 and position -3 scrolls to
        // 0.
        recyclerView.scrollToPosition(Math.max(0, Math.min(position, count - 1)));
    }

    /** 打开本应用的通知设置页；8.0 以下打开应用详情页。 */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        // The per-app notification screen with EXTRA_APP_PACKAGE exists from API 26; older systems
        // get the app details screen, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            // A missing settings activity is logged and ignored.
            activity.startActivity(intent);
        } catch (Exception e) {
            DebugLogUtil.debug(TAG, "openNotificationSettings " + e);
        }
    }
}
