/*
 * Declares the views of the township-selection screen and its bindable activity variable; the
 * concrete subclass implements the binding. Subclasses pass in the township list, the province,
 * city and county titles, and the root layout. setActivity provides the object that the back click
 * is forwarded to.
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

import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;

public abstract class CityActivitySelectTownshipBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView townshipList;

    @NonNull
    public final TextView provinceName;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView countyName;

    @NonNull
    public final RelativeLayout root;

    /**
     * Null until setActivity is called. The subclass checks it for null before each click, so
     * clicks before then do nothing.
     */
    @Bindable
    protected SelectTownshipActivity activity;

    /**
     * The View root passed to the superclass and the root field stored from root1 are separate
     * arguments, and callers choose what each one refers to.
     */
    protected CityActivitySelectTownshipBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView townshipList, TextView provinceName, TextView cityName, TextView countyName, RelativeLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.townshipList = townshipList;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;
        this.root = root1;
    }

    public abstract void setActivity(@Nullable SelectTownshipActivity activity);
}
