/*
 * Holds the app's common remote configuration as a Gson-mapped bean. Each @SerializedName key in
 * the JSON fills the matching field, and the field initialisers stay in place when a key is
 * absent, because Gson builds the object through its no-argument constructor. Integer switches are
 * read through is* accessors that compare against 1, so callers such as AddCityActivity get a
 * boolean rather than the raw number. Nested static classes group related settings (floating
 * native and banner ads, share ads, activation counters) under their own JSON objects. toString
 * builds a log line with the secret masked.
 */
package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.data.RequestConfigBean;

import java.util.ArrayList;
import java.util.List;

public class CommonConfigBean extends RequestConfigBean {
    /**
     * Has no initialiser, so it stays null when the JSON has no "plateAd" object, and callers must
     * check it before use.
     */
    @SerializedName(value = "plateAd")
    @Expose
    public PlateAdConfigBean homePlateAdConfig;
    /**
     * Starts as an empty string rather than null, and toString prints only whether it is set, not
     * its content.
     */
    @SerializedName(value = "secret")
    @Expose
    public String secret = "";
    /**
     * Private and read only through getVoiceInterAdId; it is null when the key is missing.
     */
    @SerializedName(value = "voiceInterAdID")
    @Expose
    private String voiceInterAdId;
    /**
     * Defaults to -1 when the "homesiat" key is absent, and getHomeInterAdShowInterval returns it
     * unchanged.
     */
    @SerializedName("homesiat")
    @Expose
    public long homeInterAdShowInterval = -1;
    /**
     * Read through isAutoLocate. AddCityActivity uses that result as the fallback for its stored
     * auto-locate preference while auto-locate has not yet completed, so a value of 1 here makes
     * that screen start the permission check on resume when the user has no stored preference.
     */
    @SerializedName(value = "autoLocate")
    @Expose
    public int autoLocate = 0;//1开启自动定位0开启手动定位
    @SerializedName("homeinteradid")
    @Expose
    public String homeInterAdId = "";
    //信息流广告位置
    @SerializedName("infoStreamType")
    @Expose
    public String infoStreamType = "";
    /**
     * Defaults to 1, so isAmam reports true unless the server sends a different number.
     */
    @SerializedName("amam")
    @Expose
    public int amamFlag = 1;
    //开启上划手势广告间隔
    @SerializedName("swipeAdInterval")
    @Expose
    public long swipeAdInterval = 30000;
    /**
     * isDebug turns this into a boolean, and any value other than 1, including negatives, reads as
     * off.
     */
    @SerializedName("debug")
    @Expose
    public int debug = 0; //1上传log ，0 不上传
    @SerializedName("noPay")
    @Expose
    public int noPay = 0; // 1隐藏支付，0显示支付
    @SerializedName("inAdType")
    @Expose
    public int inAdType = 0;// 是否优先使用精准广告，0 优先精准化  1 优先标准化
    /**
     * Integer default of 60 with no unit fixed here; the field is public and has no accessor.
     */
    @SerializedName("updWeaFrNtInterval")
    @Expose
    public int updateWeatherInterval = 60;
    @SerializedName("healthLoopAdID")
    @Expose
    public String healthLoopAdId;
    /**
     * Built up front so that code reading the nested flags finds an object even when the JSON
     * omits "topFloatNativeAd". The native float ad then stays off, because its show flag defaults
     * to 0.
     */
    @SerializedName("topFloatNativeAd")
    @Expose
    public TopFloatNativeAdConfig topFloatNativeAd = new TopFloatNativeAdConfig();

    @SerializedName("sbNativeAd")
    @Expose
    public SbNativeAdConfig sbNativeAd = new SbNativeAdConfig();

    /**
     * Empty list by default, so callers can iterate it without a null check when the key is
     * absent.
     */
    @SerializedName(value = "preLoadAd")
    @Expose
    public List<String> preLoadAd = new ArrayList<>();

    /**
     * The wrapper is created by default, but its smallAd and largeAd entries stay null unless the
     * JSON supplies them.
     */
    @SerializedName(value = "shareAd")
    @Expose
    public ShareAdConfig shareAd = new ShareAdConfig();

    @SerializedName(value = "kfqh")
    @Expose
    public String qqGroup = "";

    @SerializedName(value = "qqKey")
    @Expose
    public String qqGroupKey = "";

    @SerializedName(value = "wxCustomerServiceUrl")
    @Expose
    public String wxCustomerServiceUrl = "";

    @SerializedName("wxCorpId")
    @Expose
    public String wxCorpId = "";

    @SerializedName(value = "feedbackUrl")
    @Expose
    public String feedbackUrl = "";

    /**
     * -1 is the value kept when "customActive" is absent; the nested counter classes below use the
     * same -1 default.
     */
    @SerializedName(value = "customActive")
    @Expose
    public int customActiveCount = -1;//超过该活跃值不在激活

    @SerializedName(value = "adCustomActive")
    @Expose
    public int adCustomActiveCount = -1;//显示调频登录次数

    /**
     * Like the other nested configs, it is created up front so its -1 counters can be read without
     * a null check when the key is missing.
     */
    @SerializedName(value = "launchAppCustom")
    @Expose
    public LaunchAppCustomActive launchAppCustomActive = new LaunchAppCustomActive();

    @SerializedName(value = "customActiveNextDay")
    @Expose
    public CustomActiveNextDay customActiveNextDay = new CustomActiveNextDay();
    @SerializedName("weatherAutoVoice")
    @Expose
    public int weatherAutoVoice = 1;// 0 关闭天气播报，1：开启天气播报
    @SerializedName("newsAutoVoice")
    @Expose
    public int newsAutoVoice = 0;//0关闭新闻播报，1：开启新闻播报

    @SerializedName("topfloatbanner")
    @Expose
    public TopFloatBannerAdConfig topFloatBannerAd = new TopFloatBannerAdConfig();
    /**
     * 2 * 60 * 60 * 1000L evaluates to 7,200,000. The last factor is a long literal, so the
     * product is a long. The field is private and read through getUploadLogInterval.
     */
    @SerializedName(value = "uploadLogInterval")
    @Expose
    private long uploadLogInterval = 2 * 60 * 60 * 1000L;//2小时
    @SerializedName(value = "exitAction")
    @Expose
    public int exitAction = 1;//0关闭展示退出弹窗，1：展示退出弹窗
    /**
     * Defaults to -1 when "calroNiaThreshold" is absent.
     */
    @SerializedName(value = "calroNiaThreshold")
    @Expose
    public long calroNiaThreshold = -1;//退出弹窗阈值
    @SerializedName(value = "locationMethod")
    @Expose
    public int locationMethod = 0;//定位方式。0和1是原方式。2 是ip定位，并不带经纬度
    /**
     * A JSON boolean rather than a 0/1 integer, so it has no is* accessor and is read directly.
     */
    @SerializedName(value = "voiceVisible")
    @Expose
    public boolean voiceBroadcastEntranceVisible = true;
    // 预加载的广告位（WeatherApplication.getAdIdList）
    @SerializedName(value = "adId")
    @Expose
    public String adId;
    @SerializedName(value = "newsClosed")
    @Expose
    public int newsClosed = 0;//1关闭资讯入口，0开启
    @SerializedName(value = "swipeLocked")
    @Expose
    public int swipeLocked = 0;//1禁止左右滑动切换页面，0允许

    /**
     * Returns the list object itself, not a copy, so a caller's edits change the config.
     */
    public List<String> getPreLoadAd() {
        return preLoadAd;
    }

    public long getUploadLogInterval() {
        return uploadLogInterval;
    }

    public String getVoiceInterAdId() {
        return voiceInterAdId;
    }

    /**
     * Each is* accessor in this block returns true only for the exact value 1; 0, -1 or any other
     * number reads as false.
     */
    public boolean isDebug() {
        return debug == 1;
    }

    public boolean isAmam() {
        return amamFlag == 1;
    }

    public boolean isNoPay() {
        return noPay == 1;
    }

    public boolean isAutoLocate() {
        return autoLocate == 1;
    }

    public long getHomeInterAdShowInterval() {
        return homeInterAdShowInterval;
    }

    public boolean isNewsAutoVoice() {
        return newsAutoVoice == 1;
    }

    public boolean isWeatherAutoVoice() {
        return weatherAutoVoice == 1;
    }

    public boolean isNewsClosed() {
        return newsClosed == 1;
    }

    public boolean isSwipeLocked() {
        return swipeLocked == 1;
    }

    /**
     * Lists only part of the fields; for example, swipeAdInterval, debug, noPay, adId and the
     * native ad configs are left out. The secret prints as *** when it has content and as an empty
     * string when it is null or empty, so a log line shows whether it is set without revealing it.
     */
    @Override
    public String toString() {
        // 不输出secret的明文
        return "CommonConfigBean{" +
                "amam=" + amamFlag +
                "healthLoopAdID=" + healthLoopAdId +
                ", secret='" + (secret == null || secret.isEmpty() ? "" : "***") + '\'' +
                ", homeInterAdShowInterval=" + homeInterAdShowInterval +
                ", homeInterAdID='" + homeInterAdId + '\'' +
                ", infoStreamType='" + infoStreamType + '\'' +
                ", inAdType=" + inAdType +
                ", homePlateAdConfigBean=" + homePlateAdConfig +
                ", qqGroup='" + qqGroup + '\'' +
                ", feedbackUrl='" + feedbackUrl + '\'' +
                ", qqGroupKey='" + qqGroupKey + '\'' +
                ", customActiveCount=" + customActiveCount +
                ", adCustomActiveCount=" + adCustomActiveCount +
                ", launchAppCustomActive=" + launchAppCustomActive +
                ", customActiveNextDay=" + customActiveNextDay +
                ", weatherAutoVoice=" + weatherAutoVoice +
                ", newsAutoVoice=" + newsAutoVoice +
                ", autoLocate=" + autoLocate +
                ", topFLoatBannerAdConfig=" + topFloatBannerAd +
                ", exitAction=" + exitAction +
                ", calroNiaThreshold=" + calroNiaThreshold +
                ", locationMethod=" + locationMethod +
                ", voiceBroadcastEntranceIsVisible=" + voiceBroadcastEntranceVisible +
                '}';
    }

    /**
     * 首页浮窗配置bean类
     */
    public static class TopFloatBannerAdConfig {
        /**
         * “show”为是否开启首页浮窗开关，1开启，其他的值，关闭
         */
        @SerializedName(value = "show")
        @Expose
        public int showFloatBanner = 1;

        /**
         * “fst”代表首次展示时间
         */
        @SerializedName(value = "fst")
        @Expose
        public long firstShowTime = 30 * 1000L;
        /**
         * “it”代表展示间隔时间
         */
        @SerializedName(value = "it")
        @Expose
        public long intervalTime = 60 * 1000L;
        /**
         * “ht”代表浮窗持续时间
         */
        @SerializedName(value = "ht")
        @Expose
        public long hideTime = 8 * 1000L;

        /**
         * Prints all four switch and timing fields. The timing defaults are written as seconds
         * times 1000; for example, 30 * 1000L = 30,000 for the first show.
         */
        @Override
        public String toString() {
            return "TopFLoatBannerAdConfig{" +
                    "showFloatBanner=" + showFloatBanner + ", " +
                    "firstShowTime=" + firstShowTime + ", " +
                    "intervalTime=" + intervalTime + ", " +
                    "hideTime=" + hideTime +
                    "}";
        }
    }


    /**
     * 首页浮窗配置bean类
     */
    public static class TopFloatNativeAdConfig {
        /**
         * Unlike the banner config above, this float ad is off by default (0). Its other defaults
         * also differ: first show 60 * 1000L = 60,000 instead of 30,000, and display 5 * 1000L =
         * 5,000 instead of 8,000.
         */
        @SerializedName(value = "show")
        @Expose
        public int showFloatBanner = 0; //0不开启，1开启
        /**
         * “fst”代表首次展示时间
         */
        @SerializedName(value = "fst")
        @Expose
        public long firstShowTime = 60 * 1000L;
        /**
         * “it”代表展示间隔时间
         */
        @SerializedName(value = "it")
        @Expose
        public long intervalTime = 60 * 1000L;
        /**
         * “ht”代表浮窗持续时间
         */
        @SerializedName(value = "ht")
        @Expose
        public long hideTime = 5 * 1000L;

        /**
         * Has no initialiser, so Java's int default of 0 applies when "adGesture" is absent.
         */
        @SerializedName(value = "adGesture")
        @Expose
        public int adGesture;
        /**
         * Null unless the JSON supplies "adid". This lowercase key differs from the outer class's
         * "adId".
         */
        @SerializedName(value = "adid")
        @Expose
        public String adId;

        /**
         * Leaves adId out of the output.
         */
        @Override
        public String toString() {
            return "TopFLoatBannerAdConfig{" +
                    "showFloatBanner=" + showFloatBanner +
                    ", " +
                    "firstShowTime=" + firstShowTime +
                    ", " +
                    "intervalTime=" + intervalTime +
                    ", " +
                    "hideTime=" + hideTime +
                    ", " +
                    "adGesture=" + adGesture +
                    "}";
        }
    }

    /**
     * 首页浮窗原生广告配置bean类
     */
    public static class SbNativeAdConfig {
        /**
         * Uses the same "show" and "adGesture" key names as TopFloatNativeAdConfig, but Gson reads
         * them from the separate "sbNativeAd" object, so the two settings are independent.
         */
        @SerializedName(value = "show")
        @Expose
        public int showFloatBanner = 0; //0不开启，1开启

        @SerializedName(value = "adGesture")
        @Expose
        public int adGesture; //0不触发,1触发

        @Override
        public String toString() {
            return "TopFLoatBannerAdConfig{" +
                    "showFloatBanner=" + showFloatBanner +
                    "adGesture=" + adGesture +
                    "}";
        }
    }

    /**
     * 分享广告配置
     */
    public static class ShareAdConfig {

        /**
         * Null when "smallAd" is missing from the "shareAd" object, even though the enclosing
         * ShareAdConfig is created by default.
         */
        @SerializedName(value = "smallAd")
        @Expose
        public PlateAdConfigBean.PlateAdCofig smallAd;

        @SerializedName(value = "largeAd")
        @Expose
        public PlateAdConfigBean.PlateAdCofig largeAd;

        @Override
        public String toString() {
            return "ShareAdConfig{" +
                    "smallAd=" + smallAd +
                    ", largeAd=" + largeAd +
                    '}';
        }

    }

    /**
     * IPC用户定制化应用激活次数配置
     */
    public static class LaunchAppCustomActive {

        /**
         * Both counters in this class default to -1 and keep that value when the server omits them
         * inside "launchAppCustom".
         */
        @SerializedName(value = "launchCount")
        @Expose
        public int launchCount = -1; //广告icon版本IPC用户第几次启动应用屏蔽锁屏原生广告

        @SerializedName(value = "adExpCount")
        @Expose
        public int adExposureCount = -1; //广告icon版本IPC用户第几次曝光应用屏蔽锁屏原生广告

        @Override
        public String toString() {
            return "LaunchAppCustomActive{" +
                    "launchCount=" + launchCount +
                    ", adExposureCount=" + adExposureCount +
                    '}';
        }

    }

    /**
     * Read from the "customActiveNextDay" object. Its "adCustomActive" and "launchCount" keys
     * reuse names found on the outer class and on LaunchAppCustomActive, but Gson resolves keys
     * per JSON object, so each one maps to its own field here.
     */
    public static class CustomActiveNextDay {
        @SerializedName(value = "adCustomActive")
        @Expose
        public int adCustomActiveCount = -1; // 第二天开始广告弹窗弹出频次，-1以服务器config配置为准

        @SerializedName(value = "launchCount")
        @Expose
        public int launchCount = -1; //广告icon版本IPC非首日第几次启动应用及插屏广告频次

        /**
         * Its key "effectAdExpCount" differs from the "adExpCount" key used by
         * LaunchAppCustomActive.
         */
        @SerializedName(value = "effectAdExpCount")
        @Expose
        public int effectiveAdExposureCount = -1; //广告icon版本IPC用户第几次有效曝光

        @Override
        public String toString() {
            return "CustomActiveNextDay{" +
                    "adCustomActiveCount=" + adCustomActiveCount +
                    ", launchCount=" + launchCount +
                    ", effectiveAdExposureCount=" + effectiveAdExposureCount +
                    '}';
        }

    }

}
