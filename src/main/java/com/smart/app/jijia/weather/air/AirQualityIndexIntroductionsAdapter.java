/*
 * Adapter for a list of IndexItem rows. Each row is an AirQualityIndexIntroductionListItemView
 * built in code, full width and content height. setItems replaces the whole list and refreshes
 * everything. Binding passes the item at each position straight to its row view.
 */
package com.smart.app.jijia.weather.air;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.view.AirQualityIndexIntroductionListItemView;

import app.weather.model.IndexItem;

import java.util.ArrayList;
import java.util.List;

public class AirQualityIndexIntroductionsAdapter extends RecyclerView.Adapter<AirQualityIndexIntroductionsAdapter.ViewHolder> {
    /**
     * Starts empty, so the count is zero before setItems. The list passed in is kept by reference.
     */
    private List<IndexItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.listItemView.setAqiIntroduction(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AirQualityIndexIntroductionListItemView itemView = new AirQualityIndexIntroductionListItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    public void setItems(List<IndexItem> items) {
        this.items = items;
        // A full refresh is used because no diff is computed between the old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the typed row view, so binding needs no cast or view lookup.
         */
        private final AirQualityIndexIntroductionListItemView listItemView;

        public ViewHolder(@NonNull AirQualityIndexIntroductionListItemView listItemView) {
            super(listItemView);
            this.listItemView = listItemView;
        }
    }
}
