/*
 * Extends the chart library's line chart so it can sit inside a scrolling parent. On touch-down it
 * asks the parent not to intercept. While moving it sums absolute movement, and once either sum
 * passes 20 pixels it gives the gesture to the parent if vertical movement dominates, or keeps it
 * for the chart otherwise. Every event still reaches the base chart.
 */
package com.smart.app.jijia.weather.fortydays.adapter.Viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.smart.app.jijia.weather.ad.nativeAd.AbsNativeAdView;

public class CustomLineChart extends LineChart {

    /**
     * lastX and lastY hold the previous event's point; the totals are reset on down, up and
     * cancel.
     */
    private float lastX, lastY;
    private float totalDx = 0f;
    private float totalDy = 0f;
    public CustomLineChart(Context context) { super(context); }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 按下时记录触摸点
                lastX = ev.getX();
                lastY = ev.getY();
                totalDx = 0f;
                totalDy = 0f;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                totalDx = 0f;
                totalDy = 0f;
                getParent().requestDisallowInterceptTouchEvent(false);
                // 手指抬起时恢复父容器的触摸处理
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动中动态调整触摸拦截
                float x = ev.getX( );
                float y = ev.getY( );

                // 累计滑动距离
                float dx = x - lastX;
                float dy = y - lastY;

                // Absolute values are summed, so back-and-forth movement adds up instead of
                // cancelling out.
                totalDx += Math.abs(dx);
                totalDy += Math.abs(dy);
                // For example, three moves of 5 px across and 8 px down give totals of 15 and 24;
                // the 20 px limit is passed and vertical dominates, so the parent scrolls.
                if (Math.abs(totalDx) > 20  ||  Math.abs(totalDy) > 20 ) {
                    if (totalDy > totalDx) {
                        // 累计滑动超过20像素且以垂直方向为主，走外层滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 累计滑动超过20像素且以水平方向为主，走图表滑动
                        AbsNativeAdView.disallowParentIntercept(this);
                    }


                }
                // 更新最后触摸点
                lastX = x;
                lastY = y;
                break;
        }
        // The base chart always receives the event, so its own dragging and highlighting keep
        // working whichever way interception went.
        return super.onTouchEvent(ev);
    }


}
