// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement.config;

/** A display style configured for self-rendered ads: its style id and its weight. */
public class NativeAdStyleBean {
    private String style;
    private int weight;

    public NativeAdStyleBean() {
    }

    public NativeAdStyleBean(String style, int weight) {
        this.style = style;
        this.weight = weight;
    }

    public String getStyle() {
        return style;
    }

    public int getWeight() {
        return weight;
    }
}
