// Stand-in for the Baidu Mobads SDK and its content units (com.baidu.mobads.sdk.api): a plain local substitute,
// no network, no revenue; a content load answers with placeholder items built from the request.
package com.baidu.mobads.sdk.api;

/** Display style options of a Baidu ad (none set by the app). */
public class StyleParams {
    public static class Builder {
        public StyleParams build() {
            return new StyleParams();
        }
    }
}
