// Stand-in for the Pangle security SDK (ms.bz.bd.c.Pgl, obfuscated names kept as the code names them):
// a plain local substitute, no network.
package ms.bz.bd.c.Pgl;

import java.util.LinkedHashMap;
import java.util.Map;

/** The configuration of the security SDK, as built by its builder. */
public class pblu {
    String server;
    String appKey;
    String appVersionName;
    int appVersionCode;
    String appId;
    String channel;
    int timeout;
    final Map<String, String> headers = new LinkedHashMap<>();

    /** Builder of the configuration: every setter keeps what it is given. */
    public static class pgla<T extends pgla<T>> extends pblu {
        public pgla(String server, String appKey, String appVersionName, int appVersionCode) {
            this.server = server;
            this.appKey = appKey;
            this.appVersionName = appVersionName;
            this.appVersionCode = appVersionCode;
        }

        /** Adds a header. */
        protected void c(String name, String value) {
            headers.put(name, value);
        }

        /** Sets the timeout. */
        protected void e(int timeout) {
            this.timeout = timeout;
        }

        /** Sets the app id. */
        protected void f(String appId) {
            this.appId = appId;
        }

        /** Sets the channel. */
        protected void g(String channel) {
            this.channel = channel;
        }

        /** The built configuration. */
        protected pgla<T> b() {
            return this;
        }
    }
}
