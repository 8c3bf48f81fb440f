/*
 * Gathers seventeen child views of a today-and-tomorrow layout under a LinearLayout root, among
 * them a LineChart24View2 chart and paired today and tomorrow texts and containers. bind searches
 * each id in a fixed order, stops at the first child it cannot find and throws a
 * NullPointerException with that id's resource name. When all are found it hands them, with the
 * root, to the private constructor. Every field is filled by lookup and none is the root itself,
 * so getRoot is the only way to reach the root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.widget.LineChart24View2;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class HolderTodayTmo24ViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout dayRainPro;
    @NonNull
    public final LineChart24View2 lineChart;
    @NonNull
    public final RelativeLayout todayContent;
    @NonNull
    public final TextView todayInfo;
    @NonNull
    public final RelativeLayout todayInfoLl;
    @NonNull
    public final TextView todayT;
    /**
     * Field and id names differ here: tomorrowContrast is read from today_tomorrow_tv_contrast,
     * and tomorrowContrastLl from today_tomorrow_tv_contrast_ll.
     */
    @NonNull
    public final TextView tomorrowContrast;
    @NonNull
    public final LinearLayout tomorrowContrastLl;
    @NonNull
    public final TextView todayView;
    @NonNull
    public final TextView tomInfo;
    @NonNull
    public final RelativeLayout tomInfoLl;
    @NonNull
    public final LinearLayout tomRainPro;
    @NonNull
    public final TextView tomT;
    @NonNull
    public final TextView tomView;
    @NonNull
    public final RelativeLayout tomorrowContent;
    @NonNull
    public final TextView tvDayRainPro;
    @NonNull
    public final TextView tvTomRainPro;

    /**
     * Parameters are mostly TextView, RelativeLayout and LinearLayout, so their order must match
     * the call in bind exactly. Swapping two of the same type still compiles and silently binds
     * the wrong views.
     */
    private HolderTodayTmo24ViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dayRainPro, @NonNull LineChart24View2 lineChart,
            @NonNull RelativeLayout todayContent, @NonNull TextView todayInfo,
            @NonNull RelativeLayout todayInfoLl, @NonNull TextView todayT,
            @NonNull TextView tomorrowContrast, @NonNull LinearLayout tomorrowContrastLl,
            @NonNull TextView todayView, @NonNull TextView tomInfo,
            @NonNull RelativeLayout tomInfoLl, @NonNull LinearLayout tomRainPro,
            @NonNull TextView tomT, @NonNull TextView tomView,
            @NonNull RelativeLayout tomorrowContent, @NonNull TextView tvDayRainPro,
            @NonNull TextView tvTomRainPro) {
        this.rootView = rootView;
        this.dayRainPro = dayRainPro;
        this.lineChart = lineChart;
        this.todayContent = todayContent;
        this.todayInfo = todayInfo;
        this.todayInfoLl = todayInfoLl;
        this.todayT = todayT;
        this.tomorrowContrast = tomorrowContrast;
        this.tomorrowContrastLl = tomorrowContrastLl;
        this.todayView = todayView;
        this.tomInfo = tomInfo;
        this.tomInfoLl = tomInfoLl;
        this.tomRainPro = tomRainPro;
        this.tomT = tomT;
        this.tomView = tomView;
        this.tomorrowContent = tomorrowContent;
        this.tvDayRainPro = tvDayRainPro;
        this.tvTomRainPro = tvTomRainPro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderTodayTmo24ViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id set to the one that failed.
        // With lineChart missing, id is R.id.lineChart and the remaining fifteen lookups are
        // skipped.
        missingId: {
            id = R.id.dayRainPro;
            LinearLayout dayRainPro = ViewBindings.findChildViewById(rootView, id);
            if (dayRainPro == null) {
                break missingId;
            }

            id = R.id.lineChart;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment. A view with this id that is not a LineChart24View2 throws
            // ClassCastException instead of breaking out.
            LineChart24View2 lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            // today_content and tomorrow_content are looked up separately, so both containers must
            // exist before the binding can be built.
            id = R.id.today_content;
            RelativeLayout todayContent = ViewBindings.findChildViewById(rootView, id);
            if (todayContent == null) {
                break missingId;
            }

            id = R.id.today_info;
            TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
            if (todayInfo == null) {
                break missingId;
            }

            id = R.id.today_info_ll;
            RelativeLayout todayInfoLl = ViewBindings.findChildViewById(rootView, id);
            if (todayInfoLl == null) {
                break missingId;
            }

            id = R.id.today_t;
            TextView todayT = ViewBindings.findChildViewById(rootView, id);
            if (todayT == null) {
                break missingId;
            }

            id = R.id.today_tomorrow_tv_contrast;
            TextView tomorrowContrast = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowContrast == null) {
                break missingId;
            }

            id = R.id.today_tomorrow_tv_contrast_ll;
            LinearLayout tomorrowContrastLl = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowContrastLl == null) {
                break missingId;
            }

            id = R.id.today_view;
            TextView todayView = ViewBindings.findChildViewById(rootView, id);
            if (todayView == null) {
                break missingId;
            }

            id = R.id.tom_info;
            TextView tomInfo = ViewBindings.findChildViewById(rootView, id);
            if (tomInfo == null) {
                break missingId;
            }

            id = R.id.tom_info_ll;
            RelativeLayout tomInfoLl = ViewBindings.findChildViewById(rootView, id);
            if (tomInfoLl == null) {
                break missingId;
            }

            // Ids mix camelCase, such as tomRainPro, with underscore names, such as tom_t. Each is
            // referenced exactly as the R class defines it.
            id = R.id.tomRainPro;
            LinearLayout tomRainPro = ViewBindings.findChildViewById(rootView, id);
            if (tomRainPro == null) {
                break missingId;
            }

            id = R.id.tom_t;
            TextView tomT = ViewBindings.findChildViewById(rootView, id);
            if (tomT == null) {
                break missingId;
            }

            id = R.id.tom_view;
            TextView tomView = ViewBindings.findChildViewById(rootView, id);
            if (tomView == null) {
                break missingId;
            }

            id = R.id.tomorrow_content;
            RelativeLayout tomorrowContent = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowContent == null) {
                break missingId;
            }

            // The LinearLayouts dayRainPro and tomRainPro and the TextViews tvDayRainPro and
            // tvTomRainPro are four separate lookups, and tvTomRainPro is the last one checked.
            id = R.id.tvDayRainPro;
            TextView tvDayRainPro = ViewBindings.findChildViewById(rootView, id);
            if (tvDayRainPro == null) {
                break missingId;
            }

            id = R.id.tvTomRainPro;
            TextView tvTomRainPro = ViewBindings.findChildViewById(rootView, id);
            if (tvTomRainPro == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups succeed. A ViewGroup
            // root of another type therefore passes every lookup and then throws
            // ClassCastException.
            return new HolderTodayTmo24ViewBinding((LinearLayout) rootView, dayRainPro, lineChart,
                    todayContent, todayInfo, todayInfoLl, todayT, tomorrowContrast,
                    tomorrowContrastLl, todayView, tomInfo, tomInfoLl, tomRainPro, tomT, tomView,
                    tomorrowContent, tvDayRainPro, tvTomRainPro);
        }
        // Reached only through a break, when id holds the missing view's id. getResourceName turns
        // that id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
