/*
 * Drives the news list of one channel: it owns the list that backs the RecyclerView adapter, loads
 * items off the main thread through a WorkerPool and DataProcessHelper, and writes results back on
 * the main thread. onCardCreate must run first, because it builds the adapter that every later
 * update dereferences. onReadyToShow then either keeps the shown items or starts the enter-card
 * load. Top refresh, bottom refresh and scroll-end trimming each run as a named worker, and each
 * replaces the whole contents of mData before notifying the adapter. Two pieces of state are
 * static and shared by every instance: sFirstPosition and LAST_BOTTOM_AD_POSITION.
 */
package com.smart.system.infostream.newscard.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stats.StatsAgent;

import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;
import com.smart.system.infostream.AdSdKWrapper;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.baiducpu.CpuNativeDataLoader;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.common.thread.Worker;
import com.smart.system.infostream.common.thread.WorkerPool;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.data.db.DbExpNewsUtils;
import com.smart.system.infostream.data.db.DbUtils;
import com.smart.system.infostream.entity.InfoStreamConfigBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.entity.NewsEntryBean;
import com.smart.system.infostream.macroreplace.MacroReplaceBean;
import com.smart.system.infostream.newscard.InfoStreamDataRefresh;
import com.smart.system.infostream.newscard.model.Result;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.NewsFeedbackHelper;
import com.smart.system.infostream.ui.NewsJumpParams;
import com.smart.system.infostream.ui.newscard.RecyclerViewAdapter;
import com.smart.system.commonlib.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InfoStreamPresenterImpl implements InfoStreamPresenter {
    /**
     * Map keyed by channel id and shared by all instances; this class only ever writes null for
     * its own channel, after a full list reload in updateUIFromResume or updateUIFromTop.
     */
    public static final HashMap<String, Integer> LAST_BOTTOM_AD_POSITION = new HashMap<>();

    /**
     * The channel name is built into the log tag so that logs from several channel presenters can
     * be told apart.
     */
    private final String TAG;
    private Context mContext;
    /**
     * Static, so one presenter's last first-visible position, stored in onCardExit, sizes the next
     * cache read of every instance as sFirstPosition + 20 items; for example, leaving at position
     * 35 makes the next enter load ask the cache for 55 items.
     */
    private static int sFirstPosition = 0;
    /**
     * Stays null until initAdapter runs, and is replaced on each call to initAdapter.
     */
    private RecyclerViewAdapter mAdapter;
    private DataProcessHelper mDataProcessHelper;
    /**
     * Workers are tagged with the names below; the top and bottom refresh methods look up their
     * tag in this pool and drop a request while a worker with the same tag is still registered.
     */
    private WorkerPool mWorkerPool;

    private static final String CLEAR_CACHE = "clear_cache";
    private static final String BOTTOM_REFRESH = "bottom_refresh";
    private static final String TOP_REFRESH = "top_refresh";

    /**
     * Bound to the main looper, so every mData rewrite and adapter notification posted through it
     * runs on the UI thread, away from the worker that produced the result.
     */
    private final Handler mMainHandler;
    private final NewsCardViewCallback mCallback;
    private final NewsCardParams mNewsCardParams;
    private final MultiChannel mChannel;
    /**
     * This same list instance is handed to the adapter in initAdapter, so each clear/addAll here
     * changes what the adapter shows and must be followed by a notify call.
     */
    private List<NewsCardItem> mData = new ArrayList<>();

    private boolean mDarkMode;
    @Deprecated
    private boolean mIsEnterRefreshed = false;
    /**
     * Passed unchanged to both network refresh calls of DataProcessHelper; setContainerType only
     * affects refreshes started after it.
     */
    private int mContainerType = 1;
    /**
     * Passed to every cache read and refresh call of DataProcessHelper.
     */
    private boolean mSupportCache = true;
    /**
     * Starts true and is only ever set to false, in the enter-card branches that open a pull
     * refresh, so the timed auto refresh can force a reload at most once per instance.
     */
    private boolean mCheckAutoRefresh = true;

    /**
     * When true, onReadyToShow reloads even after the user comes back from another page with items
     * already shown.
     */
    boolean mIgnoreJumpOtherPage = false;

    /**
     * One-shot guard for preLoadFeedAd; it is set even when ads are disabled, so the ad setting is
     * not checked again.
     */
    boolean preLoadFeedAdDone = false;

    public InfoStreamPresenterImpl(Context context, @NonNull MultiChannel channel,
                                   @NonNull NewsCardParams newsCardParams, @NonNull NewsCardViewCallback callback) {
        this.TAG = "NewsCardViewPresenter-" + channel.getName();
        mNewsCardParams = newsCardParams;
        mCallback = callback;
        mContext = context;
        // The helper is obtained with the channel's position id and the channel itself, and every
        // load in this class goes through it.
        mDataProcessHelper = DataProcessHelper.getInstance(context, channel.getPositionId(), channel);
        mWorkerPool = new WorkerPool(1);
        mMainHandler = new Handler(Looper.getMainLooper());
        mChannel = channel;
    }

    // Walks the list backwards: finds the last entry, counts non-ad news behind it and all news plus entries.
    private static CheckLastEntryResult checkLastEntry(List<NewsCardItem> list) {
        // An empty or null list yields a result with no entry and a count of 0.
        CheckLastEntryResult checkLastEntryResult = new CheckLastEntryResult();
        if (CommonUtils2.isEmpty(list)) {
            return checkLastEntryResult;
        }
        NewsEntryBean lastNewsEntry = null;
        int newsCount = 0;
        boolean isFoundEntry = false;
        int numberBehind = 0;
        // Scanning from the tail means every non-ad news item seen before the first entry sits
        // after the last entry in the list. For example, [news, entry, news, ad, news, news] gives
        // numberBehind 3 and newsCount 5: the ad is skipped, and the entry itself counts.
        for (int i = list.size() - 1; i >= 0; i--) {
            NewsCardItem item = list.get(i);
            if (item instanceof NewsEntryBean) {
                // The first entry met on the backward walk is the last one in the list; entries
                // found earlier in the list do not replace it.
                if (lastNewsEntry == null) {
                    lastNewsEntry = (NewsEntryBean) item;
                }
                isFoundEntry = true;
                newsCount++;
            }
            // Ads add to neither numberBehind nor newsCount.
            if (item instanceof InfoStreamNewsBean && !((InfoStreamNewsBean) item).isAd()) {
                if (!isFoundEntry) {
                    numberBehind++;
                }
                newsCount++;
            }
        }
        // Writes the count back onto the entry item itself, so the snapshot passed to the refresh
        // calls carries it.
        if (lastNewsEntry != null) {
            lastNewsEntry.setNumberBehind(numberBehind);
        }
        checkLastEntryResult.setLastEntry(lastNewsEntry);
        checkLastEntryResult.setNewsCount(newsCount);
        return checkLastEntryResult;
    }

    /**
     * The extra number of items that scroll-end trimming keeps beyond the given position; it is
     * read fresh from the config response on each call.
     */
    private int getCacheNumber() {
        return InfoStreamManager.getInstance().getConfigResponse().getData().getCacheNumber();
    }

    /**
     * Loads the next page: it tries the cache first and goes to the network only when the cache
     * reports Exception. The result is applied by updataUIFromBottom, which replaces the list and
     * notifies only the appended tail.
     */
    private void getDataForBottomRefresh(String type) {
        // Drops the request while an earlier bottom-refresh worker is still registered, so
        // repeated pull-ups do not start parallel loads.
        if (mWorkerPool.getWorker(BOTTOM_REFRESH) != null) {
            DebugLogUtil.d(TAG, "getDataForBottomRefresh worker != null");
            return;
        }
        // The last-entry snapshot is taken on the calling thread before the worker is queued, so
        // it reflects the list as shown at request time.
        CheckLastEntryResult lastNewsEntry = getLastEntry();
        DebugLogUtil.d(TAG, "getDataForBottomRefresh lastNewsEntry:" + lastNewsEntry);
        Worker worker = new Worker(BOTTOM_REFRESH) {
            @Override
            protected void runTask() {
                DebugLogUtil.d(TAG, "getDataForBottomRefresh begin");
                InfoStreamResult result = new InfoStreamResult(Result.Exception, null);
                mAdapter.getItemCount();

                InfoStreamResult cacheInfoStreamResult =
                        mDataProcessHelper.getDataFromCacheBottom(mSupportCache);
                DebugLogUtil.d(TAG, "getDataForBottomRefresh InfoStreamResult:" + cacheInfoStreamResult);
                // Exception from the cache read means it supplied nothing, so the code checks the
                // network; any other cache result is applied directly.
                if (Result.Exception == cacheInfoStreamResult.getResult()) {
                    if (!NetWorkUtils.isNetworkAvailable(mContext)) {
                        result.setResult(Result.No_net);
                        // A no-network result is posted after 500 ms instead of at once; the other
                        // two paths post without delay.
                        updateUIWhenBottomRefresh("getDataForBottomRefresh1", result, 500);
                    } else {
                        result = mDataProcessHelper.getAllDataForRefreshBottom(mContainerType, type,
                                mSupportCache, lastNewsEntry);
                        // The channel's refresh time is recorded only after a network fetch, not
                        // after a cache hit.
                        InfoStreamDataRefresh.setInfoCardRefreshTime(mContext, mChannel.getId());
                        updateUIWhenBottomRefresh("getDataForBottomRefresh2", result, 0);
                    }
                } else {
                    updateUIWhenBottomRefresh("getDataForBottomRefresh3", cacheInfoStreamResult, 0);
                }
            }
        };
        mWorkerPool.execute(worker);
    }

    /**
     * Decides what to show when the card is entered: cached items, a pull refresh, or the existing
     * items. curDataSize is read on the calling thread before the worker runs.
     */
    private void getDataForEnterCard() {
        int curDataSize = calculateDataSize();
        DebugLogUtil.d(TAG, "getDataForEnterCard <start> curDataSize:" + curDataSize);
        // Carries the TOP_REFRESH tag, so while it is registered getDataForTopRefresh rejects new
        // top refreshes.
        Worker worker = new Worker(TOP_REFRESH) {
            @Override
            protected void runTask() {
                // For example, with sFirstPosition 0 the cache is asked for 20 items.
                final int needCount = sFirstPosition + 20;
                final boolean refreshBecausePersonalRecommendSwitchChanged =
                        mChannel.isRefreshBecausePersonalRecommendSwitchChanged();
                final boolean isNetworkAvailable = NetWorkUtils.isNetworkAvailable(mContext);
                final boolean infoDataNeedAutoRefresh =
                        InfoStreamDataRefresh.isInfoDataNeedAutoRefresh(mContext, mChannel.getId());
                // A network connection is required. A changed personal-recommend switch forces a
                // refresh on its own, while the timed refresh also needs mCheckAutoRefresh; with
                // the network down the result is false even if the switch changed.
                final boolean forceRefresh = isNetworkAvailable &&
                        (refreshBecausePersonalRecommendSwitchChanged
                                || (mCheckAutoRefresh && infoDataNeedAutoRefresh));

                DebugLogUtil.d(TAG, "getDataForEnterCard <start>"
                                + " 当前内容条数:%d, needCount[%d]"
                                + ", 个性化推荐变化强制刷新:%s, 到自动刷新时间了:%s, 允许自动刷新:%s"
                                + " ====> 本次是否要强制刷新:%s",
                        curDataSize, needCount,
                        refreshBecausePersonalRecommendSwitchChanged,
                        infoDataNeedAutoRefresh, mCheckAutoRefresh, forceRefresh);

                // An empty list is filled from the cache first; a non-empty list is kept and is
                // only reloaded when forceRefresh holds.
                if (curDataSize < 1) {
                    InfoStreamResult cacheData =
                            mDataProcessHelper.getDataFromCache(0, needCount, mSupportCache);
                    int cacheSize = CommonUtils2.getSize(cacheData.getNewsList());
                    DebugLogUtil.d(TAG, "getDataForEnterCard 缓存数据：%s", cacheData);
                    // Without cached items a pull refresh is shown even when forceRefresh is
                    // false, since nothing else can fill the card.
                    if (Result.Exception == cacheData.getResult()) {
                        DebugLogUtil.d(TAG, "getDataForEnterCard 缓存无数据");
                        // Removing this TOP_REFRESH worker before asking for the refresh view
                        // keeps getDataForTopRefresh's duplicate check from rejecting a top
                        // refresh started while this task is still running.
                        mWorkerPool.remove(this);
                        showRefreshView("enter_refresh");
                        // Both triggers are cleared here, so neither the timed check nor the
                        // switch change forces another refresh on the next entry.
                        mCheckAutoRefresh = false;
                        mChannel.setRefreshBecausePersonalRecommendSwitchChanged(false);
                        StatsAgent.onEvent(CommonLibConfig.getContext(), "info_refresh_enter_card",
                                DataMap.create()
                                        .putString("curDataSize", toDataSizeString(curDataSize))
                                        .putBoolean("forceRefresh", forceRefresh)
                                        .putString("startSource",mChannel.getStartSource())
                                        .putString("msg", "NoCacheAndPullRefresh")
                        );
                    } else {
                        DebugLogUtil.d(TAG, "getDataForEnterCard 缓存有数据");
                        // Cached items are posted for display first; when forceRefresh holds, the
                        // pull refresh below is requested right after, so the user sees cached
                        // content while it loads.
                        updateUI("getDataForEnterCard", cacheData);
                        if (forceRefresh) {
                            mDataProcessHelper.resetCount();
                            mWorkerPool.remove(this);
                            showRefreshView("enter_refresh");
                            mCheckAutoRefresh = false;
                            mChannel.setRefreshBecausePersonalRecommendSwitchChanged(false);
                            StatsAgent.onEvent(CommonLibConfig.getContext(), "info_refresh_enter_card",
                                    DataMap.create()
                                            .putString("curDataSize", toDataSizeString(curDataSize))
                                            .putBoolean("forceRefresh", forceRefresh)
                                            .putString("startSource",mChannel.getStartSource())
                                            .putString("msg", "UseCacheAndPullRefresh")
                                            .putString("startSource",mChannel.getStartSource())
                                            .putString("cacheSize", toDataSizeString(cacheSize))
                            );
                        } else {
                            StatsAgent.onEvent(CommonLibConfig.getContext(), "info_refresh_enter_card",
                                    DataMap.create()
                                            .putString("curDataSize", toDataSizeString(curDataSize))
                                            .putBoolean("forceRefresh", forceRefresh)
                                            .putString("msg", "UseCache")
                                            .putString("cacheSize", toDataSizeString(cacheSize))
                            );
                        }
                    }
                } else {
                    // The items already shown are kept as they are; no cache read happens in this
                    // branch.
                    if (forceRefresh) {
                        mDataProcessHelper.resetCount();
                        mWorkerPool.remove(this);
                        showRefreshView("enter_refresh");
                        mCheckAutoRefresh = false;
                        mChannel.setRefreshBecausePersonalRecommendSwitchChanged(false);
                        StatsAgent.onEvent(CommonLibConfig.getContext(), "info_refresh_enter_card",
                                DataMap.create()
                                        .putString("curDataSize", toDataSizeString(curDataSize))
                                        .putBoolean("forceRefresh", forceRefresh)
                                        .putString("startSource",mChannel.getStartSource())
                                        .putString("msg", "ExistDataAndPullRefresh")
                        );
                    } else {
                        // Auto-play touches the RecyclerView, so it is posted to the main thread
                        // instead of running on the worker.
                        mMainHandler.post(() -> autoPlayIfNeed(mAdapter.getRecyclerView(), mAdapter, mData));
                        StatsAgent.onEvent(CommonLibConfig.getContext(), "info_refresh_enter_card",
                                DataMap.create()
                                        .putString("curDataSize", toDataSizeString(curDataSize))
                                        .putBoolean("forceRefresh", forceRefresh)
                                        .putString("startSource",mChannel.getStartSource())
                                        .putString("msg", "ExistData")
                        );
                    }
                }
                DebugLogUtil.d(TAG, "getDataForEnterCard <end>");
            }
        };
        mWorkerPool.execute(worker);
    }


    @Deprecated
    private void getDataForSwitchChannelCard() {
        Worker worker = new Worker(TOP_REFRESH) {
            @Override
            protected void runTask() {
                int needCount = sFirstPosition + 20;
                DebugLogUtil.d(TAG, "getDataForSwitchChannelCard-needCount:" + needCount);
                InfoStreamResult cacheInfoStreamResult =
                        mDataProcessHelper.getDataFromCache(0, needCount, mSupportCache);
                // With no cached items a refresh view is shown; otherwise the cache is displayed
                // and a refresh is added only when online and the switch-channel check says so.
                if (Result.Exception == cacheInfoStreamResult.getResult()) {
                    showRefreshView("enter_refresh");
                } else {
                    updateUI("getDataForSwitchChannelCard", cacheInfoStreamResult);
                    if (!NetWorkUtils.isNetworkAvailable(mContext)) {
                        return;
                    }
                    boolean needRefresh = InfoStreamDataRefresh.isInfoDataNeedSwitchChannelRefresh(mContext, mChannel.getId());
                    DebugLogUtil.d(TAG, "getDataForChangeChannel needRefresh:" + needRefresh);
                    if (needRefresh) {
                        mDataProcessHelper.resetCount();
                        showRefreshView("enter_refresh");
                    }
                }
            }
        };
        mWorkerPool.execute(worker);
    }


    /**
     * Fetches a fresh top page from the network and applies it through updateUIFromTop; clearCache
     * is passed both to the helper and to the UI step, which empties the list first.
     */
    private void getDataForTopRefresh(boolean clearCache, String type) {
        // Rejected while any TOP_REFRESH worker is registered, including a getDataForEnterCard
        // worker that has not removed itself.
        if (mWorkerPool.getWorker(TOP_REFRESH) != null) {
            DebugLogUtil.d(TAG, "getDataForTopRefresh,worker != null");
            return;
        }
        CheckLastEntryResult lastNewsEntry = getLastEntry();
        DebugLogUtil.d(TAG, "getDataForTopRefresh lastNewsEntry:" + lastNewsEntry
                + ", isForeground:" + mCallback.isForeground()
                + ", clearCache:" + clearCache
                + ", type:" + type);
        Worker worker = new Worker(TOP_REFRESH) {
            @Override
            protected void runTask() {
                InfoStreamResult result = new InfoStreamResult(Result.Exception, null);
                // Without a network connection the helper is not called and No_net is reported, so
                // the hint text shows the no-network message.
                if (!NetWorkUtils.isNetworkAvailable(mContext)) {
                    result.setResult(Result.No_net);
                    updateUIWhenTopRefresh("getDataForTopRefresh", result, clearCache);
                } else {
                    result = mDataProcessHelper.getAllDataForRefreshTop(clearCache,
                            type, mContainerType, mSupportCache, lastNewsEntry);
                    InfoStreamDataRefresh.setInfoCardRefreshTime(mContext, mChannel.getId());
                    updateUIWhenTopRefresh("getDataForTopRefresh", result, clearCache);
                }
            }
        };
        mWorkerPool.execute(worker);
    }


    /**
     * Trims the list after scrolling stops, keeping position + getCacheNumber() items. For
     * example, position 30 and cache number 20 keep 50: a list of 80 is cut to what the cache
     * returns for those 50, while a list of 45 is left alone.
     */
    private void getDataWhenScrollEnd(final int position) {
        DebugLogUtil.d(TAG, "getDataWhenScrollEnd <start> count:" + position);
        Worker worker = new Worker(CLEAR_CACHE) {
            @Override
            protected void runTask() {
                int time = position + getCacheNumber();
                int size = mData.size();
                DebugLogUtil.d(TAG, "getDataWhenScrollEnd pos:" + time + ", data.size:" + size);
                if (size < time) {
                    return;
                }
                try {
                    // subList is a view backed by mData, which the main thread clears and refills,
                    // so it is copied into a separate list before the helper works on it.
                    List<NewsCardItem> temp = mData.subList(0, time);
                    List<NewsCardItem> delegate = new ArrayList<>(temp);
                    mDataProcessHelper.clearInvalidMemory(delegate);
                    // The count is read after clearInvalidMemory has processed the copy, so the
                    // cache is asked for however many items the copy holds at that point.
                    InfoStreamResult cacheData = mDataProcessHelper.getDataFromCache(0, delegate.size(), mSupportCache);
                    DebugLogUtil.d(TAG, "onCardScrollEnd cacheData:" + (cacheData.getNewsList() == null ? "null" : "" + cacheData.getNewsList().size()));
                    updateUIWhenScrollEnd("getDataWhenScrollEnd", cacheData);
                } catch (Exception e) {
                    DebugLogUtil.d(TAG, e.getMessage());
                }
            }
        };
        mWorkerPool.execute(worker);
    }

    /**
     * Maps a result to the refresh hint. No_net and Exception get fixed messages; Success gets a
     * count message, or the no-data message when allSize is 0. The caller passes the whole list
     * size, not the number of new items, so 12 shown items give a count of 12.
     */
    private String getHintText(InfoStreamResult resultBean, int allSize) {
        DebugLogUtil.d(TAG, "getHintText-->recommondCount " + allSize);
        String result;
        Result resultValue = resultBean.getResult();
        if (Result.No_net == resultValue) {
            result = mContext.getString(R.string.smart_info_no_net);
        } else if (Result.Exception == resultValue) {
            result = mContext.getString(R.string.smart_info_data_load_fail);
        } else {
            if (allSize > 0) {
                // The count message comes from a resource only when personal recommend is on;
                // otherwise the text is formatted here with the default locale.
                if (SmartInfoStream.getPersonalRecommend()) {
                    result = mContext.getString(R.string.smart_info_refresh_count_hint, allSize);
                } else {
                    result = String.format(Locale.getDefault(), "成功更新%d条内容", allSize);
                }
            } else {
                result = mContext.getString(R.string.smart_info_no_data);
            }
        }
        return result;
    }

    @Nullable
    private CheckLastEntryResult getLastEntry() {
        return checkLastEntry(mData);
    }


    /**
     * Builds a new adapter over the shared mData and the current dark-mode flag, wires list events
     * to stats, history and feedback handling, and hands the adapter to the view callback. Each
     * call replaces the previous adapter.
     */
    private void initAdapter() {
        mAdapter = new RecyclerViewAdapter(mContext, mData, mChannel, mDarkMode, mNewsCardParams, mCallback);
        // Clearing all items triggers a top refresh with clearCache set, so updateUIFromTop
        // empties the list before applying the fetched page.
        mAdapter.setOnClearAllListener(new RecyclerViewAdapter.OnClearAllListener() {
            @Override
            public void onClearAll() {
                DebugLogUtil.d(TAG, "onClearAll");
                boolean clearCache = true;
                String type = TOP_REFRESH;
                getDataForTopRefresh(clearCache, type);
            }
        });

        mAdapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View view, Object bean, int position, int clickItemId, Map<String, Object> extras) {
                super.onItemClick(view, bean, position, clickItemId, extras);
                // The news-specific work runs first: the jump, the click monitor report and
                // history. Click counting and stats then apply to every NewsCardItem, ads
                // included.
                if (bean instanceof InfoStreamNewsBean) {
                    InfoStreamNewsBean item = (InfoStreamNewsBean) bean;
                    NewsJumpParams jumpParams = NewsJumpParams.obtain()
                            .setFrom("list")
                            .setInfoChannelId(mChannel.getId());
                    int clickJumpPage = InfoNewsUtils.handleNewsClick(mContext, view,
                            item, mChannel, mNewsCardParams.getSmartInfoWidgetParams(),
                            extras, jumpParams);
                    // The page the jump went to is stored on the item, so the item keeps where its
                    // last click led.
                    item.setClickJumpPage(clickJumpPage);
                    MonitorReportManager.reportClick(item, MacroReplaceBean.obtain(TimeUtils.currentTimeMillis()));

                    // Only non-ad news is written to history, and only when the history list is
                    // enabled in the config.
                    if (SmartInfoStream.getSmartInfoConfig().isSupportHistoryList() && !item.isAd()) {
                        DbUtils.insertOrUpdateHistory(item);
                    }
                }
                if (bean instanceof NewsCardItem) {
                    NewsCardItem item = (NewsCardItem) bean;
                    item.addClickCount();
                    SmartInfoStatsUtils.info_click(mChannel, item);
                }
            }

            @Override
            public void onItemExposure(View view, Object bean, int position, int subPosition, Map<String, Object> extras) {
                super.onItemExposure(view, bean, position, subPosition, extras);
                if (bean instanceof NewsCardItem) {
                    NewsCardItem item = (NewsCardItem) bean;
                    item.addExpCount();
                    SmartInfoStatsUtils.info_exp(mChannel, item);
                }
            }

            @Override
            public void onCustomEvent(String eventName, View view, Object bean, int position, int subPosition, Map<String, Object> extras) {
                super.onCustomEvent(eventName, view, bean, position, subPosition, extras);
                // The item leaves the adapter and the cache only after the feedback dialog calls
                // back; if the dialog is not shown, nothing is removed.
                if ("mis_like".equals(eventName)) {
                    if (bean instanceof NewsCardItem) {
                        final NewsCardItem newsCardItem = (NewsCardItem) bean;
                        NewsFeedbackHelper.showDialogIfNeed(mContext, newsCardItem, new ResultCallback<Void>() {
                            @Override
                            public void call(Void v) {
                                mAdapter.removeItem(newsCardItem);
                                mDataProcessHelper.removeCache(newsCardItem);
                            }
                        });
                    }
                } else if ("exposure".equals(eventName)) {
                    if (bean instanceof NewsCardItem) {
                        NewsCardItem item = (NewsCardItem) bean;
                        item.addStrictExpCount();
                        // Strict exposure stats fire once per item, on the first increment; later
                        // strict exposures only raise the counter.
                        if (item.getStrictExpCount() == 1) {
                            SmartInfoStatsUtils.info_strict_exp(mChannel, item);
                        }
                    }
                    if (bean instanceof InfoStreamNewsBean) {
                        InfoStreamNewsBean item = (InfoStreamNewsBean) bean;
                        DebugLogUtil.d(TAG, "StrictExp 第%d次曝光: [%s] %s", item.getStrictExpCount(), item.getId(), item.getTitle());
                        // The exposed-news database row is written only when the count is 1, while
                        // the monitor exposure report below is sent on every strict exposure.
                        if (item.getStrictExpCount() == 1) {
                            DbExpNewsUtils.insertOrReplace(item);
                        }
                        MonitorReportManager.reportExposure(item, MacroReplaceBean.obtain(TimeUtils.currentTimeMillis()));
                    }
                }
            }
        });
        if (mCallback != null) {
            mCallback.setAdapter(mAdapter);
        }
    }

    /**
     * Requests one feed ad preload per instance, sized to the full screen width converted from
     * pixels to dp, with a height of 0 and a count of 1.
     */
    private void preLoadFeedAd(Context context) {
        if (!preLoadFeedAdDone) {
            if (SmartInfoStream.getInfoGlobalSettings().isSupportAdFunction()) {
                int defaultWidthInPx = DataCache.getScreenWidth(context);
                int adWidth = DeviceUtils.px2dp(context, defaultWidthInPx);
                int adHeight = 0;
                JJAdManager.getInstance().preLoadFeedAd(mContext.getApplicationContext(),
                        mChannel.getPositionId(), mChannel.getListADPlaceId(), 1, null,
                        new AdPosition.Builder().setWidth(adWidth).setHeight(adHeight).build());
            }
            preLoadFeedAdDone = true;
        }
    }

    /**
     * Posts to the main thread because callers run on the worker.
     */
    private void showRefreshView(final Object tag) {
        DebugLogUtil.d(TAG, "showRefreshView %s", tag);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.showRefreshView(tag);
                } else {
                    DebugLogUtil.d(TAG, "showRefreshView,null == mCallback");
                }
            }
        });
    }

    /**
     * Buckets a size for stats: 150 becomes "100+", 100 stays "100", 7 becomes "7", and 0 or a
     * negative value becomes "0".
     */
    private String toDataSizeString(int size) {
        if (size > 100) {
            size = 100;
            return size + "+";
        } else if (size > 0) {
            return size + "";
        } else {
            return "0";
        }
    }

    /**
     * The helper returns the whole list, so mData is replaced rather than appended, and only the
     * growth at the tail is announced. For example, going from 20 to 30 items inserts 10 at the
     * adapter position of index 20. If the list did not grow, no notify is sent, but the footer is
     * still updated.
     */
    private void updataUIFromBottom(String callScene, InfoStreamResult resultBean) {
        DebugLogUtil.d(TAG, "updataUIFromBottom result:" + resultBean);
        if (Result.Success == resultBean.getResult()) {
            int oldSize = mData.size();
            mData.clear();
            mData.addAll(resultBean.getNewsList());
            int newSize = mData.size();
            DebugLogUtil.d(TAG, "updataUIFromBottom oldSize:%d, newSize:%d", oldSize, newSize);
            if (newSize > oldSize) {
                DebugLogUtil.d(TAG, "notifyItemRangeInserted");
                mAdapter.notifyItemRangeInserted(mAdapter.toAdapterPosition(oldSize), newSize - oldSize);
                StatsAgent.onEvent(CommonLibConfig.getContext(), "info_rv_notify_data",
                        DataMap.create()
                                .putString("method", "updataUIFromBottom")
                                .putString("callScene", callScene)
                                .putString("startSource",mChannel.getStartSource())
                                .putString("dataSize", toDataSizeString(mData.size()))
                );
                InfoStreamManager.getInstance().preloadDetailPageAdIfNeed(mContext);
                InfoStreamManager.getInstance().notifyOnListPageRenderComplete(mChannel.getPositionId());
            }
            // The footer status is -1 after success, 2 after Exception and 1 after No_net;
            // onCardBottomRefresh sets 0 before loading starts.
            updateLastItem(-1);
        } else if (Result.Exception == resultBean.getResult()) {
            updateLastItem(2);
        } else if (Result.No_net == resultBean.getResult()) {
            updateLastItem(1);
        }
    }

    /**
     * Footer changes go through the main handler, as they may be requested from the worker.
     */
    private void updateLastItem(final int status) {
        DebugLogUtil.d(TAG, "updateLastItem %d", status);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.updateFooterUI(status);
            }
        });
    }

    private void updateUI(final String callScene, final InfoStreamResult cacheInfoStreamResult) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                updateUIFromResume(callScene, cacheInfoStreamResult);
            }
        });
    }

    /**
     * Only a Success result changes anything. The list is replaced in full and redrawn with
     * notifyDataSetChanged, then scrolled to the top, and this channel's bottom-ad position is
     * reset. If no adapter exists yet, mData is still refilled but nothing is notified.
     */
    private void updateUIFromResume(String callScene, InfoStreamResult cacheInfoStreamResult) {
        DebugLogUtil.d(TAG, "updateUIFromResume: foreground:" + mCallback.isForeground() + ", " + mChannel + " " + cacheInfoStreamResult.getResult());
        if (Result.Success != cacheInfoStreamResult.getResult()) {
            return;
        }
        mData.clear();
        mData.addAll(cacheInfoStreamResult.getNewsList());
        DebugLogUtil.d(TAG, "updateUIFromResume mData:" + mData.size());
        if (mAdapter != null) {
            DebugLogUtil.d(TAG, "notifyDataSetChanged");
            mAdapter.notifyDataSetChanged();
            StatsAgent.onEvent(CommonLibConfig.getContext(), "info_rv_notify_data",
                    DataMap.create()
                            .putString("method", "updateUIFromResume")
                            .putString("callScene", callScene)
                            .putString("startSource",mChannel.getStartSource())
                            .putString("dataSize", toDataSizeString(mData.size()))
            );
            LAST_BOTTOM_AD_POSITION.put(mChannel.getId(), null);
            if (mCallback != null) {
                mCallback.showEmptyView(false);
                DebugLogUtil.d(TAG, "uodateUIFromResume sFirstPosition:" + sFirstPosition);
                mCallback.scrollToPosition(0);
            }

            // Auto-play runs after scrolling to 0; if layout has not settled, the method retries
            // on its own.
            autoPlayIfNeed(mAdapter.getRecyclerView(), mAdapter, mData);

            InfoStreamManager.getInstance().preloadDetailPageAdIfNeed(mContext);
            InfoStreamManager.getInstance().notifyOnListPageRenderComplete(mChannel.getPositionId());
        }
    }

    /**
     * Applies a trimmed list on Success and notifies only the removed tail. For example, going
     * from 80 to 50 items removes 30 starting at the adapter position of index 50; a list that did
     * not shrink gets no notify.
     */
    private void updateUIFromScrollEnd(String callScene, InfoStreamResult resultBean) {
        DebugLogUtil.d(TAG, "updateUIFromScrollEnd:" + resultBean.getResult());
        if (Result.Success == resultBean.getResult()) {
            int oldSize = mData.size();
            mData.clear();
            mData.addAll(resultBean.getNewsList());
            int newSize = mData.size();
            DebugLogUtil.d(TAG, "updateUIFromScrollEnd oldSize:%d, newSize:%s", oldSize, newSize);
            if (newSize < oldSize) {
                mAdapter.notifyItemRangeRemoved(mAdapter.toAdapterPosition(newSize), oldSize - newSize);
                StatsAgent.onEvent(CommonLibConfig.getContext(), "info_rv_notify_data",
                        DataMap.create()
                                .putString("method", "updateUIFromScrollEnd")
                                .putString("callScene", callScene)
                                .putString("startSource",mChannel.getStartSource())
                                .putString("dataSize", toDataSizeString(mData.size()))
                );
            }
            if (mCallback != null) {
                mCallback.showEmptyView(false);
            }
        }
    }

    /**
     * With clearAll, the list is emptied before the result is checked. A failed or empty result
     * then reaches the mData.isEmpty() branch and shows the empty view, while without clearAll the
     * existing items are kept.
     */
    private void updateUIFromTop(String callScene, InfoStreamResult resultInfoStreamListBean, boolean clearAll) {
        DebugLogUtil.d(TAG, "updateUIFromTop result:" + resultInfoStreamListBean);
        if (clearAll) {
            mData.clear();
        }
        if (Result.Success == resultInfoStreamListBean.getResult() && !CommonUtils.isEmpty(resultInfoStreamListBean.getNewsList())) {
            mData.clear();
            mData.addAll(resultInfoStreamListBean.getNewsList());
            DebugLogUtil.d(TAG, "notifyDataSetChanged");
            mAdapter.notifyDataSetChanged();
            StatsAgent.onEvent(CommonLibConfig.getContext(), "info_rv_notify_data",
                    DataMap.create()
                            .putString("method", "updateUIFromTop")
                            .putString("callScene", callScene)
                            .putString("startSource",mChannel.getStartSource())
                            .putString("dataSize", toDataSizeString(mData.size()))
            );
            if (mCallback != null) {
                mCallback.showEmptyView(false);
                mCallback.scrollToPosition(0);
            }
            LAST_BOTTOM_AD_POSITION.put(mChannel.getId(), null);

            autoPlayIfNeed(mAdapter.getRecyclerView(), mAdapter, mData);

            InfoStreamManager.getInstance().preloadDetailPageAdIfNeed(mContext);
            InfoStreamManager.getInstance().notifyOnListPageRenderComplete(mChannel.getPositionId());
        } else if (mData.isEmpty()) {
            if (mCallback != null) {
                mCallback.showEmptyView(true);
                StatsAgent.onEvent(CommonLibConfig.getContext(), "news_card_load_error",
                        DataMap.create()
                                .putString("callScene", callScene)
                                .putString("channelName", mChannel.getName())
                );
            }
        }
        // The hint is always delivered, on success or failure, so the callback can end its refresh
        // state.
        String refreshText = getHintText(resultInfoStreamListBean, calculateDataSize());
        if (mCallback != null) {
            mCallback.setRefreshComplete(refreshText);
        }
    }

    /**
     * The delay comes from getDataForBottomRefresh: 500 ms for no network and 0 otherwise. The
     * empty view is hidden before the footer is updated.
     */
    private void updateUIWhenBottomRefresh(final String callScene, final InfoStreamResult resultInfoStreamListBean,
                                           int delay) {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.showEmptyView(false);
                }
                updataUIFromBottom(callScene, resultInfoStreamListBean);
            }
        }, delay);
    }

    private void updateUIWhenScrollEnd(final String callScene, final InfoStreamResult cacheData) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                updateUIFromScrollEnd(callScene, cacheData);
            }
        });
    }

    private void updateUIWhenTopRefresh(final String callScene, final InfoStreamResult
            resultInfoStreamListBean, final boolean isClearCache) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                updateUIFromTop(callScene, resultInfoStreamListBean, isClearCache);
            }
        });
    }

    /**
     * Public entry point that does nothing until the adapter exists and is attached to a
     * RecyclerView.
     */
    public void autoPlayIfNeed() {
        if (mAdapter != null && mAdapter.getRecyclerView() != null) {
            autoPlayIfNeed(mAdapter.getRecyclerView(), mAdapter, mData);
        }
    }

    public int calculateDataSize() {
        return getDataCount();
    }

    /**
     * Counts every item in mData, ads and entries included.
     */
    @Override
    public int getDataCount() {
        return CommonUtils.getListSize(mData);
    }


    /**
     * The footer is set to status 0 before the load is queued; the worker later sets -1, 1 or 2.
     */
    @Override
    public void onCardBottomRefresh() {
        DebugLogUtil.d(TAG, "onCardBottomRefresh");
        updateLastItem(0);
        getDataForBottomRefresh("bottom_pull");
    }

    /**
     * The helper's count is reset before the adapter is built, and both must happen before any
     * load reaches mAdapter.
     */
    @Override
    public void onCardCreate() {
        mDataProcessHelper.resetCount();
        initAdapter();
    }

    /**
     * Stores the first visible position in the static field used to size later cache reads, drops
     * the helper's memory cache and destroys the list ad place for this channel.
     */
    @Override
    public void onCardExit(int firstPosition) {
        sFirstPosition = firstPosition;
        DebugLogUtil.d(TAG, "onCardExit-sFirstPosition:" + sFirstPosition);
        mDataProcessHelper.clearMemoryCache();

        if (mChannel != null) {
            AdSdKWrapper.getInstance().destroy(mContext, mChannel.getListADPlaceId());
        }
    }

    @Override
    public void onCardHide() {
        mIsEnterRefreshed = false;
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    /**
     * Rebuilds the adapter on every resume, then runs the same show logic with the callback's
     * foreground state as the auto-refresh flag.
     */
    @Deprecated
    @Override
    public void onCardResume() {
        mDataProcessHelper.resetCount();
        initAdapter();
        onReadyToShow(mCallback.isForeground());
    }


    /**
     * The value is passed on as the position from which getCacheNumber() extra items are kept.
     */
    @Override
    public void onCardScrollEnd(final int cacheNumber) {
        getDataWhenScrollEnd(cacheNumber);
    }

    @Deprecated
    @Override
    public void onCardStop() {
        mIsEnterRefreshed = false;
    }

    @Override
    public void onCardTopRefresh(boolean clearMemoryCache, String type) {
        getDataForTopRefresh(clearMemoryCache, type);
    }

    /**
     * The jump flag is read and reset on every call. If the user comes back from another page,
     * items are shown, the jump is not ignored and the recommend switch did not change, the list
     * is kept and only auto-play runs when canAutoRefresh is set; in every other case the
     * enter-card load runs.
     */
    @Override
    public void onReadyToShow(boolean canAutoRefresh) {
        String positionId = mChannel.getPositionId();
        boolean refreshBecausePersonalRecommendSwitchChanged = mChannel.isRefreshBecausePersonalRecommendSwitchChanged();
        boolean isJumpOtherPage = InfoStreamManager.getInstance().isJumpOtherPage(positionId);
        int newsDataSize = CommonUtils2.getCount(mData);
        DebugLogUtil.d(TAG, "onReadyToShow "
                        + " foreground:%s, isJumpOtherPage:%s, newsDataSize:%d, isRefreshBecausePersonalRecommendTurnOff:%s",
                mCallback.isForeground(), isJumpOtherPage, newsDataSize, refreshBecausePersonalRecommendSwitchChanged);
        preLoadFeedAd(mContext);
        if (isJumpOtherPage) {
            // Clearing the flag right after reading it makes the next call count as a normal entry
            // unless another jump sets it again.
            InfoStreamManager.getInstance().setIsJumpOtherPage(positionId, false);
        }

        if (isJumpOtherPage && !mIgnoreJumpOtherPage
                && newsDataSize > 0 && !refreshBecausePersonalRecommendSwitchChanged) {
            DebugLogUtil.d(TAG, "onReadyToShow->getDataSwitchChannelCard->return");
            if (canAutoRefresh) {
                autoPlayIfNeed();
            }
            return;
        }
        getDataForEnterCard();
    }

    @Override
    public void releaseCardImage() {
        if (null != mAdapter) {
            mAdapter.releaseCardItemImage();
        }
    }

    /**
     * Only true starts auto-play; the read-aloud check inside autoPlayIfNeed uses
     * mNewsCardParams.isAutoReadTextEnable(), not this argument.
     */
    public void setAutoReadTextEnable(boolean isAutoReadTextEnable) {
        DebugLogUtil.d(TAG, "setAutoReadTextEnable %s", isAutoReadTextEnable);
        if (isAutoReadTextEnable) {
            autoPlayIfNeed();
        }
    }

    public void setContainerType(int containerType) {
        mContainerType = containerType;
    }

    public void setCpuNativeDataLoader(CpuNativeDataLoader loader) {
        if (null != mDataProcessHelper) {
            mDataProcessHelper.setCpuNativeDataLoader(loader);
        }
    }

    /**
     * Read only in initAdapter, so it has to be set before onCardCreate or onCardResume builds the
     * adapter.
     */
    public void setDarkMode(boolean darkMode) {
        mDarkMode = darkMode;
    }


    public void setIgnoreJumpOtherPage(boolean ignoreJumpOtherPage) {
        mIgnoreJumpOtherPage = ignoreJumpOtherPage;
    }

    /**
     * Does nothing before the adapter exists, and the value is not kept for a later adapter.
     */
    public void setSupportReadTxt(boolean support) {
        if (null != mAdapter) {
            mAdapter.setSupportReadTxt(support);
        }
    }

    /**
     * Starts video auto-play or text reading for the visible items. It requires one of the two
     * features, a resumed and foreground card, and a non-empty list. When the first visible view
     * holder does not yet show the same object as the list at that index, or layout is still
     * running, it retries every 1000 ms; each retry checks all the conditions again, so it stops
     * once the card is paused or hidden.
     */
    private void autoPlayIfNeed(final RecyclerView recyclerView, final RecyclerViewAdapter adapter, final List<NewsCardItem> data) {
        final boolean supportVideoAutoPlay;
        final boolean supportTextAutoRead;
        InfoStreamConfigBean configData = InfoStreamManager.getInstance().getConfigResponse().getData();

        supportVideoAutoPlay = SmartInfoStream.getInfoGlobalSettings().isSupportAutoPlayFunction()
                && configData.isAutoPlayEnable() && mChannel.isDirPlayChannel() && mChannel.isAutoPlayVideo();
        supportTextAutoRead = InfoStreamManager.getInstance().isVoiceEnabled()
                && mNewsCardParams.getSmartInfoWidgetParams().isListPageVoiceEnabled()
                && mNewsCardParams.isAutoReadTextEnable();
        DebugLogUtil.d(TAG, "autoPlayIfNeed canAutoPlayVideo[%s], canAutoReadText[%s]", supportVideoAutoPlay, supportTextAutoRead);
        if (!supportVideoAutoPlay && !supportTextAutoRead) {
            return;
        }
        if (!mCallback.isResume()) {
            DebugLogUtil.d(TAG, "autoPlayIfNeed if (!this.mCallback.isResume()) return");
            return;
        }
        if (!mCallback.isForeground()) {
            DebugLogUtil.d(TAG, "autoPlayIfNeed if (!this.mCallback.isForeground()) return");
            return;
        }
        if (CommonUtils.isEmpty(data)) {
            DebugLogUtil.d(TAG, "autoPlayIfNeed if (CommonUtils.isEmpty(data)) return");
            return;
        }

        // The layout manager is cast to LinearLayoutManager; if it is null, nothing happens and no
        // retry is scheduled.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager) {
            final int visibleItemCount = layoutManager.getChildCount();
            final int totalItemCount = layoutManager.getItemCount();
            int positionFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder firstViewHolder = recyclerView.findViewHolderForAdapterPosition(positionFirstVisibleItem);
            boolean relayoutCompletely = false;
            if (firstViewHolder instanceof com.smart.system.infostream.ui.newscard.viewholder.BaseViewHolder) {
                com.smart.system.infostream.ui.newscard.viewholder.BaseViewHolder base = (com.smart.system.infostream.ui.newscard.viewholder.BaseViewHolder) firstViewHolder;
                // The match is by identity: for example, after a reload, a holder at position 3
                // still bound to an old item fails this test, so the method waits for layout to
                // catch up.
                if (base.getItem() != null && base.getItem() == CommonUtils.getListIndex(data, positionFirstVisibleItem)) {
                    relayoutCompletely = true;
                }
            }
            final boolean computingLayout = recyclerView.isComputingLayout();
            final boolean inLayout = recyclerView.isInLayout();
            DebugLogUtil.d(TAG, "autoPlayIfNeed visibleItemCount:" + visibleItemCount + ", totalItemCount:"
                    + totalItemCount + ", relayoutCompletely:" + relayoutCompletely);
            if (!relayoutCompletely || computingLayout || inLayout) {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoPlayIfNeed(recyclerView, adapter, data);
                    }
                }, 1000);
                return;
            }

            // The four positions returned by ViewUtils.getRvVisiblePosition are forwarded to the
            // adapter in the same order.
            final int[] visiblePosition = ViewUtils.getRvVisiblePosition(recyclerView, null);
            DebugLogUtil.d(TAG, "updateUIFromResume rvVisiblePosition:" + visiblePosition);
            adapter.notifyVisibleItemPositionChanged(recyclerView, visiblePosition[0],
                    visiblePosition[1], visiblePosition[2], visiblePosition[3]);
        }
    }

    /**
     * Result of checkLastEntry, passed to the refresh calls of DataProcessHelper; lastEntry is
     * null when the list holds no entry.
     */
    public static class CheckLastEntryResult {

        @Nullable
        NewsEntryBean lastEntry;

        /**
         * Counts every entry plus every non-ad news item in the list, not just the items after the
         * last entry.
         */
        int newsCount;

        @Nullable
        public NewsEntryBean getLastEntry() {
            return lastEntry;
        }

        public int getNewsCount() {
            return newsCount;
        }

        public void setLastEntry(@Nullable NewsEntryBean lastEntry) {
            this.lastEntry = lastEntry;
        }

        public void setNewsCount(int newsCount) {
            this.newsCount = newsCount;
        }

        @Override
        public String toString() {
            return "CheckLastEntryResult{" +
                    "lastEntry=" + lastEntry +
                    ", newsCount=" + newsCount +
                    '}';
        }
    }

}
