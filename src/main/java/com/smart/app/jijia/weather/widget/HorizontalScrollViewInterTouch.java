/*
 * A horizontal scroller that keeps an outer ViewPager from taking over a sideways drag. Once the
 * finger has moved sideways past the system touch slop, it asks its direct parent and the nearest
 * ancestor ViewPager not to intercept. Scrolling itself is left to the parent class, and every
 * event is reported as consumed.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

public class HorizontalScrollViewInterTouch extends HorizontalScrollView {
    /**
     * Scaled distance in px a finger must travel before a move counts as a drag.
     */
    private int touchSlop;
    private int downX;
    private boolean isDragging = false;
    private int activePointerId = -1;

    public HorizontalScrollViewInterTouch(Context context) {
        this(context, null);
    }

    public HorizontalScrollViewInterTouch(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HorizontalScrollViewInterTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first so normal scrolling happens; its result is ignored.
        super.onTouchEvent(ev);

        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getX();
                isDragging = false;
                // Returning true on down claims the gesture, so the following moves reach this
                // view.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int eventX = (int) ev.getX();
                // Example: down at 300, now at 280 gives xDiff 20, not a drag with a slop of 24.
                // At 270 it gives 30, which starts the drag; abs makes either direction count.
                int xDiff = downX - eventX;
                if (!isDragging && Math.abs(xDiff) > touchSlop) {
                    // 横向拖动时禁止父布局及外层 ViewPager 拦截触摸事件
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        // Walks up from the grandparent until it finds a ViewPager or reaches the
                        // top.
                        do {
                            parent = parent.getParent();
                        } while (parent != null && !(parent instanceof ViewPager));

                        if (parent instanceof ViewPager) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    // Set once per gesture, so the ancestor walk runs only on the first move past
                    // the slop.
                    isDragging = true;
                }

                break;
            }
            // The empty block falls through, so a cancel and a second finger lifting both clear
            // dragging. A normal lift leaves it until the next down.
            case MotionEvent.ACTION_CANCEL: {
            }
            case MotionEvent.ACTION_POINTER_UP: {
                isDragging = false;
                break;
            }
        }

        return true;
    }

    public void setHorizontalScrollViewChangeListener(HorizontalScrollViewInterTouch.ScrollChangeListener horizontalScrollViewChangeListener) {
    }

    //HorizontalScrollview更改滑动位置的接口;
    public interface ScrollChangeListener {
    }
}
