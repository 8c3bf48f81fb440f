/*
 * Shows one IndexItem as a row: a tinted image and three text views inside a LinearLayout.
 * setAqiItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots
 * and clears the bits, reads four fields of the item and writes them to the views.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.weather.model.IndexItem;

public class AirViewAqiIntroductionItemBindingImpl extends AirViewAqiIntroductionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    private long mDirtyFlags = -1L;

    /**
     * Null because no view is located by id alone; all five slots are filled from the layout
     * itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public AirViewAqiIntroductionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AirViewAqiIntroductionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class exposes no view fields, so nothing follows the field count.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
                // Bit 0x2 (full refresh) and bit 0x1 (item changed) both fall inside the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is handled; any other id returns false.
        if (21 == variableId) {
            setAqiItem((IndexItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAqiItem(@Nullable IndexItem AqiItem) {
        this.aqiItem = AqiItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setAqiItem call made during this pass schedule a
            // fresh one.
            mDirtyFlags = 0;
        }
        int colorValue = 0;
        java.lang.String summaryValue = null;
        java.lang.String levelValue = null;
        IndexItem aqiItem = this.aqiItem;
        java.lang.String titleValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: color 0 and null strings.
                if (aqiItem != null) {
                    // read aqiItem.code
                    colorValue = aqiItem.code;
                    // read aqiItem.detail
                    summaryValue = aqiItem.detail;
                    // read aqiItem.label
                    levelValue = aqiItem.label;
                    // read aqiItem.icon
                    titleValue = aqiItem.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists from API level 21 on, so on older builds the tint is skipped
            // and only the texts are set.
            if (getBuildSdkInt() >= 21) {
                // The item's code is used directly as a color int and wrapped in a ColorStateList;
                // for example, a null item gives color 0.
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorValue));
            }
            // mboundView2 shows the icon string, mboundView3 the detail and mboundView4 the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, summaryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, levelValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): aqiItem
    flag mapping end*/
}
