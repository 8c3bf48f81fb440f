/*
 * Hosts one TTDrawFeedAd inside this ad view. renderAd inflates the draw-express layout into the
 * view, detaches the ad's own view from any earlier parent and makes it the only child of the
 * layout's container, sized to fill it. onDestroy releases the ad, drops the click listener and
 * children, and pulls this view out of its parent. The three-argument constructor stores the
 * config and source id in fields the base class holds.
 */
package app.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.R;
import com.smart.system.advertisement.config.AdConfigData;

import logging.Logger2;

public class DrawFeedAdView extends AdBaseView<TTDrawFeedAd> {
    private static final String TAG = "TTGroExpressFeedAdView";

    private TTDrawFeedAd drawAd;
    private ViewGroup adContainer;
    private Context context;

    /**
     * renderAd clears renderPending; in this class it is only ever set to false.
     */
    boolean renderPending = false;
    boolean pausedFlag = false;
    /**
     * Set to true by onDestroy; nothing in this class sets it back.
     */
    boolean destroyed = false;

    private boolean autoPlay = true;

    public DrawFeedAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawFeedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DrawFeedAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passes null attributes through the constructor chain, then fills the inherited config and
     * source-id fields. The context is also kept locally.
     */
    public DrawFeedAdView(Context context, AdConfigData adConfigData, String fromId) {
        this(context, null);
        this.context = context;
        this.mAdConfigData = adConfigData;
        this.mFromId = fromId;
    }

    /**
     * A view can have only one parent, and ViewGroup.addView throws if the child is still attached
     * elsewhere, so the ad view is detached before it is reused. A null view or a parent that is
     * not a ViewGroup leaves it untouched.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            final ViewGroup container = (ViewGroup) parent;
            container.removeView(view);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public DrawFeedAdView renderAd(TTDrawFeedAd ad) {
        renderPending = false;
        setPartnerAd(ad);
        this.drawAd = ad;

        Logger2.e(TAG, "renderAdView --> adType=");
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the inflated children are added to this view and the returned
        // view is this view itself, so the lookup below searches this whole hierarchy.
        final View view = inflater.inflate(R.layout.listitem_ad_draw_express, this, true);
        this.adContainer = view.findViewById(R.id.iv_listitem_express);
        final View adView = ad.getAdView();
        // If the ad supplies no view, the container keeps whatever the layout inflated, and the
        // method still returns this.
        if (adView != null) {
            removeFromParent(adView);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // Clears the container first so the ad view ends up its sole child.
            adContainer.removeAllViews();
            adContainer.addView(adView, layoutParams);
        }
        return this;
    }

    @Override
    public void onDestroy() {
        final String tag = TAG;
        Logger2.e(tag, "onDestroy");
        destroyed = true;
        // Destroys the SDK ad once and nulls the reference, so a second onDestroy call skips it.
        if (drawAd != null) {
            drawAd.destroy();
            drawAd = null;
        }
        setOnClickListener(null);
        removeAllViews();
        // Only a ViewGroup parent can remove a child; with no parent the view stays detached
        // already.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
