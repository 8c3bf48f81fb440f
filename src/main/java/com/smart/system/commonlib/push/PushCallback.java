package com.smart.system.commonlib.push;

/**
 * onToken receives each vendor channel token with its type, before it is reported. onSuccess and
 * onFailure report the U-push registration result.
 */
public interface PushCallback {

    void onToken(String type, String token);

    /**
     * 初始化成功
     *
     * @param deviceToken device token
     */
    void onSuccess(String deviceToken);

    /**
     * 初始化失败
     *
     * @param errCode 错误码
     * @param errDesc 错误描述
     */
    void onFailure(String errCode, String errDesc);
}
