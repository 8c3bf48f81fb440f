// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): the load outcome of a video feed.
package com.bytedance.android.dy.sdk.api.feed;

public abstract class FeedLayoutLoadListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(int code, String msg) {
    }
}
