package com.smart.system.commonlib;

/**
 * 结果监听：收到一次结果。
 */
public abstract class ResultListener<T> extends ResultCallback<T> {
}
