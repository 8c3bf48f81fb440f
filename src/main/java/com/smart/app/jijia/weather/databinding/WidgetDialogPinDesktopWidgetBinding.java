/*
 * Declares the binding for the pin-desktop-widget dialog layout. It exposes the four views that
 * carry ids and a bindable dialog variable, while a concrete subclass supplies the views and the
 * binding logic. inflate forwards to inflateWithComponent with the default binding component. That
 * method inflates the layout with no parent and without attaching it, so the caller must add the
 * returned root itself.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public abstract class WidgetDialogPinDesktopWidgetBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final RelativeLayout indicatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bindable dialog variable; in the shown code only the subclass's setWidget writes it.
     */
    @Bindable
    protected PinDesktopWidgetDialog widget;

    protected WidgetDialogPinDesktopWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button selectButton, RelativeLayout indicatorLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.selectButton = selectButton;
        this.indicatorLayout = indicatorLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static WidgetDialogPinDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetDialogPinDesktopWidgetBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WidgetDialogPinDesktopWidgetBinding>inflateInternal(inflater, R.layout.widget_dialog_pin_desktop_widget, null, false, component);
    }

    /**
     * Implemented by the concrete binding, where setVariable with id 23 also routes here.
     */
    public abstract void setWidget(@Nullable PinDesktopWidgetDialog widget);
}
