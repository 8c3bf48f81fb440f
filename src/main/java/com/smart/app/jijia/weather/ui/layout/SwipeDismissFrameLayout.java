/*
 * Reports an upward swipe over this layout as a dismissal. onInterceptTouchEvent records the
 * touch-down point, then marks a drag on the first move that goes mostly up. From that point it
 * takes over the gesture from its children. onTouchEvent keeps ancestors from intercepting during
 * the drag, and on release or cancel it notifies the listener. The dragging flag is shared by both
 * methods and is only reset on the next touch-down.
 */
package com.smart.app.jijia.weather.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.smart.app.jijia.weather.DebugLogUtil;

public class SwipeDismissFrameLayout extends FrameLayout {
    private static String TAG = "SwipeDismissFrameLayout";
    private float downX;
    private float downY;
    /**
     * Once true it stays true for the rest of the gesture, since it is only evaluated while false.
     */
    private boolean dragging;
    private SwipeDismissListener listener;

    public SwipeDismissFrameLayout(Context context) {
        super(context);
    }

    public SwipeDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeDismissListener getListener() {
        return listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                DebugLogUtil.debug(TAG, "downX:" + downX + ";downY:" + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // 以竖直方向为主的向上滑动才开始拖拽
                if(!dragging) {
                    // No distance threshold applies. A down at (100,500) and a move to (110,460)
                    // gives |dx| 10 < |dy| 40 with dy -40, so the drag starts; a 1px move straight
                    // up also qualifies.
                    dragging = Math.abs(ev.getX() - downX) < Math.abs(ev.getY() - downY)
                            && (ev.getY() - downY < 0);
                }
                DebugLogUtil.debug(TAG, "dragging:" + dragging);
                DebugLogUtil.debug(TAG, "ev.getY() - downY:" + (ev.getY() - downY));
                if(dragging) {
                    // Returning true cancels the touch for the children and routes the rest of the
                    // gesture to onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch(action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A finished drag counts as a dismissal regardless of how far it went, and a null
                // listener just consumes the event.
                if(dragging) {
                    DebugLogUtil.debug(TAG, "onDismissed:");
                    if(getListener() != null) {
                        getListener().onDismissed(this);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(dragging) {
                    // Keeps parents such as scrolling containers from taking the gesture while the
                    // drag continues.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; null turns notifications off.
     */
    public void setListener(SwipeDismissListener listener) {
        this.listener = listener;
    }

    public interface SwipeDismissListener {
        void onDismissed(SwipeDismissFrameLayout layout);
    }
}
