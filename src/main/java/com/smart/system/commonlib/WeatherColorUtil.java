/*
 * List helpers that tolerate null. addToList keeps a list free of duplicates by using equals, and
 * removeFromList removes the first equal element. isMainProcess forwards to CommonUtils2. A null
 * list or item is ignored rather than causing an exception.
 */
package com.smart.system.commonlib;

import android.content.Context;

import java.util.Collection;
import java.util.List;

/**
 * 列表去重增删、判空和主进程判断（ActivityLifecycleManager、CommonLibConfig、UITaskManager 使用）。
 */
public final class WeatherColorUtil {

    private WeatherColorUtil() {
    }

    /** 列表中还没有 item 时加入。 */
    public static <T> void addToList(List<T> list, T item) {
        if (list != null && item != null && !list.contains(item)) {
            list.add(item);
        }
    }

    public static <T> void removeFromList(List<T> list, T item) {
        if (list != null && item != null) {
            list.remove(item);
        }
    }

    /** null 或没有元素。 */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMainProcess(Context context) {
        return CommonUtils2.isMainProcess(context);
    }
}
