/*
 * Shows a rewarded ad through JJAdManager and reduces its many listener events to three outcomes
 * for the caller: an error, a reward, and a close that says whether a reward arrived. In examine
 * mode no ad is requested, and the caller gets onError at once. The onError and onClosed handlers
 * each clear the stored callback after calling it, so at most one of the caller's onError or
 * onClosed2 is ever invoked. onRewarded does not clear it, so it can precede onClosed2(true).
 */
package ad.wrapper;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.RewardBundleModel;

import ads.AdUtils;

public class RewardAdWrapper {

    public static void showRewardAd(String posId, Context context, String adId, RewardCallback callback) {
        // The one-element array lets the anonymous listener null out the callback, because
        // captured locals must be effectively final.
        final RewardCallback[] callbackHolder = new RewardCallback[]{callback};
        if (AdUtils.isExamineMode()){
            RewardCallback callback1 = callbackHolder[0];
            if(callback1 != null) {
                callback1.onError("examin mode");
                callbackHolder[0] = null;
            }
            return;
        }
        JJAdManager.getInstance().showRewardAd(context, posId, adId, new JJAdManager.LoadRewardListener() {
            // Set by onRewardedArrived whatever its positive flag says, and read by onClosed; a
            // close with no reward event passes false.
            boolean rewarded = false;

            // Click, download, install, load, show and video-complete events are only logged and
            // never reach the caller.
            @Override
            public void onClicked() {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onClicked");
            }

            @Override
            public void onClosed() {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onClosed");
                RewardCallback callback1 = callbackHolder[0];
                if(callback1 != null) {
                    callback1.onClosed2(rewarded);
                    callbackHolder[0] = null;
                }
            }

            @Override
            public void onDownloadFinished(String s, String s1) {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onDownloadFinished s:" + s + ", s1:" + s1);
            }

            @Override
            public void onDownloadStarted(String s) {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onDownloadStarted");

            }

            @Override
            public void onError(String s) {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onError = " + s);
                RewardCallback callback1 = callbackHolder[0];
                if(callback1 != null) {
                    callback1.onError(s);
                    callbackHolder[0] = null;
                }
            }

            @Override
            public void onInstalled(String s, String s1) {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onInstalled s:" + s + ", s1:" + s1);
            }

            @Override
            public void onLoaded() {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onLoaded");

            }

            @Override
            public void onRewardedArrived(boolean positive, String deliveryName, RewardBundleModel rewardBundleModel) {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onRewarded");
                rewarded = true;
                // The callback is left in place here so that the later close can still report
                // isRewarded = true.
                RewardCallback callback1 = callbackHolder[0];
                if(callback1 != null) {
                    callback1.onRewarded();
                }
            }

            @Override
            public void onShowed(String s) {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onShowed");
            }

            @Override
            public void onVideoComplete() {
                DebugLogUtil.debug("RewardAdWrapper", "showRewardAd -> onVideoComplete");
            }

        });
    }


    /**
     * Caller-side result interface; onClosed2 gets true only if onRewardedArrived fired before the
     * close.
     */
    public interface RewardCallback {
        void onError(String error);

        void onRewarded();

        void onClosed2(boolean isRewarded);
    }


}
