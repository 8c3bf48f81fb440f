// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.toBid;

/** The partner manager of the SDK; created on first use. */
public class ToBidAdManager extends com.smart.system.advertisement.PartnerAdManager {
    private static volatile ToBidAdManager sInstance;

    public static ToBidAdManager getInstance() {
        if (sInstance == null) {
            synchronized (ToBidAdManager.class) {
                if (sInstance == null) {
                    sInstance = new ToBidAdManager();
                }
            }
        }
        return sInstance;
    }

    /** The instance if it was created already, else null. */
    public static ToBidAdManager peekInstance() {
        return sInstance;
    }
}
