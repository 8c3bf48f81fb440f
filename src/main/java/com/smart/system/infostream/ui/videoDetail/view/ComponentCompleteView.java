/*
 * An overlay for the video player that appears only in play state 5 and otherwise stays hidden
 * with no ad held. On entering state 5 it becomes visible, requests a feed ad sized from the
 * player's measured height, and shows a next button with the next item's title. An ad result is
 * shown either as an SDK-rendered view or as native data drawn by a RollAdView; in both cases it
 * replaces any earlier ad and is kept in mAdObject until releaseAdIfNeed destroys it. Close
 * releases the ad, replay restarts the player and broadcasts "click_replay", and next sends
 * "click_next_play" to the custom listener. Call attach before play-state callbacks,
 * setBtnNextEnable or setStopFullScreenEnable, because those paths read mControlWrapper without a
 * null check.
 */
package com.smart.system.infostream.ui.videoDetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.module.ad.FeedAdWrapper;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoVpComponentCompleteViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.OnCustomEventListener;
import com.smart.system.infostream.ui.ad.ResponseAdObject;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.RollAdView;
import com.smart.system.videoplayer.videocontroller.component.BaseControlComponent;
import com.smart.system.videoplayer.videoplayer.controller.ControlWrapper;
import com.smart.system.infostream.common.util.DeviceUtils;

import java.util.List;
import java.util.Map;

public class ComponentCompleteView extends BaseControlComponent implements View.OnClickListener {
    static final String TAG = "ComponentCompleteView";

    /**
     * Ad slot id; when it is null or empty, refreshAdIfNeed loads nothing.
     */
    private String mAdId;
    /**
     * Fraction of the video view's measured height used as the ad height; it is read only at load
     * time.
     */
    private float mAdHeightPercent = 0.9f;
    private ControlWrapper mControlWrapper;
    @Nullable
    private ResponseAdObject mAdObject;

    // 1是竖屏，其它为横屏
    private int mScreenOrientation = 1;

    /**
     * The stop-fullscreen button also needs player state 11 before it appears.
     */
    private boolean mStopFullScreenEnable = false;
    private boolean mSupportNextEnable = true;

    private InfoStreamNewsBean mNextNewsBean;
    private OnCustomEventListener mOnCustomEventListener;
    /**
     * When false, refreshAdIfNeed returns before loading anything.
     */
    private boolean mSupportMidRollAd = true;
    private SmartInfoVpComponentCompleteViewBinding mBinding;

    public ComponentCompleteView(@NonNull Context context) {
        super(context);
        // Starts hidden; onPlayStateChanged makes it visible only in play state 5.
        setVisibility(GONE);
        mBinding = SmartInfoVpComponentCompleteViewBinding.inflate(LayoutInflater.from(context), this);
        DrawableCreater.create(context)
                .setSolidColor(0x99000000)
                .setCornerRadiusDp(12)
                .applyTo(mBinding.btnClose);
        mBinding.btnClose.setOnClickListener(this);
        mBinding.btnReplay.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.mControlWrapper = controlWrapper;
    }

    /**
     * Guards run in order: ad id, audit or ad-free mode, the mid-roll support flag, then the
     * wrapper. Any failed guard logs and returns with the current ad left as it is.
     */
    private void refreshAdIfNeed() {
        final String adId = mAdId;

        if (TextUtils.isEmpty(adId)) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 没有广告位");
            return;
        }

        if (InfoStreamManager.isAppMarketAuditMode() || InfoStreamManager.isAdlessEnabled()) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 审核模式or免广告");
            return;
        }

        if (!mSupportMidRollAd) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed 不支持广告");
            return;
        }

        final ControlWrapper controlWrapper = mControlWrapper;
        if (controlWrapper == null) {
            DebugLogUtil.d(TAG, "refreshAdIfNeed mControlWrapper is null");
            return;
        }

        // Example: a measured height of 1000px with 0.9 gives a height of 900 and a width of
        // 900*16/9 = 1600. Both are converted to dp for the request, while the pixel values are
        // kept to cap the ad layer.
        int height = (int) (controlWrapper.getVideoView().getMeasuredHeight() * mAdHeightPercent);
        int width = (int) (height * 16f / 9);
        AdPosition adPosition = new AdPosition.Builder()
                .setWidth(DeviceUtils.px2dp(getContext(), width))
                .setHeight(DeviceUtils.px2dp(getContext(), (float) height))
                .build();
        final Context context = getContext();
        // Orientation 1 gives "rollAd_complete_port"; any other value gives
        // "rollAd_complete_land".
        final String alias = "rollAd_complete_" + (mScreenOrientation == 1 ? "port" : "land");
        FeedAdWrapper.loadAd(context, alias, adId, adPosition, new FeedAdWrapper.AdLoadListener() {
            @Override
            public void loadAdSuccess(List<AdBaseView> adViews, List<AdBaseData> adData) {
                // Only the first view and the first data item of the result are used.
                super.loadAdSuccess(adViews, adData);
                AdBaseView adView = CommonUtils2.getItemAt(adViews, 0);
                AdBaseData adBaseData = CommonUtils2.getItemAt(adData, 0);
                DebugLogUtil.d(TAG, "refreshAdIfNeed [从广告SDK获取]<END> [w:%d, h:%d] adViews:%s, adData:%s", width, height, adView, adBaseData);
                // Ignores the result when this view's context is no longer valid.
                if (!CommonUtils2.isContextValid(ComponentCompleteView.this.getContext())) {
                    return;
                }
                // 5: 播放完成; a result arriving after playback left that state is not shown.
                if (controlWrapper.getPlayState() != 5) {
                    return;
                }
                // When logcat logging is on and both results are empty, a placeholder view of the
                // requested size is shown in their place.
                if (DebugLogUtil.isLogcatEnable() && adView == null && adBaseData == null) {
                    adView = FeedAdWrapper.createPlaceholderAdView(context, "播放暂停广告", width, height);
                }
                // A ready-made view wins over native data. The old ad is released first, so the
                // container holds at most one ad.
                if (adView != null) {
                    releaseAdIfNeed();
                    adView.setShowedOnScreen(true);
                    mAdObject = new ResponseAdObject(adView);

                    // Inserted at index 0 so the ad sits below any later children of the
                    // container. The layer is capped at the pixel size computed above.
                    mBinding.adViewContainer.addView(adView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mBinding.adLayer.setMaxWidth(width);
                    mBinding.adLayer.setMaxHeight(height);
                    // View ads get a white backing and a visible close button.
                    mBinding.adLayer.setBackgroundColor(0xFFFFFFFF);
                    mBinding.adLayer.setVisibility(VISIBLE);
                    mBinding.btnClose.setVisibility(VISIBLE);
                } else if (adBaseData != null) {
                    // Native data is wrapped, drawn by a RollAdView that fills the container,
                    // shown without a background and without the close button. The roll view's own
                    // removal callback releases the ad.
                    releaseAdIfNeed();
                    final AdSdkNativeAd nativeAd = new AdSdkNativeAd(adBaseData);
                    mAdObject = new ResponseAdObject(nativeAd);
                    nativeAd.setShowedOnScreen(true);

                    RollAdView rollAdView = new RollAdView(ComponentCompleteView.this.getContext());
                    rollAdView.setNewsCardParams(NewsCardParams.obtain());
                    rollAdView.fillAdData(nativeAd);
                    rollAdView.setAdViewEventListener(new AbsNativeAdView.AdViewEventListener() {
                        @Override
                        public void onAdClick() {
                            // Nothing
                        }

                        @Override
                        public void onClickRemoved() {
                            releaseAdIfNeed();
                        }
                    });

                    mBinding.adViewContainer.addView(rollAdView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mBinding.adLayer.setMaxWidth(width);
                    mBinding.adLayer.setMaxHeight(height);
                    mBinding.adLayer.setBackground(null);
                    mBinding.adLayer.setVisibility(VISIBLE);
                    mBinding.btnClose.setVisibility(GONE);
                    // The countdown starts only after the roll view is attached and the layer is
                    // visible.
                    rollAdView.startCountDown();
                }
            }

            @Override
            public void removeView(AdBaseView adView) {
                // When the SDK asks to remove its view, the whole ad layer is released.
                super.removeView(adView);
                releaseAdIfNeed();
            }
        });
    }

    private void refreshNextInfo() {
        // 5: 播放完成
        if (mSupportNextEnable && mNextNewsBean != null && mControlWrapper.getPlayState() == 5) {
            mBinding.btnNext.setVisibility(VISIBLE);
            mBinding.tvNextVTitle.setVisibility(VISIBLE);
            mBinding.tvNextVTitle.setText(mNextNewsBean.getTitle());
        } else {
            mBinding.btnNext.setVisibility(GONE);
            mBinding.tvNextVTitle.setVisibility(GONE);
        }
    }

    private void refreshStopFullScreenButton() {
        // 11: 全屏
        if (mStopFullScreenEnable && mControlWrapper.getPlayerState() == 11) {
            mBinding.stopFullscreen.setVisibility(VISIBLE);
        } else {
            mBinding.stopFullscreen.setVisibility(GONE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three bound buttons; any other view does
        // nothing.
        if (v == mBinding.btnClose) {
            releaseAdIfNeed();
        } else if (v == mBinding.btnReplay) {
            // Restarts playback, then broadcasts "click_replay" to the other control components.
            mControlWrapper.replay(true);
            mControlWrapper.sendMessage("click_replay", null);
        } else if (v == mBinding.btnNext) {
            // Sends through OnCustomEventListener.send, which takes the listener even when none
            // was set.
            OnCustomEventListener.send(mOnCustomEventListener, "click_next_play", null);
        }
    }

    @Override
    public void onControlComponentMessage(String action, Map<String, Object> params) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        DebugLogUtil.d(TAG, "onPlayStateChanged: %d", playState);
        // State 5 shows the overlay, loads an ad and refreshes the next info; every other state
        // hides it and releases any ad.
        switch (playState) {
            case 5:
                setVisibility(VISIBLE);
                refreshAdIfNeed();
                refreshNextInfo();
                break;
            default:
                setVisibility(GONE);
                releaseAdIfNeed();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Ignores the argument and reads the player state again from the wrapper.
        refreshStopFullScreenButton();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * Hides the layer, removes every child of the container, and destroys the held ad. It can be
     * called when no ad is shown, and then only hides and clears. Returns this for chaining.
     */
    public ComponentCompleteView releaseAdIfNeed() {
        mBinding.adLayer.setVisibility(GONE);
        DensityUtils.removeAllViews(mBinding.adViewContainer);
        if (mAdObject != null) {
            mAdObject.destroy();
            mAdObject = null;
        }
        return this;
    }

    /**
     * Takes effect on the next ad load.
     */
    public ComponentCompleteView setAdHeightPercent(float adHeightPercent) {
        mAdHeightPercent = adHeightPercent;
        return this;
    }

    /**
     * Refreshes the next button immediately, so the wrapper must already be attached.
     */
    public ComponentCompleteView setBtnNextEnable(boolean supportNext) {
        mSupportNextEnable = supportNext;
        refreshNextInfo();
        return this;
    }

    /**
     * Read on the next refreshAdIfNeed, so set it before play state 5 is reached.
     */
    public void setMidRollAdId(String adId) {
        this.mAdId = adId;
    }

    /**
     * Does not update the display by itself; the title appears on the next refreshNextInfo.
     */
    public void setNextVideoInfo(InfoStreamNewsBean nextNewsBean) {
        mNextNewsBean = nextNewsBean;
    }

    public void setOnCustomEventListener(OnCustomEventListener onCustomEventListener) {
        mOnCustomEventListener = onCustomEventListener;
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    /**
     * 1 means portrait and any other value landscape; it is used only in the ad alias.
     */
    public ComponentCompleteView setScreenOrientation(int screenOrientation) {
        mScreenOrientation = screenOrientation;
        return this;
    }

    /**
     * Applies immediately through refreshStopFullScreenButton, which needs an attached wrapper.
     */
    public ComponentCompleteView setStopFullScreenEnable(boolean stopFullScreenEnable) {
        mStopFullScreenEnable = stopFullScreenEnable;
        refreshStopFullScreenButton();
        return this;
    }

    /**
     * Does not remove an ad already shown; it only affects later loads.
     */
    public ComponentCompleteView setSupportMidRollAd(boolean supportMidRollAd) {
        mSupportMidRollAd = supportMidRollAd;
        return this;
    }

}
