/*
 * A row that shows one popular city name and, when tapped, hands that name to the hosting
 * AddCityActivity's addCity.
 */
package com.smart.app.jijia.weather.city.addition.selection.popularity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewPopularCityListItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class PopularCiyListItemView extends LinearLayout {
    private CityViewPopularCityListItemBinding binding;
    private String city;

    public PopularCiyListItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.city_view_popular_city_list_item, this);
        binding = CityViewPopularCityListItemBinding.bind(view);

        setOnClickListener(v -> onItemClick(context, v));
    }

    private void onItemClick(Context context, View v) {
        // The context captured in init must be the AddCityActivity itself, or this cast throws
        // ClassCastException. If setCity has not run, city is null and is passed on as it is.
        AddCityActivity activity = (AddCityActivity) context;
        activity.addCity(city);
    }

    public void setCity(final String city) {
        this.city = city;
        binding.cityPopularCity.setText(city);
    }

}
