/*
 * Base frame layout for native ad cards. fillAdData binds an AdSdkNativeAd to the view by giving
 * it this view's shared status listener and a back reference to the view, and it detaches both
 * from any different ad it replaces. Ad callbacks arrive through that listener. Clicks and
 * removals go on to the AdViewEventListener set by the host, and download progress goes to
 * updateDownloadStatus, which subclasses override. The combox link callbacks open the ad's
 * function, permission or privacy URL in BrowserActivity, so they need fillAdData to have run
 * first.
 */
package com.smart.system.infostream.ui.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.combox.OnComboxDownClickListener;

public abstract class AbsNativeAdView extends FrameLayout implements OnComboxDownClickListener, View.OnClickListener {
    /**
     * Class name plus identity hash in hex, so log lines from several ad views of the same class
     * can be told apart.
     */
    protected final String TAG = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
    protected AdSdkNativeAd mNativeAd;
    protected AdViewEventListener mAdViewEventListener;
    /**
     * One listener instance per view, reused for every ad this view is filled with; fillAdData
     * removes it from a replaced ad so that ad's callbacks stop reaching this view.
     */
    protected final AdSdkNativeAd.OnNewsStatusListener mOnStatusListener = new AdSdkNativeAd.OnNewsStatusListener() {
        @Override
        public void onAdClick(AdSdkNativeAd nativeAd) {
            DebugLogUtil.d(TAG, "onAdClick " + nativeAd);
            // Reads the field once into a local so the null check and the call see the same
            // listener.
            AdViewEventListener listener = mAdViewEventListener;
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onAppDownloadStatusChanged(@NonNull AdSdkNativeAd adSdkNativeAd, @Nullable String apkDownloadKey, AppDownStatus downStatus, int progress) {
            DebugLogUtil.d(TAG, "onAppDownloadStatusChanged " + apkDownloadKey + ", downStatus:" + downStatus + ", progress:" + progress);
            // Delegates to the overridable hook; in this class the hook does nothing.
            updateDownloadStatus(downStatus, progress);
        }

        @Override
        public void onClickRemoved() {
            DebugLogUtil.d(TAG, "onClickRemoved");
            AdViewEventListener listener = mAdViewEventListener;
            if (listener != null) {
                listener.onClickRemoved();
            }
        }
    };
    @Nullable
    protected NewsCardParams mNewsCardParams;
    @Nullable
    protected NativeNewsAdViewParams mNativeNewsAdViewParams;

    public AbsNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Clipping is turned off for both children and padding, so children may draw outside this
        // frame's bounds and into its padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Holds nothing to release here; subclasses override it.
     */
    public void destroy() {

    }

    /**
     * The parameter shadows the field. The listener is set before the field is assigned, and the
     * ad gets a back reference to this view. A null ad throws here, and a previously filled ad
     * has its listener and view reference cleared.
     */
    public void fillAdData(AdSdkNativeAd mNativeAd) {
        DebugLogUtil.d(TAG, "fillAdData %s", mNativeAd);
        AdSdkNativeAd previous = this.mNativeAd;
        // Identity comparison: refilling with the same ad keeps its listener and view reference,
        // which are then set again below.
        if (previous != null && previous != mNativeAd) {
            previous.setNewsStatusListener(null);
            previous.setNativeAdView(null);
        }
        mNativeAd.setNewsStatusListener(mOnStatusListener);
        this.mNativeAd = mNativeAd;
        this.mNativeAd.setNativeAdView(this);
    }

    /**
     * Hook for subclasses; here the title is the ad's display title.
     */
    public String getTitle(AdSdkNativeAd nativeAd) {
        return nativeAd.getDisplayTitle();
    }


    @Override
    public void onClick(View v) {


    }


    @Override
    public void onClickDownloadAppFunction() {
        // Precondition: fillAdData must have run, since mNativeAd is dereferenced without a check;
        // the page title is the literal passed to the params.
        BrowserActivity.start(getContext(), BrowserActivityParams.create()
                .url(mNativeAd.getAppFunctionUrl()).title("产品功能"));
    }

    @Override
    public void onClickDownloadAppMisLike() {

    }

    @Override
    public void onClickDownloadAppPermissions() {
        BrowserActivity.start(getContext(), BrowserActivityParams.create()
                .url(mNativeAd.getAppPermissionUrl()).title("权限列表"));
    }

    @Override
    public void onClickDownloadAppPrivacy() {

        BrowserActivity.start(getContext(), BrowserActivityParams.create()
                .url(mNativeAd.getAppPrivacyUrl()).title("隐私政策"));
    }

    /**
     * Final so subclasses can't intercept it; the status listener reads the field at callback
     * time, so this may be set before or after fillAdData.
     */
    public final void setAdViewEventListener(AdViewEventListener adViewEventListener) {
        this.mAdViewEventListener = adViewEventListener;
    }

    public void setNativeAdViewParams(NativeNewsAdViewParams params) {
        this.mNativeNewsAdViewParams = params;
    }

    public void setNewsCardParams(@Nullable NewsCardParams cardParams) {
        this.mNewsCardParams = cardParams;
    }

    /**
     * Called from the status listener and by subclasses while filling.
     */
    protected void updateDownloadStatus(AppDownStatus downStatus, int progress) {

    }

    /**
     * Host-side callbacks, relayed from the ad's status listener.
     */
    public interface AdViewEventListener {
        void onAdClick();

        void onClickRemoved();
    }
}
