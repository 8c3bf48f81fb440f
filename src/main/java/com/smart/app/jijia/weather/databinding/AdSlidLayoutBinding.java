/*
 * Wraps an already inflated layout whose root is a FrameLayout and gives typed access to a content
 * LinearLayout, an animation view and a text view. bind resolves the three children by id in that
 * order and returns the holder, or throws naming the first id that was not found. There is no
 * inflate method, so the caller must supply the view.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class AdSlidLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView textView;

    private AdSlidLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSlidLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves id set to that view's id, so the message names the
        // exact missing view.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = com.smart.system.infostream.R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a FrameLayout.
            return new AdSlidLayoutBinding((FrameLayout) rootView, contentLayout, lottieAnimationView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
