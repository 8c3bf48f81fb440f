/*
 * Sorts configured channels by content provider and access type, and groups them into MultiChannel
 * entries for display. analysisChannel is run on one channel at a time against a shared
 * ChannelAnalysisBean. It collects the SDK ids those channels carry: Douyin app and ad ids, Baidu
 * app sid and sub-channel id, and the TT app id. channelToMultiChannel drops channels whose SDK is
 * not integrated or whose config lacks a required id, then files the rest in a map keyed by
 * position id. Most is* predicates match a cp key or cp id and also require access type 1;
 * supportEntryWidget checks the entry-widget config the same way.
 */
package com.smart.system.infostream.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.smart.system.infostream.baiducpu.CpuChannel;
import com.smart.system.infostream.baiducpu.CpuManager;
import com.smart.system.infostream.baiducpu.CpuUtils;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.entity.ChannelAnalysisBean;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.sdks.douyin.DouYinSDKManager;
import com.smart.system.infostream.sdks.ks.KsSDKInitUtil;
import com.smart.system.infostream.sdks.tt.DPHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelUtils {

    static final String TAG = "ChannelUtils";

    /**
     * Each slot in analysisBean is written only while it is still empty, or while its flag is
     * still false, so across repeated calls the first channel that supplies a value wins. For
     * example, if channel A gives Douyin app id "a" and a later channel B gives "b", the bean
     * keeps "a".
     */
    public static void analysisChannel(ChannelAnalysisBean analysisBean, @NonNull ChannelBean bean) {
        ChannelBean.EntryWidgetConfigBean entryWidgetConfigBean = bean.getEntryWidgetConfigBean();
        // Within one channel, the entry-widget ids are checked before the Douyin video channel's
        // SDK config, so widget values take precedence when both are present.
        if (entryWidgetConfigBean != null && "douyin".equals(entryWidgetConfigBean.getCp())) {
            if (TextUtils.isEmpty(analysisBean.getDouYinAppId()) && !TextUtils.isEmpty(entryWidgetConfigBean.getAppId())) {
                analysisBean.setDouYinAppId(entryWidgetConfigBean.getAppId());
            }
            if (TextUtils.isEmpty(analysisBean.getDouYinDrawAdId()) && !TextUtils.isEmpty(entryWidgetConfigBean.getAdId())) {
                analysisBean.setDouYinDrawAdId(entryWidgetConfigBean.getAdId());
            }
        }
        // getSdkConfigBean is dereferenced without a null check here and in the Baidu and TT
        // blocks below, so channels of these kinds must carry an SDK config.
        if (isDouyinVideoChannel(bean)) {
            ChannelBean.SdkConfigBean sdkConfigBean = bean.getSdkConfigBean();
            String douYinAppId = sdkConfigBean.getDouYinAppId();
            // The feed ad id fills the same draw-ad-id slot that the entry-widget ad id uses
            // above.
            String douYinFeedAdId = sdkConfigBean.getDouYinFeedAdId();
            if (TextUtils.isEmpty(analysisBean.getDouYinAppId())
                    && !TextUtils.isEmpty(douYinAppId)) {
                analysisBean.setDouYinAppId(douYinAppId);
            }
            if (TextUtils.isEmpty(analysisBean.getDouYinDrawAdId())
                    && !TextUtils.isEmpty(douYinFeedAdId)) {
                analysisBean.setDouYinDrawAdId(douYinFeedAdId);
            }
        }

        // Native, video and H5 Baidu channels share one app sid slot; novel channels read the same
        // getAppSid field but store it in a separate slot below.
        if (TextUtils.isEmpty(analysisBean.getBaiduAppSid())
                && (isBdCpuNativeChannel(bean) || isBdCpuVideoChannel(bean) || isBdCpuH5Channel(bean))) {
            if (!TextUtils.isEmpty(bean.getSdkConfigBean().getAppSid())) {
                analysisBean.setBaiduAppSid(bean.getSdkConfigBean().getAppSid());
            }
        }

        if (TextUtils.isEmpty(analysisBean.getBaiduSubChannelId())
                && (isBdCpuNativeChannel(bean) || isBdCpuVideoChannel(bean) || isBdCpuH5Channel(bean))) {
            if (!TextUtils.isEmpty(bean.getSdkConfigBean().getBdSubChannelId())) {
                analysisBean.setBaiduSubChannelId(bean.getSdkConfigBean().getBdSubChannelId());
            }
        }

        if (TextUtils.isEmpty(analysisBean.getBaiduNovelAppSid())
                && (isBdCpuNovelChannel(bean))) {
            if (!TextUtils.isEmpty(bean.getSdkConfigBean().getAppSid())) {
                analysisBean.setBaiduNovelAppSid(bean.getSdkConfigBean().getAppSid());
            }
        }

        // hasDpChannel guards the TT app id. Once it is true, neither this block nor the
        // chuanshanjia entry-widget block below writes the id again. The flag is set only together
        // with a non-empty id, so a channel with an empty id leaves later channels free to supply
        // one.
        if (!analysisBean.isHasDpChannel()
                && (isTTSmallVideoChannel(bean)
                || isTTNewsContentChannel(bean)
                || isTTDramaChannel(bean))) {
            if (!TextUtils.isEmpty(bean.getSdkConfigBean().getTTAppId())) {
                analysisBean.setHasDpChannel(true);
                analysisBean.setTTAppId(bean.getSdkConfigBean().getTTAppId());
            }
        }

        if (!analysisBean.isHasDpChannel()
                && entryWidgetConfigBean != null
                && "chuanshanjia".equals(entryWidgetConfigBean.getCp())) {
            if (!TextUtils.isEmpty(entryWidgetConfigBean.getAppId())) {
                analysisBean.setHasDpChannel(true);
                analysisBean.setTTAppId(entryWidgetConfigBean.getAppId());
            }
        }

        // This block has its own flag instead of hasDpChannel, but it writes the same TT app id
        // slot as the content blocks above.
        if (!analysisBean.isHasNovelChannel()
                && isTTNovelChannel(bean)) {
            if (!TextUtils.isEmpty(bean.getSdkConfigBean().getTTAppId())) {
                analysisBean.setHasNovelChannel(true);
                analysisBean.setTTAppId(bean.getSdkConfigBean().getTTAppId());
            }
        }
    }

    /**
     * Checks are made in order, and the first failure returns, so the channel is left out of the
     * map. Otherwise the map and its lists are changed in place; the order of calls across
     * channels sets list order and decides which channel creates each MultiChannel.
     */
    public static void channelToMultiChannel(ChannelBean bean,
                                             HashMap<String, List<MultiChannel>> allChannelMap) {
        /** 百度渠道验证：
         * (1) app端，百度渠道是否集成了百度sdk
         * (2) 百度渠道，是否配置了百度的APPSid；
         */
        if ((isBdCpuVideoChannel(bean) || isBdCpuH5Channel(bean)
                || isBdCpuNativeChannel(bean))
                && (!CpuManager.getInstance().isSupportCpuSdk()
                || !CpuUtils.hasCpuAppSid(bean))
        ) {
            // Baidu native, video and H5 channels need both the CPU SDK and a configured app sid.
            DebugLogUtil.d(TAG, "频道[%s], 未集成百度sdk或未配置百度 appSid", bean.getName());
            return;
        }

        /** 检查百度热词频道是否支持*/
        if (isHotWordChannel(bean)) {
            // A hot-list channel is a Baidu native channel whose sdk channel id parses, with 0 as
            // the default, to CpuChannel.CHANNEL_HOT; such channels are dropped outright.
            DebugLogUtil.d(TAG, "频道[%s], 不支持百度热榜", bean.getName());
            return;
        }

        /** 检查百度小说频道是否支持*/
        if (isBdCpuNovelChannel(bean)) {
            // Novel channels need the separate novel SDK and then an app sid, checked in that
            // order so the log names the first missing piece.
            if (!CpuManager.getInstance().isSupportCpuNovelSdk()) {
                DebugLogUtil.d(TAG, "频道[%s], 百度小说频道，未集成百度小说sdk", bean.getName());
                return;
            }
            if (!CpuUtils.hasCpuAppSid(bean)) {
                DebugLogUtil.d(TAG, "频道[%s], 百度小说频道，未配置百度 appSid", bean.getName());
                return;
            }
        }

        if (isTTDramaChannel(bean)) {
            // TT drama and TT novel channels are dropped whatever their config holds.
            DebugLogUtil.d(TAG, "频道[%s], 已经不支持穿山甲短剧了", bean.getName());
            return;
        }

        if (isTTNovelChannel(bean)) {
            DebugLogUtil.d(TAG, "频道[%s], 已经不支持穿山甲小说了", bean.getName());
            return;
        }

        if (isDouyinVideoChannel(bean)
                && !DouYinSDKManager.getInstance().supportSDK()) {
            // Unsupported Douyin video channels are dropped without a log line.
            return;
        }

        /** 穿山甲内容渠道验证合法性*/
        if (isTTSmallVideoChannel(bean)
                || isTTNewsContentChannel(bean)
                || isTTDramaChannel(bean)) {
            // TT content channels need the content SDK to be present and a non-empty TT app id.
            if (!DPHolder.getInstance().isSupportDpSdk()) {
                DebugLogUtil.d(TAG, "频道[%s], 穿山甲内容 不合法：宿主未集成穿山甲内容SDK", bean.getName());
                return;
            }
            if (TextUtils.isEmpty(bean.getSdkConfigBean().getTTAppId())) {
                DebugLogUtil.d(TAG, "频道[%s], 穿山甲内容 不合法：没有配置 TTAppId", bean.getName());
                return;
            }
        }

        if (isKsSmallVideoChannel(bean)
                && !KsSDKInitUtil.getInstance().isSupportKsSDK()) {
            DebugLogUtil.d(TAG, "不支持快手SDK");
            return;
        }

        String id = bean.getId();
        String positionId = bean.getPositionId();
        // Lists are keyed by position id and created on the first channel seen at a position, so
        // later calls append to the same list.
        List<MultiChannel> list = allChannelMap.get(positionId);
        if (list == null) {
            list = new ArrayList<>();
            allChannelMap.put(positionId, list);
        }
        // A channel counts as native content if it is a Baidu native channel or if its bean
        // reports API access type.
        boolean isNativeChannel = isNativeContent(bean);
        boolean isHotChannel = isBdCpuNativeChannel(bean)
                && CommonUtils.parseInt(bean.getSdkChannelId(), 0) == CpuChannel.CHANNEL_HOT.getValue();
        // The id is looked up only inside this position's list, so the same channel id at two
        // positions yields two separate entries.
        MultiChannel multiChannel = findMultiChannel(list, id);
        if (isHotChannel && multiChannel != null) {
            //忽略重复的的热榜
            return;
        }
        // A new id starts a MultiChannel marked with the native flag. An existing id takes the
        // channel only if the new channel or the existing group is native; otherwise the duplicate
        // is ignored. For example, a second non-native channel with id "7" at the same position is
        // dropped.
        if (multiChannel == null) {
            multiChannel = new MultiChannel(bean, isNativeChannel);
            list.add(multiChannel);
        } else {
            //只有原生内容才合并到已有的频道
            boolean isMultiNativeChannel = multiChannel.isNativeContent();
            if (isNativeChannel || isMultiNativeChannel) {
                multiChannel.addChannel(bean);
            }
        }
    }

    /**
     * Linear scan that returns the first entry whose id equals channelId, or null. channelId must
     * not be null because equals is called on it.
     */
    public static MultiChannel findMultiChannel(List<MultiChannel> channelList, String channelId) {
        MultiChannel multiChannel = null;
        for (int j = 0; j < channelList.size(); j++) {
            MultiChannel it = channelList.get(j);
            if (channelId.equals(it.getId())) {
                multiChannel = it;
                break;
            }
        }
        return multiChannel;
    }

    /**
     * Gives false for a missing config, empty content ids, or a non-positive first index or
     * interval. Otherwise the cp must be chuanshanjia, kuaishou or douyin with that SDK present.
     * For example, an interval of 0 gives false whatever the cp is.
     */
    public static boolean supportEntryWidget(ChannelBean channel) {
        ChannelBean.EntryWidgetConfigBean entryWidgetConfig = channel.getEntryWidgetConfigBean();
        //频道配置数据问题
        if (entryWidgetConfig == null
                || TextUtils.isEmpty(entryWidgetConfig.getContentIds())
                || channel.getEntryIndexInterval() <= 0
                || channel.getEntryFirstIndex() <= 0) {
            return false;
        }
        boolean ret = ("chuanshanjia".equals(entryWidgetConfig.getCp())
                && DPHolder.getInstance().isSupportDpSdk())
                ||
                ("kuaishou".equals(entryWidgetConfig.getCp())
                        && KsSDKInitUtil.getInstance().isSupportKsSDK())
                ||
                ("douyin".equals(entryWidgetConfig.getCp())
                        && DouYinSDKManager.getInstance().supportSDK());
        return ret;
    }

    /** 判断是否是百度热榜 频道。*/
    public static boolean isHotWordChannel(ChannelBean bean) {
        //百度热词/热榜
        boolean isHotWordChannel = isBdCpuNativeChannel(bean)
                && CommonUtils.parseInt(bean.getSdkChannelId(), 0) == CpuChannel.CHANNEL_HOT.getValue();
        return isHotWordChannel;
    }

    /**
     * Both the text-image key and the video key count as TT news content.
     */
    public static boolean isTTNewsContentChannel(ChannelBean channelBean) {
        return ("chuanshanjia-tuwen".equals(channelBean.getCpKey())
                || "chuanshanjia-shipin".equals(channelBean.getCpKey()))
                && channelBean.getAccessType() == 1;
    }

    public static boolean isTTSmallVideoChannel(ChannelBean channelBean) {
        return "chuanshanjia-xiaoshipin".equals(channelBean.getCpKey())
                && channelBean.getAccessType() == 1;
    }

    public static boolean isTTDramaChannel(ChannelBean channelBean) {
        return "chuanshanjia-drama".equals(channelBean.getCpKey())
                && channelBean.getAccessType() == 1;
    }

    //穿山甲小说
    public static boolean isTTNovelChannel(ChannelBean channelBean) {
        return "chuanshanjia-xiaoshuo".equals(channelBean.getCpKey())
                && channelBean.getAccessType() == 1;
    }

    public static boolean isDouyinVideoChannel(ChannelBean channelBean) {
        return "douyin-xiaoshipin".equals(channelBean.getCpKey())
                && channelBean.getAccessType() == 1;
    }

    public static boolean isKsSmallVideoChannel(ChannelBean channelBean) {
        return "ks_small_video".equals(channelBean.getCpKey())
                && channelBean.getAccessType() == 1;
    }

    /**
     * Decided entirely by the bean's own flag; no cp or access type is checked.
     */
    public static boolean isLocalChannel(ChannelBean channel) {
        return channel.isLocalChannel();
    }

    public static boolean isNativeContent(ChannelBean bean) {
        return isBdCpuNativeChannel(bean)
                || bean.isAccessTypeApi();
    }

    /**
     * Either cp id 33 or the cp key is enough to identify the channel, but access type 1 is
     * required in both cases; the H5 and native checks below follow the same pattern with their
     * own values.
     */
    public static boolean isBdCpuVideoChannel(ChannelBean channelBean) {
        return (channelBean.getCpId() == 33
                || "baidu-shuban".equals(channelBean.getCpKey()))
                && channelBean.getAccessType() == 1;
    }

    public static boolean isBdCpuH5Channel(ChannelBean channelBean) {
        return (channelBean.getCpId() == 64
                || "baidu-h5".equals(channelBean.getCpKey()))
                && channelBean.getAccessType() == 1;
    }

    public static boolean isBdCpuNativeChannel(ChannelBean channelBean) {
        return (channelBean.getCpId() == 34
                || "baidu-yuansheng".equals(channelBean.getCpKey()))
                && channelBean.getAccessType() == 1;
    }

    //百度小说
    public static boolean isBdCpuNovelChannel(ChannelBean channelBean) {
        // Novel channels are matched by cp key alone; there is no cp id alternative.
        return "baidu-xiaoshuo".equals(channelBean.getCpKey())
                && channelBean.getAccessType() == 1;
    }
}
