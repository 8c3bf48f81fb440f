/*
 * Builds and sends analytics events for the info-stream feed, detail pages, video players, search
 * and related SDK paths. Each public static method collects fields from its arguments or from
 * channel and news beans into a fresh DataMap and passes it to app.stats.StatsAgent.onEvent; the
 * feed click, strict exposure and related-item click and strict-exposure paths also send a second
 * map to analytics.StatsAgent. Feed exposures and clicks flow from the NewsCardItem overloads,
 * which pull ids and cp fields off the card, to the long-parameter overloads, which add channel
 * fields and fall back to the channel's first ChannelBean for cp and cpKey. Large counts are
 * bucketed, URLs and filter strings are rewritten to a small character set, and durations are
 * rounded into levels before sending. No mutable state is kept between calls.
 */
package com.smart.system.infostream.stats;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.baiducpu.BdHotWord;
import com.smart.system.infostream.baiducpu.CpuManager;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.constants.EntryCpId;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.ExpNewsBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.entity.NewsCardItemAd;
import com.smart.system.infostream.entity.NewsEntryBean;
import com.smart.system.infostream.search.data.SearchResultItemBean;

import app.stats.AppError;
import app.stats.StatsAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All members are static and the only fields are string constants, so callers need no instance,
 * and calls made in any order do not affect each other; every event gets its own newly created
 * DataMap.
 */
public class SmartInfoStatsUtils {
    public static final String SCENE_INPUT_WORD = "input_word";
    public static final String SCENE_SUG_WORD = "sug_word";
    public static final String SCENE_HISTORY_WORD = "history_word";
    public static final String SCENE_HOT_LIST = "hot_list";
    public static final String SCENE_INPUT_WORD_HOT = "input_word_hot";
    public static final String SCENE_HOME_SEARCH_BOX = "home_search_box";

    /**
     * SOURCE retention keeps these annotation types out of the compiled class, so they serve only
     * as lint checks on string parameters, while the nested constants remain ordinary string
     * values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ViewType.ViewTypeBdHot, ViewType.ViewTypeBdTopic})
    public @interface ViewType {
        String ViewTypeBdHot = "bdhot"; // 百度热搜词
        String ViewTypeBdTopic = "bdtopic"; // 百度话题
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({AdType.Feed, AdType.Banner})
    public @interface AdType { // 广告类型
        String Feed = "feed";
        String Banner = "banner";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Full2AdPos.Top, Full2AdPos.Bottom, Full2AdPos.VInner})
    public @interface Full2AdPos {
        String fullTiny = "fullTiny"; // 窗口化左上角
        String Top = "top"; // 全屏顶部
        String Bottom = "bottom"; // 全屏底部
        String VInner = "vInner"; // 视频中间
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SlowBtnScene.listDetailPage, SlowBtnScene.fullscreen, SlowBtnScene.hisDetailPage, SlowBtnScene.favDetailPage})
    public @interface SlowBtnScene {
        String listDetailPage = "listDetailPage";
        String fullscreen = "fullscreen";
        String hisDetailPage = "hisDetailPage";
        String favDetailPage = "favDetailPage";
    }

    /**
     * These reason strings end up in contentRepeatedResult through
     * InfoStreamNewsBean.getRepeatedExpUnReplaceReason, and build_info_exp writes Other as the
     * default when a repeated exposure arrives without any reason.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({RepeatedExpUnReplaceReason.NoApiChannel, RepeatedExpUnReplaceReason.NoAvailableData, RepeatedExpUnReplaceReason.SwitchTurnedOff, RepeatedExpUnReplaceReason.Other})
    public @interface RepeatedExpUnReplaceReason {
        String NoApiChannel = "no_api_channel"; // 非API栏目
        String NoAvailableData = "no_available_data"; // API栏目,无数据或请求异常
        String SwitchTurnedOff = "switch_turned_off"; // 重复曝光替换功能关闭
        String Other = "other";
    }

    /**
     * 信息流-内容曝光
     */
    public static void info_exp(MultiChannel position, NewsCardItem newsItem) {
        // Feed exposure entry point: derives the event fields from the card and calls the
        // fifteen-argument info_exp, which sends only the legacy smart_info_exposure event;
        // isVisibleToUser is always passed as true from here.
        String cpSrc = newsItem.getCpSrc();
        String viewType = viewTypeToString(newsItem.getRealItemViewType());
        String contentType = getStatsContentType(newsItem);
        int expCount = newsItem.getExpCount();

        // Every card-specific field starts null or false, so cards that are not news beans, such
        // as ads, entry cards and hot words, report them empty unless the channel supplies cp and
        // cpKey.
        String itemId = null;
        Integer cpId = null;
        String cpKey = null;
        String cpNewsChannelId = null;
        Integer useScene = null;
        String cpChannelId = null;
        boolean repeatedExp = false;
        Long repeatedExpTime = null;
        String repeatedExpUnReplaceReason = null;
        // Channel values are only a fallback: when the card is an InfoStreamNewsBean, cpId and
        // cpKey are overwritten just below with whatever the bean returns.
        if (position != null) {
            ChannelBean channel = position.getFirstChannel(); // 缓存栏目
            cpId = channel.getCpId();
            cpKey = channel.getCpKey();
        }
        if (newsItem instanceof InfoStreamNewsBean) {
            InfoStreamNewsBean infoStreamNewsBean = (InfoStreamNewsBean) newsItem;
            itemId = infoStreamNewsBean.getId();
            cpId = infoStreamNewsBean.getCpId();
            cpNewsChannelId = infoStreamNewsBean.getCpNewsChannelId();
            cpChannelId = infoStreamNewsBean.getCpChannelId();
            cpKey = infoStreamNewsBean.getCpKey();
            useScene = infoStreamNewsBean.getUseScene();
            // isFromCache becomes the repeatedExp argument; build_info_exp reports it as fromCache
            // and uses it to decide whether the repeatedExp field is derived from repeatedExpTime
            // or forced to false.
            repeatedExp = infoStreamNewsBean.isFromCache();
            repeatedExpUnReplaceReason = infoStreamNewsBean.getRepeatedExpUnReplaceReason();
            // An ExpNewsBean holds the time of an earlier exposure; its value becomes
            // repeatedExpTime, and a non-null time is what build_info_exp counts as a repeated
            // exposure.
            ExpNewsBean expNewsBean = infoStreamNewsBean.getExpNewsBean();
            if (expNewsBean != null) {
                repeatedExpTime = expNewsBean.getExpTime();
            }
        }

        info_exp(position, itemId, cpId, cpChannelId, cpKey, cpSrc, cpNewsChannelId,
                viewType, useScene, contentType, true,
                expCount, repeatedExp, repeatedExpTime, repeatedExpUnReplaceReason);
    }

    // 增加一种严格定义的 曝光
    public static void info_strict_exp(MultiChannel position, NewsCardItem newsItem) {
        // Same field extraction as info_exp, but the private strict overload it reaches sends
        // smart_info_strict_exp to the legacy agent and also smart_info_exposure, with the item
        // id, to the analytics SDK; when a field is added, both extraction blocks need the same
        // change.
        String cpSrc = newsItem.getCpSrc();
        String viewType = viewTypeToString(newsItem.getRealItemViewType());
        String contentType = getStatsContentType(newsItem);
        int expCount = newsItem.getExpCount();

        String itemId = null;
        Integer cpId = null;
        String cpKey = null;
        String cpNewsChannelId = null;
        String cpChannelId = null;
        Integer useScene = null;
        boolean repeatedExp = false;
        Long repeatedExpTime = null;
        String repeatedExpUnReplaceReason = null;
        if (position != null) {
            ChannelBean channel = position.getFirstChannel(); // 缓存栏目
            cpId = channel.getCpId();
            cpKey = channel.getCpKey();
        }
        if (newsItem instanceof InfoStreamNewsBean) {
            InfoStreamNewsBean infoStreamNewsBean = (InfoStreamNewsBean) newsItem;
            itemId = infoStreamNewsBean.getId();
            cpId = infoStreamNewsBean.getCpId();
            cpNewsChannelId = infoStreamNewsBean.getCpNewsChannelId();
            cpChannelId = infoStreamNewsBean.getCpChannelId();
            cpKey = infoStreamNewsBean.getCpKey();
            useScene = infoStreamNewsBean.getUseScene();
            repeatedExp = infoStreamNewsBean.isFromCache();
            repeatedExpUnReplaceReason = infoStreamNewsBean.getRepeatedExpUnReplaceReason();
            ExpNewsBean expNewsBean = infoStreamNewsBean.getExpNewsBean();
            if (expNewsBean != null) {
                repeatedExpTime = expNewsBean.getExpTime();
            }
        }

        info_strict_exp(position, itemId, cpId, cpChannelId, cpKey, cpSrc, cpNewsChannelId, viewType, useScene,
                contentType, true,  expCount,  repeatedExp, repeatedExpTime, repeatedExpUnReplaceReason);
    }

    /**
     * Maps the card's real view type to a stats label; only the seven listed codes get names and
     * any other value is reported as its decimal text, so 33 gives "tt_xsp_single_card" while 7
     * gives "7".
     */
    static String viewTypeToString(int viewType) {
        if (31 == viewType) {
            return "tt_xsp_hori_scroll_card_large";
        } else if (32 == viewType) {
            return "tt_xsp_hori_scroll_card_small";
        } else if (33 == viewType) {
            return "tt_xsp_single_card";
        } else if (34 == viewType) {
            return "tt_xsp_single_card_custom_height";
        } else if (51 == viewType) {
            return "dy_xsp_hori_scroll_card";
        } else if (52 == viewType) {
            return "dy_xsp_single_card";
        } else if (53 == viewType) {
            return "dy_xsp_single_portrait_card";
        } else {
            return String.valueOf(viewType);
        }
    }

    // 用于埋点的内容类型
    public static String getStatsContentType(Object newsItem) {
        // The default "2" also covers a null argument and any type not tested below, such as
        // search result items.
        String contentType = "2"; // 正常信息流内容
        // The ad check runs first, so a NewsCardItemAd is classified by render type alone: render
        // type 2 gives "6" and every other render type gives "3".
        if (newsItem instanceof NewsCardItemAd) {
            if (((NewsCardItemAd) newsItem).getRenderType() == 2) {
                contentType = "6"; // 广告sdk 原生广告
            } else {
                contentType = "3"; // 广告sdk 返回的广告view
            }
        } else if (newsItem instanceof NewsEntryBean) {
            contentType = "entry_xsp";
        } else if (newsItem instanceof BdHotWord) {
            // BdHotWord keeps "2", the same code as the default, so hot words are counted with
            // ordinary content.
            contentType = "2";
        } else if (newsItem instanceof InfoStreamNewsBean) {
            InfoStreamNewsBean info = (InfoStreamNewsBean) newsItem;
            // For news beans the ad flag wins over the news type: an ad whose newsType is 101
            // still reports "1", a non-ad with newsType 101 reports "7", and all other news keeps
            // "2".
            if (info.isAd()) {
                contentType = "1"; // 信息流广告
            } else if(info.getNewsType() == 101) {
                contentType = "7";
            }
        }

        return contentType;
    }

    /**
     * Converts a code from getStatsContentType into the readable contentTypeDesc label; "7", null
     * and any other unlisted code fall through to "unknown", because each equals check is made on
     * the literal.
     */
    private static String toContentTypeString(String statsContentType) {
        String contentTypeDesc = "unknown";
        if ("1".equals(statsContentType)) {
            contentTypeDesc = "ad";
        } else if ("2".equals(statsContentType)) {
            contentTypeDesc = "content";
        } else if ("3".equals(statsContentType)) {
            contentTypeDesc = "ad_sdk_view";
        } else if ("entry_xsp".equals(statsContentType)) {
            contentTypeDesc = "entry_xsp";
        } else if ("6".equals(statsContentType)) {
            contentTypeDesc = "ad_sdk_native_ad";
        }
        return contentTypeDesc;
    }

    /**
     * 新闻列表页点击
     */
    public static void info_click(MultiChannel position, NewsCardItem newsItem) {
        // Click counterpart of info_exp: the count comes from getClickCount and the card's jump
        // page is sent as text through the twelve-argument overload, which reports to both agents.
        String cpSrc = newsItem.getCpSrc();
        String viewType = viewTypeToString(newsItem.getRealItemViewType());
        String contentType = getStatsContentType(newsItem);
        int clickCount = newsItem.getClickCount();

        String itemId = null;
        Integer cpId = null;
        String cpKey = null;
        String cpNewsChannelId = null;
        String cpChannelId = null;
        Integer useScene = null;
        // As in info_exp, the channel's cp and cpKey are defaults that a news bean replaces
        // further down.
        if (position != null) {
            ChannelBean channel = position.getFirstChannel(); // 缓存栏目
            cpId = channel.getCpId();
            cpKey = channel.getCpKey();
        }
        if (newsItem instanceof InfoStreamNewsBean) {
            InfoStreamNewsBean infoStreamNewsBean = (InfoStreamNewsBean) newsItem;
            itemId = infoStreamNewsBean.getId();
            cpId = infoStreamNewsBean.getCpId();
            cpNewsChannelId = infoStreamNewsBean.getCpNewsChannelId();
            cpChannelId = infoStreamNewsBean.getCpChannelId();
            cpKey = infoStreamNewsBean.getCpKey();
            useScene = infoStreamNewsBean.getUseScene();
        }

        info_click(position, itemId, cpId, cpChannelId, cpKey, cpSrc, cpNewsChannelId, viewType, useScene,
                contentType, clickCount, String.valueOf(newsItem.getClickJumpPage()));
    }

    /**
     * 信息流-内容点击
     */
    public static void info_click(MultiChannel position, String itemId, Integer cpId, String cpChannel, String cpKey, String cpSrc, String cpNewsChannelId,
                           String viewType, Integer useScene, String contentType, int clickCount) {
        // Overload for callers without a jump page; it forwards null for jumpPage and otherwise
        // behaves the same.
        info_click(position, itemId, cpId, cpChannel, cpKey, cpSrc, cpNewsChannelId, viewType, useScene, contentType, clickCount, null);
    }

    public static void info_click(MultiChannel position, String item_id, Integer cp, String cpsrcChannel, String cpKey, String cpsrc, String cpNewsChannelId,
                           String viewType, Integer useScene, String contentType, int clickCount, String jumpPage) {
        // The legacy agent is given the app context from SmartInfoStream, while the analytics
        // agent call at the end takes none.
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        if (position != null) {
            ChannelBean channel = position.getFirstChannel(); // 缓存栏目
            map.putString("pid", position.getPositionId());
            map.putString("cid", position.getId());
            map.putString("cName", position.getName());
            map.putString("adCh",position.getListADPlaceId());
            map.putString("location", position.getCity());
            // Only missing values are filled from the first channel, so cp and cpKey passed by the
            // caller take precedence; with a null position there is no fallback and cp is reported
            // as given.
            if (cp == null) {
                cp = channel.getCpId();
            }
            if (cpKey == null) {
                cpKey = channel.getCpKey();
            }
        }
        // The same literal is written under "sv" by most events in this file, so a change to it
        // has to be made at every occurrence.
        map.putString("sv", "2.40.10");
        map.putInteger("cp", cp);
        map.putString("cpChannelId", cpsrcChannel);
        map.putString("cpKey",cpKey);
        map.putString("cpSrc", cpsrc);
        map.putString("cpSrcChannelId", cpNewsChannelId);
        map.putString("contentType", contentType);
        map.putString("viewType", viewType);
        // Counts above 500 collapse into one bucket to bound the number of distinct values: 500 is
        // reported as "500", 501 or more as "500+".
        map.putString("clickCount", clickCount > 500 ? "500+" : String.valueOf(clickCount));
        map.putInteger("useScene", useScene);
        // CpuManager is queried when the event fires, so cpAppId and bdSubChannelId reflect its
        // values at click time.
        map.putString("cpAppId", CpuManager.getInstance().getBdCpuAppSid()); // 百度CPU设置的cp-appId
        map.putString("jumpPage", jumpPage);
        map.putString("bdSubChannelId", CpuManager.getInstance().getBdSubChannelId());
        StatsAgent.onEvent(context, "smart_info_click", map);

        // 上报到新的埋点SDK
        DataMap dataMap = DataMap.copyOf(map);
        dataMap.putStringIfNotNull("id", item_id);
        analytics.StatsAgent.onEvent("smart_info_click", dataMap);
    }

    /**
     * Non-strict exposure: builds the map with build_info_exp and sends it only to the legacy
     * agent, without the item id.
     */
    public static void info_exp(MultiChannel position, String item_id, Integer cp, String cpChannel, String cpKey, String cpSrc, String cpNewsChannelId,
                                String viewType, Integer useScene, String contentType, boolean isVisibleToUser,
                                int expCount, boolean repeatedExp, Long repeatedExpTime, String repeatedExpUnReplaceReason) {
        Context context = SmartInfoStream.getAppCtx();
        StatsAgent.onEvent(context,"smart_info_exposure",
                build_info_exp(position, item_id, cp, cpChannel, cpKey,
                        cpSrc, cpNewsChannelId, viewType, useScene, contentType,
                        isVisibleToUser, expCount, repeatedExp,
                        repeatedExpTime, repeatedExpUnReplaceReason));
    }

    // 增加一种严格定义的 曝光
    private static void info_strict_exp(MultiChannel position, String item_id, Integer cp, String cpChannel, String cpKey, String cpSrc, String cpNewsChannelId,
                                        String viewType, Integer useScene, String contentType, boolean isVisibleToUser,
                                        int expCount, boolean repeatedExp, Long repeatedExpTime, String repeatedExpUnReplaceReason) {
        // Shares build_info_exp with info_exp, so both exposure kinds carry identical fields and
        // differ only in event names; the analytics copy is named smart_info_exposure and gains
        // the item id.
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = build_info_exp(
                position, item_id, cp, cpChannel, cpKey,
                cpSrc, cpNewsChannelId, viewType, useScene, contentType,
                isVisibleToUser, expCount, repeatedExp,
                repeatedExpTime, repeatedExpUnReplaceReason);
        StatsAgent.onEvent(context,"smart_info_strict_exp", map);
        // 上报到新的埋点SDK
        DataMap dataMap = DataMap.copyOf(map);
        dataMap.putStringIfNotNull("id", item_id);
        analytics.StatsAgent.onEvent("smart_info_exposure", dataMap);
    }

    /**
     * Builds, but does not send, the feed exposure map; callers choose the event name. Channel
     * fields, including startSource which the click map lacks, are written only for a non-null
     * channel, and cp and cpKey are backfilled from its first ChannelBean only when null.
     */
    public static DataMap build_info_exp(MultiChannel channel, String item_id, Integer cp, String cpsrcChannel, String cpKey,
                                                  String cpsrc, String cpNewsChannelId, String viewType, Integer useScene, String contentType,
                                                  boolean isVisibleToUser, int expCount, boolean repeatedExp, Long repeatedExpTime, String repeatedExpUnReplaceReason) {
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        if (channel != null) {
            ChannelBean channel2 = channel.getFirstChannel(); // 缓存栏目
            map.putString("pid", channel.getPositionId());
            map.putString("cid", channel.getId());
            map.putString("cName", channel.getName());
            map.putString("adCh",channel.getListADPlaceId());
            map.putString("startSource", channel.getStartSource());
            map.putString("location", channel.getCity());
            if (cp == null) {
                cp = channel2.getCpId();
            }
            if (cpKey == null) {
                cpKey = channel2.getCpKey();
            }
        }
        // Two repeat notions meet here. Example: fromCache false with an earlier exposure time
        // gives repeatedExp true; fromCache false without a time gives false; fromCache true gives
        // repeatedExp false whatever the time, and no content-repeat fields are written.
        if (!repeatedExp) {
            map.putBoolean("repeatedExp", repeatedExpTime != null); // 有曝光时间即为重复曝光
            // 重复曝光替换率
            if (contentType == "7" || contentType == "2") {
                // For content types 2 and 7, contentRepeatedExp mirrors the time check, and a
                // repeated exposure also records in contentRepeatedResult why it was not replaced,
                // defaulting to Other when the bean supplies no reason.
                map.putBoolean("contentRepeatedExp", repeatedExpTime != null);
                if (repeatedExpTime != null) { // 重复曝光
                    String replaceResult = RepeatedExpUnReplaceReason.Other;
                    if (repeatedExpUnReplaceReason != null ) {
                        replaceResult = repeatedExpUnReplaceReason;
                    }
                    map.putStringIfNotNull("contentRepeatedResult",  replaceResult);
                }
            }
        } else {
            map.putBoolean("repeatedExp", false);
        }
        map.putString("sv", "2.40.10");
        map.putInteger("cp", cp);
        map.putString("cpChannelId", cpsrcChannel);
        map.putString("cpKey", cpKey);
        map.putString("cpSrc", cpsrc);
        map.putString("cpSrcChannelId", cpNewsChannelId);
        map.putString("contentType", contentType);
        map.putString("viewType", viewType);
        // Uses the same 500 bucket as clicks: 37 stays "37" and 800 becomes "500+".
        map.putString("expCount", expCount > 500 ? "500+" : String.valueOf(expCount));
        // Sent as 1 or 0; both NewsCardItem overloads above always pass true, so only direct
        // callers of the long overloads can report 0.
        map.putInt("isVisibleToUser", isVisibleToUser ? 1 : 0); // 是否是用户可见曝光
        map.putInteger("useScene", useScene);
        // fromCache carries the raw flag, whereas repeatedExp above is the derived value, so the
        // two keys can differ.
        map.putBoolean("fromCache", repeatedExp);
        map.putString("cpAppId", CpuManager.getInstance().getBdCpuAppSid()); // 百度CPU设置的cp-appId
        map.putString("bdSubChannelId", CpuManager.getInstance().getBdSubChannelId()); // 百度CPU设置的二级渠道
        return map;
    }

    /**
     * 视频播放埋点
     * */
    public static void smart_info_video_paused(MultiChannel channel, String cpKey, String contentType) {
        // This and the following video helpers read channel without a null check, so callers must
        // pass a non-null MultiChannel.
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("sv", "2.40.10");
        map.putString("pid", channel.getPositionId());
        map.putString("cid", channel.getId());
        map.putString("cpKey", cpKey);
        map.putString("contentType", contentType);
        StatsAgent.onEvent(context,"smart_info_video_paused", map);
    }

    /**
     * 视频播放埋点
     * */
    public static void smart_info_video_complete(MultiChannel channel, String cpKey, String contentType) {
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("sv", "2.40.10");
        map.putString("pid", channel.getPositionId());
        map.putString("cid", channel.getId());
        map.putString("cpKey", cpKey);
        map.putString("contentType", contentType);
        StatsAgent.onEvent(context,"smart_info_video_complete", map);
    }

    /**
     * 视频播放埋点
     * */
    public static void smart_info_video_playing(MultiChannel channel, int cpId, String cpKey, boolean simplePlayerEnable, long playDurMills, String contentType) {
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("sv", "2.40.10");
        map.putString("pid", channel.getPositionId());
        map.putString("cid", channel.getId());
        // cp is a primitive int here, so unlike the feed events it is always present in the map.
        map.putInt("cp", cpId);
        map.putString("cpKey", cpKey);
        // "full" is "2" when simplePlayerEnable is true and "1" otherwise.
        map.putString("full", simplePlayerEnable ? "2" : "1");
        // Integer division drops the millisecond remainder before formatting, so 2999 ms becomes 2
        // seconds and 999 ms becomes 0.
        map.putLong("playDur", CommonUtils.format0(playDurMills /1000, 1));
        map.putString("contentType", contentType);
        StatsAgent.onEvent(context,"smart_info_video_playing", map);
    }

    /**
     * 视频直接播放埋点
     * */
    public static void smart_info_video_direct_play(MultiChannel channel, String sdkCid, int cpId) {
        // Reports the SDK channel id next to the feed's own pid and cid for a direct video play.
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("sv", "2.40.10");
        map.putString("pid", channel.getPositionId());
        map.putString("cid", channel.getId());
        map.putString("sdkCid", sdkCid);
        map.putInt("cp", cpId);
        StatsAgent.onEvent(context,"smart_info_video_direct_play", map);
    }

    /**
     * 信息流-内容反馈
     */
    public static void info_content_feedback(InfoStreamNewsBean newsBean, String feedbackTitle, AppError appError) {
        // The bean's channel may be null, in which case pid and channelName are left out; error
        // code and message are added only when appError is given.
        ChannelBean channel = newsBean.getChannelBean();
        DataMap dataMap = DataMap.create()
                .putString("sv", "2.40.10")
                .putInt("cp", newsBean.getCpId())
                .putString("cpKey", newsBean.getCpKey())
                .putString("cpSrc", newsBean.getCpSrc())
                .putStringIfNotNull("feedbackTitle", feedbackTitle);
        if (appError != null) {
            dataMap.putString("errorCode", appError.code);
            dataMap.putString("errorMessage", appError.message);
        }
        if (channel != null) {
            dataMap.putString("pid", channel.getPositionId());
            dataMap.putString("channelName", channel.getName());
        }
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_content_feedback",dataMap);
    }

    /**
     * 信息流-sdk初始化情况
     */
    public static void info_sdk_initialize(String initStatus, AppError appError) {
        // The initStatus text is reported under the "sdk" key, with error fields only when an
        // AppError is supplied.
        DataMap map = DataMap.create()
                .putString("sdk", initStatus);
        if (appError != null) {
            map.putString("errorCode", appError.code);
            map.putString("errorMessage", appError.message);
        }
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_sdk_initialize", map);
    }

    /**
     * 信息流-敏感词
     *
     * @param word     敏感词
     * @param filterValue 命中的正则表达式
     * @param filterCase 正则表达式 敏感词类型
     */
    public static void sensitive_words(String cpId, String word, String itemId, InfoStreamNewsBean newsBean, String filterCase, String filterValue) {
        // 对其中非法字符进行过滤
        String filterValueWithOutErrorChar = (filterValue == null) ? null : filterValue.replaceAll("[^A-Za-z0-9.]", "_");
        // Every character other than an ASCII letter, digit or dot has already been replaced with
        // "_", so "a-b c" becomes "a_b_c". The cpId argument is reported as "cid", "cp" comes from
        // newsBean, which must be non-null, and itemId goes under "nativeAdWord".
        DataMap map = DataMap.create()
                .putString("cid", cpId)
                .putStringIfNotNull("word", word)
                .putInt("cp", newsBean.getCpId())
                .putString("cpKey", newsBean.getCpKey())
                .putString("cpSrc", newsBean.getCpSrc())
                .putStringIfNotNull("nativeAdWord", itemId)
                .putStringIfNotNull("filterCase", filterCase)
                .putStringIfNotNull("filterValue", filterValueWithOutErrorChar);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_sensitive_words", map);
    }

    /**
     * 信息流- 开启/关闭 字体放大
     *
     * @param scene     场景
     * @param last      开启或关闭之前的状态
     * @param cur       开启或关闭之后的状态
     * @param isChanged 状态是否改变
     */
    public static void toggle_font_scale(String scene, String last, String cur, boolean isChanged) {
        // isChanged is encoded as 1 or 0 rather than as a boolean.
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("scene", scene);
        map.putString("last", last);
        map.putString("cur", cur);
        map.putInt("changed", isChanged ? 1 : 0);
        StatsAgent.onEvent(context, "toggle_font_scale", map);
    }

    /**
     * 信息流-图集曝光
     *
     * @param position 图片序号
     * @param method   操作方法
     */
    public static void info_imageviewer_exp(String position, String method, String cpsrc, boolean isRepeatExp) {
        // The position argument is reported under "sort" and the repeat flag under "repeated".
        DataMap map = DataMap.create();
        map.putString("sort", position); // 信息序号
        map.putString("cpSrc", cpsrc); // 信息cpSrc
        map.putBoolean("repeated", isRepeatExp); // 是否为重复操作
        map.putString("method", method);

        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_imageviewer_exp", map);
    }

    // 对请求接口情况进行上报
    public static void request_api_monitor(String apiUrl, String title, AppError appError) {
        // Takes its context from CommonLibConfig rather than SmartInfoStream, and reports title as
        // "label" and the whole apiUrl, unchanged, as "host".
        Context context = CommonLibConfig.getContext();
        DataMap map = DataMap.create()
                .putString("label", title)
                .putString("host", apiUrl);
        if (appError != null) {
            map.putString("errorCode", appError.code);
            map.putString("errorMessage", appError.message);
        }
        StatsAgent.onEvent(context, "request_api_monitor", map);
    }

    /**
     * 进入全屏视频
     */
    public static void enter_full_v(InfoStreamNewsBean newsBean, String pattern) {
        // This and the next three bean-based helpers send nothing when newsBean is null; otherwise
        // they report pid, cpSrc and cid from the bean.
        if (newsBean != null) {
            DataMap map = DataMap.create().putString("action", pattern)
                    .putString("pid", newsBean.getPositionId()).putString("cpSrc", newsBean.getCpSrc())
                    .putString("cid", newsBean.getChannelId());
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_enter_full_v", map);
        }
    }

    /**
     * 全屏页 落地页按钮
     */
    public static void full2_land_click(InfoStreamNewsBean newsBean) {
        if (newsBean != null) {
            DataMap map = DataMap.create().putString("pid", newsBean.getPositionId())
                    .putString("cpSrc", newsBean.getCpSrc()).putString("cid", newsBean.getChannelId());
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_full2_land_click", map);
        }
    }

    /**
     * 详情页更多按钮点击
     */
    public static void detail_full_btn_click(InfoStreamNewsBean newsBean) {
        if (newsBean != null) {
            DataMap map = DataMap.create().putString("pid", newsBean.getPositionId())
                    .putString("cpSrc", newsBean.getCpSrc()).putString("cid", newsBean.getChannelId());
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_detail_fullbtn_click", map);
        }
    }

    /**
     * 详情页更多按钮曝光
     */
    public static void detail_full_btn_exp(InfoStreamNewsBean newsBean) {
        if (newsBean != null) {
            DataMap map = DataMap.create().putString("pid", newsBean.getPositionId())
                    .putString("cpSrc", newsBean.getCpSrc()).putString("cid", newsBean.getChannelId());
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_detail_fullbtn_exp", map);
        }
    }

    /**
     * 全屏弹窗流中 广告曝光
     */
    public static void full2_ad_exp(String pid, String cid, String adPos, String adId, String adType,@Nullable Integer repeatCount) {
        // repeatCount is optional: when it is null the key is omitted, and the other four fields
        // are written as passed.
        DataMap map = DataMap.create().putString("adPos", adPos)
                .putString("pid", pid).putString("cid", cid).putString("adType", adType).putString("adId", adId);
        if (repeatCount != null) {
            map.putInteger("repeatCount", repeatCount);
        }
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_full2_ad_exp", map);
    }

    /**
     * 慢放按钮点击
     */
    public static void slow_btn_click(String scene, int status, String cid) {
        // status is reported as a raw int, with scene and cid alongside.
        DataMap map = DataMap.create()
                .putString("scene", scene)
                .putInt("status", status)
                .putString("cid", cid);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_slowbtn_click", map);
    }

    /**
     * 打开详情页
     */
    public static void info_enter_detail(String from, String detailPageType, Integer cp, String cpKey, String cpSrc) {
        // cp is a nullable Integer here and goes in through putInteger, unlike the int cp of the
        // expand-all event below.
        DataMap map = DataMap.create().putString("sv", "2.40.10")
                .putString("from", from).putString("detailPageType", detailPageType)
                .putInteger("cp", cp).putString("cpKey", cpKey).putString("cpSrc", cpSrc);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_enter_detail", map);
    }

    /**
     * 展开详情
     * @param expandAllAtOnce 是否 一次展开全部 true表示是；
     * @param clickCount 累计展开全部次数
     * @param expandAllThisTime 这次是否是 展开全部 true表示是
     */
    public static void info_detail_all_click(String detailPageType, String pid, int cp, String cpKey, String cpSrc,  String from,
                                         boolean expandAllAtOnce, int clickCount, boolean expandAllThisTime) {
        // Two flags separate expanding everything in one step from whether this particular click
        // expanded all, and clickCount uses the 500 bucket.
        DataMap map = DataMap.create().putString("sv", "2.40.10")
                .putString("detailPageType", detailPageType)
                .putString("pid", pid).putInt("cp", cp)
                .putString("from", from)
                .putString("cpKey", cpKey).putString("cpSrc", cpSrc)
                .putBoolean("expandAllAtOnce", expandAllAtOnce)
                .putBoolean("expandAllThisTime", expandAllThisTime)
                .putString("clickCount", clickCount > 500 ? "500+" : String.valueOf(clickCount));
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_detail_all_click", map);
    }


    /**
     * 相关阅读列表 点击事件，包含新闻、广告等的所有item点击事件
     */
    public static void info_custom_detail_item_click(String detailPageType, @NonNull InfoStreamNewsBean newsStreamBean, NewsCardItem clickItem,
                                                         String pid, String cid, int clickCount, String from, int pageDepth,
                                                         String firstCpSrc) {
        // The related-item click map gains clickCount before sending; the analytics copy adds the
        // host article's id as "id" and the clicked item's id as "relatedNewsId".
        DataMap map = build_info_related_exp_click(detailPageType, newsStreamBean, clickItem,
                pid, cid, from, pageDepth, firstCpSrc);
        map.putString("clickCount", clickCount > 500 ? "500+" : String.valueOf(clickCount));
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_custom_detail_item_click", map);

        // 接口规范上报埋点
        DataMap dataMap = DataMap.copyOf(map);
        dataMap.putStringIfNotNull("id", newsStreamBean.getId());
        dataMap.putStringIfNotNull("relatedNewsId", clickItem.getId());
        analytics.StatsAgent.onEvent("info_custom_detail_item_click", dataMap);
    }

    /**
     * 相关阅读列表 曝光事件，包含新闻、广告等的所有item曝光事件
     */
    public static void info_custom_detail_item_exp(String detailPageType, @NonNull InfoStreamNewsBean newsStreamBean, NewsCardItem expItem,
                                                         String pid, String cid, int expCount, String from, int pageDepth,
                                                         String firstCpSrc) {
        // Sends only the legacy event; the analytics event named info_custom_detail_item_exp comes
        // from info_related_strict_exp instead.
        DataMap map = build_info_related_exp_click(detailPageType, newsStreamBean, expItem,
                pid, cid, from, pageDepth, firstCpSrc);
        map.putString("expCount", expCount > 500 ? "500+" : String.valueOf(expCount));

        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_custom_detail_item_exp", map);
    }

    /**
     * 相关阅读列表 严格曝光
     */
    public static void info_related_strict_exp(String detailPageType, @NonNull InfoStreamNewsBean newsStreamBean, NewsCardItem expItem,
                                                     String pid, String cid, int expCount, String from, int pageDepth, String firstCpSrc) {
        // Same fields as the plain related exposure; the legacy agent receives
        // info_related_strict_exp, while the analytics copy is sent under the plain exposure name
        // with both ids added.
        DataMap map = build_info_related_exp_click(detailPageType, newsStreamBean, expItem, pid, cid, from, pageDepth, firstCpSrc);
        map.putString("expCount", expCount > 500 ? "500+" : String.valueOf(expCount));
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_related_strict_exp", map);

        // 接口规范上报埋点，以 info_custom_detail_item_exp 上报
        DataMap dataMap = DataMap.copyOf(map);
        dataMap.putStringIfNotNull("id", newsStreamBean.getId());
        dataMap.putStringIfNotNull("relatedNewsId", expItem.getId());
        analytics.StatsAgent.onEvent("info_custom_detail_item_exp", dataMap);
    }

    /**
     * Shared builder for related-list events: newsStreamBean is the article whose related list
     * holds the item, and clickItem is the item being exposed or clicked, whose type decides the
     * cp and ad fields.
     */
    public static DataMap build_info_related_exp_click(String detailPageType, @NonNull InfoStreamNewsBean newsStreamBean, NewsCardItem clickItem,
                                                                  String pid, String cid, String from, int pageDepth, String firstCpSrc) {
        // 根据 NewsCardItem  判断是 广告，还是 新闻。
        String contentType = getStatsContentType(clickItem);
        int viewType = clickItem.getRealItemViewType();

        // -1 marks items that are not news beans; ads report only adId, and other item types
        // report neither cp fields nor adId.
        int cp = -1;
        String cpKey = null, cpSrc = null, cpSrcChannel = null, cpAdId = null;
        if (clickItem instanceof InfoStreamNewsBean) {
            InfoStreamNewsBean newsBean = (InfoStreamNewsBean) clickItem;
            cp = newsBean.getCpId();
            cpKey = newsBean.getCpKey();
            cpSrc = newsBean.getCpSrc();
            cpSrcChannel = newsBean.getCpNewsChannelId();
        } else if (clickItem instanceof NewsCardItemAd) {
            cpAdId = ((NewsCardItemAd) clickItem).getAdId();
        }

        // viewType is sent here as the raw int, not through viewTypeToString, and contentTypeDesc
        // comes from toContentTypeString, so a type-7 item reports "unknown".
        DataMap map = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("detailPageType", detailPageType)
                .putString("pid", pid).putString("cid", cid)
                .putStringIfNotNull("adId", cpAdId)
                .putInt("cp", cp).putString("cpKey", cpKey).putString("cpSrc", cpSrc)
                .putString("cpSrcChannelId", cpSrcChannel).putString("contentType", contentType).putString("contentTypeDesc", toContentTypeString(contentType))
                .putInt("viewType", viewType).putString("from", from)
                .putInt("pageDepth", pageDepth)
                .putString("firstCpSrc", firstCpSrc)
                .putString("cpAppId", CpuManager.getInstance().getBdCpuAppSid())
                .putString("bdSubChannelId", CpuManager.getInstance().getBdSubChannelId());
        // 上一层 相关阅读 的 cpSrc
        if (pageDepth >= 2) {
            // A parent cpSrc is reported only from depth 2 onward; at depth 1 the key is absent.
            map.putString("preCpSrc", newsStreamBean.getCpSrc());
        }
        return map;
    }

    /**
     * The Kuaishou media id and material type are sent as text, the media id under
     * "ksContentPosId".
     */
    public static void info_ks_video_play(String posId, long ksMediaId, String chName, int materialType) {
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("posId", posId);
        map.putString("ksContentPosId", String.valueOf(ksMediaId));
        map.putString("materialType", String.valueOf(materialType));
        map.putString("chName", chName);
        StatsAgent.onEvent(context, "info_ks_video_play", map);
    }

    /**
     * Same fields as the play event, sent under the completion event name.
     */
    public static void info_ks_video_completed(String posId, long ksMediaId, String chName, int materialType) {
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("posId", posId);
        map.putString("ksContentPosId", String.valueOf(ksMediaId));
        map.putString("materialType", String.valueOf(materialType));
        map.putString("chName", chName);
        StatsAgent.onEvent(context, "info_ks_video_completed", map);
    }

    /**
     * Exit event without a material type; posId, media id and channel name only.
     */
    public static void exit_ks_activity(String posId, long ksMediaId, String chName) {
        Context context = SmartInfoStream.getAppCtx();
        DataMap map = DataMap.create();
        map.putString("posId", posId);
        map.putString("ksContentPosId", String.valueOf(ksMediaId));
        map.putString("chName", chName);
        StatsAgent.onEvent(context, "info_exit_ks_activity", map);
    }

    /**
     * channelBean must be non-null, since its name is read directly.
     */
    public static void drama_enter_history(ChannelBean channelBean) {
        DataMap map = DataMap.create().putString("chName", channelBean.getName());
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_drama_enter_history", map);
    }

    /**
     * The tab index is sent as text rather than as an int.
     */
    public static void drama_tab_changed(String scene, int tab) {
        DataMap map = DataMap.create()
                .putString("scene", scene)
                .putString("tab", String.valueOf(tab));
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_drama_tab_change", map);
    }

    /**
     * 信息流-开始请求上报
     */
    public static void smart_info_refresh(MultiChannel channel, int refreshType) {
        // The network type is read when the refresh begins, so it reflects the connection at
        // request time.
        Context context = SmartInfoStream.getAppCtx();
        int netType = NetWorkUtils.getNetworkType(context);
        DataMap dataMap = DataMap.create().putString("sv", "2.40.10")
                .putString("pid", channel.getPositionId())
                .putString("cid", channel.getId())
                .putInt("refreshType", refreshType)
                .putInt("netType", netType);
        StatsAgent.onEvent(context,"smart_info_refresh", dataMap);
    }

    public static void smart_info_request_1(ChannelBean channelBean, int retCount, int cacheReqId,
                                            boolean success, int expNewsCount,
                                            int filterSensWords, int filterSensWordsAd, int filterClickUrl,
                                            @Nullable AppError appError) {
        // The cacheReqId argument is reported under "retryCount", success becomes "success" or
        // "failure", and error code and message are appended only when appError is non-null.
        DataMap map = DataMap.create().putString("sv", "2.40.10")
                .putString("pid", channelBean.getPositionId())
                .putString("cid", channelBean.getId())
                .putString("cpChannelId", channelBean.getSdkChannelId())
                .putString("cpKey", channelBean.getCpKey())
                .putString("reqStatus", success ? "success" : "failure")
                .putInt("retCount", retCount)
                .putInt("retryCount", cacheReqId)
                .putInt("expNewsCount", expNewsCount)
                .putInt("filterSensWords", filterSensWords)
                .putInt("filterSensWordsAd", filterSensWordsAd)
                .putInt("filterClickUrl", filterClickUrl);
        if (appError != null) {
            map.putString("errorCode", appError.code);
            map.putString("errorMessage", appError.message);
        }
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_request_1", map);
    }

    /**
     * 信息流-频道切换
     */
    public static void smart_info_switch(MultiChannel position, int switchType) {
        // position must be non-null; switchType is sent as the raw int.
        DataMap map = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", position.getPositionId())
                .putString("cid", position.getId())
                .putInt("switchType", switchType);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_switch", map);
    }

    /**
     * 穿山甲相关埋点上报
     */
    public static void info_tt_news_video_play(String page, @Nullable String cpKey, @Nullable ChannelBean channelBean) {
        // cpKey is written even when null, and the channel fields are added only when channelBean
        // is present.
        DataMap map = DataMap.create();
        map.putString("page", page);
        map.putString("cpKey", cpKey);
        if (channelBean != null) {
            map.putString("posId", channelBean.getPositionId())
                    .putString("sdkChannel", channelBean.getSdkChannelId())
                    .putString("chName", channelBean.getName());
        }
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_video_play", map);
    }


    /**
     * 穿山甲相关埋点上报
     */
    public static void info_tt_news_req(ChannelBean channelBean, boolean success, int reqNum) {
        // The request outcome is encoded as ret 1 or 0 together with the requested count.
        DataMap map = DataMap.create()
                .putString("posId", channelBean.getPositionId())
                .putString("cpKey", channelBean.getCpKey())
                .putString("sdkChannel", channelBean.getSdkChannelId())
                .putString("chName", channelBean.getName())
                .putInt("ret", success ? 1 : 0 )
                .putInt("reqNum", reqNum);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_req", map);
    }

    /**
     * 穿山甲相关埋点上报
     */
    public static void info_tt_news_ad_show(ChannelBean channelBean, String adId, String ttAdType) {
        // Show, play and click events for these ads share the same channel fields and differ in
        // event name and, for clicks, in clickCount.
        DataMap map = DataMap.create()
                .putString("posId", channelBean.getPositionId())
                .putString("cpKey", channelBean.getCpKey())
                .putString("sdkChannel", channelBean.getSdkChannelId())
                .putString("chName", channelBean.getName())
                .putString("ttAdType", ttAdType)
                .putString("adId", adId);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_show", map);
    }

    /**
     * 穿山甲相关埋点上报
     */
    public static void info_tt_news_ad_play(ChannelBean channelBean, String adId, String ttAdType) {
        DataMap map = DataMap.create()
                .putString("posId", channelBean.getPositionId())
                .putString("cpKey", channelBean.getCpKey())
                .putString("sdkChannel", channelBean.getSdkChannelId())
                .putString("chName", channelBean.getName())
                .putString("ttAdType", ttAdType)
                .putString("adId", adId);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_play", map);
    }

    /**
     * 穿山甲相关埋点上报
     */
    public static void info_tt_news_ad_click(ChannelBean channelBean, String adId, String ttAdType, Integer clickCount) {
        // clickCount is a nullable Integer and is not bucketed, unlike feed click counts.
        DataMap map = DataMap.create()
                .putString("posId", channelBean.getPositionId())
                .putString("cpKey", channelBean.getCpKey())
                .putString("sdkChannel", channelBean.getSdkChannelId())
                .putString("chName", channelBean.getName())
                .putString("ttAdType", ttAdType)
                .putString("adId", adId)
                .putInteger("clickCount", clickCount);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_click", map);
    }

    /**
     * 启动页面
     */
    public static void start_news_activity(String scene, String posId) {
        // Records which scene started the page and the position id passed in.
        DataMap map = DataMap.create()
                .putString("scene", scene)
                .putString("pid", posId);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_start_activity", map);
    }

    /**
     * 视频底部广告曝光
     */
    public static void smart_info_video_bottom_ad_impression(MultiChannel channel, int repeatCount) {
        // The ad id is read from the channel's video-bottom ad setting, so channel must be
        // non-null.
        DataMap map = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", channel.getPositionId())
                .putString("cid", channel.getId())
                .putString("adId", channel.getVideoBottomAdId())
                .putInt("repeatCount", repeatCount);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_video_bottom_ad_impression", map);
    }


    /**
     * 搜索相关埋点
     */
    public static void search_enter(Context context, String scene) {
        // Search helpers take an explicit Context instead of SmartInfoStream's app context.
        DataMap map = DataMap.create().putString("scene", scene);
        StatsAgent.onEvent(context, "search_enter", map);
    }

    /**
     * 搜索相关埋点
     */
    public static void search_box_click(Context context, String type) {
        // The type argument is reported under "action".
        DataMap map = DataMap.create().putString("action", type);
        StatsAgent.onEvent(context, "search_box_click", map);
    }

    /**
     * 搜索相关埋点
     */
    public static void search_result_exp(Context context, String scene, NewsCardItem item) {
        // Exposure uses the shared search-result fields plus scene, without a count.
        DataMap map = toSearchResultExpOrClickDataMap(item).putString("scene", scene);
        StatsAgent.onEvent(context, "search_result_exp", map);

    }

    /**
     * 搜索相关埋点
     */
    public static void search_result_click(Context context, String scene, NewsCardItem item) {
        DataMap map = toSearchResultExpOrClickDataMap(item);
        // Search clicks use a smaller bucket than feed clicks: 20 stays "20" and 21 becomes "20+".
        int clickCount = item.getClickCount();
        map.putString("scene", scene).putString("clickCount",
                clickCount > 20 ? "20+" : String.valueOf(clickCount));
        StatsAgent.onEvent(context, "search_result_click", map);
    }

    /**
     * Search result items get a view type, contentType "2" and their source; ads get only their
     * content type from getStatsContentType, either "3" or "6"; any other item leaves all three
     * values null.
     */
    private static DataMap toSearchResultExpOrClickDataMap(NewsCardItem item) {
        String viewType = null;
        String searchSource = null;
        String contentType = null;
        if (item instanceof SearchResultItemBean) {
            SearchResultItemBean resultItemBean = (SearchResultItemBean)item;
            // A result with at least one image is labelled as a left-image card, otherwise as
            // title plus description.
            viewType = CommonUtils2.isNotEmpty(resultItemBean.getImages()) ? "title_left_img_desc" : "title_desc";
            contentType = "2";
            searchSource = resultItemBean.getSource();
        } else if (item instanceof NewsCardItemAd) {
            contentType = getStatsContentType(item);
        }
        return DataMap.create()
                .putString("viewType", viewType)
                .putString("searchSource", searchSource)
                .putString("contentType", contentType);
    }

    // 视频卡片加载上报
    public static void info_load_video_card(@EntryCpId String entryChannelCpId, long aggreId, AppError appError) {
        // The aggregate id is sent as a long under "codeId", with error fields only on failure.
        DataMap dataMap = DataMap.create()
                .putString("entryCp", entryChannelCpId)
                .putLong("codeId", aggreId);
        if (appError != null) {
            dataMap.putString("errorCode", appError.code);
            dataMap.putString("errorMessage", appError.message);
        }

        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_load_video_card", dataMap);
    }

    // 视频插屏埋点
    public static void info_video_interstitial_ad_exp(MultiChannel channel, int loadStatus) {
        // loadStatus is reported under "adScene", and the ad id comes from the channel's
        // interstitial place id.
        DataMap dataMap = DataMap.create()
                .putString("sv", "2.40.10")
                .putString("pid", channel.getPositionId())
                .putString("cid", channel.getId())
                .putInt("adScene", loadStatus)
                .putString("adId", channel.getInterstitialADPlaceId());
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_video_interstitial_ad_exp", dataMap);
    }

    // 信息流-内容填充失败上报
    public static void info_content_fill_failed(NewsCardItem item) {
        // The item's channel may be null, in which case cid and cName are omitted.
        ChannelBean channelBean = item.getChannelBean();
        String contentType = getStatsContentType(item);
        String contentTypeDesc = toContentTypeString(contentType);

        DataMap map = DataMap.create()
                .putString("cpSrc", item.getCpSrc())
                .putString("contentType", contentType)
                .putString("contentTypeDesc", contentTypeDesc);
        if (channelBean != null) {
            map.putString("cid", channelBean.getId());
            map.putString("cName", channelBean.getName());
        }
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_content_fill_failed", map);
    }

    // 视频播放器错误上报
    public static void video_player_error(String videoPlayer, int what, int extra, int bufferProgress, String playUrl, String cpSrc) {
        String playUrlWithOutErrorChar = (playUrl == null) ? null : playUrl.replaceAll("[^A-Za-z0-9.]", "_");
        // 缓冲进度为 0 或 100 时直接上报，其余按区间归类
        String bufferLevel = bufferProgress != 0 && bufferProgress != 100
                ? (bufferProgress > 0 && bufferProgress < 100 ? "1" : "-1")
                : String.valueOf(bufferProgress);
        // bufferProgress itself is clamped into 0..100, so 150 is sent as 100 alongside
        // bufferLevel "-1".
        DataMap map = DataMap.create()
                .putString("videoPlayer", videoPlayer)
                .putInt("what", what)
                .putInt("extra", extra)
                .putString("playUrl", playUrlWithOutErrorChar)
                .putString("cpSrc", cpSrc)
                .putInt("bufferProgress", Math.min(100, Math.max(0, bufferProgress)))
                .putString("bufferLevel", bufferLevel);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_video_player_error", map);
    }

    // 视频播放器事件上报
    public static void video_player_event(String videoPlayer, String event, String playUrl, Long prepareDuration, String cpSrc) {
        // The level stays null when prepareDuration is null or negative, so such events carry no
        // duration value.
        Long prepareDurationLevel = null;
        String playUrlWithOutErrorChar = (playUrl == null) ? null : playUrl.replaceAll("[^A-Za-z0-9.]", "_");
        // 准备耗时分档：超过60秒归为60秒，超过5秒按秒向上取整，其余按100毫秒向上取整
        if (prepareDuration != null) {
            // Traces: 70000 gives 60000; 5300 gives 6000; exactly 5000 uses the 100 ms branch and
            // stays 5000; 1234 gives 1300; 0 gives 0.
            if (prepareDuration > 60000L) {
                prepareDurationLevel = 60000L;
            } else if (prepareDuration > 5000L) {
                prepareDurationLevel = (long) (Math.ceil(prepareDuration.longValue() / 1000.0F) * 1000.0);
            } else if (prepareDuration >= 0L) {
                prepareDurationLevel = (long) (Math.ceil(prepareDuration.longValue() / 100.0F) * 100.0);
            }
        }
        // prepareDuration is written through putLongObject with the boxed level, which is null for
        // the cases that fall outside all three branches.
        DataMap map = DataMap.create()
                .putString("videoPlayer", videoPlayer)
                .putString("event", event)
                .putString("playUrl", playUrlWithOutErrorChar)
                .putString("cpSrc", cpSrc)
                .putLongObject("prepareDuration", prepareDurationLevel);
        StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "info_video_player_event", map);
    }
}
