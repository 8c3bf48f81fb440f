// Stand-in for the Baidu Mobads SDK and its content units (com.baidu.mobads.sdk.api): a plain local substitute,
// no network, no revenue; a content load answers with placeholder items built from the request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** The parameters of a content page request. */
public class CPUAdRequest {
    int downloadAppConfirmPolicy;
    String customUserId;
    CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    boolean lpDarkMode;
    int listScene;
    String subChannelId;
    String city;
    final Map<String, String> extras = new HashMap<>();

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            request.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String userId) {
            request.customUserId = userId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.lpDarkMode = dark;
            return this;
        }

        public Builder addExtra(String key, String value) {
            request.extras.put(key, value);
            return this;
        }

        public Builder setListScene(int scene) {
            request.listScene = scene;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            request.subChannelId = subChannelId;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            request.city = city;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
