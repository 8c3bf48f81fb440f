/*
 * Process-wide singleton that links the info-stream widgets, the remote config, ad preloading and
 * the network listener. Widgets register through addPagerView, and setting changes such as
 * personal recommendation or read-text support are passed to each registered widget in turn. start
 * must run once to subscribe to network changes, and regaining network asks the config model to
 * fetch if needed. Config read through getConfig decides which detail-page ads are preloaded and
 * whether voice reading is on. List render completions reach the global callback at most once per
 * channel id, and page-jump flags are kept per page id.
 */
package com.smart.system.infostream;

import android.content.Context;
import android.util.Log;

import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.event.NetworkChangeListener;
import com.smart.system.infostream.common.event.NetworkChangeManager;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.entity.InfoStreamChannelResponse;
import com.smart.system.infostream.entity.InfoStreamConfigBean;
import com.smart.system.infostream.entity.InfoStreamConfigResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.Logger2;

/**
 * 过程管理类
 */
public class InfoStreamManager implements NetworkChangeListener {
    private static final String TAG = "InfoStreamManager";

    /**
     * volatile so a thread outside the lock in getInstance never sees a partly built instance.
     */
    private static volatile InfoStreamManager sInstance;

    /**
     * Guards start so the network listener is registered at most once; nothing resets it.
     */
    private boolean mIsStarted = false;

    /**
     * Becomes true only after a non-empty preload list was sent to the ad manager, so later calls
     * skip preloading.
     */
    private boolean mPreloadDetailPageAdDone = false;//是否加载过广告
    /**
     * 用来判断用户有没跳转过页面
     */
    private HashMap<String, Boolean> mIsJumpOtherPageMap = new HashMap<>();

    /**
     * 所有信息流实例,用于监听配置修改
     */
    private List<ISmartInfoWidget> mPagerViewList = new ArrayList<>();

    /**
     * Channel ids already reported as rendered; it is only read and written inside posts to the
     * background handler.
     */
    private List<String> mNewsRenderCompleteList = new ArrayList<>();

    private InfoStreamManager() {

    }

    /**
     * Static shortcut used by isAppMarketAuditMode, isVoiceEnabled and preloadDetailPageAdIfNeed;
     * it goes through the singleton to the config model's current response.
     */
    public static InfoStreamConfigBean getConfig() {
        return getInstance().getConfigResponse().getData();
    }

    public static InfoStreamManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (InfoStreamManager.class) {
                if (sInstance == null) {
                    sInstance = new InfoStreamManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 当前用户是否免广告状态
     */
    public static boolean isAdlessEnabled() {
        return InfoDataModel.getUserInfoModel().isAdlessEnabled();
    }

    /**
     * 是否是应用市场审核模式中
     */
    public static boolean isAppMarketAuditMode() {
        InfoStreamConfigBean configBean = getConfig();
        return configBean.isAppMarketAuditMode();
    }

    /**
     * 添加加载控件
     */
    public void addPagerView(ISmartInfoWidget pagerView) {
        DebugLogUtil.d(TAG, "addPagerView pagerView:%s", pagerView);
        CommonUtils2.addIfAbsent(mPagerViewList, pagerView);
    }

    public InfoStreamChannelResponse getChannelResponse() {
        return InfoDataModel.getChannelModel().getChannelsBean();
    }

    /**
     * 获取配置信息
     */
    public InfoStreamConfigResponse getConfigResponse() {
        return InfoDataModel.getConfigModel().getConfigResponseBean();
    }

    public Context getContext() {
        return SmartInfoStream.getAppCtx();
    }

    /**
     * 用户开关变化处理
     */
    public void handlePersonalRecommendChanged(boolean enable) {
        DebugLogUtil.d(TAG, "handlePersonalRecommendChanged[%s] mPagerViewList:%d", enable, mPagerViewList.size());

        // Each registered widget is told of the new state; the manager stores no copy of the flag
        // itself.
        for (int i = 0; i < mPagerViewList.size(); i++) {
            ISmartInfoWidget infoWidget = mPagerViewList.get(i);
            infoWidget.onPersonalRecommendStateChanged(enable);
        }
    }

    /**
     * 是否跳转过页面
     */
    public boolean isJumpOtherPage(String pageId) {
        Boolean value = mIsJumpOtherPageMap.get(pageId);
        // A page id that was never set reads as false.
        return value != null ? value : false;
    }

    public boolean isVoiceEnabled() {
        // Both the server config and the host app's read-text setting must allow it; for example,
        // voice enabled in config but supportReadText false gives false.
        return InfoStreamManager.getConfig().isVoiceEnabled() && SmartInfoStream.getSmartInfoConfig().isSupportReadText();
    }

    public void notifyOnListPageRenderComplete(final String cid) {
        // The check and the add both run on the handler's looper thread, so the de-duplicating
        // list is touched from that one thread.
        BackgroundTaskRunner.getHandler().post(() -> {
            InfoGlobalCallback globalCallback = SmartInfoStream.getInfoGlobalSettings().getGlobalCallback();
            // A null cid or a missing callback records nothing, so a cid that finishes before the
            // callback is set is still reported on a later call.
            if (globalCallback != null && cid != null && !mNewsRenderCompleteList.contains(cid)) {
                mNewsRenderCompleteList.add(cid);
                globalCallback.onListPageRenderComplete(cid);
            }
        });
    }

    @Override
    public void onNetworkStateChange(Context context, boolean hasNetwork) {
        // Losing network does nothing; only regaining it triggers a config fetch tagged with the
        // reason "NetworkStateChange".
        if (hasNetwork) {
            DebugLogUtil.d(TAG, "onNetworkStateChange 有网络了");
            InfoDataModel.getConfigModel().fetchIfNeed("NetworkStateChange");
        }
    }

    /**
     * 预加载详情页广告
     */
    public void preloadDetailPageAdIfNeed(Context context) {
        // Returning while offline leaves the flag false, so a later call with network tries again.
        if (mPreloadDetailPageAdDone || !CommonUtils2.isNetworkAvailable(context)) {
            return;
        }
        List<String> preloadAds = getConfig().getPreloadAds();
        DebugLogUtil.d(TAG, "preloadDetailPageAdIfNeed 开始预加载详情页广告 %s", preloadAds);
        if (CommonUtils2.isEmpty(preloadAds)) {
            return;
        }
        // The flag is set only when there is at least one ad id; with an empty list each call
        // reads the config again.
        mPreloadDetailPageAdDone = true;//如果一个也不加载将会多次加载
        for (int i = 0; i < preloadAds.size(); i++) {
            String adId = preloadAds.get(i);
            // The container width is the full screen width converted to dp, and a height of 0 is
            // passed with it.
            int containerWidthDp = DeviceUtils.px2dp(context, DataCache.getScreenWidth(context));
            // One feed ad is requested per id under the tag "preload_detail_page_ad"; the listener
            // only logs the result.
            JJAdManager.getInstance().preLoadFeedAd(context.getApplicationContext(), "preload_detail_page_ad", adId, 1, new JJAdManager.PreLoadAdEventListener() {
                @Override
                public void preLoadedAd(boolean isSuccess) {
                    DebugLogUtil.d(TAG, "preloadDetailPageAdIfNeed %s 预加载结果:%s", adId, isSuccess);
                }
            }, new AdPosition.Builder()
                    .setWidth(containerWidthDp)
                    .setHeight(0)
                    .build());
        }
    }

    /**
     * 清除加载控件
     */
    public void removePagerView(ISmartInfoWidget pagerView) {
        DebugLogUtil.d(TAG, "removePagerView pagerView:%s", pagerView);
        // A null widget is ignored.
        if (pagerView != null) {
            mPagerViewList.remove(pagerView);
        }
    }

    /**
     * 设置是否跳转过页面
     *
     * @param isJump   是否跳转过其他页面
     */
    public void setIsJumpOtherPage(String pageId, boolean isJump) {
        if (pageId != null) {
            mIsJumpOtherPageMap.put(pageId, isJump);
            // Logs the caller's stack trace at error level each time a flag is stored, to show
            // where it was set from.
            Logger2.e(TAG, Log.getStackTraceString(new Throwable("setIsJumpOtherPage " + pageId)));
        }
    }

    /**
     * 设置语音阅读文本开关变化
     *
     * @param enable true- 开启 false 关闭
     */
    public void setSupportReadTxtByAppSetting(boolean enable) {
        DebugLogUtil.d(TAG, "setSupportReadTxtByAppSetting[%s] mPagerViewList:%d", enable, mPagerViewList.size());

        for (int i = 0; i < mPagerViewList.size(); i++) {
            ISmartInfoWidget infoWidget = mPagerViewList.get(i);
            infoWidget.setSupportReadTxt(enable);
        }
    }

    /**
     * 初始化启动
     */
    public void start(Context context) {
        // Repeated calls do nothing.
        if (mIsStarted) {
            return;
        }
        NetworkChangeManager.getInstance().addNetworkChangeListener(this);//监听网络变化
        mIsStarted = true;
    }
}
