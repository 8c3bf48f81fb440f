// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): the settings of a video feed.
package com.bytedance.android.dy.sdk.api.feed;

public class FeedLayoutConfig {

    public final FeedLayoutLoadListener loadListener;
    public final FeedLayoutPlayerListener playerListener;

    private FeedLayoutConfig(Builder b) {
        loadListener = b.loadListener;
        playerListener = b.playerListener;
    }

    public static class Builder {
        private FeedLayoutLoadListener loadListener;
        private FeedLayoutPlayerListener playerListener;

        public Builder loadListener(FeedLayoutLoadListener listener) {
            loadListener = listener;
            return this;
        }

        public Builder playerListener(FeedLayoutPlayerListener listener) {
            playerListener = listener;
            return this;
        }

        public FeedLayoutConfig build() {
            return new FeedLayoutConfig(this);
        }
    }
}
