/*
 * A SwitchCompat that drops move events, so the thumb cannot be dragged. Down and up events still
 * reach the base class, so a tap toggles the switch.
 */
package com.smart.app.jijia.weather.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

public class ClickOnlySwitch extends SwitchCompat {
    public ClickOnlySwitch(Context context) {
        super(context);
    }

    public ClickOnlySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickOnlySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 忽略滑动事件，仅响应点击
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Because moves never reach the base class, it never enters its drag handling, and the
            // release is treated as a click.
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
