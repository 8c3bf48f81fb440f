/*
 * Binds the township-selection layout and routes its back arrow to the current activity. The
 * constructor gathers six view slots, registers one click dispatcher and marks its listener for
 * attachment. executeBindings then attaches the listener on the first pass. A click finishes the
 * activity when one is set. Pending work is tracked in a lock-guarded flag word that setActivity
 * and invalidateAll update.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

public class CityActivitySelectTownshipBindingImpl extends CityActivitySelectTownshipBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // These ids fill slots 2 to 5. Slots 0 and 1, the root and the back arrow, come from the
        // layout's binding tags through mapBindings.
        viewIdToIndex.put(R.id.city_selection_township_tv_province, 2);
        viewIdToIndex.put(R.id.city_selection_township_tv_city, 3);
        viewIdToIndex.put(R.id.city_selection_township_tv_county, 4);
        viewIdToIndex.put(R.id.city_selection_rv_townships, 5);
    }

    // views
    @NonNull
    private final ImageView backButton;

    @Nullable
    private final View.OnClickListener backClickListener;

    // bit 0: activity changed, bit 1: click listener needs to be attached
    private long dirtyFlags = -1L;

    public CityActivitySelectTownshipBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Six slots, covering indices 0 through 5 as used in the constructor below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIdToIndex));
    }

    private CityActivitySelectTownshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickDispatcher(this, 1);

        // Sets the flags to 2, replacing the initial -1, so the first executeBindings pass
        // attaches the back listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is handled, and any other id returns false. The same id is passed to
        // notifyPropertyChanged in setActivity.
        if (23 == variableId) {
            setActivity((SelectTownshipActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SelectTownshipActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 leads to work. After the first pass, setActivity leaves just bit 0 set, and
        // the listener is not reattached.
        if ((dirtyFlags & 2L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean shouldTriggerAction;
        // The source id is not checked, because the back arrow's dispatcher is the only one
        // registered. With no activity set, the click is ignored.
        shouldTriggerAction = (this.activity != null);
        if (shouldTriggerAction) {
            this.activity.finish();
        }
    }
}
