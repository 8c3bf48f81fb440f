// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): a video feed and its lifecycle.
package com.bytedance.android.dy.sdk.api.feed;

import android.view.View;

public interface IFeedLayout {

    View getView();

    void onCreate();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();
}
