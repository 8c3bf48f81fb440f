// Stand-in for Sigmob ToBid/WindMill (com.windmill.sdk): a plain local substitute for the closed SDK, no network, no revenue.
package com.windmill.sdk.natives;

public class WMNativeAdData {
    public static interface AppDownloadListener {
    }
    public static class AppInfo {
    }
    public static interface DislikeInteractionCallback {
    }
    public static interface NativeADMediaListener {
    }
    public static interface NativeAdInteractionListener {
    }
}
