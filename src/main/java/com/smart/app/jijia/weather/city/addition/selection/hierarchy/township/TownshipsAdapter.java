/*
 * Supplies TownshipListItemView cells for the township grid and binds each cell to the township at
 * its position. The adapter keeps its own copy of the entries, which setTownships replaces.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import town.Township;

import java.util.ArrayList;
import java.util.List;

public class TownshipsAdapter extends RecyclerView.Adapter<TownshipsAdapter.ViewHolder> {
    /**
     * Final and owned by the adapter: setTownships copies entries into it, so later changes to the
     * caller's list are not shown until the next call.
     */
    private final List<Township> townships = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Township township = townships.get(position);

        TownshipListItemView itemView = holder.itemView;
        itemView.setTownship(township);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TownshipListItemView itemView = new TownshipListItemView(parent.getContext());
        // MATCH_PARENT width makes each cell fill its grid column.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    public void setTownships(final List<Township> townships) {
        // Clearing before adding replaces the old entries instead of appending to them. An empty
        // input leaves zero cells.
        this.townships.clear();
        this.townships.addAll(townships);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return townships.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TownshipListItemView itemView;

        public ViewHolder(@NonNull TownshipListItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
