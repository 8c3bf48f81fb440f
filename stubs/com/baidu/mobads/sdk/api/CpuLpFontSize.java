// Stand-in for the Baidu Mobads SDK and its content units (com.baidu.mobads.sdk.api): a plain local substitute,
// no network, no revenue; a content load answers with placeholder items built from the request.
package com.baidu.mobads.sdk.api;

/** Font size of the content landing page. */
public enum CpuLpFontSize {
    REGULAR("regular"),
    LARGE("large"),
    EXTRA_LARGE("xlarge"),
    XX_LARGE("xxlarge");

    private final String value;

    CpuLpFontSize(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
