// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;

import java.util.List;

/** A loaded native ad of the partner: its material and the listeners of its events. */
public abstract class WMNativeAdData {

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getIconUrl();

    public abstract String getCTAText();

    public abstract List<WMImage> getImageList();

    public abstract WMImage getVideoCoverImage();

    /** 0 unknown, 1 big image, 2 small image, 3 group image, 4 video. */
    public abstract int getAdPatternType();

    /** 0 browser, 1 download. */
    public abstract int getInteractionType();

    public abstract AppInfo getAppInfo();

    public abstract android.graphics.Bitmap getAdLogo();

    public abstract View getAdChoice();

    public abstract boolean isExpressAd();

    public abstract View getExpressAdView();

    public abstract void render();

    public abstract void setInteractionListener(NativeAdInteractionListener listener);

    public abstract void setMediaListener(NativeADMediaListener listener);

    public abstract void setDownloadListener(AppDownloadListener listener);

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    /** Where the partner's ad logo goes in the container. */
    public abstract void setAdLogoParams(ViewGroup.LayoutParams params);

    /** Lays the ad into the partner's container and hands its events to the render. */
    public abstract void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender<WMNativeAdData> render);

    public abstract void destroy();

    /** The compliance details of a download ad. */
    public abstract static class AppInfo {
        public abstract String getAppName();

        public abstract String getDeveloperName();

        public abstract String getAppVersion();

        public abstract String getPrivacyUrl();

        public abstract String getPermissionInfoUrl();

        public abstract String getFunctionDescUrl();
    }

    public interface NativeAdInteractionListener {
        default void onADExposed() {
        }

        default void onADImpression() {
        }

        default void onADClicked() {
        }

        default void onADClicked(WMNativeAdContainer container, View view) {
        }

        default void onADStatusChanged() {
        }

        default void onADError(WindMillError error) {
        }

        default void onADError(WindMillError error, String msg) {
        }

        default void onAdVideoBarClick() {
        }

        default void onVideoComplete() {
        }

        default void onRenderSuccess(View view, float width, float height) {
        }

        default void onRenderFail(View view, String msg, int code) {
        }
    }

    public interface NativeADMediaListener {
        default void onVideoInit() {
        }

        default void onVideoLoading() {
        }

        default void onVideoReady() {
        }

        default void onVideoLoad() {
        }

        default void onVideoLoadSuccess() {
        }

        default void onVideoLoadFailed() {
        }

        default void onVideoLoadFailed(WindMillError error) {
        }

        default void onVideoStart() {
        }

        default void onVideoPause() {
        }

        default void onVideoResume() {
        }

        default void onVideoProgress(int progress) {
        }

        default void onVideoStop() {
        }

        default void onVideoEnd() {
        }

        default void onVideoCompleted() {
        }

        default void onVideoClicked() {
        }

        default void onVideoError(WindMillError error) {
        }

        default boolean isNeedDownloadDialog() {
            return false;
        }
    }

    public interface AppDownloadListener {
        default void onIdle() {
        }

        default void onDownloadStart() {
        }

        default void onDownloadStart(long totalBytes) {
        }

        default void onDownloadUpdate(long totalBytes, long currBytes, String fileName, String appName) {
        }

        default void onDownloadPause(long totalBytes, long currBytes, String fileName, String appName) {
        }

        default void onDownloadPaused(int progress) {
        }

        default void onDownloadFailed(int progress) {
        }

        default void onDownloadFailed(long totalBytes, String fileName, String appName) {
        }

        default void onDownloadFinish(long totalBytes, String fileName, String appName) {
        }

        default void onDownloadFinished(int progress) {
        }

        default void onInstalled() {
        }

        default void onInstalled(String fileName, String appName) {
        }
    }

    public interface DislikeInteractionCallback {
        default void onShow() {
        }

        default void onSelected(int position, String value, boolean enforce) {
        }

        default void onCancel() {
        }
    }
}
