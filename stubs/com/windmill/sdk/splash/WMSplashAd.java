// Stand-in for the Sigmob ToBid / WindMill ad SDK (com.windmill.sdk): a plain local substitute, no network,
// no revenue; loads answer with placeholder ads built from the placement id.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.windmill.sdk.WMPlaceholder;
import com.windmill.sdk.WindMillError;

import java.util.Map;

/** A splash: loads, then shows in a container; skip or a 5 s end (from when it is on screen) dismisses it. */
public class WMSplashAd {
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean dismissed;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    private boolean load() {
        if (request == null || TextUtils.isEmpty(request.placementId)) {
            if (listener != null) {
                listener.onSplashAdLoadFail(new WindMillError(600100, "placement id is empty"));
            }
            return false;
        }
        ready = true;
        if (listener != null) {
            listener.onSplashAdLoadSuccess();
        }
        return true;
    }

    public void loadAdAndShow(final ViewGroup container) {
        handler.post(() -> {
            if (load() && ready) {   // not shown yet by the load listener
                show(container, null);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(final ViewGroup container, Map<String, Object> options) {
        if (!ready || container == null) {
            if (listener != null) {
                listener.onSplashAdShowFail(new WindMillError(600101, container == null ? "no container" : "ad not ready"));
            }
            return;
        }
        ready = false;
        final FrameLayout[] holder = new FrameLayout[1];
        holder[0] = WMPlaceholder.view(container.getContext(), request.placementId, "跳过",
                v -> { if (listener != null) listener.onSplashAdClicked(); },
                v -> dismiss(container, holder[0], true));
        // registered before it is added, so that a container already on screen arms the end too
        holder[0].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {   // the 5 s count from when it is on screen
                v.removeOnAttachStateChangeListener(this);
                handler.postDelayed(() -> dismiss(container, holder[0], false), 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(holder[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onSplashAdShowSuccess();
        }
    }

    private void dismiss(ViewGroup container, View view, boolean skipped) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        if (!request.disableAutoHideAd) {
            container.removeView(view);
        }
        if (listener != null) {
            listener.onSplashAdDismiss(skipped, null);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        dismissed = true;
    }
}
