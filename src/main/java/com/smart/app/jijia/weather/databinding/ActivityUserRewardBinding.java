/*
 * Base binding for a layout whose only exposed view is the root LinearLayout, handed in by a
 * subclass constructor together with the binding component and the root view.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserRewardBinding extends ViewDataBinding {

    protected ActivityUserRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    @NonNull
    public final LinearLayout rootLayout;

}
