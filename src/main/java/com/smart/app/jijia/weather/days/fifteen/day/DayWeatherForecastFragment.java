/*
 * Shows one day's forecast as a list of cards. The Weather15DayBean comes from the fragment
 * arguments, Weather15DayCardBuilder turns it into card objects, and DayWeatherViewAdapter renders
 * them in a vertical RecyclerView. onViewCreated must build the adapter and card builder before
 * onResume uses them. Each resume rereads the arguments and rebuilds every card. The MainViewModel
 * is scoped to the hosting activity, so it is the same instance the activity and sibling fragments
 * use.
 */
package com.smart.app.jijia.weather.days.fifteen.day;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FifteenFragmentDayWeatherForecastBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;

import app.weather.cards.Weather15DayCardBuilder;

import java.util.List;

public class DayWeatherForecastFragment extends BaseFragment {

    private FifteenFragmentDayWeatherForecastBinding binding;
    private int position;
    private MainViewModel viewModel;
    private Weather15DayBean weather;
    private DayWeatherViewAdapter adapter;
    private Weather15DayCardBuilder converter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FifteenFragmentDayWeatherForecastBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Runs on every resume, not just the first, so the card list is rebuilt each time the page
     * becomes visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.debug("DayWeatherForecastFragment", this.hashCode() + " onResume");
        readArguments();
        updateAdapter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLogUtil.debug("DayWeatherForecastFragment", this.hashCode() + " onViewCreated");
        setupRecycler();
        initConverter();
        // Scoping to requireActivity() returns the shared activity-level instance rather than a
        // fragment-private one.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    private void updateAdapter() {
        List<Object> cards = converter.buildCards(weather);
        // replaceItems clears the old cards and redraws the whole list.
        adapter.replaceItems(cards);
    }

    private void initConverter() {
        converter = new Weather15DayCardBuilder();
    }

    private void setupRecycler() {
        binding.forecastList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DayWeatherViewAdapter(getActivity());
        binding.forecastList.setAdapter(adapter);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // -1 marks a missing position; without arguments, both position and weather keep their
            // previous values, so weather is null on a first resume.
            position = arguments.getInt("position", -1);
            weather = (Weather15DayBean) arguments.getSerializable("weather");
            DebugLogUtil.debug("DayWeatherForecastFragment", "obtainPosition..." + weather);
        }
    }


}
