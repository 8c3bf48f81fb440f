/*
 * Loads feed ads through JJAdSDk's native object. A destroyed Activity ends the call with an
 * error; otherwise a report is made and a slot built from the config's position id and partner
 * type is sent. destroy marks the loader and destroys the native object, while pause and release
 * do nothing.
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

import report.AdReporter;

public class JJExpressFeedAd extends BaseAdLoader {

    private boolean destroyed = false;

    /**
     * 加载信息流广告
     */
    public void loadExpressFeedAd(Context context, String adScene, int adCount, AdConfigData adConfigData, final boolean isWifi, JJAdManager.FeedAdListener listener, AdPosition adPosition) {

        // Non-Activity contexts skip the destroyed check and always go on to load.
        if (context instanceof Activity) {
            if (JJAdManager.isDestroy((Activity) context)) {
                if (listener != null) {
                    // The error callback gets null leading arguments, code "0" and a trailing 6.
                    listener.onError(null, null, adConfigData, "0", "isDestory", 6);
                }
                return;
            }
        }
        AdReporter adReporter = null;
        adReporter.report(context, adConfigData, adScene, 3);
        // The slot carries no size, and adCount and isWifi are not put into it.
        JJAdSlot adSlot = new JJAdSlot.Builder().
                setSlotSid(adConfigData.partnerPosId).
                setAdStyle(adConfigData.partnerType).
                build();
        JJAdSDk.getJJAdNative().loadJJExpressFeedAd(adSlot, context, new JJAdNative.JJExpressAdListener() {

        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        JJAdSDk.getJJAdNative().destroy();
    }

    @Override
    public void pause() {

    }

    @Override
    public void release() {

    }
}
