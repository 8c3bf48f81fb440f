/*
 * Looks up the views of a location item layout under a RelativeLayout root and holds them in final
 * fields. bind finds each required child by id, stops at the first one that is absent and throws
 * with that id's resource name. Otherwise it passes all views to the private constructor, and
 * getRoot returns the root given to bind.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class HolderLocationItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView altitude;
    @NonNull
    public final TextView latitude;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView locationTitle;
    @NonNull
    public final TextView longitude;

    private HolderLocationItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView altitude,
            @NonNull TextView latitude, @NonNull RelativeLayout container,
            @NonNull TextView locationTitle, @NonNull TextView longitude) {
        this.rootView = rootView;
        this.altitude = altitude;
        this.latitude = latitude;
        this.container = container;
        this.locationTitle = locationTitle;
        this.longitude = longitude;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderLocationItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so after a break the id still names the
        // missing view. If latitude is absent, the message reports the latitude id and the later
        // lookups never run.
        missingId: {
            id = R.id.altitude;
            TextView altitude = ViewBindings.findChildViewById(rootView, id);
            if (altitude == null) {
                break missingId;
            }

            id = R.id.latitude;
            TextView latitude = ViewBindings.findChildViewById(rootView, id);
            if (latitude == null) {
                break missingId;
            }

            // container is the root itself, taken by cast rather than by lookup. A root of another
            // type throws ClassCastException here.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.location_title;
            TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
            if (locationTitle == null) {
                break missingId;
            }

            id = R.id.longitude;
            TextView longitude = ViewBindings.findChildViewById(rootView, id);
            if (longitude == null) {
                break missingId;
            }

            return new HolderLocationItemBinding((RelativeLayout) rootView, altitude, latitude,
                    container, locationTitle, longitude);
        }
        // Reached only through a break. getResourceName turns the stored int id into its name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
