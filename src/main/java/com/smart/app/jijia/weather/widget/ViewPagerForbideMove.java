/*
 * Works out the vertical direction of each gesture in dispatchTouchEvent and reports it to the
 * listener. It can also stop the ViewPager from intercepting or handling touches, which turns off
 * swipe paging. The direction is tracked before the event goes on to the pager or its children, so
 * it is reported whether paging is enabled or not.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/*
含义用途 :  可禁止手指滑动切换页面的ViewPager，并把竖直滑动方向报给监听者
*/
public class ViewPagerForbideMove extends ViewPager {

    /**
     * 竖直滑动方向: 1 向上, 2 向下, 3 手指抬起或取消
     */
    public interface TouchMoveListener {
        void onDirectionChanged(int direction);
    }

    private boolean swipeEnabled = true;
    private TouchMoveListener touchMoveListener;
    private float startX, startY;
    /**
     * −1 means no direction has been reported for the current gesture yet.
     */
    private int gestureDirection = -1;

    public ViewPagerForbideMove(@NonNull Context context) {
        super(context);
    }

    public ViewPagerForbideMove(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setTouchMoveListener(TouchMoveListener touchMoveListener) {
        this.touchMoveListener = touchMoveListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts from its own down point with no direction reported.
                gestureDirection = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float distancex = ev.getX() - startX;
                float distancey = ev.getY() - startY;
                // A move counts only when it is at least as vertical as horizontal and more than
                // 50 px from the down point. dx 20 and dy −80 reports 1 (up); dragging back until
                // dy is +60 reports 2.
                if (Math.abs(distancex) <= Math.abs(distancey) && Math.abs(distancey) > 50) {
                    int direction = distancey < 0 ? 1 : 2;
                    // Reports only changes of direction, not every move event.
                    if (gestureDirection != direction) {
                        gestureDirection = direction;
                        if (touchMoveListener != null) {
                            touchMoveListener.onDirectionChanged(direction);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchMoveListener != null) {
                    // 3 is sent on every up or cancel, even when no direction was reported during
                    // the gesture.
                    touchMoveListener.onDirectionChanged(3);
                }
                break;
        }
        // The event always goes on to the ViewPager, so touch handling by the pager and its
        // children is unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, the pager neither intercepts nor consumes touches, so its
        // pages do not follow the finger while children still get their events.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
