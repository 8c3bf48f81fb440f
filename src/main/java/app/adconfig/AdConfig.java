/*
 * Wraps a configuration object made by a builder: Builder gathers values through chained setters,
 * each passing its argument to an inherited pblu.pgla method and returning itself, and build()
 * hands the result of b() to AdConfig, which keeps it for AdConfigManager to read through
 * getConfig().
 */
package app.adconfig;

import ms.bz.bd.c.Pgl.pblu;

public final class AdConfig extends pblu {
    private final pblu config;

    private AdConfig(final pblu.pgla builder) {
        this.config = builder;
    }

    /**
     * Package-private, so only code in app.adconfig, such as AdConfigManager.initialize, can reach
     * the wrapped object.
     */
    final pblu getConfig() {
        return config;
    }

    public static class Builder extends pblu.pgla<Builder> {
        public Builder(final String server, final String appKey, final String appVersionName, final int appVersionCode) {
            super(server, appKey, appVersionName, appVersionCode);
        }

        public Builder addHeader(final String name, final String value) {
            c(name, value);
            return this;
        }

        public AdConfig build() {
            return new AdConfig(b());
        }

        public Builder setTimeout(final int timeout) {
            e(timeout);
            return this;
        }

        public Builder setAppId(final String appId) {
            f(appId);
            return this;
        }

        public Builder setChannel(final String channel) {
            g(channel);
            return this;
        }
    }
}
