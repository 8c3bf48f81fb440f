/*
 * RecyclerView whose touch handling can be switched off. While disableTouchEvent is set, both
 * onInterceptTouchEvent and onTouchEvent return false without calling super. The list then neither
 * scrolls nor consumes the gesture, and the events fall back to the parent views.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 播报文本列表；可关闭触摸，使卡片的滑动交给外层翻页。
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * False by default, so the list behaves as a plain RecyclerView until
     * setDisableTouchEvent(true) is called.
     */
    private boolean disableTouchEvent = false;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisableTouchEvent(boolean disableTouchEvent) {
        this.disableTouchEvent = disableTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (disableTouchEvent) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (disableTouchEvent) {
            return false;
        }
        return super.onTouchEvent(e);
    }
}
