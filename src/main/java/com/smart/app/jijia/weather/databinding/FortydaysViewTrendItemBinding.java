/*
 * Abstract data-binding class for a trend item layout, exposing its root container, an error page,
 * a life-service text view and a recycler view as public final fields set once by the constructor.
 * It declares no bindable variables, so callers work with these views directly.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.widget.ErrorPageView;

public abstract class FortydaysViewTrendItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ErrorPageView errorPage;
    @NonNull
    public final TextView lifeService;
    @NonNull
    public final RecyclerView recyclerView;

    protected FortydaysViewTrendItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , ErrorPageView errorPage
            , TextView lifeService
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.errorPage = errorPage;
        this.lifeService = lifeService;
        this.recyclerView = recyclerView;
    }

}
