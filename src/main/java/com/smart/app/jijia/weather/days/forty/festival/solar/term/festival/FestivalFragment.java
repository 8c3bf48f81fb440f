/*
 * Shows a vertical, scrolling list of calendar days supplied by FestivalViewModel. Once the view
 * exists, the fragment builds the list adapter, subscribes to the ViewModel's LiveData with the
 * view's lifecycle, and then asks the ViewModel to load. Each list that is emitted replaces the
 * adapter's items.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.CalendarDay;

import com.smart.app.jijia.weather.databinding.FortyFragmentFestivalBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.list.FestivalSolarTermsAdapter;
import com.smart.app.jijia.weather.homeweather.BaseFragment;

import java.util.List;

public class FestivalFragment extends BaseFragment {
    private FortyFragmentFestivalBinding binding;
    private FestivalSolarTermsAdapter adapter;
    private FestivalViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FortyFragmentFestivalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must run before observing, because updateTerms writes into the adapter created
        // here.
        setupRecyclerView();

        // The ViewModel is scoped to this fragment, so the same instance and its last list are
        // kept across configuration changes.
        viewModel = new ViewModelProvider(this).get(FestivalViewModel.class);
        observeTerms();
        viewModel.loadTerms();
    }

    private void updateTerms(List<CalendarDay> terms) {
        adapter.setItems(terms);
    }

    private void setupRecyclerView() {
        adapter = new FestivalSolarTermsAdapter();
        binding.festivalList.setAdapter(adapter);
        binding.festivalList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void observeTerms() {
        // Bound to the view lifecycle, so the observer is removed in onDestroyView and a recreated
        // view does not add a second one.
        viewModel.getTerms().observe(getViewLifecycleOwner(), this::updateTerms);
    }
}
