// Stand-in for the maker's own ad library com.smart.jjadsdk: a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the slot id.
package com.smart.jjadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Loads template ads; answers with one placeholder view per request, or an error when refused. */
public class JJAdNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> views = new ArrayList<>();

    /** The answer of a load, and the events of the shown views. */
    public interface JJExpressAdListener {
        default void onAdLoad(List<View> adViews) {
        }

        default void onError(int code, String message) {
        }

        default void onAdShow(View view) {
        }

        default void onAdClick(View view) {
        }
    }

    public void loadJJExpressBannerAd(JJAdSlot slot, Context context, JJExpressAdListener listener) {
        load(slot, context, listener);
    }

    public void loadJJExpressFeedAd(JJAdSlot slot, Context context, JJExpressAdListener listener) {
        load(slot, context, listener);
    }

    private void load(final JJAdSlot slot, final Context context, final JJExpressAdListener listener) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (!JJAdSDk.isInitialized() || slot == null || TextUtils.isEmpty(slot.getSlotSid())) {
                listener.onError(-1, JJAdSDk.isInitialized() ? "empty slot id" : "sdk not initialized");
                return;
            }
            final TextView view = new TextView(context);
            view.setText(slot.getSlotSid() + "\n占位广告（本地替身，无网络）");
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(0xEF, 0x6C, 0x00));
            view.setMinHeight(slot.getHeight() > 0 ? slot.getHeight() : 120);
            view.setOnClickListener(v -> listener.onAdClick(v));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        shown = true;
                        listener.onAdShow(v);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            views.add(view);
            List<View> list = new ArrayList<>();
            list.add(view);
            listener.onAdLoad(list);
        });
    }

    /** Drops every loaded view. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        views.clear();
    }
}
