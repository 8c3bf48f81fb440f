/*
 * First step of choosing a region: lists the cities of the province named in the launching intent.
 * onCreate reads the province, builds the three-column grid, then observes the view model's city
 * list before asking it to load. When the list arrives, a province with a single city skips
 * straight to county selection; otherwise the grid shows the cities. A tap on a row comes back
 * through openCounties, which starts SelectCountyActivity with both names.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.county.SelectCountyActivity;
import com.smart.app.jijia.weather.databinding.CityActivitySelectCityBinding;

import app.activeupload.EventReporter;

import java.util.List;

import region.CityItem;

public class SelectCityActivity extends BaseActivity {
    private CityActivitySelectCityBinding binding;
    private SelectCityViewModel viewModel;
    private String province;
    private CitiesAdapter adapter;

    @Override
    protected ViewGroup getAdContainer() {
        // Returns the root layout of this screen as the view group for the BaseActivity ad
        // container hook.
        return binding.rootLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSplashWindow();
        setLightStatusBar(false);

        binding = CityActivitySelectCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come before initView and loadCities, because both read the province field this call
        // fills in.
        readIntent();
        initView();

        viewModel = new ViewModelProvider(this).get(SelectCityViewModel.class);
        observeViewModel();

        // Runs again on each onCreate, including after a configuration change, even though the
        // view model instance is kept.
        viewModel.loadCities(province);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打点
        EventReporter.onEvent("page_exp", DataMap.create()
                .putString("page", "selectCity"));
    }

    private void observeViewModel() {
        viewModel.getCities().observe(this, this::showCities);
    }

    private void initView() {
        binding.backButton.setOnClickListener(this::onBackClick);

        // Three columns per row, for example seven cities take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.citiesList.setLayoutManager(gridLayoutManager);
        adapter = new CitiesAdapter();
        binding.citiesList.setAdapter(adapter);

        binding.provinceName.setText(province);
    }

    private void showCities(List<CityItem> cities) {
        // With one city, the chooser opens its counties and closes itself, so pressing back from
        // the county screen skips this one. An empty list takes the else branch and shows an empty
        // grid.
        if (cities.size() == 1) {
            // 如果该省只有1个市，则直接打开其区县选择界面
            openCounties(cities.get(0).name);
            finish();
        } else {
            adapter.setCities(cities);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        // With no intent, province stays null; the title is then empty and null is passed to
        // loadCities.
        if (intent == null) {
            return;
        }

        province = intent.getStringExtra("province");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Public so CityListItemView can call it. It passes the province along because the county
     * screen needs both names to look up counties and build the saved region.
     */
    public void openCounties(String city) {
        Intent intent = new Intent(this, SelectCountyActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("province", province);
        startActivity(intent);
    }
}
