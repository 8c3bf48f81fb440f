/*
 * Holds the settings PushHelper.init receives: vendor-channel credentials, the resource package
 * name passed to PushAgent, the token-report switch, the position id used in detail deeplinks, and
 * the callback and message handler. Setters return this, so a config is built as a chain starting
 * from create(). PushHelper keeps this same instance and reads it later, so values changed after
 * init are seen by later reads. The callback and handler getters are visible only inside this
 * package.
 */
package com.smart.system.commonlib.push;

/**
 * 推送SDK配置
 */
public class PushConfig {

    /**
     * 友盟推送资源包名
     */
    private String resourcePackageName;

    /**
     * 是否上报推送 token
     */
    private boolean enabled = false;

    /**
     * 小米推送 appId
     */
    private String miAppId;

    /**
     * 小米推送 appKey
     */
    private String miAppKey;

    /**
     * 消息处理接口
     */
    private PushMessageHandler messageHandler;

    /**
     * 初始化结果回调
     */
    private PushCallback callback;

    /**
     * Oppo appKey
     */
    private String oppoAppKey;

    /**
     * Oppo appSecret
     */
    private String oppoAppSecret;

    /**
     * 位置id
     */
    private String posId;

    public static PushConfig create() {
        return new PushConfig();
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    PushCallback getCallback() {
        return callback;
    }

    PushMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /**
     * Read by CustomActionRouter to fill pos_id in detail deeplinks; it is null when never set.
     */
    public String getPosId() {
        return posId;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    /**
     * False by default, which makes PushHelper skip sending tokens to the server; the token still
     * reaches the callback.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置 Oppo appKey
     */
    public PushConfig setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
        return this;
    }

    /**
     * 设置 Oppo appSecret
     */
    public PushConfig setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
        return this;
    }


    /**
     * 设置推送SDK初始化结果回调接口
     */
    public PushConfig setCallback(PushCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 消息处理器
     */
    public PushConfig setMessageHandler(PushMessageHandler handler) {
        this.messageHandler = handler;
        return this;
    }

    /**
     * 设置友盟推送资源包名
     */
    public PushConfig setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
        return this;
    }


    /**
     * 设置是否上报推送 token
     */
    public PushConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 小米 push id
     */
    public PushConfig setMiAppId(String miAppId) {
        this.miAppId = miAppId;
        return this;
    }

    /**
     * 小米 push key
     */
    public PushConfig setMiAppKey(String miAppKey) {
        this.miAppKey = miAppKey;
        return this;
    }

}
