/*
 * One row of the city search results. setSearchResult fills three text views from a result and
 * colors the first match of the keyword given earlier through setKeyword. It hides the divider
 * when the short and full addresses match. Tapping the row converts the bound result with
 * RegionConverter and hands it to the hosting AddCityActivity. A first-add event is reported until
 * a stored flag is set.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.CityViewSearchCityResultListItemBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import region.RegionConverter;

import app.init.SearchResultCopy;

import app.launch.PreferenceHelper;

public class SearchCityResultListItemView extends LinearLayout {
    private CityViewSearchCityResultListItemBinding binding;
    private SearchResultCopy searchResult;
    private String keyword;

    public SearchCityResultListItemView(Context context) {
        super(context);

        initViews(context);
    }

    private void initViews(Context context) {
        binding = CityViewSearchCityResultListItemBinding.bind(View.inflate(
                context, R.layout.city_view_search_city_result_list_item, this));
        // The click handler casts this context to AddCityActivity, so the row must be created with
        // that activity as its context.
        setOnClickListener(v -> onItemClicked(context, v));
    }

    private void onItemClicked(Context context, View view) {
        AddedRegion r = RegionConverter.convert(searchResult);
        AddCityActivity activity = (AddCityActivity) context;
        activity.saveRegion(r);
        //首次添加城市,上报事件
        if (!PreferenceHelper.getBoolean2("first_statistic_add_city", false)) {
            EventReporter.onEvent("first_add_city", DataMap.create().putString("situation", "search"));
            PreferenceHelper.putBooleanAsync("first_statistic_add_city", true);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchResult(SearchResultCopy searchResult) {
        this.searchResult = searchResult;

        binding.citySearchTvSuggestion.setText(highlightKeyword(searchResult.shortAddress));
        binding.citySearchTvCity.setText(searchResult.address);
        // The result's url field is what fills the county text view.
        binding.citySearchTvCounty.setText(searchResult.url);
        // When both addresses are equal, the county text is emptied and the divider made
        // INVISIBLE, which keeps its space in the layout; shortAddress must not be null.
        if(searchResult.shortAddress.equals(searchResult.address)) {
            binding.citySearchTvCounty.setText("");
            binding.citySearchTvDevider.setVisibility(INVISIBLE);
        } else {
            binding.citySearchTvDevider.setVisibility(VISIBLE);
        }
    }

    private SpannableString highlightKeyword(String text) {
        // keyword must be set before this runs, and only its first occurrence is colored: for text
        // banana and keyword an, from is 1 and to is 3. An empty keyword gives a zero-length span
        // at 0.
        boolean contains = text.contains(keyword);
        SpannableString ss = new SpannableString(text);
        if (contains) {
            int from = text.indexOf(keyword);
            int to = from + keyword.length();

            int color = getResources().getColor(R.color.city_search_result_keyword);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            ss.setSpan(colorSpan, from, to, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }
}
