package com.smart.system.infostream.ui.newscard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 信息流列表。手指按下时可停下惯性滚动（{@link #setCancelScrollStateSettlingWhenTouchDown}），
 * 布局后子 View 个数变化时通知 {@link OnChildViewCountChangedListener}。
 */
public class StrictVisibleToUserRecyclerView extends RecyclerView {

    public interface OnChildViewCountChangedListener {
        void onChildViewCountChanged(String callScene, int count);
    }

    private boolean mCancelScrollStateSettlingWhenTouchDown;
    private OnChildViewCountChangedListener mOnChildViewCountChangedListener;
    private int mLastChildCount = -1;

    public StrictVisibleToUserRecyclerView(Context context) {
        super(context);
    }

    public StrictVisibleToUserRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCancelScrollStateSettlingWhenTouchDown(boolean cancel) {
        mCancelScrollStateSettlingWhenTouchDown = cancel;
    }

    public void setOnChildViewCountChangedListener(OnChildViewCountChangedListener listener) {
        mOnChildViewCountChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mCancelScrollStateSettlingWhenTouchDown && e.getActionMasked() == MotionEvent.ACTION_DOWN
                && getScrollState() == SCROLL_STATE_SETTLING) {
            stopScroll();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        if (count != mLastChildCount) {
            mLastChildCount = count;
            if (mOnChildViewCountChangedListener != null) {
                mOnChildViewCountChangedListener.onChildViewCountChanged("onLayout", count);
            }
        }
    }
}
