/*
 * Fills the smart voice broadcast binding: mapBindings sorts the layout's views into four slots,
 * the root at 0 and three mapped children at 1 to 3, and the private constructor hands them to the
 * base class. setVariable routes id 23 to setClickListener and id 27 to setRegion, and both
 * setters only store the value. executeBindings clears the dirty flags and writes nothing to the
 * views.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class FragmentSmartVoiceBroadcastBindingImpl extends FragmentSmartVoiceBroadcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The frame container's id comes from another library's R class, so the layout must use
        // that id for slot 1 to be filled.
        viewIdMap.put(com.ssui.appupgrade.sdk.R.id.actionBar, 1);
        viewIdMap.put(R.id.btnBroadcast, 2);
        viewIdMap.put(R.id.viewPager2, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 4.
     */
    private long dirtyFlags = -1L;

    public FragmentSmartVoiceBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void setRegion(@Nullable AddedRegion value) {
        this.region = value;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings returns true until executeBindings resets the flags
            // to 0.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (27 == variableId) {
            setRegion((AddedRegion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentSmartVoiceBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and goes in as rootLayout, third in the parameter list, while slots
        // 1, 2 and 3 become the frame container, broadcast button and banner view.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.smart.app.jijia.weather.ui.voiceBroadcast.banner.ViewPager2BannerView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
