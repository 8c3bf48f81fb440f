/*
 * Binds a fixed layout whose root is a RelativeLayout and hands twelve child views to the
 * superclass, with no bound variables. The static table gives each view id a slot in the array
 * that mapBindings fills, and the private constructor passes those slots to the superclass in its
 * own argument order. mDirtyFlags is guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without writing anything to the
 * views.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class HolderLiveingIndexWeatherBindingImpl extends HolderLiveingIndexWeatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the private constructor; for example,
        // life_service goes into slot 1, and bindings[1] is passed as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.life_service, 1);
        sViewsWithIds.put(R.id.chinese_calendar, 2);
        sViewsWithIds.put(R.id.chinese_calendar_date, 3);
        sViewsWithIds.put(R.id.current_date, 4);
        sViewsWithIds.put(R.id.date_stem_branch, 5);
        sViewsWithIds.put(R.id.can_use, 6);
        sViewsWithIds.put(R.id.chinese_calendar_tv_activity_appropriate, 7);
        sViewsWithIds.put(com.ssui.appupgrade.sdk.R.id.line, 8);
        sViewsWithIds.put(R.id.chinese_calendar_tv_activity_taboo, 9);
        sViewsWithIds.put(R.id.life_title_content, 10);
        sViewsWithIds.put(R.id.life_title, 11);
        sViewsWithIds.put(R.id.grid_life_index, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public HolderLiveingIndexWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 13 because slot 0 holds the root and slots 1 to 12 come from
        // sViewsWithIds. sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HolderLiveingIndexWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange: it handles no field and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The flag is read under the same lock that
            // invalidateAll and executeBindings use.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done here, so hasPendingBindings returns false
        // afterwards until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
