/*
 * Declares the view and variable fields of the city-management screen's data binding; the concrete
 * subclass supplies the binding logic. Subclasses pass in the views they located, and setActivity
 * supplies the screen object whose methods the buttons call.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;

public abstract class CityActivityManageCitiesBinding extends ViewDataBinding {

    @NonNull
    public final RoundedCornerFrameLayout adContainer;

    @NonNull
    public final RecyclerView citiesList;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final RelativeLayout root;

    /**
     * Stays null until setActivity is called. The click handling in the subclass checks for null
     * and ignores clicks while no activity is set.
     */
    @Bindable
    protected ManageCitiesActivity activity;

    /**
     * The View root goes to the ViewDataBinding constructor, while the root field is set from
     * root1. They are separate parameters, so the caller decides whether both refer to the same
     * view.
     */
    protected CityActivityManageCitiesBinding(Object bindingComponent, View root, int localFieldCount, RoundedCornerFrameLayout adContainer, RecyclerView citiesList, TextView addButton, RelativeLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.citiesList = citiesList;
        this.addButton = addButton;
        this.root = root1;
    }

    public abstract void setActivity(@Nullable ManageCitiesActivity activity);
}
