/*
 * Binds a layout with a LinearLayout root holding a SunView and a title TextView. bind looks up
 * both by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.SunView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class HolderSunupSetItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SunView sunView;
    @NonNull
    public final TextView title;

    private HolderSunupSetItemBinding(@NonNull LinearLayout rootView, @NonNull SunView sunView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.sunView = sunView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSunupSetItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sun_view;
            SunView sunView = ViewBindings.findChildViewById(rootView, id);
            if (sunView == null) {
                break missingId;
            }

            // The title field is read from the today_weather_title id, so the field name and id
            // differ. If sun_view is missing, this lookup never runs.
            id = R.id.today_weather_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new HolderSunupSetItemBinding((LinearLayout) rootView, sunView,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
