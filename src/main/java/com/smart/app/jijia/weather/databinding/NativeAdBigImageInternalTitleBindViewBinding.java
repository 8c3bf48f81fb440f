/*
 * Implements the ViewBinding contract with just a root view field, which getRoot returns.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NativeAdBigImageInternalTitleBindViewBinding implements ViewBinding {
    @NonNull
    private View rootView;


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
