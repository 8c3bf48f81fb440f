// Stand-in for the partner manager of the GroMore SDK ("TTGM" in the server's ad config): the SDK is
// not bundled, so it answers like the other partner managers (PartnerAdManager).
package ttgm;

import com.smart.system.advertisement.PartnerAdManager;

/** The "TTGM" partner manager; created on first use. */
public class AdConfigSwitch extends PartnerAdManager {
    private static volatile AdConfigSwitch sInstance;

    public static AdConfigSwitch getInstance() {
        if (sInstance == null) {
            synchronized (AdConfigSwitch.class) {
                if (sInstance == null) {
                    sInstance = new AdConfigSwitch();
                }
            }
        }
        return sInstance;
    }

    /** The instance if it was created already, else null. */
    public static AdConfigSwitch peekInstance() {
        return sInstance;
    }
}
