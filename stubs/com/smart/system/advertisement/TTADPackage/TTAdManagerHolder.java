// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.TTADPackage;

import com.bytedance.sdk.openadsdk.TTAdManager;

/** Holds the Pangle ad manager. */
public class TTAdManagerHolder {
    private static final TTAdManager sManager = new TTAdManager();

    public static TTAdManager get() {
        return sManager;
    }
}
