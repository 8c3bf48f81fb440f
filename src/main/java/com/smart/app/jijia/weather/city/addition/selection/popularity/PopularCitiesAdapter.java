/*
 * Supplies rows for a list of popular city names, each a PopularCiyListItemView bound to the
 * string at its position. The list starts empty and is replaced as a whole by setCities.
 */
package com.smart.app.jijia.weather.city.addition.selection.popularity;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PopularCitiesAdapter extends RecyclerView.Adapter<PopularCitiesAdapter.ViewHolder> {
    private List<String> cities = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String city = cities.get(position);
        PopularCiyListItemView itemView = holder.itemView;
        itemView.setCity(city);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows get the parent's context, which PopularCiyListItemView later casts to
        // AddCityActivity.
        PopularCiyListItemView itemView = new PopularCiyListItemView(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    public void setCities(List<String> cities) {
        // Only swaps the reference, keeping the caller's list uncopied. This method sends no
        // change notification itself.
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Keeps the row with its concrete type, so onBindViewHolder can call setCity without a cast.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final PopularCiyListItemView itemView;

        public ViewHolder(@NonNull PopularCiyListItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
