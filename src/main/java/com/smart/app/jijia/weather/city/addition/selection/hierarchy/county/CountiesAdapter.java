/*
 * Shows a city's counties as rows in a RecyclerView grid. The activity passes the list to
 * setCounties, which replaces it and redraws all rows. Each row is a CountyListItemView, which the
 * holder keeps so onBindViewHolder can hand it the CountyItem at that position.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import region.CountyItem;

public class CountiesAdapter extends RecyclerView.Adapter<CountiesAdapter.ViewHolder> {
    /**
     * Empty until setCounties is called, so the grid shows no rows while counties load.
     */
    private List<CountyItem> counties = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountyItem county = counties.get(position);
        holder.countyView.setCounty(county);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CountyListItemView view = new CountyListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list reference and redraws every row, because no per-item change is
     * computed.
     */
    public void setCounties(List<CountyItem> counties) {
        this.counties = counties;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return counties.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CountyListItemView countyView;

        public ViewHolder(@NonNull CountyListItemView countyView) {
            super(countyView);
            this.countyView = countyView;
        }
    }
}
