// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

import android.location.Location;

import java.util.List;

/**
 * The app's privacy choices for the ad SDKs. The app overrides what it decides; what it leaves
 * gets the SDK's own answer: allowed, and no value supplied.
 */
public abstract class CustomSdkController {
    public boolean alist() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public List<String> getCustomAppList() {
        return null;
    }

    public List<String> getCustomDevImeis() {
        return null;
    }
}
