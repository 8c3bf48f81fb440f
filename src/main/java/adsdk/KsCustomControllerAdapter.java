/*
 * Adapts a CustomSdkController to the Ks SDK's KsCustomController, so the host's privacy choices
 * answer the SDK's permission and device-identifier queries. Each override asks the controller
 * when one was given and otherwise falls back, in most cases to the superclass default.
 */
package adsdk;

import android.location.Location;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsCustomController;
import com.smart.system.advertisement.CustomSdkController;

import java.util.List;

public class KsCustomControllerAdapter extends KsCustomController {

    @Nullable
    private CustomSdkController customController;

    /**
     * The controller may be null, and each method then returns its fallback value instead of
     * failing.
     */
    public KsCustomControllerAdapter(CustomSdkController customController) {
        this.customController = customController;
    }

    @Override
    public boolean canReadInstalledPackages() {
        if (customController != null) {
            // Installed-package access is decided by the controller's alist() result.
            return customController.alist();
        }
        return super.canReadInstalledPackages();
    }

    @Override
    public boolean canReadLocation() {
        if (customController != null) {
            return customController.isCanUseLocation();
        }
        return super.canReadLocation();
    }

    @Override
    public boolean canUseMacAddress() {
        if (customController != null) {
            return customController.canUseMacAddress();
        }
        // Without a controller, MAC address use is refused outright rather than left to the
        // superclass.
        return false;
    }

    @Override
    public boolean canUseNetworkState() {
        if (customController != null) {
            return customController.canUseNetworkState();
        }
        return super.canUseNetworkState();
    }

    @Override
    public boolean canUseOaid() {
        if (customController != null) {
            return customController.isCanUseOaid();
        }
        // Without a controller, OAID use is allowed outright, unlike the other permission checks
        // here.
        return true;
    }

    @Override
    public boolean canUsePhoneState() {
        if (customController != null) {
            return customController.isCanUsePhoneState();
        }
        return super.canUsePhoneState();
    }

    @Override
    public boolean canUseStoragePermission() {
        if (customController != null) {
            return customController.isCanUseWriteExternal();
        }
        return super.canUseStoragePermission();
    }

    @Override
    public String getAndroidId() {
        if (customController != null) {
            return customController.getAndroidId();
        }
        return super.getAndroidId();
    }

    @Override
    public String getImei() {
        if (customController != null) {
            // The controller's getDevImei value is passed through as it is.
            return customController.getDevImei();
        }
        return super.getImei();
    }

    @Override
    public String[] getImeis() {
        // This is not routed to the controller, so the superclass value is returned even when a
        // controller is set.
        return super.getImeis();
    }

    @Override
    public List<String> getInstalledPackages() {
        // Like getImeis, this always takes the superclass value.
        return super.getInstalledPackages();
    }

    @Override
    public Location getLocation() {
        if (customController != null) {
            return customController.getLocation();
        }
        return super.getLocation();
    }

    @Override
    public String getMacAddress() {
        if (customController != null) {
            return customController.getMacAddress();
        }
        return super.getMacAddress();
    }

    @Override
    public String getOaid() {
        if (customController != null) {
            return customController.getDevOaid();
        }
        return super.getOaid();
    }
}
