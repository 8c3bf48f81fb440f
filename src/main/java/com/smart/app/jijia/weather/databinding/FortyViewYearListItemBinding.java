/*
 * Declares the bindable yearText string for a year list item and leaves setYearText to the
 * subclass, which stores it and refreshes the view.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FortyViewYearListItemBinding extends ViewDataBinding {

    @Bindable
    protected String yearText;

    protected FortyViewYearListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setYearText(@Nullable String yearText);
}
