/*
 * Adapter that inflates the air-quality grid cell for every position and binds it through the
 * shared base adapter. Full binds go to the base class. Payload binds pass the item and the
 * payload list to the holder's partial bind. Items that are AirQualityView.AirQualityItem report
 * view type 1, and the view type is handed to the holder constructor.
 */
package com.smart.app.jijia.weather.air;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.air.view.AirQualityIndexItemHolder;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

public class AirGridAdapter extends BaseMultiItemAdapter {
    public AirGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, so it goes to the two-argument bind instead
        // of a partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object data = this.data.get(position);
            holder.onPartialBind(data, position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses this same layout; only the viewType passed to the holder differs.
        // Passing false leaves attaching the view to RecyclerView.
        final View view = inflater.inflate(R.layout.holder_weather_air_quality, parent, false);
        return new AirQualityIndexItemHolder(context, view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (getData().get(position) instanceof AirQualityView.AirQualityItem) {
            return 1;
        }
        return super.getItemViewType(position);
    }
}
