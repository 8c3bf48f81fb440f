// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.GDTADPackage;

/** The partner manager of the SDK; created on first use. */
public class GDTAdManager extends com.smart.system.advertisement.PartnerAdManager {
    private static volatile GDTAdManager sInstance;

    public static GDTAdManager getInstance() {
        if (sInstance == null) {
            synchronized (GDTAdManager.class) {
                if (sInstance == null) {
                    sInstance = new GDTAdManager();
                }
            }
        }
        return sInstance;
    }

    /** The instance if it was created already, else null. */
    public static GDTAdManager peekInstance() {
        return sInstance;
    }
}
