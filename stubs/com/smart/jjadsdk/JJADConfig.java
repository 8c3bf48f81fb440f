// Stand-in for the maker's own ad library com.smart.jjadsdk: a plain local substitute, no network, no revenue;
// loads answer with placeholder ads built from the slot id.
package com.smart.jjadsdk;

/** What JJAdSDk.init is given: the app id and whether ads may show over the lock screen. */
public class JJADConfig {
    private String appId;
    private boolean showWhenLocked;

    public String getAppId() {
        return appId;
    }

    public boolean isShowWhenLocked() {
        return showWhenLocked;
    }

    public static class Builder {
        private final JJADConfig config = new JJADConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setShowWhenLocked(boolean showWhenLocked) {
            config.showWhenLocked = showWhenLocked;
            return this;
        }

        public JJADConfig build() {
            return config;
        }
    }
}
