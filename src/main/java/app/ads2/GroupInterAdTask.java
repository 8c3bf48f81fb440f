/*
 * Ad task for interstitial ads. It tags itself with the type "inter", and when the base task picks
 * an ad manager and config, it logs the request and forwards it to that manager's interstitial
 * loader.
 */
package app.ads2;

import android.content.Context;

import com.smart.system.advertisement.AdPosition;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.advertisement.config.AdConfigData;

import adsmanager.BaseAdManager;

import adtask.AdTaskListener;
import adtask.BaseAdTask;

import logging.Logger2;

public class GroupInterAdTask extends BaseAdTask {

    public GroupInterAdTask(Context context, String posId, String adScene, JJAdManager.AdEventListener adEventListener, AdPosition adPosition) {
        super(context, posId, adScene, adEventListener, adPosition);
        adType = "inter";
    }

    @Override
    protected String getTaskName() {
        return "GroupInterAdTask";
    }

    @Override
    protected void requestAd(BaseAdManager targetAdManager, AdConfigData adData, AdTaskListener adTaskListener) {
        Logger2.e("GroupInterAdTask", "requestAd -> adData= "+adData + " this= " + this.hashCode());
        // The listener is cast to AdLoadCallback, so a listener that does not implement it throws
        // ClassCastException here.
        targetAdManager.loadInterstitialAd(context, posId, adData, (JJAdManager.AdLoadCallback) adTaskListener, adPosition);
    }

}
