/*
 * Wires the city-management layout to its screen object. The constructor collects six views into
 * slots and registers three click dispatchers. executeBindings attaches those dispatchers to the
 * buttons, and onClick forwards each dispatcher's id to a method on the current activity. A flag
 * word guarded by this object's lock records pending work between setActivity or invalidateAll and
 * the next executeBindings pass.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

public class CityActivityManageCitiesBindingImpl extends CityActivityManageCitiesBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only slots 4 and 5 are located by id. mapBindings fills the other slots, 0 to 3, from the
     * views' binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.city_management_rv_cities, 4);
        viewIdToIndex.put(R.id.city_management_rcfl_ad_container, 5);
    }

    // views
    @NonNull
    private final Button addButton2;

    @NonNull
    private final ImageView backButton;

    @Nullable
    private final View.OnClickListener addClickListener;

    @Nullable
    private final View.OnClickListener backClickListener;

    @Nullable
    private final View.OnClickListener textClickListener;

    // bit 0: activity changed, bit 1: click listeners need to be attached
    private long dirtyFlags = -1L;

    public CityActivityManageCitiesBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 6 is the slot count, so it must cover every index used here, 0 through 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIdToIndex));
    }

    private CityActivityManageCitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundedCornerFrameLayout) bindings[5], (RecyclerView) bindings[4],
                (TextView) bindings[2], (RelativeLayout) bindings[0]);
        // Clears the binding tags once mapBindings has used them to locate these views.
        this.addButton.setTag(null);
        this.root.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.addButton2 = (Button) bindings[3];
        this.addButton2.setTag(null);
        setRootTag(root);
        // listeners
        addClickListener = new ClickDispatcher(this, 3);
        // Each dispatcher id must match a case in onClick: 1 for the back arrow closes the page, 2
        // for the text button toggles edit mode, and 3 for the add button starts city addition.
        backClickListener = new ClickDispatcher(this, 1);
        textClickListener = new ClickDispatcher(this, 2);

        // Replaces the initial -1 with bit 1 alone, so the first executeBindings pass attaches all
        // three listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 0 from setActivity, even though
            // executeBindings does no view work for that bit.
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
        // requestRebind schedules executeBindings instead of running it on this thread
        // immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 23 is the only one accepted. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (23 == variableId) {
            setActivity((ManageCitiesActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ManageCitiesActivity activity) {
        // onClick reads this field at click time, so a new activity takes effect at once, without
        // rewiring the listeners.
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
        // Copying and clearing the flags under the lock means bits set by another thread after the
        // copy survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 triggers work. After setActivity the flags hold 1, so this test fails and the
        // listeners already attached stay in place.
        if ((dirtyFlags & 2L) != 0) {
            this.addButton.setOnClickListener(this.textClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.addButton2.setOnClickListener(this.addClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean shouldTriggerAction;
        switch (sourceId) {
            case 1: {
                // When no activity is set, the click is ignored instead of throwing, which covers
                // clicks before setActivity and after setActivity(null).
                shouldTriggerAction = (this.activity != null);
                if (shouldTriggerAction) {
                    this.activity.closePage();
                }
                break;
            }
            case 2: {
                shouldTriggerAction = (this.activity != null);
                if (shouldTriggerAction) {
                    this.activity.toggleEditMode();
                }
                break;
            }
            case 3: {
                shouldTriggerAction = (this.activity != null);
                if (shouldTriggerAction) {
                    this.activity.onAddCityClicked();
                }
                break;
            }
            default:
                break;
        }
    }
}
