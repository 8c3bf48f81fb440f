// Stand-in for C-standin: ad SDK wrapper: a plain local substitute for the closed SDK, no network, no revenue.
package com.smart.system.advertisement;

public class JJAdManager {
    public static interface AdEventListener {
    }
    public static interface AdListener {
    }
    public static interface AdLoadCallback {
    }
    public static interface AdLoadListener {
    }
    public static interface AppStatAgent {
    }
    public static interface CallBack {
    }
    public static interface DrawAdEventListener {
    }
    public static interface FeedAdListener {
    }
    public static interface LoadCallback {
    }
    public static interface LoadListener {
    }
    public static interface LoadRewardListener {
    }
    public static interface LoadSplashListener {
    }
    public static interface PreLoadAdEventListener {
    }
    public static interface RewardAdListener {
    }
    public static interface RewardListener {
    }
}
