/*
 * Screen for picking a township inside one county and saving it as an added region. onCreate reads
 * province, city, county and county code from the launching intent, fills the header and grid,
 * then asks the view model to load townships and check the saved-region list. Rows call
 * saveTownship, which builds an AddedRegion from the intent fields plus the chosen name. The save
 * outcome comes back through LiveData, and on success it is passed to RegionSaver together with
 * the check result.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.CityActivitySelectTownshipBinding;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import town.Township;

import saver.RegionSaver;

import java.util.List;
import java.util.Objects;

public class SelectTownshipActivity extends BaseActivity {
    private CityActivitySelectTownshipBinding binding;
    private String province;
    private String city;
    private String county;
    private String countyCode;
    private SelectTownshipViewModel viewModel;
    private TownshipsAdapter adapter;

    @Override
    protected ViewGroup getAdContainer() {
        return binding.root;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);

        binding = DataBindingUtil.setContentView(this, R.layout.city_activity_select_township);
        // Gives the layout's data binding a reference to this activity.
        binding.setActivity(this);

        // Must run before initView and loadTownships, which both read the fields it sets. If the
        // intent is null these fields stay null, and a null code makes the view model post an
        // empty list.
        readIntent();

        initView();

        viewModel = new SelectTownshipViewModel();
        bindObservers();

        viewModel.loadTownships(countyCode);
        viewModel.checkState();
    }

    private void bindObservers() {
        viewModel.getTownships().observe(this, this::showTownships);
        viewModel.getSaveResult().observe(this, this::onSaveResult);
    }

    private void initView() {
        binding.provinceName.setText(province);
        binding.cityName.setText(city);
        binding.countyName.setText(county);

        RecyclerView recyclerView = binding.townshipList;
        // Two columns, so townships appear side by side in a grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TownshipsAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "selectTown"));
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        county = intent.getStringExtra("county");
        countyCode = intent.getStringExtra("countyCode");
    }

    private void showTownships(final List<Township> townshipList) {
        // An empty result ends here with a "not found" toast, so the grid keeps whatever it showed
        // before, which is nothing on first load.
        if (townshipList.isEmpty()) {
            ToastUtils.showToast(this, "未查询到乡镇列表", Toast.LENGTH_SHORT);
            return;
        }

        // 首项以县名代表全县
        Township township = new Township();
        // The added entry carries only a name. saveTownship recognises it because that name equals
        // the county.
        township.setName(county);
        townshipList.add(0, township);
        adapter.setTownships(townshipList);
    }

    private void onSaveResult(Boolean result) {
        if (result) {
            // Uses the latest value posted by checkState. If that check has not posted yet, the
            // value is null and Boolean.TRUE.equals turns it into false.
            RegionSaver.onRegionSaved(this, Boolean.TRUE.equals(viewModel.getCheckResult().getValue()));

        } else {
            ToastUtils.showToast(this, "保存失败", Toast.LENGTH_SHORT);
        }
    }

    public void saveTownship(final Township township) {
        AddedRegion region = new AddedRegion();
        region.code = countyCode;
        region.county = county;
        region.city = city;
        region.province = province;
        // Example: county "A" with the whole-county entry gives location "A", and township "B"
        // gives location "AB". A real township whose name equals the county also maps to "A".
        if (Objects.equals(region.county, township.name)) {
            region.location = county;
        } else {
            region.location = county + township.name;
        }
        viewModel.saveRegion(region);
    }
}
