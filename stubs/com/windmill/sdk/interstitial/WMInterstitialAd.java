// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.windmill.sdk.WMPlaceholder;
import com.windmill.sdk.WindMillError;

import java.util.Map;

/** An interstitial: load, then show over an activity once. */
public class WMInterstitialAd {
    private final Activity activity;
    private final WMInterstitialAdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (request == null || TextUtils.isEmpty(request.placementId)) {
                listener.onInterstitialAdLoadFail(new WindMillError(600100, "placement id is empty"));
                return;
            }
            ready = true;
            listener.onInterstitialAdLoadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity host, Map<String, Object> options) {
        final WMInterstitialAdListener l = listener;
        if (!ready || host == null || host.isFinishing()) {
            if (l != null) {
                l.onInterstitialAdPlayError(new WindMillError(600101, "ad not ready"));
            }
            return;
        }
        ready = false;
        WMPlaceholder.showFullScreen(host, request.placementId,
                v -> { if (l != null) l.onInterstitialAdClicked(); },
                v -> { if (l != null) { l.onInterstitialAdPlayEnd(); l.onInterstitialAdClosed(); } },
                () -> { if (l != null) l.onInterstitialAdPlayStart(); });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
