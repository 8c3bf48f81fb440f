/*
 * Spinner dialog whose icon rotates only while it is on screen. The animator is built once in
 * onCreate and started in onStart. onStop cancels it and turns the icon back upright.
 */
package com.smart.app.jijia.weather.city.addition.location;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.CityDialogWaitingBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class WaitingDialog extends Dialog {
    private CityDialogWaitingBinding binding;
    /**
     * Created in prepareAnimation; onStart and onStop dereference it, so they rely on onCreate
     * having run first.
     */
    private Animator animator;

    public WaitingDialog(@NonNull Context context) {
        super(context, R.style.waitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CityDialogWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        prepareAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAnimation();
    }

    private void prepareAnimation() {
        // One full turn every 1000 ms; because 360° looks the same as 0°, RESTART with a linear
        // interpolator gives an even, seamless spin that repeats forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.waitingIvWaitingIcon, "rotation", 0f, 360f)
            .setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        this.animator = animator;
    }

    private void stopAnimation() {
        if (animator.isRunning()) {
            animator.cancel();
        }
        // Resetting the angle makes the next show start upright instead of where the cancel left
        // it.
        binding.waitingIvWaitingIcon.setRotation(0);
    }

    private void startAnimation() {
        // The guard keeps a second start from restarting a turn already under way.
        if (!animator.isRunning()) {
            animator.start();
        }
    }
}
