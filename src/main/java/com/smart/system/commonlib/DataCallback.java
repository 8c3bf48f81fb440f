/*
 * Abstract one-argument callback; the static call passes data only when the callback is non-null,
 * so callers may hand in null.
 */
package com.smart.system.commonlib;

/**
 * 数据回调
 */
public abstract class DataCallback<T> {

    public abstract void call(T data);

    public static <T> void call(DataCallback<T> callback, T data) {
        if (callback != null) {
            callback.call(data);
        }
    }
}
