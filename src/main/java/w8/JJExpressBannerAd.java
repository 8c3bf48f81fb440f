/*
 * Loads banner ads through JJAdSDk's native object, stopping early with an error when the Activity
 * is already destroyed. destroy marks the loader and destroys that native object, while pause and
 * release do nothing.
 */
package w8;

import android.app.Activity;
import android.content.Context;

import com.smart.jjadsdk.JJAdNative;
import com.smart.jjadsdk.JJAdSDk;
import com.smart.jjadsdk.JJAdSlot;
import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.BaseAdLoader;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import logging.Logger2;
import report.AdReporter;

public class JJExpressBannerAd extends BaseAdLoader {
    private static final String TAG = "";

    boolean destroyed = false;

    @Override
    public void destroy() {
        // The destroyed flag is written only here.
        destroyed = true;
        JJAdSDk.getJJAdNative().destroy();
    }

    @Override
    public void pause() {

    }

    @Override
    public void release() {

    }

    /**
     * 加载横幅广告
     */
    public void loadExpressBannerAd(Context context, String adScene, int adCount, AdConfigData adConfigData, final boolean isWifi, JJAdManager.AdListener listener, AdPosition adPosition) {
        // adPosition must be non-null, since its size is read for the log before anything else.
        Logger2.log(TAG, "loadExpressListAd -> adPosition= " + adPosition.getWidth() + ", height= " + adPosition.getHeight());
        // A destroyed Activity gets onError with code "0", and no request is sent.
        if (context instanceof Activity && JJAdManager.isDestroy((Activity) context)) {
            if (listener != null) {
                listener.onError(adConfigData, "0", "isDestory");
            }
            return;
        }
        AdReporter adReporter = null;
        adReporter.report(context, adConfigData, adScene, 3);
        // Width is set to 0, and only the height comes from adPosition.
        JJAdSlot adSlot = new JJAdSlot.Builder().
                setSlotSid(adConfigData.partnerPosId).
                setAdStyle(adConfigData.partnerType).
                setWidth(0).
                setHeight(adPosition.getHeight()).
                build();
        JJAdSDk.getJJAdNative().loadJJExpressBannerAd(adSlot, context, new JJAdNative.JJExpressAdListener() {

        });
    }
}
