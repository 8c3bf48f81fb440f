/*
 * Overlay status view that shows either an error (image plus message) or a loading state (progress
 * bar plus message), and otherwise hides itself. It consumes every touch that reaches it, so
 * content underneath cannot be touched while it is visible. Taps go to the click listener passed
 * to the show call. state holds 2 while shown and 0 after hide.
 */
package com.smart.sdk.weather.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.sdk.weathere.R;

public class ErrorPageView extends FrameLayout {
    public ErrorPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.weather_error_page_view, this, true);
        contentContainer = (ViewGroup) findViewById(R.id.content);
        imageView = (ImageView) findViewById(R.id.image_view);
        textView = (TextView) findViewById(R.id.text_view);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        //图片可旋转
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 360);
        // One full 0-to-360 turn per second, at constant speed, restarting forever.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        rotationAnimator = animator;
    }

    private int state = 0;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private ViewGroup contentContainer;
    private Animator rotationAnimator;

    /**
     * Also resets the angle, so the image is upright after any cancelled turn.
     */
    private void stopRotation() {
        if (rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        imageView.setRotation(0);
    }

    private void setState(int type) {
        this.state = type;
    }

    public void showError(String status, @DrawableRes int imageId, OnClickListener onClickListener) {
        setState(2);
        setOnClickListener(onClickListener);
        progressBar.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(imageId);
        textView.setText(status);
        stopRotation();
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Clearing the listener, image and text releases what the last show call set.
        setOnClickListener(null);
        imageView.setImageDrawable(null);
        textView.setText(null);
        stopRotation();
        setState(0);
        setVisibility(GONE);
    }

    public void showLoading(String message, @DrawableRes int loadingImageId, OnClickListener onClickListener) {
        setState(2);
        setOnClickListener(onClickListener);
        progressBar.setVisibility(VISIBLE);
        // The loading image is set on the hidden ImageView; the progress bar is what actually
        // shows.
        imageView.setVisibility(GONE);
        imageView.setImageResource(loadingImageId);
        textView.setText(message);
        stopRotation();
        setVisibility(VISIBLE);
    }

    /**
     * Returning true takes every touch away from the children, so only this frame's own click
     * handling runs.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        return true;
    }

    /**
     * Returning true keeps the whole gesture here, even when no click listener is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
