/*
 * Wraps the search results list and an empty-state panel. initViews gives the list a linear layout
 * manager, the divider decoration and a new adapter. setSearchResult then shows one of two things:
 * the list, with the stored keyword and results passed to the adapter, or the empty panel.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.databinding.CityViewSearchCityResultBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

import app.init.SearchResultCopy;

public class SearchCityResultView extends LinearLayout {
    private CityViewSearchCityResultBinding binding;
    private SearchCityResultAdapter adapter;
    /**
     * Starts empty and is copied into the adapter only when a non-empty result list arrives, so
     * setKeyword must be called before setSearchResult.
     */
    private String keyword = "";

    public SearchCityResultView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchCityResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        binding = CityViewSearchCityResultBinding.bind(View.inflate(context, R.layout.city_view_search_city_result, this));
        binding.citySearchResultRvList.setLayoutManager(new LinearLayoutManager(context));
        SearchCityResultListItemDecoration decoration = new SearchCityResultListItemDecoration(context, DividerItemDecoration.VERTICAL);
        binding.citySearchResultRvList.addItemDecoration(decoration);
        this.adapter = new SearchCityResultAdapter();
        binding.citySearchResultRvList.setAdapter(adapter);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchResult(List<SearchResultCopy> results) {
        // results must not be null. An empty list only swaps the panels; the adapter keeps its old
        // rows, hidden behind GONE.
        if (results.isEmpty()) {
            binding.citySearchResultRvList.setVisibility(GONE);
            binding.citySearchResultLlEmpty.setVisibility(VISIBLE);
        } else {
            binding.citySearchResultRvList.setVisibility(VISIBLE);
            // Scrolls back to the top so a new search starts at its first result.
            binding.citySearchResultRvList.scrollToPosition(0);
            binding.citySearchResultLlEmpty.setVisibility(GONE);
            adapter.setKeyword(keyword);
            adapter.setResults(results);
        }
    }
}
