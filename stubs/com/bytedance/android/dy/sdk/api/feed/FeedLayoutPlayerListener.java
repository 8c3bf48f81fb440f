// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): the player events of a video feed.
package com.bytedance.android.dy.sdk.api.feed;

import java.util.Map;

public abstract class FeedLayoutPlayerListener {

    public void onPlayerStart(String scene, Map<String, Object> map) {
    }

    public void onPlayerPause(String scene, Map<String, Object> map) {
    }

    public void onPlayerResume(String scene, Map<String, Object> map) {
    }

    public void onPlayerRestart(String scene, Map<String, Object> map) {
    }

    public void onPlayerStop(String scene, Map<String, Object> map) {
    }

    public void onPlayerComplete(String scene, Map<String, Object> map) {
    }
}
