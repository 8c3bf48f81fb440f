// Stand-in for the maker's direct-sale ad library com.smart.sdk.zhitouadvertise: a plain local substitute,
// no network, no revenue; a splash answers with a placeholder shown over the activity.
package com.smart.sdk.zhitouadvertise;

/** What initAdSDK is given: the channel and whether ads may read the installed apps. */
public class JJZhitouAdConfig {
    private String channel;
    private boolean needAppList;

    public String getChannel() {
        return channel;
    }

    public boolean isNeedAppList() {
        return needAppList;
    }

    public static class Builder {
        private final JJZhitouAdConfig config = new JJZhitouAdConfig();

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setZhitouAdNeedAppList(boolean needAppList) {
            config.needAppList = needAppList;
            return this;
        }

        public JJZhitouAdConfig build() {
            return config;
        }
    }
}
