/*
 * Second step of choosing a region: lists the counties of the city and province from the intent,
 * then saves or goes deeper. onCreate reads both names, builds a two-column grid, observes the
 * county list and the save result, then starts loading counties and, in parallel, the check that
 * feeds the post-save step. A tapped county becomes an AddedRegion; if its name matches the city
 * it is saved at once, otherwise SelectTownshipActivity is opened to pick a township. After a
 * save, RegionSaver is told whether the check reported true.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;
import com.smart.app.jijia.weather.databinding.CityActivitySelectCountyBinding;
import com.smart.app.jijia.weather.utils.ToastUtils;

import app.activeupload.EventReporter;

import java.util.List;
import java.util.Objects;

import region.CountyItem;

import saver.RegionSaver;

public class SelectCountyActivity extends BaseActivity {
    private CityActivitySelectCountyBinding binding;
    private SelectCountyViewModel viewModel;
    private String city;
    private String province;

    private CountiesAdapter adapter;

    @Override
    protected ViewGroup getAdContainer() {
        return binding.rootLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSplashWindow();
        setLightStatusBar(false);

        binding = CityActivitySelectCountyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntent();
        initView();

        viewModel = new ViewModelProvider(this).get(SelectCountyViewModel.class);
        observeViewModel();

        // Both requests run as separate background tasks, so the check result may not have arrived
        // yet when a save finishes.
        viewModel.loadCounties(province, city);
        viewModel.checkAdded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打点
        EventReporter.onEvent("page_exp", DataMap.create()
                .putString("page", "selectArea"));
    }

    public void onCountySelected(CountyItem county) {
        // Builds the region from the tapped county plus the province and city this screen was
        // opened with.
        AddedRegion region = new AddedRegion();
        region.code = county.code;
        region.county = county.name;
        region.city = city;
        region.province = province;
        // The location shown for the region is the county name, for example a county named after
        // its city gives the city name as location.
        region.location = region.county;

        // Objects.equals also treats two null names as equal, so a null city and a null county
        // name take the save path.
        if (Objects.equals(region.county, region.city)) {
            // 如果选择的地区和市区相同，则直接保存；否则进入街道选择。
            viewModel.saveRegion(region);
        } else {
            openTownship(region);
        }
    }

    /**
     * Passes the county code along with the names so the township screen has the county's identity
     * as well as its labels.
     */
    private void openTownship(AddedRegion region) {
        Intent intent = new Intent(this, SelectTownshipActivity.class);
        intent.putExtra("county", region.county);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("countyCode", region.code);
        startActivity(intent);
    }

    private void observeViewModel() {
        viewModel.getCounties().observe(this, this::showCounties);
        viewModel.getSaveResult().observe(this, this::onSaveResult);
    }

    private void initView() {
        binding.backButton.setOnClickListener(this::onBackClick);

        // Two columns, for example nine counties fill five rows with the last row half full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.countiesList.setLayoutManager(gridLayoutManager);
        adapter = new CountiesAdapter();
        binding.countiesList.setAdapter(adapter);

        binding.provinceName.setText(province);
        binding.cityName.setText(city);
    }

    private void showCounties(List<CountyItem> counties) {
        adapter.setCounties(counties);
    }

    private void onSaveResult(Boolean result) {
        if (result) {
            // Reads the latest check value directly; it is null when checkAdded has not delivered
            // yet.
            Boolean checkResult = viewModel.getCheckResult().getValue();

            // Boolean.TRUE.equals turns a null or false check result into false, so only a
            // delivered true is passed on as true.
            RegionSaver.onRegionSaved(this, Boolean.TRUE.equals(checkResult));
        } else {
            ToastUtils.showToast(this, "保存失败", Toast.LENGTH_SHORT);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Both extras are read before initView and loadCounties use them; without an intent they
        // stay null.
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
    }

    private void onBackClick(View view) {
        finish();
    }

}
