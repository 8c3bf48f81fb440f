/*
 * A grid cell that shows one township name and, on tap, asks the hosting SelectTownshipActivity to
 * save that township. The adapter calls setTownship to store the item and set its text, and the
 * click handler later passes that stored item on.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.smart.app.jijia.weather.databinding.CityViewTownshipListItemBinding;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import town.Township;

public class TownshipListItemView extends LinearLayout {
    private CityViewTownshipListItemBinding binding;
    private Township township;

    public TownshipListItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * A null item means the cell was tapped before setTownship ran, and it shows a toast instead
     * of saving. The cast that follows requires the cell to have been built with the
     * SelectTownshipActivity itself as its context; any other context throws ClassCastException.
     */
    private void selectTownship(final Township item) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (item == null) {
            ToastUtils.showToast(context, "无效的乡镇", Toast.LENGTH_SHORT);
            return;
        }

        ((SelectTownshipActivity)context).saveTownship(item);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.city_view_township_list_item, this);
        binding = CityViewTownshipListItemBinding.bind(view);

        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        selectTownship(township);
    }

    public void setTownship(final Township township) {
        this.township = township;
        // The name is read without a null check, so the township passed in must not be null.
        binding.cityTvTownship.setText(township.name);
        binding.cityTvTownship.setSelected(true);
    }

}
