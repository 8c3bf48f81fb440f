/*
 * Adds a static helper that delivers a result on a chosen Handler's thread and ignores null
 * callbacks; the delivery itself is the inherited call(result).
 */
package com.smart.system.commonlib;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * 回调。静态 call 方法对 null 回调是安全的；带 Handler 的版本在该 Handler 的线程上投递结果。
 */
public abstract class Callback<T> extends ResultCallback<T> {

    /** 在 handler 的线程上投递结果（已在该线程或 handler 为 null 时立即投递）。 */
    public static <T> void call(@Nullable Handler handler, @Nullable Callback<T> callback, @Nullable T result) {
        if (callback == null) {
            return;
        }
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            callback.call(result);
        } else {
            // If the handler's looper has quit, post returns false and the result is dropped
            // silently. Otherwise the callback runs after this method has returned.
            handler.post(() -> callback.call(result));
        }
    }
}
