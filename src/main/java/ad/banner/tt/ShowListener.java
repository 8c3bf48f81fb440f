/*
 * Handles events from a displayed splash ad and reaches GroSplashAd through loadCallback.outer. A
 * show cancels the timeout, reports the exposure and updates the stored show time and per-ad
 * count. A click is reported and marks the outer ad as clicked. A close is routed by its type to
 * skip or time over; both navigate through jumpToMain and then report.
 */
package ad.banner.tt;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import logging.Logger2;
import report.AdReporter;
import storage.AdStorage;

class ShowListener implements CSJSplashAd.SplashAdListener {

    final LoadCallback loadCallback;

    ShowListener(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        Logger2.e("TTGroSplashAd", "onAdShow");
        // Removes the timeout again, so a show that arrives with the message still pending cannot
        // trigger jumpOnTimeOut.
        loadCallback.outer.handler.removeMessages(100000001);
        AdReporter.markSplashShown();
        AdReporter.reportExposure(loadCallback.activity,loadCallback.outer.adConfig,loadCallback.outer.sceneId);
        loadCallback.listener.onADExposure();
        AdStorage.getInstance(loadCallback.activity.getApplicationContext()).setLastShowTime(System.currentTimeMillis());
        // Read-then-write increment of the count for this adId; for example, a stored 4 becomes 5.
        AdStorage.getInstance(loadCallback.activity.getApplicationContext()).setShowCount(AdStorage.getInstance(loadCallback.activity.getApplicationContext()).getShowCount(loadCallback.outer.adConfig.adId)+1,loadCallback.outer.adConfig.adId);
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        Logger2.e("TTGroSplashAd", "onAdClicked");
        AdReporter.reportClick(loadCallback.activity,loadCallback.outer.adConfig,loadCallback.outer.sceneId);
        loadCallback.listener.onTTAdClick();
        loadCallback.outer.clicked = true;
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        // Close types other than 1 and 2 neither navigate nor report.
        if (i == 1) {//点击跳过
            onSkip();
        } else if (i == 2) {//时间结束
            onTimeOver();
        }
    }

    public void onSkip() {
        Logger2.e("TTGroSplashAd", "onAdSkip");
        // Navigation comes before the report. If the activity is paused, jumpToMain does nothing
        // here and onResume navigates instead, while the report and listener call still run now.
        loadCallback.outer.jumpToMain();
        // Skip is reported with 2 and time over with 1.
        AdReporter.reportClose(loadCallback.activity,loadCallback.outer.adConfig,loadCallback.outer.sceneId, 2);
        loadCallback.listener.onAdSkip();
    }

    public void onTimeOver() {
        Logger2.e("TTGroSplashAd", "onAdTimeOver");
        loadCallback.outer.jumpToMain();
        AdReporter.reportClose(loadCallback.activity,loadCallback.outer.adConfig,loadCallback.outer.sceneId, 1);
        loadCallback.listener.onADDismissed();
    }

}
