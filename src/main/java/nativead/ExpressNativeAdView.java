/*
 * Hosts a WindMill express native ad inside a container inflated from a layout, and passes the
 * SDK's callbacks on to a JJAdManager.AdEventListener. render must be given the ad data: it stores
 * the ad position, attaches interaction, video, download and dislike listeners, and asks the SDK
 * to render. It then moves the resulting express view into the container and keeps the ad data as
 * the partner ad. onMeasure later uses the stored position and config to cap the view's height,
 * and onDestroy releases the partner ad and detaches the view from its parent.
 */
package nativead;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.R;
import com.smart.system.advertisement.config.AdConfigData;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;

import logging.Logger2;

public class ExpressNativeAdView extends AdBaseView<WMNativeAdData> {

    private static final String TAG = "a";
    private AdPosition adPosition;
    private RelativeLayout containerLayout;

    /**
     * render resets rendered to false and onDestroy sets destroyed to true.
     */
    boolean rendered = false;
    boolean measured = false;
    boolean attached = false;
    boolean layoutDone = false;
    boolean destroyed = false;
    private boolean enabled = true;
    private int count = 0;
    private long timestamp = -1L;

    /**
     * Delegates to the attribute constructor with null attributes, which inflates the layout. It
     * then stores the config and source id in inherited fields; onMeasure reads mAdConfigData.
     */
    public ExpressNativeAdView(Context context, AdConfigData adConfigData, String fromId, boolean shouldRender) {
        this(context, null);
        this.mAdConfigData = adConfigData;
        this.mFromId = fromId;
    }

    /**
     * Each callback forwards to eventListener only when it is non-null, so a null listener drops
     * every event. The dislike callback casts getContext() to Activity, so this view must be
     * created with an Activity context or a ClassCastException is thrown.
     */
    private void bindListeners(WMNativeAdData wmNativeAdData, AdConfigData adConfigData,String mFromId,JJAdManager.AdEventListener eventListener) {
        wmNativeAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {

            @Override
            public void onADExposed() {
                Logger2.e(TAG, "onADExposed: ");
                if (eventListener!=null){
                    eventListener.onAdShow();
                }
            }

            @Override
            public void onADClicked(WMNativeAdContainer container, View view) {
                Logger2.e(TAG, "onADClicked graphic: ");
                if (eventListener!=null){
                    eventListener.onAdClick();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if (eventListener != null) {
                    eventListener.onRenderSuccess();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (eventListener != null) {
                    eventListener.onError(i,s);
                }
            }

            @Override
            public void onADError(WindMillError windMillError) {
                if (eventListener != null) {
                    eventListener.onError(windMillError.getErrorCode(),windMillError.getMessage());
                }
            }
        });
        // Video events are wired only when the pattern type is 4; other pattern types get no video
        // callbacks. The download listener is likewise attached only for interaction type 1.
        if (wmNativeAdData.getAdPatternType() == 4) {
            wmNativeAdData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                    Logger2.e(TAG, "onVideoLoaded");
                    if (eventListener!=null){
                        // Passes this host view, not the SDK's express view, to the listener.
                        eventListener.onVideoLoad(ExpressNativeAdView.this);
                    }
                }

                @Override
                public void onVideoLoadFailed(WindMillError windMillError) {
                    Logger2.e(TAG, "onVideoError");
                    if (eventListener!=null){
                        eventListener.onError(windMillError.getErrorCode(),windMillError.getMessage());
                    }
                }

                @Override
                public void onVideoStart() {
                    Logger2.e(TAG, "onVideoStart");
                    if (eventListener!=null){
                        eventListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPause() {
                    Logger2.e(TAG, "onVideoPause");
                    if (eventListener!=null){
                        eventListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    Logger2.e(TAG, "onVideoResume");
                    if (eventListener!=null){
                        eventListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoEnd() {
                    Logger2.e(TAG, "onVideoEnd");
                    if (eventListener!=null){
                        eventListener.onVideoEnd();
                    }
                }

                @Override
                public void onVideoError(WindMillError windMillError) {
                    Logger2.e(TAG, "onVideoError");
                    if (eventListener!=null){
                        eventListener.onVideoError(windMillError.getErrorCode(),windMillError.getMessage());
                    }
                }

                @Override
                public void onVideoProgress(int i) {

                }
            });
        }

        //下载类广告设置下载监听器
        if (wmNativeAdData.getInteractionType() == 1) {
            wmNativeAdData.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                @Override
                public void onDownloadStart(long l) {
                    //下载开始
                }

                @Override
                public void onDownloadUpdate(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadFinish(long l, String s, String s1) {
                    //下载完成
                }

                @Override
                public void onInstalled(String s, String s1) {
                    //应用安装完毕
                }

                @Override
                public void onDownloadPause(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadFailed(long l, String s, String s1) {

                }
            });
        }

        //接入不喜欢功能
        wmNativeAdData.setDislikeInteractionCallback((Activity)getContext(), new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                if (eventListener!=null){
                    eventListener.onDislikeShow();
                }
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                //点击sdk自带的不喜欢的原因
                if (eventListener!=null){
                    eventListener.onDislikeSelected(i, s,b);
                }
            }

            @Override
            public void onCancel() {
                if (eventListener!=null){
                    eventListener.onDislikeCancel();
                }
            }
        });
    }

    /**
     * Detaches a view from its current ViewGroup parent; a null view, or a parent that is not a
     * ViewGroup, is left alone. This is needed before addView, because Android refuses to add a
     * view that already has a parent.
     */
    public static void removeFromParent(View v){
        if (v!=null){
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) parent;
                vp.removeView(v);
            }
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Clamping happens only after render has set an adPosition. That position must have no
        // fixed height, and the config must give a positive height-to-width ratio.
        if (adPosition != null && adPosition.getHeight() <= 0 && mAdConfigData.getInfostream_max_hightwidth_ratio() > 0) {
            // Example: measured width 1080 with ratio 0.8 gives a cap of 864. A natural height of
            // 1000 is cut to 864 and flagged as an exception ad; 700 is kept and the flag cleared.
            int exceprViewCalculatedHeight = (int) (getMeasuredWidth() * mAdConfigData.getInfostream_max_hightwidth_ratio());
            Logger2.e(TAG, "onMeasure.....");
            int measuredHeight;
            if (getMeasuredHeight() > exceprViewCalculatedHeight) {
                measuredHeight = exceprViewCalculatedHeight;
            } else {
                measuredHeight = getMeasuredHeight();
            }

            if (getMeasuredHeight() > exceprViewCalculatedHeight) {
                //异常广告
                setExceptionAd(true);
            } else {
                setExceptionAd(false);
            }

            Logger2.e(TAG, "onMeasure..... this.height" + getHeight());
            // The width stays as super.onMeasure computed it; only the height is overridden.
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }
        Logger2.e(TAG, "onMeasure.....heightSpecSize=" + height + "widthSpecSize=" + width);
        Logger2.e(TAG, "onMeasure.....this.height" + getMeasuredHeight());
    }

    public ExpressNativeAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor ends here. The layout is inflated and attached to this view, and
     * containerLayout is the inner layout that render fills; render checks it for null.
     */
    public ExpressNativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.tt_express_native_ad_view, this, true);
        containerLayout = view.findViewById(R.id.iv_listitem_express);
    }

    public ExpressNativeAdView render(WMNativeAdData wmNativeAdData, final AdConfigData adConfigData, String fromId, JJAdManager.AdEventListener eventListener, AdPosition adPosition) {

        // Each call starts from the unrendered state and replaces the stored position, so
        // onMeasure uses the latest one.
        this.rendered = false;
        this.adPosition = adPosition;
        // Listeners are attached before wmNativeAdData.render() so render success or failure
        // callbacks already have a target.
        bindListeners(wmNativeAdData,adConfigData,fromId,eventListener);
        wmNativeAdData.render();
        final View adView = wmNativeAdData.getExpressAdView();
        if (containerLayout != null) {
            if (adView != null) {
                Logger2.e(TAG, "adView != null");
                //将广告视图从原父容器移除
                removeFromParent(adView);
                // Clears any express view from an earlier render so the container holds only the
                // current ad.
                containerLayout.removeAllViews();
                containerLayout.addView(adView);
            } else {
                // With no express view nothing is removed, so the container keeps any view from an
                // earlier render.
                Logger2.e(TAG, "adView == null");
            }
        }

        // Stored so onDestroy can destroy this ad data later.
        setPartnerAd(wmNativeAdData);

        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Logger2.e(TAG, "onDestroy");
        destroyed = true;
        // The partner ad is destroyed and then cleared, so a repeated onDestroy, for example
        // through destoryViewAddScreenFailed, does not destroy it twice.
        if (getPartnerAd() != null) {
            getPartnerAd().destroy();
            setPartnerAd(null);
        }
        setOnClickListener(null);
        removeAllViews();
        // Finally removes this view from its parent, the same step removeFromParent performs for
        // other views.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
    }

    @Override
    public void destoryViewAddScreenFailed() {
        onDestroy();
    }
}
