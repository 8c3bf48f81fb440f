/*
 * Checks that the ad id is non-empty, the activity is valid and ads are enabled before forwarding
 * to MoreInterstitialAdWrapper. If any check fails, it reports onError at once.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.utils.AppInfoUtil;

import ads.AdUtils;

public class InterstitialAdWrapper2 {

    public static void showInterstitialAd(Activity activity, String scene, String adId, int adType, @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter listener) {
        DebugLogUtil.debug("InterstitialAdWrapper", "getInterstitialAd adId:" + adId);
        if (!TextUtils.isEmpty(adId) && !AppInfoUtil.isActivityInvalid(activity) && !AdUtils.isAdDisabled()) {
            // MoreInterstitialAdWrapper takes adType before adId, the reverse of this method's
            // parameter order.
            MoreInterstitialAdWrapper.showInterstitialAd(activity, scene, adType, adId, listener);
        } else {
            listener.onError();
        }
    }
}
