/*
 * Shows one county row, inflated from the county list item layout into this LinearLayout. The
 * adapter calls setCounty to fill in the name and remember the item, and a tap hands that
 * CountyItem back to the hosting activity to be saved or refined to a township.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.databinding.CityViewCountyListItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import region.CountyItem;

public class CountyListItemView extends LinearLayout {
    private CityViewCountyListItemBinding binding;
    private CountyItem county;

    public CountyListItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.city_view_county_list_item, this);
        binding = CityViewCountyListItemBinding.bind(rootView);

        setOnClickListener(v -> onItemClick(context, v));
    }

    /**
     * Casts the context to SelectCountyActivity, so the row only works inside that activity;
     * another host throws ClassCastException. It passes the whole CountyItem so the activity can
     * read both its code and its name.
     */
    private void onItemClick(Context context, View v) {
        ((SelectCountyActivity) context).onCountySelected(county);
    }

    public void setCounty(CountyItem county) {
        this.county = county;
        binding.cityTvCounty.setText(county.name);
        binding.cityTvCounty.setSelected(true);
    }
}
