/*
 * Covers an area with an icon and a message and swallows every touch so nothing underneath reacts.
 * show() fills in the icon, text and click listener and makes the view visible, while reset()
 * clears them and hides it with GONE. Both stop the rotation animator built in the constructor and
 * reset the icon's angle. state is 2 after show() and 0 after reset().
 */
package com.smart.app.jijia.weather.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class ErrorPageView extends FrameLayout {

    private final ImageView loadingIcon;
    private final TextView messageView;
    private ViewGroup contentView;
    private Animator rotationAnimator;
    private int state = 0;

    public ErrorPageView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the inflated children are added straight into this FrameLayout
        // and the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.error_page_view, this, true);

        contentView = findViewById(com.kwad.sdk.R.id.content);

        loadingIcon = (ImageView) findViewById(R.id.iv);
        messageView = (TextView) findViewById(R.id.tv);

        // One full turn each 1000 ms at constant speed, restarting forever; built once and reused.
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0, 360).setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        rotationAnimator = animator;
    }

    /**
     * Returning true intercepts every gesture that starts here, so child views never get touches
     * and all events go to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        return true;
    }

    /**
     * Consumes every event even with no click listener, so taps can't fall through to views
     * behind. super still runs so that the listener set by show() gets clicks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Cancels only a running animation, then sets the icon upright again at 0 degrees.
     */
    private void stopRotation() {
        if (rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        loadingIcon.setRotation(0);
    }

    private void setState(int state) {
        this.state = state;
    }

    public void reset() {
        setOnClickListener(null);
        loadingIcon.setImageDrawable(null);
        messageView.setText(null);
        stopRotation();
        setState(0);
        setVisibility(GONE);
    }

    /**
     * The listener may be null, in which case touches are still swallowed but do nothing.
     */
    public  void show(String message, @DrawableRes int resId, OnClickListener listener) {
        setState(2);
        setOnClickListener(listener);
        loadingIcon.setImageResource(resId);
        messageView.setText(message);
        stopRotation();
        setVisibility(VISIBLE);
    }
}
