/*
 * Runs the full-screen vertical video mode on the detail activity. The constructor builds one
 * FullVLayerView, adds it to the given container and wires its close button to exit. Entering sets
 * a light status-bar font and a black navigation bar, turns off swipe-back and shows the layer.
 * Exiting reverses those steps. Back presses, destroy and lifecycle events are passed through to
 * the layer.
 */
package com.smart.system.infostream.ui.videoDetail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.system.commonlib.ViewUtils;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.data.config.FullscreenVideoConfigBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;

/**
 * 用于管理全屏播放模式的业务
 */
public class FullVHelper implements View.OnClickListener {
    static final String TAG = "FullVHelper";
    private final CustomDetailActivity mActivity;
    private final FullVLayerView mLayerView;
    private final DetailPageVideoView mVideoView;

    public FullVHelper(CustomDetailActivity activity, CustomDetailActivityIntentParams params,
                       FrameLayout fullVLayerContainer, DetailPageVideoView videoView) {
        mActivity = activity;
        mVideoView = videoView;
        FullscreenVideoConfigBean configBean = InfoStreamManager.getConfig()
                .getFullscreenVideoConfigBean();
        // A non-empty ad id from the intent params wins; a null or empty one falls back to the
        // global fullscreen video config.
        String bottomAdId = !TextUtils.isEmpty(params.getFullBottomAdId()) ?
                params.getFullBottomAdId() : configBean.getBottomAdId();
        mLayerView = new FullVLayerView(activity, bottomAdId, configBean);
        mLayerView.setIntentBarrageAdId(params.getBarrageAdId());
        // -1 by -1 is MATCH_PARENT, so the layer covers the whole container.
        ViewUtils.addView(fullVLayerContainer,
                mLayerView,
                new FrameLayout.LayoutParams(-1, -1),
                2);

        mLayerView.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出全屏
                handleExitFullVMode();
            }
        });
    }

    public void destroy() {
        DebugLogUtil.d(TAG, "destroy");
        mLayerView.destroy();
    }

    public void handleEnterFullVMode(InfoStreamNewsBean newsBean) {
        final DetailPageVideoView videoView = mVideoView;
        final FullVLayerView layerView = mLayerView;

        // Only one layer session may be active, so a repeated enter while showing is ignored.
        if (layerView.isShowing()) {
            // 全屏状态情况下，不再叠加给 videoView 添加新的 layerView
            return;
        }

        // 修改状态栏
        ImmersionBar.with(mActivity)
                .statusBarDarkFont(false)
                .navigationBarColorInt(Color.BLACK)
                .init();

        // 禁用滑动返回
        mActivity.setSwipeEnable(false);

        // 显示 layer
        layerView.handleEnter(newsBean, videoView);
    }

    public boolean handleExitFullVMode() {
        final FullVLayerView layerView = mLayerView;
        // Returning false tells onBackPressed that nothing was handled, so normal back handling
        // goes on.
        if (!layerView.isShowing()) {
            // 未处于全屏状态，无需退出
            return false;
        }

        // Returning true during the animation makes a back press count as used without starting a
        // second exit.
        if (layerView.isEnterOrExitAnimRunning()) {
            // 正在执行动画中，不处理
            return true;
        }

        // 恢复状态栏
        ImmersionBar.with(mActivity)
                .statusBarDarkFont(true)
                .navigationBarColorInt(Color.WHITE)
                .init();

        // 执行退出全屏
        layerView.handleExit();

        // 开启滑动返回
        mActivity.setSwipeEnable(true);
        return true;
    }

    /**
     * 是否正在全屏显示
     */
    public boolean isShowing() {
        return mLayerView.isShowing();
    }

    @Override
    public void onClick(View v) {
    }

    public boolean onBackPressed() {
        // Landscape full screen is left first; only a later back press closes the vertical layer.
        if (mVideoView.isFullScreen()) {
            DebugLogUtil.d(TAG, "onBackPressed 退出横屏");
            mLayerView.toggleFullScreen(mActivity);
            return true;
        }

        if (handleExitFullVMode()) {
            DebugLogUtil.d(TAG, "onBackPressed 退出全屏");
            return true;
        }
        return false;
    }

    public void setLifecycleStateChanged(Lifecycle.Event state) {
        mLayerView.setLifecycleStateChanged(state);
    }
}
