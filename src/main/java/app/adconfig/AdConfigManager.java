/*
 * Static entry point that passes calls through to n0_2; each method is synchronized on the class,
 * so calls made through it run one at a time.
 */
package app.adconfig;

import android.content.Context;

import ms.bz.bd.c.Pgl.m0_2;
import ms.bz.bd.c.Pgl.n0_2;

public final class AdConfigManager {

    /**
     * Returns null when n0_2.e finds nothing for the code id; otherwise wraps the match in a new
     * ConfigWrapper on every call.
     */
    public synchronized static ConfigWrapper findWrapper(final String codeId) {
        final m0_2 found = n0_2.e(codeId);
        return (found != null) ? new ConfigWrapper(found) : null;
    }

    public synchronized static boolean initialize(final Context context, final AdConfig config) {
        return n0_2.c(context, config.getConfig());
    }

    public synchronized static void unregister(final String codeId){
        n0_2.b(codeId);
    }
}
