/*
 * Holds typed references to the views of the fragment_currenweather layout: a SwipeRefreshLayout
 * root, an error page and a recycler view. inflate always inflates without attaching, adds the
 * view to the parent itself if asked, then calls bind. bind looks up the two children and throws a
 * NullPointerException naming the first missing id.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.system.infostream.R;

public final class FragmentCurrenweatherBinding implements ViewBinding {

    @NonNull
    private final SwipeRefreshLayout rootLayout;
    @NonNull
    public final ErrorPageView errorPage;
    /**
     * Same object as the root; the root is exposed under this name too.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final OuterRecyclerViewDispatchTouch weatherRecycler;

    private FragmentCurrenweatherBinding(@NonNull SwipeRefreshLayout rootLayout, @NonNull ErrorPageView errorPage, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull OuterRecyclerViewDispatchTouch weatherRecycler) {
        this.rootLayout = rootLayout;
        this.errorPage = errorPage;
        this.swipeRefresh = swipeRefresh;
        this.weatherRecycler = weatherRecycler;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentCurrenweatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.fragment_currenweather, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCurrenweatherBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The error page id is taken from another library's R class, while the recycler id
            // uses this app's.
            ErrorPageView errorPage = ViewBindings.findChildViewById(rootView, R.id.error_page);
            if (errorPage != null) {
                // The root must itself be a SwipeRefreshLayout, or this cast throws
                // ClassCastException.
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                OuterRecyclerViewDispatchTouch weatherRecycler = ViewBindings.findChildViewById(rootView,
                        com.smart.app.zhangzhong.listenPreciseWeather.R.id.weather_recycler);
                if (weatherRecycler != null) {
                    return new FragmentCurrenweatherBinding((SwipeRefreshLayout) rootView, errorPage,
                            swipeRefresh, weatherRecycler);
                }
                // Leaving the labeled block with id set lets the code after it report whichever
                // view was missing. The error page is checked first, so if both views are absent,
                // its id is the one reported.
                id = com.smart.app.zhangzhong.listenPreciseWeather.R.id.weather_recycler;
                break missingId;
            }
            id = R.id.error_page;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
