/*
 * FrameLayout that can keep its parent from intercepting touches. When click is set, it asks the
 * parent on every touch-down not to intercept the gesture, so touches reach the ad content inside;
 * its own interception is FrameLayout's default.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 顶部浮窗广告的容器（不可滑走的那种）。setClick(true) 时手势全部交给广告内容处理点击，
 * 父容器不再拦截。
 */
public class CustomViewGroup extends FrameLayout {

    private boolean click;

    public CustomViewGroup(Context context) {
        super(context);
    }

    public CustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Repeated on each ACTION_DOWN because the disallow request covers only the current
        // gesture.
        if (click && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
