/*
 * Copies four strings from an AirQualityItem into four TextViews. setData stores the item, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under a lock,
 * then writes name, subscript, value and description into their views. The dirty flags are the
 * only shared state: 0x1 means the item changed and 0x2 means a full rebind. Both bits are read
 * and written inside synchronized blocks.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HolderWeatherAirQualityBindingImpl extends HolderWeatherAirQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HolderWeatherAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into an array indexed 0 to 4, with no included layouts
        // and no extra id map; the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderWeatherAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 goes to the base class as textView. A local field count of 0 means no observable
        // fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Starts the first bind with the full-rebind flag, so every TextView is set even before
        // setData runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough, because executeBindings acts on
                // any bit within 0x3.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the data property; any other id is ignored and reported as false.
        if (1 == variableId) {
            setData((com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView.AirQualityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView.AirQualityItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: after a bind the flags are 0; setData makes them 0x1, and since 0x1 & 0x3
            // is nonzero, the next executeBindings rewrites all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags in one locked step. A setData arriving during the
            // writes then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataThirdText = null;
        java.lang.String dataFourthText = null;
        java.lang.String dataFirstText = null;
        java.lang.String dataSecondText = null;
        com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView.AirQualityItem data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, and each setText below receives
                // null.
                if (data != null) {
                    dataThirdText = data.value;
                    dataFourthText = data.description;
                    dataFirstText = data.name;
                    dataSecondText = data.subscript;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // name goes to view 1, value to view 3, description to view 4, and subscript to the
            // exposed textView at index 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataFirstText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataThirdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataFourthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataSecondText);
        }
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
