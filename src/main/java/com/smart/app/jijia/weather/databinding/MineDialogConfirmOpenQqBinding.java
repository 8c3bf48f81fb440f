/*
 * Holds a dialog layout's three text views, cancel, message and confirm, plus a bindable callback
 * object that the subclass invokes on taps.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog;

public abstract class MineDialogConfirmOpenQqBinding extends ViewDataBinding {
    /**
     * Protected and written through setCallback; the subclass reads it when a button is tapped,
     * not while binding.
     */
    @Bindable
    protected ConfirmOpenQqDialog callback;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView confirmButton;

    /**
     * Stores the views in the order given; the subclass passes slots 1, 3 and 2.
     */
    protected MineDialogConfirmOpenQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelButton, TextView messageText, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }

    /**
     * The subclass stores the callback and schedules a rebind.
     */
    public abstract void setCallback(@Nullable ConfirmOpenQqDialog callback);
}
