/*
 * Stops repeated clicks: each view's last accepted click time is kept in a view tag, and any click
 * within 800 ms of it is ignored. An accepted click runs the wrapped listener, if there is one,
 * and then the onSingleClick hook.
 */
package com.smart.system.infostream.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.system.infostream.R;
import com.smart.app.jijia.weather.DebugLogUtil;

public class OnCustomClickListener implements View.OnClickListener {
    /**
     * Milliseconds, compared against SystemClock.elapsedRealtime.
     */
    public static final int MIN_CLICK_DELAY_TIME = 800;
    @Nullable
    private final View.OnClickListener mOnClickListener;

    public OnCustomClickListener() {
        this(null);
    }

    public OnCustomClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        Long lastClickTime = (Long) v.getTag(R.id.smart_info_last_click_time);
        // The window includes its end point: after an accepted click at 1000, a click at 1800 is
        // dropped and one at 1801 is accepted. Dropped clicks do not update the tag, so the window
        // always counts from the last accepted click.
        if (lastClickTime != null && Math.abs(currentTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            DebugLogUtil.d("OnCustomClickListener", "onClick too fast!! currentTime:%d, lastClickTime:%s", currentTime, lastClickTime);
        } else {
            v.setTag(R.id.smart_info_last_click_time, currentTime);

            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            onSingleClick(v);
        }
    }

    /**
     * Hook for subclasses, run after the wrapped listener on each accepted click.
     */
    public void onSingleClick(View v) {

    }
}
