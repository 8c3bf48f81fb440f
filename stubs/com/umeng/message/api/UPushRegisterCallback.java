// Stand-in for the Umeng push SDK (com.umeng.message): the outcome of the device registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
