/*
 * Abstract binding for one row of the managed-region list. It keeps direct references to the row's
 * views and declares two bindable variables whose setters the generated subclass implements. The
 * constructor only stores the views that the subclass passes after mapping the layout, and the
 * getters return whatever the subclass last stored.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionListItemView;

/**
 * Declares the views and variables of city_view_interested_region_list_item (one row of the
 * manage-cities list). CityViewInterestedRegionListItemBindingImpl fills them.
 */
public abstract class CityViewInterestedRegionListItemBinding extends ViewDataBinding {
    /**
     * These view fields are final and set once, so the row's views cannot be swapped after
     * construction.
     */
    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ImageView orderView;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final LinearLayout weatherInfo;

    @NonNull
    public final TextView regionName;

    @NonNull
    public final TextView temperatureRange;

    /**
     * Read by getItemView; only the subclass's setItemView writes it.
     */
    @Bindable
    protected InterestedRegionListItemView mItemView;

    /**
     * Read by getAddedRegion; written by the subclass's setAddedRegion.
     */
    @Bindable
    protected AddedRegion mAddedRegion;

    protected CityViewInterestedRegionListItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView deleteButton, ImageView locationIcon, ImageView orderView, ImageView weatherIcon,
            LinearLayout weatherInfo, TextView regionName, TextView temperatureRange) {
        // localFieldCount is handed to ViewDataBinding to size its tracking of observable fields.
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.locationIcon = locationIcon;
        this.orderView = orderView;
        this.weatherIcon = weatherIcon;
        this.weatherInfo = weatherInfo;
        this.regionName = regionName;
        this.temperatureRange = temperatureRange;
    }

    /**
     * The implementation must store the value in mItemView, or getItemView keeps returning the old
     * one.
     */
    public abstract void setItemView(@Nullable InterestedRegionListItemView itemView);

    @Nullable
    public InterestedRegionListItemView getItemView() {
        return mItemView;
    }

    /**
     * Likewise must store into mAddedRegion for getAddedRegion to see it.
     */
    public abstract void setAddedRegion(@Nullable AddedRegion addedRegion);

    @Nullable
    public AddedRegion getAddedRegion() {
        return mAddedRegion;
    }
}
