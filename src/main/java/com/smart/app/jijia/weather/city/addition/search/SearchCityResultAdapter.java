/*
 * Binds search results to rows, each a SearchCityResultListItemView that fills the list's width.
 * The keyword and the list are pushed in from outside. setKeyword only stores the keyword, so it
 * must come before setResults, whose full refresh rebinds every row with the current keyword.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.init.SearchResultCopy;

public class SearchCityResultAdapter extends RecyclerView.Adapter<SearchCityResultAdapter.ViewHolder> {

    /**
     * setResults keeps the caller's list itself rather than a copy, so later changes to that list
     * show up at the next bind.
     */
    private List<SearchResultCopy> items = new ArrayList<>();
    private String keyword = "";

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchCityResultListItemView view = new SearchCityResultListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchResultCopy item = items.get(position);
        // The keyword goes in first because setSearchResult highlights it while setting the text.
        holder.itemView.setKeyword(keyword);
        holder.itemView.setSearchResult(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setResults(List<SearchResultCopy> results) {
        this.items = results;
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SearchCityResultListItemView itemView;

        public ViewHolder(@NonNull SearchCityResultListItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
