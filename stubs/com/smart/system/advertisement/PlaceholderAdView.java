// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.system.advertisement.config.AdConfigData;

/**
 * A template ad the stand-in renders: a solid-colour view titled with the slot id, with a close
 * button. It reports its exposure when first attached, a click on its body and a close on its button.
 */
final class PlaceholderAdView extends AdBaseView<String> {

    /** What the owner of the placeholder is told. */
    interface Events {
        void onShown(PlaceholderAdView view);

        void onClicked(PlaceholderAdView view);

        void onClosed(PlaceholderAdView view);
    }

    private final Events events;
    private boolean shown;
    private boolean closed;
    final TextView closeButton;

    PlaceholderAdView(Context context, String adId, AdConfigData config, Events events) {
        super(context);
        this.events = events;
        setPartnerAd(adId);
        setAdConfigData(config);
        setBackgroundColor(Placeholders.COLOR);
        setMinimumHeight((int) (context.getResources().getDisplayMetrics().density * 60));
        TextView title = new TextView(context);
        title.setText(adId + "\n" + Placeholders.DESC);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        closeButton = new TextView(context);
        closeButton.setText("×");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setPadding(24, 8, 24, 8);
        addView(closeButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed) {
                    if (getFeedViewOperateListener() != null) {
                        getFeedViewOperateListener().onAdClick();
                    }
                    PlaceholderAdView.this.events.onClicked(PlaceholderAdView.this);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /** Closes the ad: it leaves its parent and its owner is told once. */
    void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        if (getFeedViewOperateListener() != null) {
            getFeedViewOperateListener().onRemoveView();
        }
        events.onClosed(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && !closed) {
            shown = true;
            setShowedOnScreen(true);
            if (getFeedViewOperateListener() != null) {
                getFeedViewOperateListener().onADExposure();
            }
            events.onShown(this);
        }
    }

    @Override
    public void onDestroy() {
        closed = true;
        super.onDestroy();
    }
}
