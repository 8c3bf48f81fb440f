package com.smart.system.commonlib;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * 结果回调。静态 call 方法对 null 回调是安全的；带 Executor 的版本在该 Executor 上投递结果。
 */
public abstract class ResultCallback<T> {

    public abstract void call(@Nullable T result);

    /** 在当前线程立即投递结果；callback 为 null 时什么也不做。 */
    public static <T> void call(@Nullable ResultCallback<T> callback, @Nullable T result) {
        if (callback != null) {
            callback.call(result);
        }
    }

    /** 在 executor 上投递结果（executor 为 null 时在当前线程）。 */
    public static <T> void call(@Nullable Executor executor, @Nullable ResultCallback<T> callback, @Nullable T result) {
        if (callback == null) {
            return;
        }
        if (executor == null) {
            callback.call(result);
        } else {
            executor.execute(() -> callback.call(result));
        }
    }
}
