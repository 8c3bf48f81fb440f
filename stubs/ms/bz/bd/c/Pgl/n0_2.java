// Stand-in for the Pangle security SDK (ms.bz.bd.c.Pgl, obfuscated names kept as the code names them):
// a plain local substitute, no network.
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Entry of the security SDK: init keeps the configuration; a client is found by its code id after init. */
public class n0_2 {
    private static pblu sConfig;
    private static Context sContext;
    private static final Map<String, m0_2> sClients = new HashMap<>();

    /** The calls a client answers. */
    public interface pgla {
        Map<String, String> a(String name, byte[] data);

        void b(String value);

        void c(String value);
    }

    /** Init: keeps context and configuration; refuses a missing one. */
    public static synchronized boolean c(Context context, pblu config) {
        if (context == null || config == null) {
            return false;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sConfig = config;
        return true;
    }

    /** The client of a code id, or null before init or for an empty code id. */
    public static synchronized m0_2 e(String codeId) {
        if (sConfig == null || codeId == null || codeId.isEmpty()) {
            return null;
        }
        m0_2 client = sClients.get(codeId);
        if (client == null) {
            client = new m0_2(codeId, sConfig);
            sClients.put(codeId, client);
        }
        return client;
    }

    /** Drops the client of a code id. */
    public static synchronized void b(String codeId) {
        sClients.remove(codeId);
    }
}
