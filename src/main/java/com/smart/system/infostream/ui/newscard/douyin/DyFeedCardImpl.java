/*
 * Shows the Douyin SDK short-video feed inside a DyFeedCardView. initDPWidgetFragment builds an
 * IFeedLayout with load and player listeners, adds its view to the card's content container and
 * starts its lifecycle. Later onResume, onPause, onStop, onDestroy and onBackPressed calls are
 * forwarded to that layout whenever it exists. Each player start is reported as a video play stat
 * for the card's channel.
 */
package com.smart.system.infostream.ui.newscard.douyin;

import android.app.Activity;
import android.view.View;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutLoadListener;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutPlayerListener;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.newscard.view.DyFeedCardView;

import java.util.Map;

public class DyFeedCardImpl extends AbsDyFeedWrapper {

    private static final String TAG = "DouYinFeedCardImpl";

    private IFeedLayout mIFeedLayout;
    private long mLastBackTime = -1L;

    public DyFeedCardImpl(Activity activity, DyFeedCardView newsCardView) {
        super(activity, newsCardView);
    }

    private FeedLayoutLoadListener mFeedLayoutLoadListener = new FeedLayoutLoadListener() {
        @Override
        public void onLoadError(int i, String s) {
            DebugLogUtil.d("DouYinFeedCardImpl", "onLoadError %d, msg:%s", i, s);
        }

        @Override
        public void onLoadSuccess() {
            DebugLogUtil.d("DouYinFeedCardImpl", "onLoadSuccess");
        }
    };

    private FeedLayoutPlayerListener mFeedLayoutPlayerListener = new FeedLayoutPlayerListener() {
        @Override
        public void onPlayerStart(String scene, Map<String, Object> map) {
            // The scene and extra map are ignored; only the channel taken from the card is passed
            // to the stat.
            SmartInfoStatsUtils.info_tt_news_video_play("list_page", "douyin-xiaoshipin", mChannel);
        }

        @Override
        public void onPlayerStop(String s, Map<String, Object> map) {
        }

        @Override
        public void onPlayerPause(String s, Map<String, Object> map) {
        }

        @Override
        public void onPlayerResume(String s, Map<String, Object> map) {
        }

        @Override
        public void onPlayerComplete(String s, Map<String, Object> map) {
        }

        @Override
        public void onPlayerRestart(String s, Map<String, Object> map) {
        }
    };

    private IFeedLayout initDrawWidget() {
        FeedLayoutConfig config = new FeedLayoutConfig.Builder()
                .loadListener(mFeedLayoutLoadListener)
                .playerListener(mFeedLayoutPlayerListener)
                .build();
        // The SDK gets the activity stored by the constructor, not the one passed to
        // initDPWidgetFragment; a null result means no view is added to the card.
        IFeedLayout iFeedLayout = DouYinSDK.getInstance().createSVideoFeedLayout(mActivity, config);
        mIFeedLayout = iFeedLayout;
        DebugLogUtil.d("DouYinFeedCardImpl", "initDrawWidget %s", iFeedLayout);
        return iFeedLayout;
    }

    @Override
    public void initDPWidgetFragment(Activity activity) {
        // Marks the wrapper as added before building, so isFragmentAdded reports true even if the
        // layout could not be created.
        super.initDPWidgetFragment(activity);

        mIFeedLayout = initDrawWidget();
        if (mIFeedLayout != null) {
            View view = mIFeedLayout.getView();
            DebugLogUtil.d("DouYinFeedCardImpl", "initDPWidgetFragment v:%s", view);
            mNewsCardView.getContentContainer().addView(view);

            // onCreate must run before any onResume. If the card is already resumed, the layout is
            // brought to the resumed state at once, because the card's own onResume has already
            // passed and would not reach it.
            mIFeedLayout.onCreate();

            if (isResumed()) {
                mIFeedLayout.onResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mIFeedLayout != null) {
            mIFeedLayout.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIFeedLayout != null) {
            mIFeedLayout.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIFeedLayout != null) {
            mIFeedLayout.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIFeedLayout != null) {
            mIFeedLayout.onStop();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back handling to the caller, when no layout was created or the
        // layout does not consume the press.
        return mIFeedLayout != null && mIFeedLayout.onBackPressed();
    }
}
