/*
 * Wraps the advertising SDK behind a process-wide singleton that first checks whether the SDK
 * classes can be loaded. The result of that check is cached, and init and getDrawAdView forward to
 * JJAdManager only when it is true. The two destroy methods pass placement ids straight to the
 * SDK. InterstitialAdCallbackImpl adapts the SDK's AdEventListener to the package's own
 * InterstitialAdCallback interface.
 */
package com.smart.system.infostream;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AdSdKWrapper {
    private static final String TAG = "AdSdKWrapper";

    /**
     * Null means the SDK has not been probed yet. After the first ADSDKEnable call it holds the
     * outcome for the rest of the process.
     */
    private Boolean mADSDKEnable = null;

    private AdSdKWrapper(){
    }

    public static AdSdKWrapper getInstance() {
        return AdSdKWrapper.Holder.sInstance;
    }

    private static class Holder {
        private static final AdSdKWrapper sInstance = new AdSdKWrapper();
    }

    /**
     * The probe runs only while the flag is null. A failed probe is cached as false too, so it is
     * never retried and the SDK stays disabled until the process restarts.
     */
    public boolean ADSDKEnable() {
        if (mADSDKEnable == null) {
            Class advertisementAgentClazz = null;
            try {
                advertisementAgentClazz =  JJAdManager.class;
                // reading a static field forces the SDK class to be loaded
                JJAdManager.AppStatAgent appStatAgent = JJAdManager.sAppStatAgent;
            } catch (Throwable e) {
                advertisementAgentClazz = null;
                e.printStackTrace();
            }
            // The class literal is assigned before the field read. Anything thrown by the read
            // resets it, so the flag becomes false.
            mADSDKEnable = advertisementAgentClazz != null;
            DebugLogUtil.d(TAG, "mADSDKEnable " + mADSDKEnable);
        }
        return mADSDKEnable;
    }

    public void init(Context context, boolean foreground){
        if(ADSDKEnable()){
            JJAdManager.getInstance().init(context,foreground);
        }
    }

    /**
     * Wraps the single id in a one-element list for the SDK's list-based onDestroy. Neither
     * destroy overload consults ADSDKEnable.
     */
    public void destroy(Context context,String ADPlaceId){
        DebugLogUtil.d(TAG,String.format("destroy  ADPlaceId:%s",ADPlaceId));
        List<String> list =new ArrayList<>();
        list.add(ADPlaceId);
        JJAdManager.getInstance().onDestroy(list,context);
    }
    public void destroy(Context context,List<String> ADPlaceIds){
        JJAdManager.getInstance().onDestroy(ADPlaceIds,context);
    }

    /**
     * When the SDK is unavailable this returns without doing anything, so the callback is never
     * invoked in that case.
     */
    public void getDrawAdView(Context ctx,
                              String channel,String recommendKey,final int index,final JJAdManager.DrawAdEventListener callback,@NonNull AdPosition position){
        if(ADSDKEnable()){
            JJAdManager.getInstance().getDrawAdView(ctx, channel, recommendKey,index,callback,position);
        }
    }

    /**
     * Forwards each SDK event to the wrapped callback and skips it when that callback is null. The
     * channel argument of onADExposure is dropped because the target method takes no parameters.
     */
    private static class InterstitialAdCallbackImpl implements JJAdManager.AdEventListener{
        private InterstitialAdCallback mInterstitialAdCallback;
        public InterstitialAdCallbackImpl(InterstitialAdCallback interstitialAdCallback) {
            mInterstitialAdCallback = interstitialAdCallback;
        }
        @Override
        public void onADDismissed() {
            if(mInterstitialAdCallback!=null){
                mInterstitialAdCallback.onADDismissed();
            }
        }

        @Override
        public void onADExposure(String channel) {
            if(mInterstitialAdCallback!=null){
                mInterstitialAdCallback.onADExposure();
            }
        }

        @Override
        public void onAdClose() {
            if(mInterstitialAdCallback!=null){
                mInterstitialAdCallback.onAdClose();
            }
        }

        @Override
        public void onAdLoaded(AdBaseView adBaseView) {
            if(mInterstitialAdCallback!=null){
                mInterstitialAdCallback.onAdLoaded(adBaseView);
            }
        }

        @Override
        public void onAdClick() {
            if(mInterstitialAdCallback!=null){
                mInterstitialAdCallback.onAdClick();
            }
        }
        @Override
        public void onError() {
            if(mInterstitialAdCallback!=null){
                mInterstitialAdCallback.onError();
            }
        }
    }

    /**
     * Adds nothing to FeedAdListener. It only exposes that type under this package.
     */
    public static class ListAdCallback extends FeedAdWrapper.FeedAdListener {}

    public interface InterstitialAdCallback{
        /**
         * 插屏广告关闭
         */
        void onADDismissed();
        /**
         * 广告被曝光
         */
        void onADExposure();
        /**
         * 加载完成
         */
        void onAdLoaded(AdBaseView adBaseView);
        /**
         * 点击
         */
        void onAdClick();
        /**
         * 点击关闭
         */
        void onAdClose();

        /**
         * Called with no arguments, so no error detail from the SDK reaches the implementer.
         */
        void  onError();
    }

}
