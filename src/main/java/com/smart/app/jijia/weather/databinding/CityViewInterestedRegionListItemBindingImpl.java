/*
 * Shows an AddedRegion's display location in regionName and wires deleteButton so that a click
 * calls deleteRegion on the current InterestedRegionListItemView. Each setter stores its value,
 * sets a bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. The item view is read at
 * click time, not during binding.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionListItemView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

public class CityViewInterestedRegionListItemBindingImpl extends CityViewInterestedRegionListItemBinding implements ClickDispatcher.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts five layout ids into slots 3 to 7 of the eight-slot array that mapBindings fills,
        // matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_region_iv_location, 3);
        sViewsWithIds.put(R.id.city_region_ll_weather, 4);
        sViewsWithIds.put(R.id.city_region_iv_weather, 5);
        sViewsWithIds.put(R.id.city_region_tv_temperature, 6);
        sViewsWithIds.put(R.id.city_region_iv_order, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;

    public CityViewInterestedRegionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CityViewInterestedRegionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.deleteButton.setTag(null);
        this.regionName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x4, which counts as a full pass: 0x4 matches both the listener
                // test and the 0x6 text test in executeBindings. Because of this call, the
                // all-ones initial value is narrowed before the first rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed. This is true from construction until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 23 and 27 are accepted; any other id changes nothing and returns
        // false.
        if (23 == variableId) {
            setItemView((InterestedRegionListItemView) variable);
        }
        else if (27 == variableId) {
            setAddedRegion((AddedRegion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable InterestedRegionListItemView ItemView) {
        this.mItemView = ItemView;
        synchronized(this) {
            // Flag 0x1 is not tested in executeBindings, so no view changes; the new item view
            // takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setAddedRegion(@Nullable AddedRegion AddedRegion) {
        this.mAddedRegion = AddedRegion;
        synchronized(this) {
            // After this call alone the flags are 0x2. Since 0x2 & 0x6 is 2, the text is rebound;
            // since 0x2 & 0x4 is 0, the click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddedRegion addedRegion = mAddedRegion;
        String addedRegionDisplayLocation = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null addedRegion leaves the text null, so regionName is cleared rather than
                // keeping the old location.
                if (addedRegion != null) {
                    // read addedRegion.displayLocation
                    addedRegionDisplayLocation = addedRegion.getDisplayLocation();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteButton.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.regionName, addedRegionDisplayLocation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // itemView != null
        boolean itemViewJavaLangObjectNull = false;
        // itemView
        InterestedRegionListItemView itemView = mItemView;



        // A click with no item view set does nothing.
        itemViewJavaLangObjectNull = (itemView) != (null);
        if (itemViewJavaLangObjectNull) {




            itemView.deleteRegion();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemView
        flag 1 (0x2L): addedRegion
        flag 2 (0x4L): null
    flag mapping end*/
}
