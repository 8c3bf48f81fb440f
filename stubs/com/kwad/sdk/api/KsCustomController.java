// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a plain local substitute, no network, no revenue.
package com.kwad.sdk.api;

import android.location.Location;

import java.util.List;

/** The app's privacy choices for the SDK; what the app leaves gets the SDK's answer: allowed, no value. */
public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUseStoragePermission() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String[] getImeis() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public List<String> getInstalledPackages() {
        return null;
    }
}
