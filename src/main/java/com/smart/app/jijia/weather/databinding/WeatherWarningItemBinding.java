/*
 * Wraps a warning item whose root is a LinearLayout; bind does no child lookups and just casts the
 * given view.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeatherWarningItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private WeatherWarningItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws a NullPointerException for a null view, and the cast throws a ClassCastException if
     * the view is not a LinearLayout.
     */
    @NonNull
    public static WeatherWarningItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WeatherWarningItemBinding((LinearLayout) rootView);
    }
}
