/*
 * A list row that shows one province name and, when tapped, opens the city picker for that
 * province. The adapter calls setProvince to store the province and fill the text view, and the
 * click listener set up in init later reads that stored field, so setProvince must run before a
 * tap. The first tap also sends a one-time analytics event, guarded by a saved preference flag.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.province;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.city.SelectCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewProvinceListItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import area.ProvinceInfo;

import app.launch.PreferenceHelper;

public class ProvinceListItemView extends LinearLayout {
    private CityViewProvinceListItemBinding binding;
    private ProvinceInfo province;

    public ProvinceListItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.city_view_province_list_item, this);
        binding = CityViewProvinceListItemBinding.bind(view);

        setOnClickListener(v -> {
            openCityList(context, v);
        });
    }

    private void openCityList(Context context, View v) {
        // 统计汇报“手动添加城市”
        if (!PreferenceHelper.getBoolean2("first_statistic_add_city", false)) {
            EventReporter.onEvent("first_add_city", DataMap.create().putString("situation", "manual "));
            PreferenceHelper.putBooleanAsync("first_statistic_add_city", true);
        }
        // The province field is dereferenced here, so a tap before setProvince has run throws a
        // NullPointerException.
        Intent targetIntent = new Intent(context, SelectCityActivity.class);
        // The city screen gets only the province name, under the key "province", not the whole
        // ProvinceInfo.
        targetIntent.putExtra("province", province.name);
        context.startActivity(targetIntent);
    }

    public void setProvince(final ProvinceInfo province) {
        this.province = province;
        binding.cityTvProvince.setText(province.name);
    }
}
