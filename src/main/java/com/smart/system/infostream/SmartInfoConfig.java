/*
 * Holds the host app's settings for starting the info stream. Instances come only from obtain, and
 * each setter returns this so calls can be chained. Fields not set keep their defaults: empty
 * strings for the English app name and the SDK settings JSON, true for personal recommendation and
 * the video URL source, and false or null for the rest. InfoStreamManager.isVoiceEnabled reads
 * isSupportReadText through SmartInfoStream.
 */
package com.smart.system.infostream;

/**
 * 信息流初始化Config
 */
public class SmartInfoConfig {
    /**
     * Package-private, like supportReadText, so classes in this package can read or write it
     * without the setter.
     */
    String debugChannelsJson;
    private String smartLibsAppID;
    private String smartLibsChannel;
    /**
     * Starts empty rather than null; it is null only if the setter is given null.
     */
    private String appName_EN = "";
    private String TTDpSdkSettingJson = "";
    /**
     * Java default false unless setKeyGuard is called.
     */
    private boolean isKeyGuard; // 是不是锁屏，或通知栏场景
    /**
     * Null until setGlobalInfoWidgetParams is called, and the getter then returns null.
     */
    private SmartInfoWidgetParams globalInfoWidgetParams;
    private String userAgreementUrl;
    /**
     * Full class path of the app's launch activity.
     */
    private String launchActivity;// 此字段为app启动Activity的全路径
    private boolean supportHistoryList = false; // 是否使用历史列表记录
    boolean supportReadText = false; // 是否支持阅读文本
    private boolean supportCollectNews = false; // 支持收藏文章
    /**
     * Defaults to on, so a host that never calls setPersonalRecommend gets personalised results.
     */
    private boolean personalRecommend = true;// 个人化推荐是否开启,默认开启
    private boolean supportYilanUseVideoUrlSource = true;//异览支持视频播放地址从http接口获取
    /**
     * No initializer, so it is false until set.
     */
    private boolean useBaiduNewsDetailPage;
    private boolean debugRvHasStableIds = false;//RecyclerView 是否唯一标识

    /**
     * Private so new instances can only come from obtain.
     */
    private SmartInfoConfig() {
    }

    /**
     * Returns a fresh instance on every call; two callers never share one.
     */
    public static SmartInfoConfig obtain() {
        return new SmartInfoConfig();
    }

    public String getAppName_EN() {
        return appName_EN;
    }

    public String getDebugChannelsJson() {
        return debugChannelsJson;
    }

    public SmartInfoWidgetParams getGlobalInfoWidgetParams() {
        return globalInfoWidgetParams;
    }

    public String getLaunchActivity() {
        return launchActivity;
    }

    public String getSmartLibsAppID() {
        return smartLibsAppID;
    }

    public String getSmartLibsChannel() {
        return smartLibsChannel;
    }

    public String getTTDpSdkSettingJson() {
        return TTDpSdkSettingJson;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }


    public boolean isDebugRvHasStableIds() {
        return debugRvHasStableIds;
    }

    public boolean isKeyGuard() {
        return isKeyGuard;
    }

    /**
     * 个人化推荐是否开启
     */
    public boolean isPersonalRecommend() {
        // Returns the flag set at build time; handlePersonalRecommendChanged in InfoStreamManager
        // tells widgets of a change but does not write this field.
        return personalRecommend;
    }

    public boolean isSupportCollectNews() {
        return supportCollectNews;
    }

    public boolean isSupportHistoryList() {
        return supportHistoryList;
    }

    public boolean isSupportReadText() {
        return supportReadText;
    }

    public boolean isSupportYilanUseVideoUrlSource() {
        return supportYilanUseVideoUrlSource;
    }

    public boolean isUseBaiduNewsDetailPage() {
        return useBaiduNewsDetailPage;
    }

    public SmartInfoConfig setAppName_EN(String appName_EN) {
        this.appName_EN = appName_EN;
        return this;
    }

    public SmartInfoConfig setDebugChannelsJson(String debugChannelsJson) {
        this.debugChannelsJson = debugChannelsJson;
        return this;
    }

    public SmartInfoConfig setDebugRvHasStableIds(boolean debugRvHasStableIds) {
        this.debugRvHasStableIds = debugRvHasStableIds;
        return this;
    }

    public SmartInfoConfig setGlobalInfoWidgetParams(SmartInfoWidgetParams globalInfoWidgetParams) {
        this.globalInfoWidgetParams = globalInfoWidgetParams;
        return this;
    }

    public SmartInfoConfig setKeyGuard(boolean keyGuard) {
        this.isKeyGuard = keyGuard;
        return this;
    }

    public SmartInfoConfig setLaunchActivity(String launchActivity) {
        this.launchActivity = launchActivity;
        return this;
    }

    /**
     * 设置个人化推荐开启状态
     *
     * @param enable - true 开启 false - 关闭
     */
    public SmartInfoConfig setPersonalRecommend(boolean enable) {
        this.personalRecommend = enable;
        return this;
    }

    public SmartInfoConfig setSmartLibsAppID(String smartLibsAppID) {
        this.smartLibsAppID = smartLibsAppID;
        return this;
    }

    public SmartInfoConfig setSmartLibsChannel(String smartLibsChannel) {
        this.smartLibsChannel = smartLibsChannel;
        return this;
    }

    public SmartInfoConfig setSupportCollectNews(boolean supportCollectNews) {
        this.supportCollectNews = supportCollectNews;
        return this;
    }

    public SmartInfoConfig setSupportHistoryList(boolean supportHistoryList) {
        this.supportHistoryList = supportHistoryList;
        return this;
    }

    /**
     * Ignores its argument and changes nothing; it returns this only so existing call chains still
     * compile.
     */
    @Deprecated
    public SmartInfoConfig setSupportImgTxtVideoMixed(boolean supportImgTxtVideoMixed) {
        return this;
    }

    public SmartInfoConfig setSupportReadText(boolean supportReadText) {
        this.supportReadText = supportReadText;
        return this;
    }

    public SmartInfoConfig setSupportYilanUseVideoUrlSource(boolean supportYilanUseVideoUrlSource) {
        this.supportYilanUseVideoUrlSource = supportYilanUseVideoUrlSource;
        return this;
    }

    /**
     * Overwrites the default empty string, and null is accepted as given.
     */
    public SmartInfoConfig setTTDpSdkSettingJson(String s) {
        TTDpSdkSettingJson = s;
        return this;
    }

    public SmartInfoConfig setUseBaiduNewsDetailPage(boolean useBaiduNewsDetailPage) {
        this.useBaiduNewsDetailPage = useBaiduNewsDetailPage;
        return this;
    }

    public SmartInfoConfig setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the two ids, the English app name, the SDK settings JSON and the key-guard
        // flag; the feature flags, URLs, widget params and debug JSON are left out.
        return "SmartInfoConfig{" +
                "smartLibsAppID='" + smartLibsAppID + '\'' +
                ", smartLibsChannel='" + smartLibsChannel + '\'' +
                ", appName_EN='" + appName_EN + '\'' +
                ", TTDpSdkSettingJson='" + TTDpSdkSettingJson + '\'' +
                ", isKeyGuard=" + isKeyGuard +
                '}';
    }
}
