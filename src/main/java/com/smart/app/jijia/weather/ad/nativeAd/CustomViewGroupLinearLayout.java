/*
 * A LinearLayout that, on every ACTION_DOWN reaching its intercept step, passes itself to
 * AbsNativeAdView.disallowParentIntercept.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomViewGroupLinearLayout extends LinearLayout {
    public CustomViewGroupLinearLayout(Context context) {
        super(context);
    }

    public CustomViewGroupLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AbsNativeAdView.disallowParentIntercept(CustomViewGroupLinearLayout.this);
        }
        // Returning false means it never takes the gesture, so children still receive every touch
        // event.
        return false;
    }
}
