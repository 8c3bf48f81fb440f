/*
 * Shows one city row, inflated from the city list item layout into this LinearLayout. The adapter
 * calls setCity to fill in the name, and a tap on the row sends that city's name back to the
 * hosting activity so it can open the county list.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.databinding.CityViewCityListItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import region.CityItem;

public class CityListItemView extends LinearLayout {
    private CityViewCityListItemBinding binding;
    private CityItem city;

    public CityListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.city_view_city_list_item, this);
        binding = CityViewCityListItemBinding.bind(rootView);

        // The context is the one the view was built with, which the adapter takes from the
        // RecyclerView's parent.
        setOnClickListener(v -> onItemClick(context, v));
    }

    /**
     * Casts the context to SelectCityActivity, so this view only works when created inside that
     * activity; any other host throws ClassCastException. It uses whichever city the last setCity
     * stored.
     */
    private void onItemClick(Context context, View v) {
        ((SelectCityActivity) context).openCounties(city.name);
    }

    public void setCity(CityItem city) {
        this.city = city;
        binding.cityTvCity.setText(city.name);
        // Sets the text view as selected, which Android TextViews use for effects such as marquee
        // scrolling of long names.
        binding.cityTvCity.setSelected(true);
    }
}
