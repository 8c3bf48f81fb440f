/*
 * Builds analytics events for the info stream and sends each one through AnalyticsAgent.onEvent.
 * Every public method is a static builder with no state of its own. It packs its arguments into a
 * fresh DataMap under fixed keys and fires one named event, using either the Context it was given
 * or SmartInfoStream.getAppCtx(). The nested @StringDef annotations limit several string
 * parameters to their listed constants, but only for lint and source checks, because their
 * retention is SOURCE. All fields are static final codes or strings, so the methods share no
 * mutable state and can be called in any order.
 */
package com.smart.system.infostream.stats;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;

import analytics.AnalyticsAgent;
import app.stats.AppError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * 信息流统计
 */
public class InfoStreamStatisticsPolicy {
    /**
     * Log tag; only infosPageScrollStatistics writes a debug line with it.
     */
    public static final String TAG = "InfoStreamStatisticsPolicy";
    //信息流加载状态
    public static final int NONE = -1;
    /**
     * Request outcome codes that sit beside NONE (-1), which means no outcome yet.
     */
    public static final int REQUEST_SUCCESS = 1;
    public static final int REQUEST_FAIL = 2;

    /**
     * Item kind codes; 3 to 6 below continue the same numbering, so 1 to 6 stay distinct within
     * this group.
     */
    public static final int TYPE_AD = 1;
    public static final int TYPE_CONTENT = 2;

    public static final int TYPE_AD_SDK_VIEW = 3;
    public static final int TYPE_KS_ENTRY = 4;
    public static final int TYPE_TT_ENTRY = 5;
    public static final int TYPE_AD_SDK_NATIVE_AD = 6;
    /**
     * Download stage codes that match the 1 to 4 status values documented on downloadAppStatistis.
     * They reuse the numbers of TYPE_AD and the other kind codes, so a bare int does not show
     * which group it came from.
     */
    public static final int TYPE_APP_DOWNLOAD_START = 1;
    public static final int TYPE_APP_DOWNLOAD_SUCCESS = 2;
    public static final int TYPE_APP_INSTALL_SUCCESS = 3;
    public static final int TYPE_APP_OPEN = 4;

    /**
     * Bucket that networkTypeForStatistic uses for every network type other than -1, 0 and 1.
     */
    public static final int TYPE_MOBILE_DATA = 2;

    //切换频道
    public static final int SWICTH_CHANNEL_SLIDE = 1;
    /**
     * Channel switch modes: 1 is slide, 2 is click, 3 is the default channel on entry.
     */
    public static final int SWICTH_CHANNEL_CLICK = 2;
    public static final int SWICTH_CHANNEL_DEFAULT_ENTER = 3;

    //7种刷新场景
    public static final int VALUE_REFRESH_AUTO = 1;
    /**
     * Refresh scene codes 1 to 7, one for each of the seven scenes named in the comment above.
     */
    public static final int VALUE_REFRESH_CLICK_TOP = 2;
    public static final int VALUE_REFRESH_CLICK_TIP = 3;
    public static final int VALUE_REFRESH_TOP = 4;
    public static final int VALUE_REFRESH_BOTTOM = 5;
    public static final int VALUE_REFRESH_SWITCH_CHANNEL = 6;
    public static final int VALUE_REFRESH_CLICK_BACK = 7;


    /**
     * 创建信息加载埋点
     *
     * @param channelBean    信息流频道信息
     * @param startTime      加载信息的时间
     * @param reqStatus      加载状态
     * @param dataReturn     返回的结果条数
     * @param adInsertByPage 广告插入条数
     */
    public static void smart_info_request(ChannelBean channelBean,
                                          long startTime,
                                          String reqStatus,
                                          int dataReturn,
                                          int dataValid,
                                          int adInsertByPage,
                                          int imgTxtToVideo,
                                          int imgAndTxt,
                                          int videoTotal,
                                          int video) {
        // Delegates with a null error, so the event carries no errorCode or errorMessage keys.
        smart_info_request(channelBean, startTime, reqStatus, dataReturn, dataValid, adInsertByPage, imgTxtToVideo, imgAndTxt, videoTotal, video, null);
    }

    /**
     * 创建信息加载埋点
     *
     * @param channelBean    信息流频道信息
     * @param startTime      加载信息的时间
     * @param reqStatus      加载状态
     * @param dataReturn     返回的结果条数
     * @param adInsertByPage 广告插入条数
     * @param pathErrorCode  信息流请求过程中发生的异常
     */
    public static void smart_info_request(ChannelBean channelBean,
                                          long startTime,
                                          String reqStatus,
                                          int dataReturn,
                                          int dataValid,
                                          int adInsertByPage,
                                          int imgTxtToVideo,
                                          int imgAndTxt,
                                          int videoTotal,
                                          int video,
                                          AppError pathErrorCode) {
        // channelBean must be non-null, because its getters are called directly. sv is a fixed
        // literal here rather than a parameter. Each count pair is sent as one "a,b" string, and
        // Locale.CHINA pins the digit format. For example, dataReturn 10, dataValid 8 and
        // adInsertByPage 2 give retCount "10,8" and insertApi "2,12", where 12 is the returned
        // items plus the inserted ads. imgTxtToVideo 3, imgAndTxt 4, videoTotal 5 and video 2 give
        // mixedImgTxtToVideo "3,5", mixedImgTxt "4,3" and mixedVideo "2,5".
        DataMap data = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", channelBean.getPositionId())
                .putString("cid", channelBean.getId())
                .putInt("cp", channelBean.getCpId())
                .putString("cpKey", channelBean.getCpKey())
                .putLong("startTime", CommonUtils.format0(startTime, 2))
                .putString("reqStatus", reqStatus)
                .putString("retCount", String.format(Locale.CHINA, "%d,%d", dataReturn, dataValid))
                .putString("insertApi", String.format(Locale.CHINA, "%d,%d", adInsertByPage, dataReturn + adInsertByPage))
                .putString("mixedImgTxtToVideo", String.format(Locale.CHINA, "%d,%d", imgTxtToVideo, videoTotal))
                .putString("mixedImgTxt", String.format(Locale.CHINA, "%d,%d", imgAndTxt, imgTxtToVideo))
                .putString("mixedVideo", String.format(Locale.CHINA, "%d,%d", video, videoTotal));
        // Error details are optional; both keys are added only when an AppError is passed.
        if (pathErrorCode != null) {
            data.putString("errorCode", pathErrorCode.code);
            data.putString("errorMessage", pathErrorCode.message);
        }
        // Uses the application context from SmartInfoStream, so callers need no Context of their
        // own.
        AnalyticsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_request", data);
    }

    /**
     * 信息流请求api的统计
     *
     * @param context    上下文
     * @param sv         sv
     * @param reqStatus  请求结果
     */
    public static void infosRequestConfigSstatistics(Context context, String sv, int reqStatus) {
        // Unlike smart_info_request, the caller supplies sv here, and reqStatus is sent as an int,
        // not a string.
        DataMap data = DataMap.create().putString("sv", sv)
                .putInt("reqStatus", reqStatus);
        AnalyticsAgent.onEvent(context, "smart_info_config_request", data);
    }


    /**
     * 信息流滑动统计
     *
     * @param context  上下文
     * @param vertical sv
     * @param pid      信息流场景id
     */
    public static void infosPageScrollStatistics(Context context, String vertical, String pid, String cid) {
        // Debug log only; it does not affect what is sent.
        DebugLogUtil.d(TAG, "信息流页面滑动统计");
        // The vertical argument goes out under the key "sv".
        DataMap data = DataMap.create()
                .putString("sv", vertical)
                .putString("pid", pid);
        AnalyticsAgent.onEvent(context, "smart_info_scroll_ver", data);
    }



    /**
     * 下载app的统计
     *
     * @param pid    信息流场景id
     * @param cid    频道信息id
     * @param cpId   频道广告源Id
     * @param cpKey  频道广告源对应的key
     * @param status the status of the event: 1-下载启动; 2-下载完成; 3-安装完成; 4-打开app
     */
    public static void downloadAppStatistis(Context context,
                                            String sv,
                                            String pid, String cid,
                                            int cpId,
                                            String cpKey,
                                            int status,
                                            String packageName) {
        // status should be one of the TYPE_APP_* stage codes (1 to 4); the value is not checked,
        // so any int is sent as given.
        DataMap dataMap = DataMap.create()
                .putString("sv", sv)
                .putString("pid", pid)
                .putString("cid", cid)
                .putInt("cp", cpId)
                .putString("cpKey", cpKey)
                .putInt("status", status)
                .putString("pkgName", packageName);
        AnalyticsAgent.onEvent(context, "smart_info__app_download", dataMap);
    }

    /**
     * Records a button action on the custom detail video page. The button label is passed through
     * as given, with no allowed set enforced.
     */
    public static void custom_detail_v_btn(Context context,
                                           String pid,
                                           String cid,
                                           String button) {
        DataMap data = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", pid)
                .putString("cid", cid)
                .putString("button", button);
        AnalyticsAgent.onEvent(context, "info_custom_detail_v_btn", data);
    }

    /**
     * Records the start of playback; playScene is expected to be one of the CustomDetailVPlayScene
     * values.
     */
    public static void custom_detail_v_play_start(Context context,
                                                  String pid,
                                                  String cid,
                                                  @CustomDetailVPlayScene String playScene /* view 播放场景*/) {
        DataMap data = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", pid)
                .putString("cid", cid)
                .putString("playScene", playScene);
        AnalyticsAgent.onEvent(context, "info_custom_detail_v_play_start", data);
    }

    /**
     * Allowed play scene strings for custom_detail_v_play_start: the default start, a click from
     * the list, the next item, or a replay.
     */
    @StringDef({CustomDetailVPlayScene.Default, CustomDetailVPlayScene.ListClick, CustomDetailVPlayScene.Next, CustomDetailVPlayScene.Replay})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomDetailVPlayScene {
        String Default = "default";
        String ListClick = "listClick";
        String Next = "next";
        String Replay = "replay";
    }

    /**
     * @param pid        自定义样式详情id
     * @param cid        频道
     * @param adId       广告id
     * @param adScene    广告场景
     */
    public static void custom_detail_v_middle_ad_exposure(Context context,
                                                          String pid,
                                                          String cid,
                                                          String adId,
                                                          int adScene) {
        // Here adScene is an int, not one of the AdScene strings used by info_load_ad.
        DataMap data = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", pid)
                .putString("cid", cid)
                .putInt("adScene", adScene)
                .putString("adId", adId);
        AnalyticsAgent.onEvent(context, "info_custom_detail_v_middle_ad_exp", data);
    }

    /**
     * Same payload as the middle ad exposure but without adScene, sent under its own event name.
     */
    public static void custom_detail_v_bottom_ad_exposure(Context context,
                                                          String pid,
                                                          String cid,
                                                          String adId) {
        DataMap data = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", pid)
                .putString("cid", cid)
                .putString("adId", adId);
        AnalyticsAgent.onEvent(context, "info_custom_detail_v_bottom_ad_exp", data);
    }

    /**
     * Exposure of the floating ad on the custom detail page, with the same keys as the bottom ad
     * event.
     */
    public static void custom_detail_float_ad_exposure(Context context,
                                                       String pid,
                                                       String cid,
                                                       String adId) {
        DataMap data = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", pid)
                .putString("cid", cid)
                .putString("adId", adId);
        AnalyticsAgent.onEvent(context, "info_custom_detail_float_ad_exp", data);
    }

    /**
     * Ad lifecycle event names used by info_load_ad and the feed, interstitial, preload and reward
     * helpers.
     */
    @StringDef({
            AdEvent.load,
            AdEvent.loadSuccess,
            AdEvent.loadFailure,
            AdEvent.exposure,
            AdEvent.click,
            AdEvent.preload,
            AdEvent.removeByUser,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdEvent {
        String load = "load";
        String loadSuccess = "loadSuccess";
        String loadFailure = "loadFailure";
        // Not listed in the @StringDef above, so lint rejects it for parameters annotated
        // @AdEvent.
        @Deprecated
        String loadSuccessExp = "loadSuccessExp";
        String exposure = "exposure";
        String click = "click";
        String preload = "preload";

        // Marks an ad removed by the user rather than by the load flow.
        String removeByUser = "removeByUser";
    }

    /**
     * Placements of the ads in the fullscreen view: top, bottom, a corner ad, or a barrage ad.
     */
    @StringDef({AdScene.fullscreenTop, AdScene.fullscreenBottom, AdScene.FullscreenCornerAd, AdScene.BarrageAd})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdScene {
        String fullscreenTop = "fullscreenTop";
        String fullscreenBottom = "fullscreenBottom";
        String FullscreenCornerAd = "fullscreenCornerAd";
        String BarrageAd = "barrageAd";
    }

    /**
     * String codes for two view types; no method in this class takes a parameter annotated with
     * it.
     */
    @StringDef({ViewType.ViewTypeBdHot, ViewType.ViewTypeBdTopic})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        String ViewTypeBdHot = "bdhot";
        String ViewTypeBdTopic = "bdtopic";
    }

    /**
     * Ad format strings accepted by info_load_ad, full2_ad_exp and preload_ad.
     */
    @StringDef({AdType.Feed, AdType.Banner})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdType {
        String Feed = "feed";
        String Banner = "banner";
    }

    /**
     * Sends one ad lifecycle step for a placement, through the application context.
     */
    public static void info_load_ad(@AdScene String adScene,
                                    String adId,
                                    @AdType String adType,
                                    @AdEvent String adEvent) {
        DataMap data = DataMap.create()
                .putString("adScene", adScene)
                .putString("adId", adId)
                .putString("adType", adType)
                .putString("adEvent", adEvent)
                .putString("adId", adId);
        AnalyticsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_load_ad", data);
    }

    /**
     * Ad positions reported by full2_ad_exp.
     */
    @StringDef({Full2AdPos.Top, Full2AdPos.Bottom, Full2AdPos.VInner,Full2AdPos.fullTiny})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Full2AdPos {
        String Top = "top";
        String Bottom = "bottom";
        String VInner = "vInner";
        String fullTiny = "fullTiny";
    }

    /**
     * Exposure event for an ad in the full2 view.
     */
    public static void full2_ad_exp(String pid,
                                    String cid,
                                    @Full2AdPos String adPos,
                                    String adId,
                                    @AdType String adType,
                                    @Nullable Integer repeatCount) {
        DataMap data = DataMap.create()
                .putString("adPos", adPos)
                .putString("pid", pid)
                .putString("cid", cid)
                .putString("adType", adType)
                .putString("adId", adId);

        // repeatCount is optional; the key is added only when it is non-null, which avoids
        // unboxing a null Integer.
        if (repeatCount != null) {
            data.putInteger("repeatCount", repeatCount);
        }

        AnalyticsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_full2_ad_exp", data);
    }

    @StringDef({StartFavScene.detailPage, StartFavScene.homePage})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StartFavScene {
        String detailPage = "detailPage";
        String homePage = "homePage";
    }

    /**
     * Records entry into favorites from the detail page or the home page.
     */
    public static void start_favorite(@StartFavScene String scene) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_start_favorite",
                DataMap.create()
                        .putString("scene", scene)
        );
    }

    @StringDef({FavScene.detailPage, FavScene.favList})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FavScene {
        String detailPage = "detailPage";
        String favList = "favList";
    }

    /**
     * infoStreamNewsBean must be non-null; only its cpKey is sent. favStatus is 1 when isFavorite
     * is true and 0 otherwise.
     */
    public static void favorite(
            InfoStreamNewsBean infoStreamNewsBean,
            @FavScene String scene,
            boolean isFavorite
    ) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_favorite",
                DataMap.create()
                        .putString("scene", scene)
                        .putString("cpKey", infoStreamNewsBean.getCpKey())
                        .putInt("favStatus", isFavorite ? 1 : 0)
        );
    }

    public static void start_history(String scene) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_start_history",
                DataMap.create()
                        .putString("scene", scene)
        );
    }

    /**
     * Same shape as start_history, but posts the hot list entry event.
     */
    public static void start_hot_list(String scene) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_start_hot_list",
                DataMap.create()
                        .putString("scene", scene)
        );
    }

    /**
     * The pid argument is sent under the key "scene", not "pid".
     */
    public static void feed_ad(String pid, @AdEvent String adEvent, String adId) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_feed_ad",
                DataMap.create()
                        .putString("scene", pid)
                        .putString("event", adEvent)
                        .putString("adId", adId)
        );
    }

    /**
     * Same keys as feed_ad, for interstitial ads; pid again goes under "scene".
     */
    public static void interstitial_ad(String pid, @AdEvent String adEvent, String adId) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_interstitial_ad",
                DataMap.create()
                        .putString("scene", pid)
                        .putString("event", adEvent)
                        .putString("adId", adId)
        );
    }

    public static void banner_ad(String adScene, String adEvent, String adId) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_feed_ad",
                DataMap.create()
                        .putString("scene", adScene)
                        .putString("event", adEvent)
                        .putString("adId", adId)
        );
    }

    /**
     * Sends the same keys as interstitial_ad, plus adType.
     */
    public static void preload_ad(String pid, @AdEvent String adEvent, String adId,@AdType String adType) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_interstitial_ad",
                DataMap.create()
                        .putString("scene", pid)
                        .putString("event", adEvent)
                        .putString("adId", adId)
                        .putString("adType",adType)
        );
    }

    /**
     * Reward ad lifecycle event, with pid sent under "scene".
     */
    public static void reward_ad(String pid, @AdEvent String adEvent, String adId) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_reward_ad",
                DataMap.create()
                        .putString("scene", pid)
                        .putString("event", adEvent)
                        .putString("adId", adId)
        );
    }

    /**
     * Exposure of the list fullscreen button. It pairs with list_full_btn_click, which sends the
     * same three keys.
     */
    public static void list_full_btn_exp(int fullStyle, String pid, String cid) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_list_fullbtn_exp",
                DataMap.create()
                        .putInt("fullStyle", fullStyle)
                        .putString("pid", pid)
                        .putString("cid", cid)
        );
    }

    /**
     * Click on the list fullscreen button, with the same fullStyle, pid and cid as the exposure
     * event.
     */
    public static void list_full_btn_click(int fullStyle, String pid, String cid) {
        AnalyticsAgent.onEvent(
                SmartInfoStream.getAppCtx(),
                "info_list_fullbtn_click",
                DataMap.create()
                        .putInt("fullStyle", fullStyle)
                        .putString("pid", pid)
                        .putString("cid", cid)
        );
    }

    // 获取网络类型：-1、0、1 原样返回，其余归为 2
    private static int networkTypeForStatistic(Context context) {

        // The result never goes above 2. For example, a type of 4 is reported as TYPE_MOBILE_DATA
        // (2).
        int des = NetWorkUtils.getNetworkType(context);
        switch (des) {
            case -1:
            case 0:
            case 1:
                return des;
            default:
                return TYPE_MOBILE_DATA;
        }
    }
}
