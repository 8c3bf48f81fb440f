// Stand-in for the Pangrowth DP content SDK (com.bytedance.sdk.dp): the dislike view a video card may show.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.widget.FrameLayout;

public class DPVideoCardDislikeView extends FrameLayout {

    public DPVideoCardDislikeView(Context context) {
        super(context);
    }
}
