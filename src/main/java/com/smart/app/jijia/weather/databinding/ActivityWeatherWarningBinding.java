/*
 * Holds typed references to the views of the weather warning layout. inflate creates the layout
 * and passes its root to bind, which looks up each required child by id and builds the holder. If
 * a child is missing, bind throws with the resource name of the first id that failed, checked in
 * the order back button, container, recycler view, title. The root itself must be a
 * RelativeLayout, and it is exposed both through getRoot and as relativeLayout.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ssui.appupgrade.sdk.R;

public final class ActivityWeatherWarningBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    private ActivityWeatherWarningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout container, @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.container = container;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters from the parent are not applied to the root, and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot set to false so the call returns the layout's own root rather
        // than the parent; attaching is then done by hand. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.activity_weather_warning,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherWarningBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, which the code after the block turns into the error message.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = com.baidu.location.R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root doubles as relativeLayout; a root of any other type throws
            // ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ActivityWeatherWarningBinding((RelativeLayout) rootView, btnBack, container, relativeLayout,
                    recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
