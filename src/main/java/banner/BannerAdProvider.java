/*
 * Loads a single banner ad into an Activity and passes its events to a JJAdManager listener and to
 * AdReporter. loadAd first checks that the context is a live Activity and reports the request.
 * createBannerView then destroys any earlier banner view, builds a new one, wraps it in an
 * AdBannerContainer and returns it so loadAd can start loading. The view and container are kept in
 * fields so that a later load or onDestroy can reach the current view, and the receive callback
 * hands the container to loadNextAD.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.AdRequest;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;
import report.AdReporter;
import widget.AdBannerContainer;

public class BannerAdProvider extends BaseAdLoader {

    private static final String TAG = "a";

    /**
     * Current banner view; replaced on every load and destroyed before the next one is built or in
     * onDestroy.
     */
    private com.qq.e.ads.banner2.UnifiedBannerView bannerView;
    /**
     * Container holding bannerView; rebuilt with each new view and passed to loadNextAD once an ad
     * is received.
     */
    private AdBannerContainer bannerContainer;

    /**
     * Fails early through listener.onError with code "0" and returns when the context is not an
     * Activity or the Activity is already destroyed; nothing is reported or loaded in that case.
     */
    public void loadAd(Context context, final String posId, final AdConfigData config, final JJAdManager.AdListener listener, AdPosition position, final boolean preload) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            boolean isDestory = JJAdManager.isDestroy(activity);
            if (isDestory) {
                if (listener != null) {
                    listener.onError(config, "0", "isDestory");
                }
                return;
            }
        } else {
            if (listener != null) {
                listener.onError(config, "0", "context is not an Activity");
            }
            return;
        }
        prepareLoad();
        // The request is reported before loadAD is called, so it is recorded before any
        // load-result callback can fire.
        AdReporter.reportRequest(context, config, posId, 3);
        Activity activity = (Activity) context;
        createBannerView(activity, posId, config, listener).loadAD();
    }

    private com.qq.e.ads.banner2.UnifiedBannerView createBannerView(final Activity activity, final String posId, final AdConfigData config, final JJAdManager.AdListener listener) {
        // Destroying the previous view first keeps repeated loads from leaving an older banner
        // alive.
        if (bannerView != null) {
            bannerView.destroy();
        }
        final AdReporter reporter = null;
        // Extra key-value pairs handed to the view's constructor alongside the listener.
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("tag_b1", "value_b1");
        extraParams.put("tag_b2", "value_b2");
        // The view is created with config.partnerPosId; posId is used only in reports and in the
        // follow-up request.
        bannerView = new com.qq.e.ads.banner2.UnifiedBannerView(activity, config.partnerPosId, new UnifiedBannerADListener() {
            // Logs the error code and message, reports a failed load and forwards the same code,
            // as a string, and message to the listener.
            @Override
            public void onNoAD(AdError adError) {
                Logger2.e(TAG, String.format("onNoAD, code: %d, msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                reporter.reportLoadResult(activity, config, posId, false, String.valueOf(adError.getErrorCode()), adError.getErrorMsg(), BannerAdProvider.this.getReportExtra());
                if (listener != null) {
                    listener.onError(config, String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            // On success the load is reported with code "0". A request with no position is then
            // built from the same config, id and listener and passed with the container to
            // loadNextAD.
            @Override
            public void onADReceive() {
                Logger2.e(TAG, "onADReceive");
                reporter.reportLoadResult(activity, config, posId, true, "0", "success", BannerAdProvider.this.getReportExtra());
                final AdRequest request = new AdRequest.AdRequestBuilder()
                        .setConfig(config)
                        .setPosId(posId)
                        .setPosition((AdPosition) null)
                        .setListener(listener)
                        .build();
                loadNextAD(activity, request, false, bannerContainer, null, false, false);
            }

            // Exposure is reported first, then forwarded to the listener with code "0".
            @Override
            public void onADExposure() {
                Logger2.e(TAG, "onADExposure");
                reporter.reportExposure(activity, config, posId);
                if (listener != null) {
                    listener.onADExposure("0");
                }
            }

            // Close and click below follow the same order: report first, then notify the listener
            // if there is one.
            @Override
            public void onADClosed() {
                Logger2.e(TAG, "onADClosed");
                reporter.reportClose(activity, config, posId);
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onADClicked() {
                Logger2.e(TAG, "onADClicked : ");
                reporter.reportClick(activity, config, posId);
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
                Logger2.e(TAG, "onADLeftApplication");
            }
        }, extraParams);
        // A fresh container is built for each view, given the view and made visible before loadAd
        // calls loadAD.
        bannerContainer = new AdBannerContainer(activity, config, posId);
        bannerContainer.addBannerView(bannerView);
        bannerContainer.setVisibility(View.VISIBLE);
        return bannerView;
    }


    @Override
    public void onDestroy() {
        Logger2.e(TAG, "onDestroy ->");
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onPause() {
        Logger2.e(TAG, "onPause ->");
    }

    @Override
    public void onResume() {
        Logger2.e(TAG, "onResume ->");
    }


}
