/*
 * Looks up the views of a rain chart item under a LinearLayout root, including a BarChart and ten
 * child views in all, and keeps them in final fields. bind checks each id in order, stops at the
 * first absent child and reports its resource name in a NullPointerException. When all are found
 * it calls the private constructor. rootLayout is the root view itself, so getRoot and rootLayout
 * return the same object.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class HolderRainchartItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BarChart chart;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Same object as rootView: bind fills it by casting the root, not by searching for a child.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final RelativeLayout topView;
    @NonNull
    public final TextView decreaseDay;
    @NonNull
    public final TextView decreaseDesc;
    @NonNull
    public final TextView increaseDay;
    @NonNull
    public final TextView increaseDesc;
    @NonNull
    public final TextView select;
    @NonNull
    public final TextView weather24Title;

    private HolderRainchartItemBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
            @NonNull LinearLayout llRoot, @NonNull LinearLayout rootLayout,
            @NonNull TextView moreButton, @NonNull RelativeLayout topView,
            @NonNull TextView decreaseDay, @NonNull TextView decreaseDesc,
            @NonNull TextView increaseDay, @NonNull TextView increaseDesc,
            @NonNull TextView select, @NonNull TextView weather24Title) {
        this.rootView = rootView;
        this.chart = chart;
        this.llRoot = llRoot;
        this.rootLayout = rootLayout;
        this.moreButton = moreButton;
        this.topView = topView;
        this.decreaseDay = decreaseDay;
        this.decreaseDesc = decreaseDesc;
        this.increaseDay = increaseDay;
        this.increaseDesc = increaseDesc;
        this.select = select;
        this.weather24Title = weather24Title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderRainchartItemBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every lookup, so after a break it holds the id of the view that was
        // not found.
        missingId: {
            id = R.id.chart;
            BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.ll_root;
            // llRoot is found as a child by the ll_root id, so it is a different view from
            // rootLayout.
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            LinearLayout rootLayout = (LinearLayout) rootView;

            // These two ids come from another package's R class while the rest use the app's R.
            // The lookup still searches only this root's children.
            id = com.smart.system.infostream.R.id.more_button;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = com.smart.system.infostream.R.id.top_view;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_decrease_day;
            TextView decreaseDay = ViewBindings.findChildViewById(rootView, id);
            if (decreaseDay == null) {
                break missingId;
            }

            id = R.id.tv_decrease_desc;
            TextView decreaseDesc = ViewBindings.findChildViewById(rootView, id);
            if (decreaseDesc == null) {
                break missingId;
            }

            id = R.id.tv_increase_day;
            TextView increaseDay = ViewBindings.findChildViewById(rootView, id);
            if (increaseDay == null) {
                break missingId;
            }

            id = R.id.tv_increase_desc;
            TextView increaseDesc = ViewBindings.findChildViewById(rootView, id);
            if (increaseDesc == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.weather_24_title;
            TextView weather24Title = ViewBindings.findChildViewById(rootView, id);
            if (weather24Title == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter list. Several arguments share
            // the TextView type, so a swap would compile and bind the wrong views.
            return new HolderRainchartItemBinding((LinearLayout) rootView, chart, llRoot,
                    rootLayout, moreButton, topView, decreaseDay, decreaseDesc, increaseDay,
                    increaseDesc, select, weather24Title);
        }
        // Only reached through a break. If chart is missing, id still holds R.id.chart and its
        // resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
