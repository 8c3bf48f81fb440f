// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.config;

import android.content.Context;

/** Names a context in log lines. */
public class AdContextUtil {
    public static String getName(Context context) {
        if (context == null) {
            return "null";
        }
        return context.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(context));
    }
}
