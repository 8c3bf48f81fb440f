package com.smart.system.commonlib.network;

/**
 * 网络请求回调：onSuccess 收到服务端结果，onError 收到请求或服务端错误。
 */
public abstract class NetworkCallback<T> extends ResultCallback<T> {
}
