/*
 * Builds the weather warning binding by mapping the layout's views into an array and handing them
 * to the base class fields. sViewsWithIds tells mapBindings which array slot each view id goes
 * into, and the private constructor reads those same slots. The layout declares no variables or
 * observed fields, so dirty tracking only records that a bind is pending and executeBindings just
 * clears it.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;

public class WeatherWarningBindingImpl extends WeatherWarningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the array mapBindings returns; the constructor
        // casts the same slots, e.g. the number id goes to slot 6, which becomes numberText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.warning_container, 2);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.warning, 3);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.warning_img, 4);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.tv_switcher, 5);
        sViewsWithIds.put(com.smart.app.zhangzhong.listenPreciseWeather.R.id.number, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WeatherWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 7 is the array length: slot 0 for the root layout plus the six ids mapped to slots 1 to
        // 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private WeatherWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Local field count is 0 because nothing is observed, which matches onFieldChange having
        // no cases.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextSwitcher) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageSwitcher) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones starting value of the dirty flags with a single bit and schedules
        // one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings; 0x1 is the only bit
                // this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables to apply, a bind pass only resets the flags so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
