/*
 * RecyclerView that reports the vertical direction of a drag to an optional listener, while still
 * passing every touch on to normal scrolling. The down event records the start point and clears
 * the last direction. Move events measure the offset from that start and fire at most once for
 * each change of direction within one gesture.
 */
package com.smart.sdk.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTouchMoveListener {
        void onTouchMove(int direction); // 1上 2下
    }

    int lastDirection = -1;//避免滑动时重复回调同一方向

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                lastDirection = -1;// 初始化
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float moveX = e.getX();
                float moveY = e.getY();
                float offsetX = moveX - downX;
                float offsetY = moveY - downY;

                //产生纵向手势
                if (Math.abs(offsetX) <= Math.abs(offsetY)) {
                    // A mostly vertical drag of more than 50 px reports 1 when upward and 2 when
                    // downward. For example, down at y=500 then a move to y=440 with little x
                    // change reports 1 once; further upward moves stay silent; coming back to
                    // y=560 reports 2.
                    if (lastDirection != 1 && offsetY < 0 && Math.abs(offsetY) > 50) {
                        if (touchMoveListener != null) {
                            touchMoveListener.onTouchMove(1);
                        }
                        lastDirection = 1;
                    } else if (lastDirection != 2 && offsetY > 0 && Math.abs(offsetY) > 50) {
                        lastDirection = 2;
                        if (touchMoveListener != null) {
                            touchMoveListener.onTouchMove(2);
                        }
                    }
                }
                break;
            }
        }

        // The event is always forwarded, so the listener never blocks scrolling or clicks.
        return super.dispatchTouchEvent(e);
    }

    private OnTouchMoveListener touchMoveListener;

    public void setTouchMoveListener(OnTouchMoveListener touchMoveListener) {
        this.touchMoveListener = touchMoveListener;
    }

    float downX;
    float downY;

}
