/*
 * Binds a layout holding two rows of weather views, each with an image and three text views, to a
 * DayForecast variable. The public constructor has mapBindings sort the inflated views into a
 * nine-slot array. The private constructor hands slots 1 to 8 to the base class and keeps slot 0
 * as the root layout. setVariable routes variable id 14 to setWeatherData, which only stores the
 * value, and executeBindings clears the dirty flags without writing to any view.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.forecast2.DayForecast;

public class FortyViewWeatherBindingImpl extends FortyViewWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is reserved for the
        // root, so the eight ids take slots 1 to 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.today_weather_img, 1);
        viewIdMap.put(R.id.today_view, 2);
        viewIdMap.put(R.id.today_t, 3);
        viewIdMap.put(R.id.today_info, 4);
        viewIdMap.put(R.id.tom_weather_img, 5);
        viewIdMap.put(R.id.tom_view, 6);
        viewIdMap.put(R.id.tom_t, 7);
        viewIdMap.put(R.id.tom_info, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before the
     * binding is used.
     */
    private long dirtyFlags = -1L;

    public FortyViewWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    @Override
    public void setWeatherData(@Nullable DayForecast value) {
        this.weatherData = value;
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setWeatherData((DayForecast) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FortyViewWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order, not slot order: the today_* views
        // go info, t, view, image (slots 4, 3, 2, 1), and the tom_* views follow the same pattern
        // (8, 7, 6, 5).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
