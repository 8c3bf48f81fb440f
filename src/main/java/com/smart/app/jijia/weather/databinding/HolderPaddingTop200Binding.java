/*
 * Exposes a LinearLayout root view to ViewBinding callers through getRoot, with no child view
 * fields.
 */
package com.smart.app.jijia.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderPaddingTop200Binding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
