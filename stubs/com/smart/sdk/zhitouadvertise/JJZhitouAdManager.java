// Stand-in for the maker's direct-sale ad library com.smart.sdk.zhitouadvertise: a plain local substitute,
// no network, no revenue; a splash answers with a placeholder shown over the activity.
package com.smart.sdk.zhitouadvertise;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows splash ads over an activity: a full-screen placeholder with a skip button that completes
 * after 5 s. A load before init is refused through onError.
 */
public class JJZhitouAdManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    JJZhitouAdManager(Activity activity) {
    }

    /** Events of a splash. */
    public interface JJSplashAdListener {
        default void onError(int code, String message) {
        }

        default void onExposure() {
        }

        default void onAdClick() {
        }

        default void onSkipped() {
        }

        default void onComplete() {
        }

        default void onAdClose() {
        }
    }

    public void loadSplashAd(final Activity activity, final JJAdSlot slot, final JJSplashAdListener listener) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (!JJZhitouAdSDK.isInitialized() || activity == null || activity.isFinishing()) {
                listener.onError(-1, JJZhitouAdSDK.isInitialized() ? "no activity" : "sdk not initialized");
                return;
            }
            final boolean[] ended = {false};
            final Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog = d;
            FrameLayout root = new FrameLayout(activity);
            root.setBackgroundColor(Color.rgb(0x00, 0x83, 0x8F));
            TextView title = new TextView(activity);
            title.setText("开屏占位广告（本地替身，无网络）");
            title.setTextColor(Color.WHITE);
            title.setGravity(Gravity.CENTER);
            root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView skip = new TextView(activity);
            skip.setText("跳过");
            skip.setTextColor(Color.WHITE);
            skip.setPadding(24, 8, 24, 8);
            root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            root.setOnClickListener(v -> listener.onAdClick());
            final Runnable complete = () -> {
                if (!ended[0]) {
                    ended[0] = true;
                    d.dismiss();
                    listener.onComplete();
                    listener.onAdClose();
                }
            };
            skip.setOnClickListener(v -> {
                if (!ended[0]) {
                    ended[0] = true;
                    handler.removeCallbacks(complete);
                    d.dismiss();
                    listener.onSkipped();
                    listener.onAdClose();
                }
            });
            d.setContentView(root);
            d.setCancelable(false);
            d.setOnShowListener(x -> {
                listener.onExposure();
                handler.postDelayed(complete, 5000);
            });
            d.show();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
