/*
 * Adapts an optional CustomSdkController to the mediation SDK's IMediationPrivacyConfig interface,
 * so the SDK can read the app's privacy choices through the WMCustomController subclass. The
 * constructor builds the adapter only when a controller is supplied. Each adapter getter forwards
 * to that controller, and otherwise falls back to null lists or false flags.
 */
package app.ads3;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.smart.system.advertisement.CustomSdkController;
import com.windmill.sdk.WMCustomController;

import java.util.List;

public class AdCustomController extends WMCustomController {
    @Nullable
    private final CustomSdkController sdkController;
    @Nullable
    private PrivacyConfigAdapter privacyConfig;

    public AdCustomController(@Nullable CustomSdkController sdkController) {
        this.sdkController = sdkController;
        if (sdkController != null) {
            // With a null controller, privacyConfig stays null rather than holding an adapter that
            // would only return defaults.
            privacyConfig = new PrivacyConfigAdapter(sdkController);
        }
    }
    /**
     * Each method copies the value from the wrapped controller at the moment it is called, so
     * later changes in the controller show through.
     */
    private static class PrivacyConfigAdapter implements IMediationPrivacyConfig {
        private final CustomSdkController controller;

        public PrivacyConfigAdapter(CustomSdkController controller) {
            this.controller = controller;
        }

        @Nullable
        @Override
        public List<String> getCustomAppList() {
            // The null guard covers an adapter built with a null controller; getters then report
            // null, meaning no custom list.
            if (this.controller != null) {
                return controller.getCustomAppList();
            }
            return null;
        }

        @Nullable
        @Override
        public List<String> getCustomDevImeis() {
            if (this.controller != null) {
                return controller.getCustomDevImeis();
            }
            return null;
        }

        @Override
        public boolean isCanUseOaid() {
            if (this.controller != null) {
                return controller.isCanUseOaid();
            }
            // The boolean getters default to false when there is no controller, so OAID use,
            // limited personal ads and programmatic recommendation are all reported as off.
            return false;
        }

        @Override
        public boolean isLimitPersonalAds() {
            if (this.controller != null) {
                return controller.isLimitPersonalAds();
            }
            return false;
        }

        @Override
        public boolean isProgrammaticRecommend() {
            if (this.controller != null) {
                return controller.isProgrammaticRecommend();
            }
            return false;
        }
    }
}
