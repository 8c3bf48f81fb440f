/*
 * Feeds ComboBean items into a RecyclerView, with one square ComboListItemView per item. setData
 * replaces the whole list and triggers a full rebind. A bind that carries a non-empty payload only
 * redraws the selected state from the bean, so selection can change without reloading an item's
 * content. The listener set through setOnRvItemEventListener reaches each view on its full bind.
 */
package com.smart.app.jijia.weather.reward;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.ViewHolder> {
    /**
     * The adapter's own list: setData copies the element references in, so later changes to the
     * caller's list don't reach it, but the beans themselves are shared.
     */
    private final List<ComboBean> items = new ArrayList<>();
    private ComboListItemView.ItemEventListener listener;

    public ComboAdapter() {
    }

    public ComboBean getItem(int position) {
        return items.get(position);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.comboView.setPosition(position);
        // The listener is handed over at bind time, so a listener set after views are bound
        // reaches them only on their next full bind.
        holder.comboView.setOnRvItemEventListener(listener);
        holder.comboView.setComboBean(items.get(position));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // Any payload, such as the "refresh" sent by UserRewardView, skips the full bind and only
        // re-reads the bean's preferred flag.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.comboView.refreshState();
        }
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        public ComboListItemView comboView;

        public ViewHolder(@NonNull ComboListItemView itemView) {
            super(itemView);
            this.comboView = itemView;
        }


    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
        ComboListItemView comboListItemView =
                new ComboListItemView(parent.getContext());
        // Width and height are equal: screen width minus four 20dp gaps, divided by three. For
        // example, a 1080px screen at 3x density gives (1080 - 60 * 4) / 3 = 280px squares.
        comboListItemView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        (ScreenUtil.getScreenWidth(parent.getContext()) - DensityUtils.dp2px(WeatherApplication.getInstance(), 20) * 4) / 3,
                        (ScreenUtil.getScreenWidth(parent.getContext()) - DensityUtils.dp2px(WeatherApplication.getInstance(), 20) * 4) / 3
                )
        );

        return new ViewHolder(comboListItemView);
    }

    public void setData(List<ComboBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnRvItemEventListener(ComboListItemView.ItemEventListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
