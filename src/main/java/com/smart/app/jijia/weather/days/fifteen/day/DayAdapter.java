/*
 * A RecyclerView adapter built on BaseMultiItemAdapter that inflates one holder layout for every
 * item and wraps it in AllDayItemVIew, passing the view type along. Binding is left to the base
 * class, except that a non-empty payload list goes to the holder's onPartialBind with the item
 * from the base data list.
 */
package com.smart.app.jijia.weather.days.fifteen.day;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayItemVIew;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

public class DayAdapter extends BaseMultiItemAdapter {

    public DayAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * With no payloads this falls back to a full bind; otherwise only the holder's partial update
     * runs.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else {
            holder.onPartialBind(this.data.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; viewType is passed to AllDayItemVIew so it can
        // differ per type.
        View view = inflater.inflate(R.layout.fifteen_view_all_day_item_holder, parent, false);
        AllDayItemVIew itemVIew = new AllDayItemVIew(context, view, viewType);
        return itemVIew;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        return itemViewType;
    }

}
