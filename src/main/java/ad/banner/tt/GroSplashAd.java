/*
 * Requests one splash ad from the ad SDK, sized from the AdPosition, and passes the result to
 * LoadCallback, which later attaches ShowListener once the ad is shown. Both callbacks read this
 * object's package-private state (adConfig, sceneId, container, clicked) and the inherited
 * handler, so loadSplashAd must set that state before the SDK call. Navigation to the next screen
 * goes through jumpToMain. Pause and resume hold that navigation while the activity is in the
 * background: onPause marks it unresponsive, and onResume clears the mark and navigates.
 */
package ad.banner.tt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseSplashAd;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.TTADPackage.TTAdManagerHolder;
import com.smart.system.advertisement.config.AdConfigData;

import adconfig.AdConfigCache;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import logging.Logger2;
import report.AdReporter;
import com.smart.system.commonlib.DensityUtils;

public class GroSplashAd extends BaseSplashAd {

    private TTAdNative adNative;
    private Activity activity;
    String sceneId;
    AdConfigData adConfig;

    ViewGroup container;
    boolean clicked = false;
    /**
     * Set on the first onPause. Nothing in this class clears it, so every later onResume calls
     * jumpToMain.
     */
    private boolean forceGoMain = false;
    /**
     * True only between onPause and onResume (or until onDestroy). While it is true, jumpToMain
     * returns without navigating.
     */
    private boolean unresponsive = false;
    /**
     * Copied from isNeedFinish. It decides whether jumpToMain also finishes the host activity
     * after starting the next screen.
     */
    private boolean finishActivity = true;

    public GroSplashAd(Context context){
        // The loader is nulled in onDestroy, so loadSplashAd must not be called after destroy.
        adNative = TTAdManagerHolder.get().createAdNative(context);
    }

    public void loadSplashAd(Activity activity, String sceneId, AdConfigData adConfig, ViewGroup rootContainer, JJAdManager.LoadSplashListener listener,
                             boolean isNeedFinish, AdPosition adPosition) {
        int width;
        // A positive dp size is converted to pixels, and zero or negative falls back to the screen
        // size. For example, 360 dp at density 3 gives 1080 px.
        if (adPosition.getWidth() > 0){
            width = DensityUtils.dp2px(activity, adPosition.getWidth());
        } else {
            width = DisplayUtils.getScreenWidth(activity);
        }
        int height;
        if (adPosition.getHeight() > 0){
            height = DensityUtils.dp2px(activity, adPosition.getHeight());
        } else {
            //获取屏幕高度
            height = DisplayUtils.getScreenHeight(activity);
        }

        // All state is stored before the request, because the SDK callbacks read adConfig, sceneId
        // and container from this object.
        finishActivity = isNeedFinish;
        clicked = false;
        this.activity = activity;
        this.container = rootContainer;
        this.listener = listener;
        this.sceneId = sceneId;
        this.adConfig = adConfig;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.partnerPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        Logger2.e("TTGroSplashAd", "loadSplashAd -> w=" + width + "h=" + height);
        onStartLoad();
        AdReporter.reportRequest(activity,this.adConfig,this.sceneId, 3);
        this.listener = listener;

        // Timeout message with the same delay given to the SDK. LoadCallback and ShowListener
        // remove this message id on a load result or a show, so it fires only if neither arrives
        // in time.
        handler.sendEmptyMessageDelayed(100000001, AdConfigCache.loadTimeout);
        adNative.loadSplashAd(adSlot, new LoadCallback(this, activity, listener), AdConfigCache.loadTimeout);
    }

    @Override
    public void onDestroy() {
        Logger2.e("TTGroSplashAd", "onDestroy -->");
        // Drops the listener and empties the container. A load that completes later then sees a
        // null container, and LoadCallback reports it as a failure instead of attaching the view.
        unresponsive = false;
        if (listener != null) {
            listener = null;
        }
        adNative = null;
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    @Override
    public void onPause() {
        Logger2.e("TTGroSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        forceGoMain = true;
        unresponsive = true;
        Logger2.e("TTGroSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
    }

    @Override
    public void onResume() {
        Logger2.e("TTGroSplashAd", String.format("onResume --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        unresponsive = false;
        if (forceGoMain) {
            jumpToMain();
        }
        Logger2.e("TTGroSplashAd", String.format("onPause --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
    }

    @Override
    public void jumpOnTimeOut() {
        Logger2.e("TTGroSplashAd", String.format("operateTimeOutJump --> mForceGoMain= %b, mUnresponsive= %b", forceGoMain, unresponsive));
        // Only reports a failed load with code -101; it does not navigate.
        AdReporter.reportLoadResult(activity,adConfig,sceneId, false, -101,"timeout_exception",getExtra());
    }

    final void jumpToMain() {
        // Skipped while paused. Because onPause also sets forceGoMain, the next onResume retries
        // the jump.
        if (unresponsive) {
            Logger2.e("TTGroSplashAd", "shouldJump Unresponsive state");
            return;
        }
        startMainActivity(activity,listener);
        // Finishing comes after startActivity, so the next screen is launched before the splash
        // activity closes.
        if (activity != null && finishActivity) {
            activity.finish();
        }
    }

    private void startMainActivity(Activity activity, JJAdManager.LoadSplashListener listener) {
        Logger2.e("TTGroSplashAd", "startMainActivity");
        // Does nothing without both a listener and an activity, or when the listener supplies no
        // intent, for example after onDestroy has nulled the listener.
        if (listener != null && activity != null) {
            Intent intent = listener.getSplashCloseIntent();
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }

}
