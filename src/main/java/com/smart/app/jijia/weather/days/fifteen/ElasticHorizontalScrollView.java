/*
 * Horizontal scroll view that recomputes on touch down and on every move whether it is scrolled to
 * the right end. When it is, and the finger moved left by at least 10 pixels since the previous
 * move event, it passes that step's distance to a registered listener. Normal scrolling keeps
 * working because every event still reaches the superclass afterwards.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * 一个继承自 HorizontalScrollView 的自定义滚动视图。
 * <p>
 * 它能够检测用户是否已滚动到最右端，并允许用户通过在最右端继续向左拖动来“拉动”内容。
 * 当“拉动”的距离超过预设阈值时，会通过回调接口通知外部。
 */
public class ElasticHorizontalScrollView extends HorizontalScrollView {

    /**
     * 监听右边缘过度滚动事件的接口。
     */
    public interface OnRightEdgePullListener {
        /**
         * 当用户在滚动视图的最右端继续向左拖动时调用。
         *
         * @param overScrollDistance 本次移动中向左拉动的距离（像素）。
         */
        void onOverScroll(float overScrollDistance);
    }

    /**
     * Optional; while it is null, pulls are still detected and logged but not reported.
     */
    private OnRightEdgePullListener pullListener;

    // 跟踪是否处于最右端
    private boolean atRightEdge = false;

    // 记录上一个触摸点的X坐标
    private float lastTouchX;

    // 30dp 对应的像素值（当前未使用）
    private float triggerDistance;

    public ElasticHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ElasticHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElasticHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 将 30dp 转换为像素
        this.triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
    }

    /**
     * 检查视图当前是否已滚动到最右端。
     */
    private void updateEdgeState() {
        // 获取子视图，因为 HorizontalScrollView 只能有一个子项
        View child = getChildAt(0);
        // With no child, the previous edge state stays. Otherwise the edge means scrollX is at
        // least the child width minus the view width: a 1200 px child in a 1080 px view gives 120.
        // If the child is narrower than the view, the bound is negative, so any position counts as
        // the edge.
        if (child == null) {
            return;
        }
        // 计算最大可滚动距离
        int maxScrollX = child.getWidth() - getWidth();
        // 如果当前滚动位置大于或等于最大滚动距离，则认为在右边缘
        atRightEdge = getScrollX() >= maxScrollX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的初始位置
                lastTouchX = ev.getX();
                // 每次触摸开始时，都检查一次边缘状态
                updateEdgeState();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                // 计算本次移动的距离
                float deltaX = currentX - lastTouchX;
                lastTouchX = currentX;

                // Logged before the recompute below, so it shows the state left by the previous
                // event.
                DebugLogUtil.d("ElasticScrollView", "isAtRightEdge:" + atRightEdge);
                // 检查视图是否在最右端
                updateEdgeState();
                // 核心逻辑：如果在最右端，并且继续向左滑动 (deltaX < 0)
                if (atRightEdge && deltaX < 0) {
                    // The threshold below applies to each move event on its own, not a running
                    // total, and is in raw pixels. Moving from x 500 to 486 gives 14 and fires,
                    // while a series of 5-pixel steps never does, and one drag can fire the
                    // listener several times.
                    float pullDistance = -deltaX; // 将向左的移动量转换为正的拉动距离
                    DebugLogUtil.d("ElasticScrollView", "overScroll:" + pullDistance);
                    // 如果拉动距离达到了阈值
                    if (pullDistance >= 10.f) {
                        DebugLogUtil.d("ElasticScrollView", "触发加载更多");
                        if (pullListener != null) {
                            pullListener.onOverScroll(pullDistance);
                        }
                    }
                }
                break;
        }
        // 调用父类方法，让滚动等正常功能生效
        return super.onTouchEvent(ev);
    }

    /**
     * 设置监听器。
     *
     * @param listener 实现 OnRightEdgePullListener 接口的监听器。
     */
    public void setOnRightEdgePullListener(OnRightEdgePullListener listener) {
        this.pullListener = listener;
    }
}
