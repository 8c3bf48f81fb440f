/*
 * Shows a province's cities as rows in a RecyclerView grid. The owning activity passes the list to
 * setCities, which replaces it and redraws everything. Each row is a CityListItemView, which the
 * holder keeps so that onBindViewHolder can hand it the CityItem at that position.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import region.CityItem;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is drawn until setCities is
     * called.
     */
    private List<CityItem> cities = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityItem city = cities.get(position);
        holder.cityView.setCity(city);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityListItemView view = new CityListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list as it is and redraws every row through notifyDataSetChanged, since
     * no finer change information is worked out.
     */
    public void setCities(List<CityItem> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CityListItemView cityView;

        public ViewHolder(@NonNull CityListItemView cityView) {
            super(cityView);
            this.cityView = cityView;
        }
    }
}
