/*
 * Base binding for the air quality index introduction screen. It exposes the back button, the
 * list, the title bar and two title texts as final fields set by a subclass constructor. It also
 * declares one bindable variable, the activity, whose setter the subclass implements. Only the
 * binding itself reads the protected activity field.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;

public abstract class AirActivityAqiIntrodcutionBinding extends ViewDataBinding {

    protected AirActivityAqiIntrodcutionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , RecyclerView recyclerView
        , RelativeLayout titleLayout
        , TextView titleAqi
        , TextView titleAqiLevel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleAqi = titleAqi;
        this.titleAqiLevel = titleAqiLevel;
    }
    @Bindable
    protected AirQualityIndexIntroductionActivity activity;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleAqi;
    @NonNull
    public final TextView titleAqiLevel;
    /**
     * Until this is called with a non-null activity, the subclass ignores taps on the back button.
     */
    public abstract void setActivity(@Nullable AirQualityIndexIntroductionActivity activity);

}
