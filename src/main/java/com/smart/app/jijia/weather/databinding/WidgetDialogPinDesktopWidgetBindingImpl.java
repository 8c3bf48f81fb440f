/*
 * Concrete binding for the pin-desktop-widget dialog. The static table maps four view ids to slots
 * 1 to 4 of the array that mapBindings fills, with slot 0 holding the root LinearLayout, and the
 * constructor hands those slots to the base class fields. No layout expression reads the widget
 * variable, so executeBindings only clears the dirty flags that invalidateAll set.
 * hasPendingBindings reports true until that happens.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class WidgetDialogPinDesktopWidgetBindingImpl extends WidgetDialogPinDesktopWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_widget, 1);
        sViewsWithIds.put(com.smart.system.infostream.R.id.indicator, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_select, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WidgetDialogPinDesktopWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WidgetDialogPinDesktopWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the static table: slot 3 is cancel, 4 is select, 2 is the indicator and 1
        // is the list; the 0 is the number of observed fields.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (RelativeLayout) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWidget(@Nullable PinDesktopWidgetDialog widget) {
        // Only stores the reference: no dirty flag is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.widget = widget;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the variable id this binding routes to setWidget; any other id returns false, so
        // the caller knows the variable was not taken.
        if (23 == variableId) {
            setWidget((PinDesktopWidgetDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
