/*
 * Receives the SDK's load result for one GroSplashAd request. On success it mounts the splash view
 * into the outer container and attaches a ShowListener; every failure is reported and passed to
 * listener.onError. Both paths first cancel the pending timeout message. The render callbacks are
 * left empty.
 */
package ad.banner.tt;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.smart.system.advertisement.JJAdManager;

import logging.Logger2;
import report.AdReporter;

class LoadCallback implements TTAdNative.CSJSplashAdListener {

    final GroSplashAd outer;
    final Activity activity;
    /**
     * Captured at request time, so this listener stays set here even after the outer's onDestroy
     * clears its own.
     */
    final JJAdManager.LoadSplashListener listener;

    LoadCallback(final GroSplashAd outer, final Activity activity, final JJAdManager.LoadSplashListener listener) {
        this.outer = outer;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        Logger2.e("TTGroSplashAd", "onSplashAdLoad ->");
        // Cancelled first so that jumpOnTimeOut does not also report this request as timed out.
        outer.handler.removeMessages(100000001);
        // A null ad counts as a failed load with code 0.
        if (csjSplashAd == null) {
            AdReporter.reportLoadResult(activity,outer.adConfig,outer.sceneId,false,0,"no data",outer.getExtra());
            listener.onError("无广告", "wuguanggao");
            return;
        }
        if (Logger2.isDebug()) {
            Toast.makeText(activity, "请求gromore开屏成功", Toast.LENGTH_LONG).show();
        }
        View splashView = csjSplashAd.getSplashView();
        // The view is attached only if the container still exists (onDestroy has not run) and the
        // activity is not finishing. Otherwise the ad is reported as failed with -101, the same
        // code the timeout path uses.
        if (splashView != null && outer.container != null && !activity.isFinishing()) {
            AdReporter.reportLoadResult(activity,outer.adConfig,outer.sceneId,true,0,"success",outer.getExtra());
            // Clears the container first so this ad's view is the only child.
            outer.container.removeAllViews();
            //把应用开屏广告View添加到容器中
            outer.container.addView(splashView);
            listener.onAdLoaded();
            // Show, click and close events reach the listener only through this ShowListener,
            // which is set after onAdLoaded.
            csjSplashAd.setSplashAdListener(new ShowListener(this));
        } else {
            final String errorMsg = String.format("onError -view = null && splashContainer = null && activity.isFinishing()");
            Logger2.e("TTGroSplashAd", errorMsg);
            AdReporter.reportLoadResult(activity,outer.adConfig,outer.sceneId, false, -101,"other",outer.getExtra());
            listener.onError("-101", errorMsg);
        }

    }

    @MainThread
    @Override
    public void onSplashLoadFail(CSJAdError error) {
        int code = error.getCode();
        String msg = error.getMsg();
        Logger2.e("TTGroSplashAd", String.format("onError -> code= %d, msg= %s", code, msg));
        // Cancels the timeout so that this failure is the only load result reported.
        outer.handler.removeMessages(100000001);
        AdReporter.reportLoadResult(activity,outer.adConfig,outer.sceneId, false, code, msg, outer.getExtra());
        listener.onError(String.valueOf(code), msg);
        if (Logger2.isDebug()) {
            Toast.makeText(activity, "请求gromore开屏失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

    }
}
