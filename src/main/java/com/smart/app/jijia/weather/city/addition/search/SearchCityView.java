/*
 * Search box for cities. A TextWatcher on the edit text copies its text on each edit and reacts in
 * three ways. It shows the clear button and results panel on edits that insert text, hides them
 * when the field becomes empty, and forwards every non-empty text to the SearchStateListener.
 * Results computed elsewhere come back through setSearchResult, which passes them to the results
 * view with the current text as keyword.
 */
package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.databinding.CityViewSearchCityBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import weather.resources.SimpleTextWatcher;

import java.util.List;

import app.init.SearchResultCopy;

public class SearchCityView extends LinearLayout {
    private CityViewSearchCityBinding binding;
    private String text = "";
    private int previousLength;

    /**
     * Starts as a listener that does nothing, so callbacks can be made before
     * setSearchStateChangedListener without a null check.
     */
    private SearchStateListener listener = new SearchStateListener() {
        @Override
        public void onTextChanged(String text) {
        }

        @Override
        public void onSearchShown() {
        }

        @Override
        public void onSearchHidden() {
        }
    };

    public SearchCityView(Context context) {
        super(context);
        initViews(context);
    }

    public SearchCityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        binding = CityViewSearchCityBinding.bind(View.inflate(context, R.layout.city_view_search_city, this));
        addTextWatcher();
        binding.citySearchIvClear.setOnClickListener(this::clearInput);
    }

    private void addTextWatcher() {
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // count is how many characters the edit replaces, not the field's length: typing
                // into ab gives 0, while selecting ab and typing c gives 2.
                previousLength = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length;
                // With a null Editable the length is taken as 0 and text keeps its last value.
                if (s == null) {
                    length = 0;
                } else {
                    text = s.toString();
                    length = text.length();
                }
                onTextLengthChanged(length);
            }
        };
        binding.citySearchEtSearch.addTextChangedListener(watcher);
    }

    private void clearInput(View view) {
        // Setting empty text goes through the watcher, which sees length 0 and hides the results.
        binding.citySearchEtSearch.setText("");
    }

    private void onTextLengthChanged(int length) {
        if (length > 0) {
            // The panel is shown for edits that replace nothing, which includes the first
            // character typed into an empty field; edits that replace a selection skip showResults
            // but still report the text.
            if (previousLength == 0) {
                showResults();
            }
            listener.onTextChanged(text);
        }
        if (length == 0) {
            hideResults();
        }
    }

    private void showResults() {
        binding.citySearchIvClear.setVisibility(VISIBLE);
        binding.citySearchScrvSearchResult.setVisibility(VISIBLE);
        listener.onSearchShown();
    }

    private void hideResults() {
        binding.citySearchIvClear.setVisibility(GONE);
        binding.citySearchScrvSearchResult.setVisibility(GONE);
        listener.onSearchHidden();
    }

    public void setSearchResult(List<SearchResultCopy> results) {
        binding.citySearchScrvSearchResult.setKeyword(text);
        binding.citySearchScrvSearchResult.setSearchResult(results);
    }

    public void setSearchStateChangedListener(SearchStateListener listener) {
        this.listener = listener;
    }

    public interface SearchStateListener {
        void onTextChanged(String text);
        void onSearchShown();
        void onSearchHidden();
    }
}
