// Stand-in for the maker's direct-sale ad library com.smart.sdk.zhitouadvertise: a plain local substitute,
// no network, no revenue; a splash answers with a placeholder shown over the activity.
package com.smart.sdk.zhitouadvertise;

import java.util.List;

/** What initAdSDK is given: the channel and the apps whose installation the direct ads check. */
public class JJZhitouAdConfig {
    private String channel;
    private List<String> needAppList;

    public String getChannel() {
        return channel;
    }

    public List<String> getNeedAppList() {
        return needAppList;
    }

    public static class Builder {
        private final JJZhitouAdConfig config = new JJZhitouAdConfig();

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setZhitouAdNeedAppList(List<String> needAppList) {
            config.needAppList = needAppList;
            return this;
        }

        public JJZhitouAdConfig build() {
            return config;
        }
    }
}
