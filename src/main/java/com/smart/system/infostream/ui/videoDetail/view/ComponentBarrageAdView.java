/*
 * A player control component that lays a full-size LaneView over the player and hands all
 * barrage-ad work to a BarrageAdHelper built around that lane view. Play-state callbacks drive it:
 * states 4, 5 and -1 hide the view and stop the helper, and any other state shows it and starts
 * the helper with the action "resumePlay". The public setters and the destroy, reset, start and
 * stop methods pass straight through to the helper, and the remaining control callbacks do
 * nothing.
 */
package com.smart.system.infostream.ui.videoDetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.data.config.FullscreenVideoConfigBean;
import com.smart.system.infostream.ui.UiUtils;
import com.smart.system.infostream.ui.ad.LaneView;
import com.smart.system.infostream.ui.videoDetail.BarrageAdHelper;
import com.smart.system.videoplayer.videocontroller.component.BaseControlComponent;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.videoplayer.videoplayer.util.Utils;

import java.util.Map;

public class ComponentBarrageAdView extends BaseControlComponent implements View.OnClickListener {
    /**
     * The hex identity hash in the tag lets log lines from separate instances be told apart.
     */
    private final String TAG = "ComponentBarrageAdView-" + Integer.toHexString(hashCode());
    /**
     * Created once in the constructor and bound to the lane view added there; every ad-related
     * method of this class delegates to it.
     */
    private final BarrageAdHelper mBarrageAdHelper;

    private ControlWrapper mControlWrapper;

    public ComponentBarrageAdView(@NonNull Context context, FullscreenVideoConfigBean fullscreenVideoConfig) {
        super(context);
        LaneView laneView = new LaneView(getContext());
        // The lane view fills the component, so the helper's lanes can span the whole area the
        // component covers.
        addView(laneView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBarrageAdHelper = new BarrageAdHelper(getContext(), laneView, fullscreenVideoConfig);
    }

    /**
     * Returns false only for play states 4, 5 and -1. For example, 4 gives false and 0 gives true.
     */
    public static boolean canStartInPlayStates(int playState) {
        return playState != 4
                && playState != 5
                && playState != -1;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.mControlWrapper = controlWrapper;
    }

    public void destroy() {
        mBarrageAdHelper.destroy();
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DebugLogUtil.d(TAG, "onAttachedToWindow");
    }

    @Override
    public void onClick(View view) {
        // Nothing
    }

    @Override
    public void onControlComponentMessage(String action, Map<String, Object> params) {
        // Nothing
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLogUtil.d(TAG, "onDetachedFromWindow");
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Nothing
    }

    @Override
    public void onPlayStateChanged(int playState) {
        DebugLogUtil.d(TAG, "onPlayStateChanged playState[%s]", Utils.playState2str(playState));
        // Hiding comes before stopping, and showing before starting, so the component is visible
        // whenever the helper runs. Every allowed state change calls start again with
        // "resumePlay".
        if (!canStartInPlayStates(playState)) {
            setVisibility(GONE);
            mBarrageAdHelper.stop();
        } else {
            setVisibility(VISIBLE);
            mBarrageAdHelper.start("resumePlay");
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Nothing
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Nothing
    }

    /**
     * Delegates to the helper; this view's visibility is left unchanged.
     */
    public void reset() {
        mBarrageAdHelper.reset();
    }

    /**
     * The id is only stored by the helper through this call; nothing here starts playback of the
     * ads.
     */
    public void setIntentBarrageAdId(String barrageAdId) {
        mBarrageAdHelper.setIntentBarrageAdId(barrageAdId);
    }

    public void setLandscapeScreenMode(boolean isLandscapeScreenMode) {
        mBarrageAdHelper.setLandscapeScreenMode(isLandscapeScreenMode);
    }

    public void setLaneNum(int laneNum) {
        mBarrageAdHelper.setLaneNum(laneNum);
    }

    public void setLaneViewPadding(int laneViewPaddingLeftPx, int laneViewPaddingTopPx, int laneViewPaddingRightPx, int laneViewPaddingBottomPx) {
        mBarrageAdHelper.setLaneViewPadding(laneViewPaddingLeftPx, laneViewPaddingTopPx, laneViewPaddingRightPx, laneViewPaddingBottomPx);
    }

    /*
     * 设置样式
     * */
    public void setLayoutStyle(int layoutStyle) {
        mBarrageAdHelper.setLayoutStyle(layoutStyle);
    }

    public void setLifecycleStateChanged(Lifecycle.Event state) {
        mBarrageAdHelper.setLifecycleStateChanged(state);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Nothing
    }

    /**
     * Overridden only to log each change, including the ones made in onPlayStateChanged.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        DebugLogUtil.d(TAG, "setVisibility %s", UiUtils.toVisibilityString(visibility));
    }

    /**
     * Unlike onPlayStateChanged, which always passes "resumePlay", the caller chooses the action
     * label here.
     */
    public void start(String action) {
        mBarrageAdHelper.start(action);
    }

    /**
     * Stops the helper without hiding this view, unlike the stop done for disallowed play states.
     */
    public void stop() {
        mBarrageAdHelper.stop();
    }
}
