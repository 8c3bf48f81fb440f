// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import android.app.Activity;
import android.view.View;

import com.smart.system.advertisement.config.AdConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * A self-rendered ad the stand-in delivers: the slot id as title, a plain description and a
 * solid-colour image. Once bound it reports its exposure when its container is attached, a click
 * on a clickable or creative view, and a close on the binder's dislike view.
 */
final class PlaceholderAdData extends AdBaseData<String> {
    private boolean exposed;

    PlaceholderAdData(String adId, AdConfigData config) {
        setPartnerAd(adId);
        setmAdConfigData(config);
        setTitle(adId);
        setDesc(Placeholders.DESC);
        setBrandName(adId);
        setAdImageUrl(Placeholders.imageUri());
        setIconUrl(Placeholders.imageUri());
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pics.add(Placeholders.imageUri());
        }
        setMultiPicUrls(pics);
        setFromID(adId);
    }

    @Override
    public void registerViewForInteraction(Activity activity, final View container, List<View> clickableViews, List<View> creativeViews,
                                           final AdInteractionListener listener, JJAdNativeBaseViewBinder viewBinder) {
        super.registerViewForInteraction(activity, container, clickableViews, creativeViews, listener, viewBinder);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDestroyed() && mInteractionListener != null) {
                    mInteractionListener.onAdClick();
                }
            }
        };
        if (clickableViews != null) {
            for (View v : clickableViews) {
                if (v != null) {
                    v.setOnClickListener(click);
                }
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                if (v != null) {
                    v.setOnClickListener(click);
                }
            }
        }
        if (container != null && viewBinder != null && viewBinder.dislikeId != 0) {
            View dislike = container.findViewById(viewBinder.dislikeId);
            if (dislike != null) {
                dislike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isDestroyed() && mInteractionListener != null) {
                            mInteractionListener.onAdClose(PlaceholderAdData.this);
                        }
                    }
                });
            }
        }
        if (container != null) {
            if (container.isAttachedToWindow()) {
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        expose();
                    }
                });
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        expose();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    }

    private void expose() {
        if (!exposed && !isDestroyed() && mInteractionListener != null) {
            exposed = true;
            mInteractionListener.onAdExposure();
        }
    }
}
