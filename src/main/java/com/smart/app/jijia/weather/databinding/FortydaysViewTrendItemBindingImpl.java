/*
 * Binding for the trend item layout, with no variables to bind. mapBindings fills four slots, the
 * root container at 0 and the three mapped views at 1 to 3, and the private constructor passes
 * them to the base class in its own parameter order. The dirty flags only record that a first pass
 * is pending; executeBindings writes nothing to the views.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class FortydaysViewTrendItemBindingImpl extends FortydaysViewTrendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.life_service, 1);
        viewIdMap.put(R.id.recyclerview, 2);
        // The error page id comes from another library's R class, so the layout must use that same
        // id for slot 3 to be filled.
        viewIdMap.put(com.smart.system.infostream.R.id.error_page, 3);
    }

    private long dirtyFlags = -1L;

    public FortydaysViewTrendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    private FortydaysViewTrendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (com.smart.app.jijia.weather.widget.ErrorPageView) bindings[3], (android.widget.TextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // container is slot 0, the root itself, so this clears the root's tag before setRootTag
        // records the binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
