/*
 * Turns fling gestures into swipe callbacks. A fling counts only when both its distance and its
 * velocity on one axis are above 100. Horizontal flings are checked first, and only upward
 * vertical flings are reported.
 */
package com.smart.app.jijia.weather.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public interface SwipeCallback {
        void onSwipeUp();
        void onSwipeLeft();  // 左滑
        void onSwipeRight(); // 右滑
    }

    private final SwipeCallback listener;

    public SwipeGestureListener(SwipeCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();

        final float threshold = 100; // 滑动距离与速度的阈值

        // 判断水平滑动
        if (Math.abs(diffX) > threshold && Math.abs(velocityX) > threshold) {
            if (diffX > 0) {
                listener.onSwipeRight(); // 右滑
            } else {
                listener.onSwipeLeft();  // 左滑
            }
            return true;
        }

        // 判断垂直滑动
        if (Math.abs(diffY) > threshold && Math.abs(velocityY) > threshold) {
            // Downward flings fall through and return false.
            if (diffY < 0) {
                listener.onSwipeUp(); // 上滑
                return true;
            }
        }

        return false;
    }
}
