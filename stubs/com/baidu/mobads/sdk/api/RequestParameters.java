// Stand-in for the Baidu Mobads SDK and its content units (com.baidu.mobads.sdk.api): a plain local substitute,
// no network, no revenue; a content load answers with placeholder items built from the request.
package com.baidu.mobads.sdk.api;

/** Size and download policy of a Baidu ad request. */
public class RequestParameters {
    private int width;
    private int height;
    private int downloadAppConfirmPolicy;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            params.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return params;
        }
    }
}
