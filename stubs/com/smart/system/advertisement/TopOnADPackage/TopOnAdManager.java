// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.TopOnADPackage;

/** The partner manager of the SDK; created on first use. */
public class TopOnAdManager extends com.smart.system.advertisement.PartnerAdManager {
    private static volatile TopOnAdManager sInstance;

    public static TopOnAdManager getInstance() {
        if (sInstance == null) {
            synchronized (TopOnAdManager.class) {
                if (sInstance == null) {
                    sInstance = new TopOnAdManager();
                }
            }
        }
        return sInstance;
    }

    /** The instance if it was created already, else null. */
    public static TopOnAdManager peekInstance() {
        return sInstance;
    }
}
