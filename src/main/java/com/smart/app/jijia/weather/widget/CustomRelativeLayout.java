/*
 * Watches every touch event passing through this layout, sorts a vertical drag into up or down
 * once it has gone more than 50 px from where the finger went down, and reports the direction to
 * an optional listener. The event is then passed on unchanged. ACTION_DOWN records the starting
 * point and clears the remembered direction, and ACTION_MOVE compares the current position against
 * that point. ACTION_UP or ACTION_CANCEL reports 3. Because the last direction is kept between
 * events, the listener hears each direction only when it changes within one gesture.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.smart.app.jijia.weather.DebugLogUtil;

public class CustomRelativeLayout extends RelativeLayout {
    /**
     * Position of the ACTION_DOWN that began the current gesture; every move is measured from
     * here, not from the previous move.
     */
    float startX, startY;
    /**
     * Direction already reported in this gesture: -1 none yet, 1 up, 2 down.
     */
    int gestureDirection = -1;
    private ViewPagerForbideMove.TouchMoveListener touchMoveListener;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DebugLogUtil.debug("CustomRelativeLayout", "dispatchTouchEvent" + ev.getAction());
        // The raw action is compared without masking, so pointer events of extra fingers match no
        // case and are only passed on.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                gestureDirection = -1;
                break;
            case MotionEvent.ACTION_MOVE:

                float endX = ev.getX(); //触点（手指）的x轴位置
                float endY = ev.getY();
                float distancex = endX - startX;
                float distancey = endY - startY;
                // Only mostly vertical moves count, ties included. Example: down at y=400, move to
                // y=340 with dx=20 gives distancey=-60, past 50, so 1 is reported once. Moving on
                // to y=460 gives +60 and reports 2.
                if (Math.abs(distancex) <= Math.abs(distancey)) {
                    if (gestureDirection != 1 && distancey < 0 && Math.abs(distancey) > 50) {
                        DebugLogUtil.debug("CustomRelativeLayout", "dispatchTouchEvent..UP");
                        if (touchMoveListener != null) {
                            touchMoveListener.onDirectionChanged(1);
                        }
                        gestureDirection = 1;
                    } else if (gestureDirection != 2 && distancey > 0 && Math.abs(distancey) > 50) {
                        gestureDirection = 2;
                        if (touchMoveListener != null) {
                            touchMoveListener.onDirectionChanged(2);
                        }
                        DebugLogUtil.debug("CustomRelativeLayout", "dispatchTouchEvent..DOWN");
                    }
                }

                break;
            // Gesture end is reported as 3 for both lift and cancel; gestureDirection stays as it
            // was until the next ACTION_DOWN.
            case MotionEvent.ACTION_UP:
                if (touchMoveListener != null) {
                    touchMoveListener.onDirectionChanged(3);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchMoveListener != null) {
                    touchMoveListener.onDirectionChanged(3);
                }
                break;
        }
        // Every event still goes through normal dispatch, so this tracking never blocks touches
        // from reaching children.
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchMoveListener(ViewPagerForbideMove.TouchMoveListener touchMoveListener) {
        this.touchMoveListener = touchMoveListener;
    }
}
