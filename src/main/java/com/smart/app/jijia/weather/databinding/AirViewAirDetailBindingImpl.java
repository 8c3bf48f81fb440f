/*
 * Copies six string fields of an AirDetailInfo into six private text views of a grid, and exposes
 * three more id-mapped text views through the base class. setDetail and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings snapshots and clears the bits, then writes all
 * six texts whenever either bit is set. The three id-mapped views get no values from this class.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.weather.model.AirDetailInfo;

public class AirViewAirDetailBindingImpl extends AirViewAirDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Grid root (slot 0) and six text views (slots 1 to 6) taken from the bindings array; slots 7
     * to 9 come from sViewsWithIds.
     */
    @NonNull
    private final android.widget.GridLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bits: 0x1 detail changed, 0x2 full refresh; the starting -1 is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.air_detail_tv_so2, 7);
        sViewsWithIds.put(R.id.air_detail_tv_no2, 8);
        sViewsWithIds.put(R.id.air_detail_tv_o3, 9);
    }

    public AirViewAirDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 6 for the expression-bound views and 7 to 9 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AirViewAirDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps to the base fields: slot 8 becomes no2View, 9 o3View and 7 so2View,
        // matching the ids registered in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Lets the binding be found again from its root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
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
                // Bit 0x2 falls inside mask 0x3, so a full refresh rewrites all six texts just as
                // setDetail does.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; other ids return false, and a value that is not
        // an AirDetailInfo throws on the cast.
        if (1 == variableId) {
            setDetail((AirDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable AirDetailInfo Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setDetail call made during this
            // pass schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailThirdValue = null;
        java.lang.String detailSixthValue = null;
        AirDetailInfo detail = this.detail;
        java.lang.String detailFirstValue = null;
        java.lang.String detailSecondValue = null;
        java.lang.String detailFifthValue = null;
        java.lang.String detailFourthValue = null;

        // Example: after setDetail the snapshot is 0x1, and 0x1 & 0x3 is 1, so the block runs;
        // with a null detail all six strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (detail != null) {
                    // read detail.firstValue
                    detailFirstValue = detail.firstValue;
                    // read detail.secondValue
                    detailSecondValue = detail.secondValue;
                    // read detail.thirdValue
                    detailThirdValue = detail.thirdValue;
                    // read detail.sixthValue
                    detailSixthValue = detail.sixthValue;
                    // read detail.fourthValue
                    detailFourthValue = detail.fourthValue;
                    // read detail.fifthValue
                    detailFifthValue = detail.fifthValue;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the value matching its index, from firstValue on mboundView1 through
            // sixthValue on mboundView6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailFirstValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailSecondValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailThirdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailFourthValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailFifthValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailSixthValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): detail
    flag mapping end*/
}
