/*
 * Binds a screen's layout to a region and an activity. The region drives the city name text and
 * whether the location icon shows, and taps on the back icon are passed to the activity. Each
 * setter stores its variable, ORs its bit into dirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views whose masks
 * they hit. The click listener is built once and attached only on a full invalidate, and it reads
 * the activity when tapped, so replacing the activity needs no rebind.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import callback.ClickDispatcher;

public class ActivityTodayWeatherBindingImpl extends ActivityTodayWeatherBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding tags are found by resource id, and the values are their slots in
        // the bindings array: ll_child lands in slot 4 and recycler_view in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_child, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    private final ImageView iconView;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ActivityTodayWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 hold views found through binding tags, and 4 and 5 hold the id-mapped
        // views that are then cast into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTodayWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[5]
        );

        this.backIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.cityName.setTag(null);

        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);

        setRootTag(root);
        // onClick ignores its row argument, so the id given to this single listener is never
        // checked.
        clickListener = new ClickDispatcher(this, 1);

        // Sets bit 0x4, so the first executeBindings attaches the listener and binds the region
        // views even before any setter has run.
        invalidateAll();
    }

    @Override
    public final void onClick(int row, View clickedView) {
        // Read at tap time, so a tap before setActivity, or after the activity is set to null,
        // does nothing.
        TodayWeatherActivity handler = activity;
        if (handler != null) {
            handler.onBackClick();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 on its own hits both masks in executeBindings
            // (0x4 & 0x5 is nonzero), so every bound view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the id that setRegion reports through notifyPropertyChanged and 23 is the one
        // setActivity reports; any other id returns false, so the caller can tell the variable was
        // not taken.
        if (27 == variableId) {
            setRegion((AddedRegion) variable);
        } else if (23 == variableId) {
            setActivity((TodayWeatherActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable TodayWeatherActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x2 is in no mask that executeBindings tests, so setting the activity changes no
            // view; onClick picks the new value up directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setRegion(@Nullable AddedRegion Region) {
        this.region = Region;
        synchronized (this) {
            // Example: with only this bit pending, 0x1 & 0x5 = 1 refreshes the name and the icon,
            // while 0x1 & 0x4 = 0 leaves the listener as it is.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit again and triggers another pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddedRegion regionRoot = region;
        long regionDirty = dirtyFlags & 0x5L;
        int AndroidViewViewVISIBLEAndroidViewViewGONEIconViewAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        String RegionDisplayLocation = null;
        if (regionDirty != 0) {
            boolean RegionLocated;
            // A null region binds a null name and counts as not located, so the icon is hidden.
            if (regionRoot != null) {
                // read region.displayLocation
                RegionDisplayLocation = regionRoot.getDisplayLocation();
                // read region.isLocated
                RegionLocated = regionRoot.isLocated();
            } else {
                RegionLocated = false;
            }
            if (regionDirty != 0) {
                if (RegionLocated) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read region.isLocated ? View.VISIBLE : View.GONE
            AndroidViewViewVISIBLEAndroidViewViewGONEIconViewAndroidViewViewVISIBLEAndroidViewViewGONE = ((RegionLocated) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full invalidate reattaches the listener, which never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cityName, RegionDisplayLocation);
            this.iconView.setVisibility(AndroidViewViewVISIBLEAndroidViewViewGONEIconViewAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): region
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag 3 (0x8L): region.isLocated ? View.VISIBLE : View.GONE
        flag 4 (0x10L): region.isLocated ? View.VISIBLE : View.GONE
    flag mapping end*/
}
