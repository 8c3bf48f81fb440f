// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.TTADPackage;

/** The partner manager of the SDK; created on first use. */
public class TTAdManager extends com.smart.system.advertisement.PartnerAdManager {
    private static volatile TTAdManager sInstance;

    public static TTAdManager getInstance() {
        if (sInstance == null) {
            synchronized (TTAdManager.class) {
                if (sInstance == null) {
                    sInstance = new TTAdManager();
                }
            }
        }
        return sInstance;
    }

    /** The instance if it was created already, else null. */
    public static TTAdManager peekInstance() {
        return sInstance;
    }
}
