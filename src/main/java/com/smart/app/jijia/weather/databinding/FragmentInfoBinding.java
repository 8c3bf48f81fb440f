/*
 * Holds typed references to the fragment_info layout: a CustomRelativeLayout root and an ImageView
 * button inside it. inflate inflates without attaching, adds the view to the parent if asked, and
 * calls bind. bind throws a NullPointerException naming weather_button if that child is absent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.CustomRelativeLayout;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class FragmentInfoBinding implements ViewBinding {
    @NonNull
    private final CustomRelativeLayout rootLayout;
    /**
     * Same object as the root; bind passes the root view for both.
     */
    @NonNull
    public final CustomRelativeLayout contentLayout;
    @NonNull
    public final ImageView weatherButton;

    private FragmentInfoBinding(@NonNull CustomRelativeLayout rootLayout, @NonNull CustomRelativeLayout contentLayout, @NonNull ImageView weatherButton) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.weatherButton = weatherButton;
    }

    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_info, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        // The root must be a CustomRelativeLayout, or this cast throws ClassCastException before
        // the button is looked up.
        CustomRelativeLayout contentLayout = (CustomRelativeLayout) rootView;
        ImageView weatherButton = ViewBindings.findChildViewById(rootView, R.id.weather_button);
        if (weatherButton != null) {
            return new FragmentInfoBinding((CustomRelativeLayout) rootView, contentLayout, weatherButton);}
        // Only reached when the button lookup returned null.
        String missingId = rootView.getResources().getResourceName(R.id.weather_button);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
