/*
 * Callback that can also be run as a Runnable: withValue stores a value and run passes it to call,
 * so a value can be bound first and delivered later, for instance by posting to a main-thread
 * handler.
 */
package com.smart.sdk.weather;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * Api result callback <br/> notice: must call it in main thread.
 */
public abstract class ResultCallback<T> implements Runnable {

    protected T value;

    /**
     * Does nothing for a null callback; a null value is still delivered.
     */
    public static <T> void runCallback(@Nullable ResultCallback<T> callback, @Nullable T value){
        if (callback != null){
            callback.withValue(value).run();
        }
    }

    @MainThread
    public abstract void call(@Nullable T data);

    public ResultCallback<T> withValue(T value){
        this.value = value;
        return this;
    }

    @Override
    public void run() {
        call(value);
    }
}
