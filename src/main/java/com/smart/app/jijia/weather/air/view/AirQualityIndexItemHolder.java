/*
 * Recycler holder that binds an AirQualityView.AirQualityItem to its layout and shows the
 * subscript text only when the item has one. The binding is made once from itemView in the
 * constructor and reused on every rebind, and window attachment is passed on through
 * notifyItemAttached after the base class has handled it.
 */
package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.HolderWeatherAirQualityBinding;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

public class AirQualityIndexItemHolder extends BaseViewHolder<AirQualityView.AirQualityItem> {

    final HolderWeatherAirQualityBinding binding;
    private BaseAdapter adapter2 = null;

    public AirQualityIndexItemHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        // bind attaches to the already inflated itemView instead of inflating a new one, so the
        // holder keeps one view and one binding across rebinds.
        binding = HolderWeatherAirQualityBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(AirQualityView.AirQualityItem aqi, int position) {
        super.onBindViewHolder(aqi, position);
        binding.setData(aqi);
        // TextUtils.isEmpty treats null and "" alike; both branches are needed because a recycled
        // holder may still carry the visibility set for an earlier item.
        if (TextUtils.isEmpty(aqi.subscript)) {
            binding.textView.setVisibility(View.GONE);
        } else {
            binding.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // The base attach handling runs first, then notifyItemAttached, inherited from
        // BaseViewHolder.
        notifyItemAttached();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }
}
