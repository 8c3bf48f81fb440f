/*
 * Hosts a news feed from the ByteDance content SDK inside a card view, and reports the feed's user
 * and ad events to the stats service. initDPWidgetFragment builds the SDK widget through the
 * shared DPHolder and swaps its fragment into the inherited container. The listeners passed at
 * build time hide the inherited error view and send stats tagged with the inherited channel's
 * position, cp key, SDK channel id and name. onPause, onResume and onDestroy forward the host's
 * lifecycle to the widget's fragment, and each guards against a widget that was never built.
 */
package com.smart.system.infostream.sdks.tt;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.newscard.view.TTNewsCardView;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;

import app.stats.StatsAgent;

import java.util.List;
import java.util.Map;

/**
 * 头条新闻
 */
public class TTNews extends TTContentWrapper {
    private static final String TAG = "CsjNewsContent";
    /**
     * The SDK widget that owns the feed fragment. It stays null until initDPWidgetFragment has
     * run, so every lifecycle override checks it before use.
     */
    private IDPWidget mIDPWidget;


    public TTNews(Activity activity, TTNewsCardView cardView) {
        super(activity, cardView);
    }

    /**
     * Builds the one-tab news feed for the current channel's SDK category, with the refresh
     * animation on. mChannel is read once here for the category and again inside each callback,
     * when the callback fires. The result is only stored in mIDPWidget; attaching it to the screen
     * is left to initDPWidgetFragment.
     */
    private void initNewsWidget() {
        // 创建新闻一级Tab Feed
        mIDPWidget = DPHolder.getInstance().buildNewsOneTabWidget(
                DPWidgetNewsParams.obtain()
                        .showRefreshAnim(true)
                        .channelCategory(mChannel.getSdkChannelId())
                        .listener(new IDPNewsListener() {
                            // A tap on a feed item sends an item-click event with the four channel
                            // fields. Entering and leaving the detail page are only logged.
                            @Override
                            public void onDPNewsItemClick(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPNewsItemClick map = " + map);
                                StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_item_click", DataMap.create()
                                        .putString("posId", mChannel.getPositionId())
                                        .putString("cpKey", mChannel.getCpKey())
                                        .putString("sdkChannel", mChannel.getSdkChannelId())
                                        .putString("chName", mChannel.getName()));
                            }

                            @Override
                            public void onDPNewsDetailEnter(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPNewsDetailEnter map = " + map);
                            }

                            @Override
                            public void onDPNewsDetailExit(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPNewsDetailExit map = " + map);
                            }

                            // A successful load hides the error view and sends the shared request
                            // event with ret "1" and the number of returned items as reqNum. For
                            // example, a page of 8 items sends reqNum 8.
                            @Override
                            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                                mErrorView.setGone();
                                StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_req", DataMap.create()
                                        .putString("posId", mChannel.getPositionId())
                                        .putString("cpKey", mChannel.getCpKey())
                                        .putString("sdkChannel", mChannel.getSdkChannelId())
                                        .putString("chName", mChannel.getName())
                                        .putString("ret", "1")
                                        .putInt("reqNum", CommonUtils.getListSize(list)));

                                DebugLogUtil.d(TAG, "onDPRequestSuccess  list = " + list);
                            }

                            // A failed load uses the same event name as a success, but with ret
                            // "0" and reqNum "0". It hides the error view as well, so the SDK's
                            // own feed stays on screen rather than this wrapper's error layer. The
                            // SDK's code and message are only logged.
                            @Override
                            public void onDPRequestFail(int i, String s, @Nullable Map<String, Object> map) {
                                mErrorView.setGone();
                                StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_req", DataMap.create()
                                        .putString("posId", mChannel.getPositionId())
                                        .putString("cpKey", mChannel.getCpKey())
                                        .putString("sdkChannel", mChannel.getSdkChannelId())
                                        .putString("chName", mChannel.getName())
                                        .putString("ret", "0")
                                        .putString("reqNum", "0"));
                                DebugLogUtil.d(TAG, "onDPRequestFail  code = " + i + ", msg = " + s + ", map = " + map);
                            }

                            @Override
                            public void onDPNewsScrollTop(@Nullable Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPNewsScrollTop");
                            }

                            @Override
                            public void onDPRefreshFinish() {
                                DebugLogUtil.d(TAG, "onDPRefreshFinish");
                            }

                            // The error view is also hidden as soon as a request starts, so a
                            // stale error never covers a feed that is reloading.
                            @Override
                            public void onDPRequestStart(@Nullable Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPRequestStart");
                                mErrorView.setGone();
                            }

                            @Override
                            public void onDPNewsLike(@Nullable Map<String, Object> map, @Nullable IDPNativeData iDPNativeData) {
                                DebugLogUtil.d(TAG, "onDPNewsLike data = " + iDPNativeData);
                            }

                            @Override
                            public void onDPNewsFavor(@Nullable Map<String, Object> map, @Nullable IDPNativeData iDPNativeData) {
                                DebugLogUtil.d(TAG, "onDPNewsFavor data = " + iDPNativeData);
                            }

                            // A video that starts in the list reports a video-play stat with a
                            // fixed page and source label. Pause, continue and finish are only
                            // logged.
                            @Override
                            public void onDPVideoPlay(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPVideoPlay map = " + map);
                                SmartInfoStatsUtils.info_tt_news_video_play("list_page", "chuanshanjia-xiaoshipin", mChannel);
                            }

                            @Override
                            public void onDPVideoPause(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPVideoPause map = " + map);
                            }

                            @Override
                            public void onDPVideoContinue(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPVideoContinue map = " + map);
                            }

                            @Override
                            public void onDPVideoOver(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPVideoOver map = " + map);
                            }
                        })
                        .adListener(new IDPAdListener() {
                            // Of the ad callbacks, only show, click and play start send stats
                            // events, each with the four channel fields. Request, fill-failure,
                            // pause, continue and complete are only logged.
                            @Override
                            public void onDPAdRequest(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdRequest map = " + map);
                            }

                            @Override
                            public void onDPAdRequestSuccess(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdRequestSuccess map = " + map);
                            }

                            @Override
                            public void onDPAdRequestFail(int i, String s, Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdRequestFail map = " + map + ", i:" + i);
                            }

                            @Override
                            public void onDPAdFillFail(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdFillFail map = " + map);
                            }

                            @Override
                            public void onDPAdShow(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdShow map = " + map);
                                StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_show", DataMap.create()
                                        .putString("posId", mChannel.getPositionId())
                                        .putString("cpKey", mChannel.getCpKey())
                                        .putString("sdkChannel", mChannel.getSdkChannelId())
                                        .putString("chName", mChannel.getName()));
                            }

                            @Override
                            public void onDPAdClicked(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdClicked map = " + map);
                                StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_click", DataMap.create()
                                        .putString("posId", mChannel.getPositionId())
                                        .putString("cpKey", mChannel.getCpKey())
                                        .putString("sdkChannel", mChannel.getSdkChannelId())
                                        .putString("chName", mChannel.getName()));
                            }

                            @Override
                            public void onDPAdPlayStart(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdPlayStart map = " + map);
                                StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_ad_play", DataMap.create()
                                        .putString("posId", mChannel.getPositionId())
                                        .putString("cpKey", mChannel.getCpKey())
                                        .putString("sdkChannel", mChannel.getSdkChannelId())
                                        .putString("chName", mChannel.getName()));
                            }

                            @Override
                            public void onDPAdPlayContinue(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdPlayContinue map = " + map);
                            }

                            @Override
                            public void onDPAdPlayPause(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdPlayPause map = " + map);
                            }

                            @Override
                            public void onDPAdPlayComplete(Map<String, Object> map) {
                                DebugLogUtil.d(TAG, "onDPAdPlayComplete map = " + map);
                            }
                        })
        );
    }

    /**
     * Order matters here. The parent set-up runs first, then the widget is built, then its
     * fragment replaces the container's content. replaceFragment needs mIDPWidget to be non-null,
     * and only initNewsWidget assigns it.
     */
    @Override
    public void initDPWidgetFragment(Activity activity) {
        super.initDPWidgetFragment(activity);
        initNewsWidget();
        replaceFragment(activity, mIDPWidget, mFragmentContainer);
    }

    /**
     * Returns false on every call, so this wrapper never handles the back key itself.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Detaches the widget's fragment from the activity before destroying the widget, so the
     * activity keeps no fragment whose widget is gone. Nothing happens if the widget was never
     * built.
     */
    @Override
    public void onDestroy() {
        if (mIDPWidget != null) {
            removeFragment(mActivity, mIDPWidget);
            mIDPWidget.destroy();
        }
    }

    /**
     * The SDK fragment is hosted by hand, so the pause is passed to it directly. Its visibility
     * hint is cleared first, then its onPause is called.
     */
    @Override
    public void onPause() {
        super.onPause();
        DebugLogUtil.d(TAG, "onPause mIDPWidget:%s", mIDPWidget);
        if (mIDPWidget != null) {
            mIDPWidget.getFragment().setUserVisibleHint(false);
            mIDPWidget.getFragment().onPause();
        }
    }

    /**
     * Mirrors onPause. The fragment is marked visible again, then resumed, once the parent's
     * resume has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.d(TAG, "onResume mIDPWidget:%s", mIDPWidget);
        if (mIDPWidget != null) {
            mIDPWidget.getFragment().setUserVisibleHint(true);
            mIDPWidget.getFragment().onResume();
        }
    }
}
