/*
 * Delivers one result to a callback in one of three ways: directly, through an Executor, or later
 * as a Runnable whose argument was stored with setArg.
 */
package com.smart.system.commonlib;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * 结果回调。静态 call 方法对 null 回调是安全的；带 Executor 的版本在该 Executor 上投递结果。
 * 也可当 Runnable 投递：setArg 给出结果，run 时以它调用 call。
 */
public abstract class ResultCallback<T> implements Runnable {
    /**
     * The value that run passes to call. It stays null until setArg is called, and an instance
     * posted twice delivers whatever was set last.
     */
    @Nullable
    private T mArg;

    public abstract void call(@Nullable T result);

    /** 记下 run 时交给 call 的结果，返回自己（可直接 post） */
    public ResultCallback<T> setArg(@Nullable T arg) {
        mArg = arg;
        return this;
    }

    @Override
    public void run() {
        call(mArg);
    }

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
            // The lambda captures callback and result, so call runs on the executor's thread
            // rather than the caller's.
            executor.execute(() -> callback.call(result));
        }
    }
}
