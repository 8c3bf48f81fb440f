/*
 * Feeds a RecyclerView one ProvinceListItemView per province. onCreateViewHolder builds a
 * full-width row, and onBindViewHolder hands that row the province at its position. The list
 * starts empty, so no rows appear until setProvinces is called.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.province;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import area.ProvinceInfo;

public class ProvincesAdapter extends RecyclerView.Adapter<ProvincesAdapter.ViewHolder> {
    private List<ProvinceInfo> provinces = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProvinceInfo province = provinces.get(position);

        ProvinceListItemView itemView = holder.itemView;
        itemView.setProvince(province);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProvinceListItemView itemView = new ProvinceListItemView(parent.getContext());
        // Full width and content height make each row span the list, with its height set by the
        // inflated layout.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    public void setProvinces(final List<ProvinceInfo> provinces) {
        // The caller's list is kept by reference, not copied, so later changes the caller makes to
        // it show up on the next bind. The full refresh after it redraws every row.
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    /**
     * Keeps the row with its concrete type, so onBindViewHolder can call setProvince without a
     * cast.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ProvinceListItemView itemView;

        public ViewHolder(@NonNull ProvinceListItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
