/*
 * Implements ViewBinding with a LinearLayout root, so getRoot returns that field typed as
 * LinearLayout rather than plain View.
 */
package com.smart.app.jijia.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeatherAllDayIndexItemHolderBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
