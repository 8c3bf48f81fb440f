// Stand-in for the Umeng push SDK (com.umeng.message): the outcome of a tag operation.
package com.umeng.message.api;

public interface UPushTagCallback<T> {

    void onMessage(boolean success, T result);
}
