/*
 * Requests pages of Baidu content-union (CPU) items through the mobads NativeCPUManager, turns
 * each returned IBasicCPUData into an InfoStreamNewsBean, filters them and hands an
 * InfoStreamResult to a callback. A single process-wide instance keeps a page counter and a
 * repeating on/off pattern, built once from the configured ad percentage, that decides page by
 * page whether Baidu ads are requested. getNative builds the request from the channel, config,
 * font, location and sub-channel settings. Its listener converts, filters and reports the loaded
 * items on a background thread, then posts the kept items to the callback on the main executor. On
 * error code 1 the same parameters are sent again with a lowered retry count, up to five retries
 * on the very first load when no count was given.
 */
package com.smart.system.infostream.baiducpu;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.data.db.DbExpNewsUtils;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.newscard.FnRunnable;
import com.smart.system.infostream.newscard.model.Result;
import com.smart.system.infostream.newscard.presenter.DataCheckHelper;
import com.smart.system.infostream.newscard.presenter.InfoStreamResult;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.InfoNewsFilterUtils;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.newscard.NewsCardItemAnalysisResult;
import com.smart.system.weather.bean.LocationBean;
import com.smart.system.weather.location.LocationManager2;

import app.stats.ErrorCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BaiduNativeLoader {
    static String TAG = "BaiduNativeLoader";
    /**
     * Page counter shared by every request on this instance and never reset. It is raised once per
     * getNative call, including retries, and serves both as the page number sent to Baidu and as
     * the index into mAdPercent.
     */
    private int mPageIndex = 0;
    /**
     * Repeating pattern of ad flags, one entry per page slot. Page N uses entry N % size, so with
     * 10 entries and 3 true values about 30% of pages request Baidu ads.
     */
    private List<Boolean> mAdPercent = new ArrayList<>();

    public static BaiduNativeLoader getInstance() {
        return Holder.instance;
    }

    private BaiduNativeLoader() {
        initAdPercent();
    }

    /**
     * Runs once from the private constructor, so the audit mode and percentage are read a single
     * time and later config changes don't reach this pattern.
     */
    private void initAdPercent() {
        if (InfoStreamManager.getConfig().isAppMarketAuditMode()) { //不带百度广告了
            mAdPercent.add(false);
            DebugLogUtil.d(TAG, "initAdPercent 是审核模式");
        }else{
            // Zero gives a single false entry, 1..99 a shuffled pattern, and any other value (100
            // and above, or negative) a single true entry.
            int bdAdPercentage = InfoStreamManager.getConfig().getBdAdPercentage();
            if (bdAdPercentage == 0) {
                mAdPercent.add(false);
                DebugLogUtil.d(TAG, "initAdPercent 不带百度广告 " + mAdPercent);
            } else if (bdAdPercentage > 0 && bdAdPercentage < 100) {

                // 计算最大公约数
                int commonDivisor = CommonUtils2.commonDivisor(100, bdAdPercentage);

                // 计算分区大小
                int numPartitions = 100 / commonDivisor;

                // 计算每个分区需要选择的随机数个数
                int numSelect = bdAdPercentage / commonDivisor;

                DebugLogUtil.d(TAG, "initAdPercent 公约数：" + commonDivisor + ", start:" + 0 + ", end:" + numPartitions + ", num:" + numSelect);

                // 随机选择元素
                Set<Integer> randomIndices = CommonUtils2.pickRandomIndices(0, numPartitions, numSelect);

                for (int i = 0; i < numPartitions; i++) {
                    mAdPercent.add(randomIndices.contains(i));
                }

                DebugLogUtil.d(TAG, "initAdPercent 是否请求百度广告：" + mAdPercent);
            } else {
                mAdPercent.add(true);
                DebugLogUtil.d(TAG, "initAdPercent 带百度广告 " + mAdPercent);
            }
        }
    }

    /**
     * Returns true when an item must be dropped. It stops at the first rule that matches, so at
     * most one stats event is sent per item. Video detection and the click URL come from the raw
     * cpuData here, not from the converted bean.
     */
    boolean filterOut(ChannelBean channel, InfoStreamNewsBean newsBean, IBasicCPUData cpuData, boolean isOnlyVideo) {
        if(!newsBean.isAd()){
            boolean isVideoNews = InfoNewsUtils.isVideoTypeBaiduNews(cpuData);

            // 视频频道只要视频
            if ((channel.isOnlyVideo() || isOnlyVideo) && !isVideoNews) {
                return true;
            }

            // In audit mode with only-video enabled, non-video news is dropped even on channels
            // that also allow other content.
            if (InfoStreamManager.getConfig().isAppMarketAuditMode() && SmartInfoStream.getInfoGlobalSettings().isOnlyVideoWhenAuditMode()) {
                 if(!isVideoNews){/// 审核模式只要视频
                     return true;
                 }
            }

            // 敏感词过滤
            String sensitiveWord = DataCheckHelper.filterSensitiveWords(newsBean);
            if (sensitiveWord != null) {
                SmartInfoStatsUtils.sensitive_words(channel.getId(), sensitiveWord, null, newsBean,null,null);
                return true;
            }

            // 过滤掉跳转某些地址的新闻
            String clickUrl = cpuData.getContentClickUrl();
            InfoNewsFilterUtils.FilterResult f = InfoNewsFilterUtils.filterClickUrl(clickUrl);
            if (f != null) {
                DebugLogUtil.d(TAG, "load clickUrl 不合法，过滤掉 %s", clickUrl);
                SmartInfoStatsUtils.sensitive_words(channel.getId(), null, null, newsBean, f.getFilterCase(), f.getFilterValue());
                return true;
            }
        }else{
            String sensitiveWord = DataCheckHelper.filterAdSensitiveWords(newsBean);
            if (sensitiveWord != null) {
                SmartInfoStatsUtils.sensitive_words(channel.getId(), null, sensitiveWord, newsBean, null, null);
                return true;
            }
        }

        return false;
    }

    /**
     * Increments before returning, so the first page requested is 1. It is not synchronized itself
     * and relies on the synchronized getNative callers.
     */
    public int getAutoIncrementPageIndex() {
        mPageIndex++;
        return mPageIndex;
    }

    /**
     * Convenience entry that takes the page size from the configured refresh number and allows
     * Baidu ads. The ad pattern and the adless/audit checks in the other overload still decide the
     * final flag.
     */
    public synchronized void getNative(final Context context, final ChannelBean channel, final int useScene, final Integer retryCount, final FnRunnable<InfoStreamResult> callback) {
        BaiduNativeRequestParams param = BaiduNativeRequestParams.obtain()
                .setChannel(channel)
                .setUseScene(useScene)
                .setPageSize(InfoStreamManager.getConfig().getRefreshNumber())
                .setRetryCount(retryCount)
                .setIncludeBaiduAd(true);
        getNative(context, param, callback);
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public synchronized void getNative(final Context context, final BaiduNativeRequestParams requestParams, final FnRunnable<InfoStreamResult> callback) {
        final ChannelBean channel = requestParams.getChannel();
        final int useScene = requestParams.getUseScene();
        final Integer retryCount = requestParams.getRetryCount();
        final String subChannelId = channel.getSdkChannelId();
        // A non-numeric SDK channel id falls back to the recommend channel.
        final int bdChannelId = CommonUtils2.parseIntOrDefault(subChannelId, CpuChannel.CHANNEL_RECOMMEND.getValue());
        final boolean isAuditMode = InfoStreamManager.getConfig().isAppMarketAuditMode();
        final int pageSize = requestParams.getPageSize();
        // Stays true until a load succeeds and the listener stores false. It also decides whether
        // a failed request with no retry count gets five retries.
        final boolean isFirstLoad = SmartInfoPrefs.get().getBoolean(context, "cpu_first_load", true);

        // Serves only as a request id in the START/END log lines, so a result can be matched to
        // its request.
        final long reqTime = SystemClock.elapsedRealtime();
        String bdAppId = CpuManager.getInstance().getBdCpuAppSid();
        String bdSubChannelId = CpuManager.getInstance().getBdSubChannelId();
        int pageIndex = getAutoIncrementPageIndex();
        boolean includeBaiduAd = false;
        // Ads are requested only when adless mode and audit mode are both off and the params allow
        // them. An empty pattern defaults to true. Example: with 10 entries and pageIndex 13,
        // entry 3 decides.
        if (!InfoStreamManager.isAdlessEnabled() && !InfoStreamManager.isAppMarketAuditMode()) {
            if (requestParams.isIncludeBaiduAd()) {
                if (mAdPercent.size() > 0) {
                    includeBaiduAd = mAdPercent.get(pageIndex % mAdPercent.size());
                } else {
                    includeBaiduAd = true;
                }
            }
        }

        DebugLogUtil.d(TAG, "getNative <START> reqId[%d] appSid[%s], subChannelId[%s], bdChannelId[%d], isAuditMode[%s], pageSize[%d], isFirstLoad[%s], retryCount[%d], pageIndex[%d], includeBaiduAd[%s]",
                reqTime, bdAppId, bdSubChannelId, bdChannelId, isAuditMode, pageSize, isFirstLoad, retryCount, pageIndex, includeBaiduAd);

        CPUAdRequest.Builder builder = null;
        NativeCPUManager baiduCpuManager = null;
        CPUAdListenerImpl cpuAdListener = new CPUAdListenerImpl() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // Conversion, database checks and filtering run off the SDK callback thread. Only
                // the final result is posted to the main executor.
                BackgroundTaskRunner.execute(() -> {
                    List<InfoStreamNewsBean> newsList = CommonUtils2.mapList(list, cpuData -> {
                        return CpuNativeDataLoader.transformIBasicCPUData(cpuData, channel, useScene);
                    });
                    int totalCount = CommonUtils2.sizeOf(newsList);
                    DebugLogUtil.d(TAG, "getNative <END> reqId[%d], 返回数据个数[%d]", reqTime, totalCount);
                    DbExpNewsUtils.checkExpNewsBean("baidu", newsList);
                    // Counts are taken from the unfiltered list, so the request stats below report
                    // what Baidu returned, not what was kept.
                    NewsCardItemAnalysisResult analysisResult = new NewsCardItemAnalysisResult(newsList);

                    List<NewsCardItem> resultData = new ArrayList<>();
                    int filterSensitiveWordNewsCount = 0;
                    int filterSensitiveWordAdCount = 0;
                    int filterBadClickUrlCount = 0;
                    // Unlike filterOut, every rule is checked for each news item. One item can
                    // raise both the sensitive-word and bad-URL counters and send two stats
                    // events.
                    for (int i = 0; i < totalCount; i++) {
                        InfoStreamNewsBean news = newsList.get(i);
                        boolean isFiltered;
                        if (!news.isAd()) { //不是广告
                            // 新闻类型1为视频
                            boolean isVideoNews = news.getNewsType() == 1;
                            // 视频频道只要视频
                            isFiltered = (channel.isOnlyVideo() || requestParams.isOnlyVideo()) && !isVideoNews;

                            if (InfoStreamManager.getConfig().isAppMarketAuditMode() && SmartInfoStream.getInfoGlobalSettings().isOnlyVideoWhenAuditMode()) {/// 审核模式只要视频
                                if (!isVideoNews) {
                                    isFiltered = true;
                                }
                            }

                            // 敏感词过滤
                            String sensitiveWord = DataCheckHelper.filterSensitiveWords(news);
                            if (sensitiveWord != null) {
                                isFiltered = true;
                                filterSensitiveWordNewsCount++;
                                SmartInfoStatsUtils.sensitive_words(channel.getId(), sensitiveWord, null, news, null, null);
                            }

                            // 过滤掉跳转某些地址的新闻
                            String clickUrl = news.getClickUrl();
                            InfoNewsFilterUtils.FilterResult f = InfoNewsFilterUtils.filterClickUrl(clickUrl);
                            if (f != null) {
                                isFiltered = true;
                                DebugLogUtil.d(TAG, "load clickUrl 不合法，过滤掉 %s", clickUrl);
                                filterBadClickUrlCount++;
                                SmartInfoStatsUtils.sensitive_words(channel.getId(), null, null, news, f.getFilterCase(), f.getFilterValue());
                            }
                        } else { //是广告
                            String sensitiveWord = DataCheckHelper.filterAdSensitiveWords(news);
                            if (sensitiveWord != null) {
                                isFiltered = true;
                                filterSensitiveWordAdCount++;
                                SmartInfoStatsUtils.sensitive_words(channel.getId(), null, sensitiveWord, news, null, null);
                            } else {
                                isFiltered = false;
                            }
                        }
                        DebugLogUtil.d(TAG, "getNative <END> reqId[%d] filterOut[%s] %s", reqTime, isFiltered, news);

                        if (!isFiltered) {
                            resultData.add(news);
                            // Render view types are adjusted only for items that are kept.
                            InfoNewsUtils.changeRenderItemViewTypeIfNeed(news, requestParams.getRealRenderItemViewTypes());
                        }
                    }

                    SmartInfoStatsUtils.smart_info_request_1(channel, analysisResult.getNewsCount(), 0, true,
                            analysisResult.getNewsExpCount(), filterSensitiveWordNewsCount, filterSensitiveWordAdCount, filterBadClickUrlCount, ErrorCodes.SUCCESS);

                    InfoStreamResult result = new InfoStreamResult(Result.Success, resultData);
                    // Success is reported even when filtering leaves resultData empty.
                    FnRunnable.invoke(BackgroundTaskRunner.getMainExecutor(), callback, result);
                    // The first-load flag is cleared after any successful response, including one
                    // where every item was filtered out.
                    if (isFirstLoad) {
                        SmartInfoPrefs.get().putBoolean(SmartInfoStream.getAppCtx(), "cpu_first_load", false);
                    }
                });
            }

            @Override
            public void onAdError(String msg, int errorCode) {
                DebugLogUtil.d(TAG, "getNative <END> reqId[%d] 请求失败! errorCode[%d], msg[%s]", reqTime, errorCode, msg);
                // A failure stat is recorded for every failed attempt, retries included.
                SmartInfoStatsUtils.smart_info_request_1(channel, 0, 0, false, 0, 0, 0, 0, ErrorCodes.createBaiduError(errorCode, null));
                // An explicit retry count always wins. Without one, only the first load ever gets
                // retries (five), and later loads fail at once.
                int nextRetryCount = 0;
                if (retryCount != null) {
                    nextRetryCount = retryCount;
                } else {
                    if (isFirstLoad) {//首次加载失败，重试次数5次
                        nextRetryCount = 5;
                    }
                }

                //错误码为1，开始重试
                if (errorCode == 1 && nextRetryCount > 0) {
                    // The retry reuses the parameters of this request with the retry count
                    // lowered, so page size, ad, only-video and render-type settings carry over.
                    requestParams.setRetryCount(nextRetryCount - 1);
                    // Re-entering getNative consumes a new page index, so a retry asks for the
                    // next page and may take a different ad slot from the pattern.
                    getNative(context, requestParams, callback);
                } else {
                    InfoStreamResult result = new InfoStreamResult(Result.CpuError, null);
                    // Unlike the success path, the error result is not posted to the main
                    // executor. It runs on whatever thread delivered onAdError.
                    FnRunnable.invoke(callback, result);
                }
            }
        };

        // A new manager and listener are created for every request, so nothing from an earlier
        // request is reused.
        baiduCpuManager = new NativeCPUManager(context, bdAppId, cpuAdListener);
        builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(CpuNativeDataLoader.getUserId(context));//设置用户id
        CpuLpFontSize userWebDetailFontSize = FontScaleSetting.getInstance().getWebDetailBaiduFontScale();
        // A null font scale leaves the SDK's default landing-page font size.
        if (userWebDetailFontSize != null) {
            builder.setLpFontSize(userWebDetailFontSize);
        }

        builder.setLpDarkMode(false); //百度内容页强制用日间模式

        builder.addExtra("locknews", CpuUtils.getLockNewsValue());

        //百度频道id
        if (CpuChannel.CHANNEL_HOT.getValue() == bdChannelId) {
            builder.setListScene(19);
        } else if (CpuChannel.CHANNEL_RECOMMEND.getValue() == bdChannelId) {
            builder.setListScene(15);
        }

        //百度子频道id
        if (!TextUtils.isEmpty(bdSubChannelId)) {
            builder.setSubChannelId(bdSubChannelId);
        }

        // For the local channel with no known location, the request goes out without a city.
        if (CpuChannel.CHANNEL_LOCAL.getValue() == bdChannelId) {
            LocationBean location = LocationManager2.getInstance().getLocation();
            if (location != null) {
                builder.setCityIfLocalChannel(location.getCity());
            }
        }

        baiduCpuManager.setRequestParameter(builder.build());
        baiduCpuManager.setRequestTimeoutMillis(10000);//设置超时时间，单位毫秒

        /**设置单次条数*/
        baiduCpuManager.setPageSize(Math.min(20, Math.max(10, pageSize)));
        // The result arrives later through cpuAdListener, either onAdLoaded or onAdError.
        baiduCpuManager.loadAd(pageIndex, bdChannelId, includeBaiduAd);
    }

    /**
     * Holder idiom: the instance and its ad pattern are created on the first getInstance call, and
     * class loading keeps that creation to one thread.
     */
    private static class Holder {
        private static BaiduNativeLoader instance = new BaiduNativeLoader();
    }


    /**
     * No-op base for NativeCPUManager.CPUAdListener, so the request listener in getNative
     * overrides only onAdLoaded and onAdError. Landing-page, dislike, video-download and exit
     * events are ignored.
     */
    private static class CPUAdListenerImpl implements NativeCPUManager.CPUAdListener {

        @Override
        public void onAdLoaded(List<IBasicCPUData> list) {
        }

        @Override
        public void onAdError(String s, int i) {

        }

        @Override
        public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
        }

        @Override
        public void onDisLikeAdClick(int i, String s) {
        }


        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void onExitLp() {
        }
    }

}
