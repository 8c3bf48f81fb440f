/*
 * Collects thirteen child views of a today weather item under a RelativeLayout root: day and night
 * temperature, icon and info views, sunrise and sunset images and texts, a title and two content
 * containers. bind casts the root to get container first, then looks up each id in order. The
 * first missing child ends the search and throws a NullPointerException naming that id. When every
 * lookup succeeds, the views go to the private constructor, and getRoot returns the same object as
 * container.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

public final class HolderTodayWeatherItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    /**
     * Not looked up: bind sets it to the root view, so it and rootView refer to the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView sunriseImg;
    @NonNull
    public final TextView sunriseText;
    @NonNull
    public final ImageView sunsetImg;
    @NonNull
    public final TextView sunsetText;
    @NonNull
    public final RelativeLayout todayContent;
    @NonNull
    public final TextView todayDayT;
    @NonNull
    public final ImageView todayDayWeather;
    @NonNull
    public final TextView todayInfo;
    @NonNull
    public final TextView todayNightInfo;
    @NonNull
    public final TextView todayNightT;
    @NonNull
    public final ImageView todayNightWeather;
    @NonNull
    public final TextView todayWeatherTitle;
    @NonNull
    public final RelativeLayout tomorrowContent;

    /**
     * Order must match the argument list in bind. With so many TextView and ImageView parameters,
     * swapping two of the same type compiles and binds the wrong views.
     */
    private HolderTodayWeatherItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull ImageView sunriseImg,
            @NonNull TextView sunriseText, @NonNull ImageView sunsetImg,
            @NonNull TextView sunsetText, @NonNull RelativeLayout todayContent,
            @NonNull TextView todayDayT, @NonNull ImageView todayDayWeather,
            @NonNull TextView todayInfo, @NonNull TextView todayNightInfo,
            @NonNull TextView todayNightT, @NonNull ImageView todayNightWeather,
            @NonNull TextView todayWeatherTitle, @NonNull RelativeLayout tomorrowContent) {
        this.rootView = rootView;
        this.container = container;
        this.sunriseImg = sunriseImg;
        this.sunriseText = sunriseText;
        this.sunsetImg = sunsetImg;
        this.sunsetText = sunsetText;
        this.todayContent = todayContent;
        this.todayDayT = todayDayT;
        this.todayDayWeather = todayDayWeather;
        this.todayInfo = todayInfo;
        this.todayNightInfo = todayNightInfo;
        this.todayNightT = todayNightT;
        this.todayNightWeather = todayNightWeather;
        this.todayWeatherTitle = todayWeatherTitle;
        this.tomorrowContent = tomorrowContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderTodayWeatherItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before id is first assigned. A root that is not a RelativeLayout
            // throws ClassCastException here and never reaches the missing-id message.
            RelativeLayout container = (RelativeLayout) rootView;

            // id is updated before every lookup so that after a break it names the child that was
            // not found. For example, a missing sunset_text leaves id at R.id.sunset_text.
            id = R.id.sunrise_img;
            ImageView sunriseImg = ViewBindings.findChildViewById(rootView, id);
            if (sunriseImg == null) {
                break missingId;
            }

            id = R.id.sunrise_text;
            TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
            if (sunriseText == null) {
                break missingId;
            }

            id = R.id.sunset_img;
            ImageView sunsetImg = ViewBindings.findChildViewById(rootView, id);
            if (sunsetImg == null) {
                break missingId;
            }

            id = R.id.sunset_text;
            TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
            if (sunsetText == null) {
                break missingId;
            }

            // todayContent and tomorrowContent are separate required lookups, so the layout must
            // contain both.
            id = R.id.today_content;
            RelativeLayout todayContent = ViewBindings.findChildViewById(rootView, id);
            if (todayContent == null) {
                break missingId;
            }

            id = R.id.today_day_t;
            TextView todayDayT = ViewBindings.findChildViewById(rootView, id);
            if (todayDayT == null) {
                break missingId;
            }

            id = R.id.today_day_weather;
            ImageView todayDayWeather = ViewBindings.findChildViewById(rootView, id);
            if (todayDayWeather == null) {
                break missingId;
            }

            id = R.id.today_info;
            TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
            if (todayInfo == null) {
                break missingId;
            }

            // The night group mirrors the day group: a TextView ending in _t, an ImageView ending
            // in _weather and an info TextView.
            id = R.id.today_night_info;
            TextView todayNightInfo = ViewBindings.findChildViewById(rootView, id);
            if (todayNightInfo == null) {
                break missingId;
            }

            id = R.id.today_night_t;
            TextView todayNightT = ViewBindings.findChildViewById(rootView, id);
            if (todayNightT == null) {
                break missingId;
            }

            id = R.id.today_night_weather;
            ImageView todayNightWeather = ViewBindings.findChildViewById(rootView, id);
            if (todayNightWeather == null) {
                break missingId;
            }

            // The today_weather_title id is also bound as title in HolderSunupSetItemBinding, so
            // both layouts define a view with this id.
            id = R.id.today_weather_title;
            TextView todayWeatherTitle = ViewBindings.findChildViewById(rootView, id);
            if (todayWeatherTitle == null) {
                break missingId;
            }

            id = R.id.tomorrow_content;
            RelativeLayout tomorrowContent = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowContent == null) {
                break missingId;
            }

            // rootView and container receive the same object, once through this cast and once
            // through the earlier one.
            return new HolderTodayWeatherItemBinding((RelativeLayout) rootView, container,
                    sunriseImg, sunriseText, sunsetImg, sunsetText, todayContent, todayDayT,
                    todayDayWeather, todayInfo, todayNightInfo, todayNightT, todayNightWeather,
                    todayWeatherTitle, tomorrowContent);
        }
        // Only a break reaches this line. getResourceName turns the int held in id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
