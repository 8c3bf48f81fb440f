/*
 * HorizontalScrollView whose constructors all chain into the three-argument form, which reads the
 * platform touch slop for the given context. Scroll changes are passed straight to the superclass.
 */
package com.smart.sdk.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewInterTouch extends HorizontalScrollView {
    public HorizontalScrollViewInterTouch(Context context) {
        this(context, null);
    }


    public HorizontalScrollViewInterTouch(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HorizontalScrollViewInterTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is the scaled distance, in pixels, that a pointer must move before the
        // platform treats the motion as a scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int touchSlop;
    private int activePointerId = -1;
    private boolean intercepting = false;



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }



    public interface ScrollChangeListener{

    }



    public void setHorizontalScrollViewChangeListener(ScrollChangeListener l){
    }
}
