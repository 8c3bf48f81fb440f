/*
 * Shows the solar-term list. The fragment inflates its layout, attaches a
 * FestivalSolarTermsAdapter to the RecyclerView, then observes SolarTermViewModel's LiveData and
 * asks it to load. Each list the view model publishes goes straight into the adapter's setItems,
 * so the adapter must exist before the first update arrives.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.CalendarDay;

import com.smart.app.jijia.weather.databinding.FortyFragmentSolarTermBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.list.FestivalSolarTermsAdapter;
import com.smart.app.jijia.weather.homeweather.BaseFragment;

import java.util.List;

public class SolarTermFragment extends BaseFragment {
    private SolarTermViewModel viewModel;

    private FortyFragmentSolarTermBinding binding;
    private FestivalSolarTermsAdapter adapter;

    private void updateList(List<CalendarDay> items) {
        adapter.setItems(items);
    }

    private void setupRecyclerView() {
        adapter = new FestivalSolarTermsAdapter();

        binding.solarTermList.setAdapter(adapter);
        binding.solarTermList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void observeSolarTerms() {
        viewModel.getSolarTerms()
                .observe(getViewLifecycleOwner(), this::updateList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载 Fragment 的布局
        binding = FortyFragmentSolarTermBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();

        // Scoped to the fragment rather than its view, so a recreated view gets the same view
        // model, though loadSolarTerms is requested again.
        viewModel = new ViewModelProvider(this).get(SolarTermViewModel.class);

        observeSolarTerms();

        viewModel.loadSolarTerms();
    }

}
