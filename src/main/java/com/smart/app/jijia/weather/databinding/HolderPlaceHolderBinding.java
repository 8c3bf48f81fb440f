/*
 * Gives the ViewBinding interface to a layout that has only a LinearLayout root and no child
 * views.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderPlaceHolderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private HolderPlaceHolderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPlaceHolderBinding bind(@NonNull View rootView) {
        // Throws with the parameter name on a null root. For any other non-LinearLayout view, the
        // cast below fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HolderPlaceHolderBinding((LinearLayout) rootView);
    }
}
