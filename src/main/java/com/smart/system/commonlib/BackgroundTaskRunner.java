/*
 * Runs work on a shared pool of four background threads and hands results back to the main thread.
 * execute(input, task, callback) applies the task on a pool thread, then routes the result through
 * MAIN_EXECUTOR. That executor runs a command at once when already on the main thread and
 * otherwise posts it to MAIN_HANDLER. All state is static and created when the class loads.
 */
package com.smart.system.commonlib;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务：execute 在后台线程池中运行，结果通过主线程投递（getHandler/getExecutor/getMainExecutor）。
 */
public final class BackgroundTaskRunner {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Checking the current looper avoids a post when the caller is already on the main thread, so
     * the command runs synchronously there and asynchronously from any other thread.
     */
    private static final Executor MAIN_EXECUTOR = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN_HANDLER.post(command);
        }
    };

    /**
     * Core and maximum size are both four and the queue is unbounded, so at most four tasks run at
     * once and the rest wait in order. Because core timeout is allowed below, threads idle for 30
     * seconds exit and the pool can shrink to zero.
     */
    private static final ExecutorService BACKGROUND = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // The counter never resets, so threads recreated after a timeout get new numbers, for
            // example BackgroundTask-5. Priority is one below normal.
            Thread t = new Thread(r, "BackgroundTask-" + count.incrementAndGet());
            t.setPriority(Thread.NORM_PRIORITY - 1);
            return t;
        }
    });

    static {
        ((ThreadPoolExecutor) BACKGROUND).allowCoreThreadTimeOut(true);
    }

    private BackgroundTaskRunner() {
    }

    /** 主线程 Handler。 */
    public static Handler getHandler() {
        return MAIN_HANDLER;
    }

    /** 投递回调用的主线程 Executor。 */
    public static Executor getExecutor() {
        return MAIN_EXECUTOR;
    }

    public static Executor getMainExecutor() {
        return MAIN_EXECUTOR;
    }

    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /** 在后台线程执行 task.apply(input)，然后在主线程把结果交给 callback。 */
    public static <T, R> void execute(final T input, final DisplayUtils<T, R> task, final ResultCallback<R> callback) {
        // If apply throws, the exception ends this task on the pool thread and the callback is
        // never called.
        BACKGROUND.execute(() -> {
            R result = task.apply(input);
            ResultCallback.call(MAIN_EXECUTOR, callback, result);
        });
    }
}
