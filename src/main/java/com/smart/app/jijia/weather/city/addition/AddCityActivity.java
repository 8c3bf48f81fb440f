/*
 * Runs the add-city screen, where the user can locate the device, type into the search view, or
 * browse the popular-city and province grids filled here. Regions found by locating, or looked up
 * by name through addCity, end in AddCityViewModel.addRegion, whose Boolean result LiveData
 * decides where to navigate next. onCreate inflates the views, wires the permission callbacks and
 * LiveData observers, starts the province and added-region loads, and creates the location and
 * suggestion-search helpers that onDestroy stops and destroys. The location path is a chain:
 * checkLocationPermission, then the permission callbacks, then a location-services check (possibly
 * through the settings screen and onActivityResult), then startLocating and saveRegion. When the
 * experience-mode preference is set, the search and location entries show a dialog instead, whose
 * confirm exits the mode and recreates the activity.
 */
package com.smart.app.jijia.weather.city.addition;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.city.addition.location.WaitingDialog;
import com.smart.app.jijia.weather.city.addition.search.SearchCityView;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.province.ProvincesAdapter;
import com.smart.app.jijia.weather.city.addition.selection.popularity.PopularCitiesAdapter;
import com.smart.app.jijia.weather.databinding.CityActivityAddCityBinding;
import com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.utils.database.AreaDatabaseUtil;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermission;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import area.Area;
import area.ProvinceInfo;

import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;

import app.dialog3.LocateServiceGuideDialog;

import experience.ExperienceModeManager;

import helper.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

import app.location2.LocationMethodHelper;
import app.location2.LocationService;

import app.init.MapSdkInitializer;
import app.init.SearchResultCopy;

import app.weather.ad.AppConfigManager;
import app.weather.ad.RegionWeatherModel;

/**
 * 添加城市页面，包含搜索功能和热门城市列表
 */
public class AddCityActivity extends BaseActivity {

    private CityActivityAddCityBinding binding;
    private AddCityViewModel viewModel;
    /**
     * Started by startLocating and stopped in onDestroy.
     */
    private LocationService locationHelper;
    private ProvincesAdapter provincesAdapter;
    LocationManager locationManager;

    private LocationMethodHelper locationDataHelper;
    private FineLocationPermission permissionHelper;
    private PermissionRationaleDialog permissionRationaleDialog;
    /**
     * Created in onCreate and destroyed in onDestroy. searchSuggestions registers its result
     * listener again before each request.
     */
    private com.baidu.mapapi.search.sug.SuggestionSearch suggestionSearch;

    /**
     * Centres keyword suggestions on this city. It is replaced by the first added region's city
     * once updateCurrentCity receives a usable list.
     */
    private String currentCity = "北京";
    /**
     * When true, the next onResume schedules one permission check. The scheduled task clears the
     * flag first, so later resumes do not repeat the check.
     */
    boolean switchAutoLocate = false;
    /**
     * Kept so the guide dialog can be dismissed once location services are on, either in
     * onActivityResult or before onGranted replaces it with a new one.
     */
    LocateServiceGuideDialog locationServiceDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);
        binding = CityActivityAddCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        AreaDatabaseUtil.initAreaDatabase(this);
        // Runs after initView because its callbacks show and dismiss the rationale dialog that
        // initView creates.
        initPermissionHelper();

        viewModel = new ViewModelProvider(this).get(AddCityViewModel.class);
        observeViewModel();
        viewModel.loadCityList();
        viewModel.loadAddedRegions();

        locationHelper = new LocationService();
        locationDataHelper = new LocationMethodHelper();
        new MapSdkInitializer();
        suggestionSearch = SuggestionSearch.newInstance();

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Once a located region has been saved, startLocating sets this flag. Later visits then
        // skip the auto-locate decision and leave switchAutoLocate false.
        boolean switchAutoLocateComplete = PreferenceHelper.getBoolean2("switch_auto_locate_complete", false);
        DebugLogUtil.debug("AddCityActivity111", "switchAutoLocateComplete:" + switchAutoLocateComplete);
        if (!switchAutoLocateComplete) {
            CommonConfigBean commonConfigBean =
                    AppConfigManager.getInstance().getConfig();
            // A stored user preference wins; without one, the server config decides, and a missing
            // config means false. For example, no saved preference and a config autoLocate of 1
            // give true, so onResume starts the permission check.
            switchAutoLocate = PreferenceHelper.getBoolean2("switch_auto_locate", commonConfigBean != null ? commonConfigBean.isAutoLocate() : false);
            DebugLogUtil.debug("AddCityActivity111", "switchAutoLocate:" + switchAutoLocate);
            DebugLogUtil.debug("AddCityActivity111", "commonConfigBean:" + commonConfigBean);
            DebugLogUtil.debug("AddCityActivity111", "commonConfigBean.isAutoLocate():"
                    + (commonConfigBean != null && commonConfigBean.isAutoLocate()));
        }

    }

    /**
     * Callback from the suggestion search that converts the SDK's suggestions into
     * SearchResultCopy items for the search view.
     */
    private void handleSuggestionResult(SuggestionResult result) {
        // A null result or a not-found error still hands the view an empty list, rather than
        // returning with nothing.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            // 提供空数据
            binding.searchView.setSearchResult(new ArrayList<>());
            return;
        }

        List<SuggestionResult.SuggestionInfo> suggestInfoList = result.getAllSuggestions();
        if (suggestInfoList == null) {
            // 提供空数据
            binding.searchView.setSearchResult(new ArrayList<>());
            return;
        }

        DebugLogUtil.info("AddCityActivity111", "handleGetSuggestionResult result " + suggestInfoList.size());
        List<SearchResultCopy> copyList = new ArrayList<>();
        // Field mapping: tag carries the SDK adcode as text, address the city, url the district
        // and shortAddress the suggestion key, while title stays empty.
        for (SuggestionResult.SuggestionInfo info : suggestInfoList) {
            SearchResultCopy resultCopy = new SearchResultCopy();
            resultCopy.title = "";
            resultCopy.tag = String.valueOf(info.getAdCode());
            resultCopy.address = info.getCity();
            resultCopy.url = info.getDistrict();
            resultCopy.shortAddress = info.getKey();

            // Applies when the suggestion is the city itself (its key equals the city name) and
            // its district differs from the city. In that case the SDK adcode is swapped for the
            // local area code looked up by city name, and url becomes the city. For example, a key
            // and city with the same name and an empty district give the local code as tag and the
            // city as url. If the lookup returns empty, the SDK values stay.
            if (resultCopy.address.equals(resultCopy.shortAddress)) {//如果没有区级信息
                if (!resultCopy.address.equals(resultCopy.url)) {//如果不是区级地址
                    String areaCode = RegionWeatherModel.getInstance().queryAreaCodeByName(info.getCity());
                    if (!TextUtils.isEmpty(areaCode)) {
                        resultCopy.tag = areaCode;
                        resultCopy.url = resultCopy.address;
                    }
                }
            }

            copyList.add(resultCopy);
        }
        // 提供搜索结果
        binding.searchView.setSearchResult(copyList);

    }

    private void initView() {
        // A tap on locationButton goes through checkLocationPermission, which handles both
        // experience mode and the normal location flow.
        binding.backButton.setOnClickListener((View v) -> onBackClicked(v));
        binding.locationButton.setOnClickListener((View v) -> onExitModeClicked(v));

        initSearchView();
        initPopularCities();
        initProvinces();
        loadAutoLocateStatus();

        permissionRationaleDialog = new PermissionRationaleDialog(this);
        // With no stored area, the on-screen back button is removed entirely rather than disabled.
        boolean noArea = ActivityHelper.hasNoArea();
        if (noArea) {
            binding.backButton.setVisibility(View.GONE);
        }

    }

    private void checkLocationPermission() {
        // Experience mode blocks locating. The dialog's confirm exits the mode, and recreate()
        // rebuilds the activity, so onCreate runs again and re-reads the experience-mode
        // preference.
        if (PreferenceHelper.getBoolean2("is_experience_mode", false)) {
            // 体验模式跳转
            ExitExperienceModeDialog exitDialog = new ExitExperienceModeDialog.Builder(this)
                    .setContentText(getString(R.string.experience_exit_mode_content_location))
                    .setButtonText(getString(R.string.experience_exit_mode_button_location))
                    .setListener(new ExitExperienceModeDialog.ExitDialogListener() {
                        @Override
                        public void onConfirm() {
                            ExperienceModeManager.exitExperienceMode();
                            recreate();
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .build();
            exitDialog.show();
        } else {
            // The flag written after the first event makes later taps skip this report.
            if (!PreferenceHelper.getBoolean2("first_statistic_add_city", false)) {
                EventReporter.onEvent("first_add_city",
                        DataMap.create().putString("situation", "auto"));
                PreferenceHelper.putBooleanAsync("first_statistic_add_city", true);
            }
            // The outcome arrives through the callbacks set up in initPermissionHelper.
            permissionHelper.checkPermission();
        }
    }

    private void showToast(String message) {
        ToastUtils.showToast(this, message, Toast.LENGTH_LONG);
    }

    /**
     * Appends the character 市 to the name before the lookup. The found region comes back through
     * getAddedRegion to handleRegionFound.
     */
    public void addCity(String cityName) {
        String cityName2 = cityName + "市";
        viewModel.addCity(cityName2);
    }


    /**
     * A region with an empty county is rejected with a toast and never saved, so no navigation
     * starts for it.
     */
    private void handleRegionFound(AddedRegion region) {
        if (region.county.isEmpty()) {
            // 地区查询为空，不能进入加载界面
            ToastUtils.showToast(this, "未查找到此城市的信息", Toast.LENGTH_SHORT);
            return;
        }
        saveRegion(region);
    }


    /**
     * Takes the first added region's city to centre suggestions. An empty list, a null first
     * element or an empty city leaves currentCity as it was.
     */
    private void updateCurrentCity(List<AddedRegion> addedRegions) {
        if (addedRegions.isEmpty()) {
            return;
        }
        AddedRegion region = addedRegions.get(0);
        if (region == null) {
            return;
        }
        String city = region.getCity();
        if (TextUtils.isEmpty(city)) {
            return;
        }
        currentCity = city;
    }

    private void updateProvinceList(List<ProvinceInfo> provinceList) {
        provincesAdapter.setProvinces(provinceList);
    }

    /**
     * Each observer is bound to this activity's lifecycle, so values posted by background tasks
     * are delivered only while the activity is started.
     */
    private void observeViewModel() {
        viewModel.getCityList().observe(this, this::updateProvinceList);
        viewModel.getAddedRegion().observe(this, this::handleRegionFound);
        viewModel.getSuggestions().observe(this, this::handleAreaSuggestions);
        viewModel.getAddedRegions().observe(this, this::updateCurrentCity);
        viewModel.getAddRegionResult().observe(this, this::handleExperienceResult);
    }

    // --- 点击处理方法 ---

    private void onBackClicked(View view) {
        finish();
    }

    private void onExitModeClicked(View view) {
        checkLocationPermission();
    }

    /**
     * The mode is read once at setup, so a mode change only takes effect when recreate() runs this
     * again.
     */
    private void initSearchView() {
        if (PreferenceHelper.getBoolean2("is_experience_mode", false)) {
            // In experience mode, the overlay container catches taps and shows the exit dialog.
            binding.searchContainer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExitExperienceModeDialog exitDialog = new ExitExperienceModeDialog.Builder(AddCityActivity.this)
                            .setContentText(getString(R.string.experience_exit_mode_content_location))
                            .setButtonText(getString(R.string.experience_exit_mode_button_location))
                            .setListener(new ExitExperienceModeDialog.ExitDialogListener() {
                                @Override
                                public void onConfirm() {
                                    ExperienceModeManager.exitExperienceMode();
                                    recreate();
                                }

                                @Override
                                public void onCancel() {
                                }
                            })
                            .build();
                    exitDialog.show();

                }
            });
        } else {
            // In normal mode the overlay is hidden and the search view drives suggestion requests.
            // The scroll view with the lists is hidden while the search is shown.
            binding.searchContainer2.setVisibility(View.GONE);

            binding.searchView.setSearchStateChangedListener(new SearchCityView.SearchStateListener() {
                @Override
                public void onTextChanged(String query) {
                    searchSuggestions(query);
                }

                @Override
                public void onSearchHidden() {
                    binding.scrollView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSearchShown() {
                    binding.scrollView.setVisibility(View.GONE);
                }
            });
        }


    }

    /**
     * Eight fixed names in a three-column grid fill rows of 3, 3 and 2.
     */
    private void initPopularCities() {
        binding.popularCitiesList.setLayoutManager(new GridLayoutManager(this, 3)); // 设置为三列
        PopularCitiesAdapter adapter = new PopularCitiesAdapter();
        binding.popularCitiesList.setAdapter(adapter);

        List<String> popularCities = new ArrayList<>();
        popularCities.add("北京");
        popularCities.add("上海");
        popularCities.add("广州");
        popularCities.add("深圳");
        popularCities.add("杭州");
        popularCities.add("成都");
        popularCities.add("南京");
        popularCities.add("武汉");

        adapter.setCities(popularCities);
    }

    /**
     * The adapter starts empty; updateProvinceList fills it when the ViewModel posts the province
     * list.
     */
    private void initProvinces() {
        binding.provincesList.setLayoutManager(new GridLayoutManager(this, 3)); // 设置为三列
        provincesAdapter = new ProvincesAdapter();
        binding.provincesList.setAdapter(provincesAdapter);
    }

    /**
     * Shows a waiting dialog until the location service answers with either a region or an error.
     */
    private void startLocating() {
        trackPositionClick();

        WaitingDialog waitingDialog =
                new WaitingDialog(this);
        waitingDialog.show();
        locationHelper.start(new LocationService.Listener() {
            @Override
            public void onLocated(AddedRegion region) {
                dismissWaitingDialog();
                // After a successful fix, location is switched off through
                // LocationService.setEnabled(false) and the region is saved. The completed flag
                // also stops future auto-locate checks on this screen.
                LocationService.setEnabled(false);
                saveRegion(region);
                PreferenceHelper.putBooleanAsync("switch_auto_locate_complete", true);
            }

            @Override
            public void onFailed(String errno, String errmsg) {
                dismissWaitingDialog();
                // The service's error message is shown as-is in a long toast, and nothing is
                // saved.
                showToast(errmsg);
            }

            private void dismissWaitingDialog() {
                waitingDialog.dismiss();
            }
        });
    }

    private void trackPositionClick() {
        // "noarea" is reported when ActivityHelper.hasNoArea() is true; otherwise "area" is
        // reported.
        boolean hasRegion = ActivityHelper.hasNoArea();
        String situation = hasRegion ? "noarea" : "area";
        EventReporter.onEvent("position_click",
                DataMap.create().putString("situation", situation));
    }

    /**
     * onActivityResult checks for request code 5 to resume locating after the settings screen.
     */
    public void openLocationSettings() {
        Intent intent =
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 5);
    }

    /**
     * The save result is posted to getAddRegionResult and handled by handleExperienceResult.
     */
    public void saveRegion(AddedRegion region) {
        viewModel.addRegion(region);
    }


    /**
     * Converts local area matches into the same SearchResultCopy type that the SDK path produces,
     * so the search view receives one kind of item.
     */
    private void handleAreaSuggestions(List<Area> areaList) {

        List<SearchResultCopy> searchResultCopies = new ArrayList<>();
        for (Area area : areaList) {
            SearchResultCopy copy = new SearchResultCopy(area);
            searchResultCopies.add(copy);
        }
        binding.searchView.setSearchResult(searchResultCopies);
    }

    /**
     * Sets the listener again before each request. The search is centred on currentCity but not
     * limited to it, and adcodes are requested so handleSuggestionResult can fill the tag.
     */
    private void searchSuggestions(String query) {
        OnGetSuggestionResultListener listener =
                this::handleSuggestionResult;

        suggestionSearch.setOnGetSuggestionResultListener(listener);


        SuggestionSearchOption builder = new SuggestionSearchOption().city(currentCity).keyword(query).extendAdcode(true).citylimit(false);
        suggestionSearch.requestSuggestion(builder);

    }

    /**
     * Only a true result navigates; false leaves the user on this screen.
     */
    private void handleExperienceResult(Boolean success) {
        if (success) {
            navigateAfterAddCity();
        }
    }

    /**
     * In experience mode, or when no MainActivity is alive, ExperienceActivity is opened with
     * CLEAR_TOP and SINGLE_TOP and with showSplashAd false. Otherwise the inherited exitRequested
     * flag is set and this screen finishes.
     */
    private void navigateAfterAddCity() {
        // 跳转到主界面
        if (PreferenceHelper.getBoolean2("is_experience_mode", false) || !MainActivity.isAlive) {
            Intent intent = new Intent();
            intent.setClass(this, ExperienceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
            startActivity(intent);

        } else {
            exitRequested = true;
            finish();
        }
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.rootLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not only the first.
        EventReporter.onEvent("page_exp",
                DataMap.create().putString("page", "addCity"));

        DebugLogUtil.debug("devlog", "onResume switchAutoLocate:" + switchAutoLocate);
        if (switchAutoLocate) {
            // The 500 ms delay is posted on the root view. The flag is cleared inside the task, so
            // the check runs once per activity instance even if the screen resumes again.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchAutoLocate = false;
                    checkLocationPermission();

                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location service and releases the suggestion search created in onCreate.
        locationHelper.stop();
        suggestionSearch.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; only the provider state decides. With GPS or network on, the
        // guide dialog is closed, any exception from dismissing it is ignored, and locating
        // starts. Otherwise nothing happens.
        if (requestCode == 5) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                try {
                    if (locationServiceDialog != null) {
                        locationServiceDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                startLocating();


            }

        }
    }

    private void initPermissionHelper() {
        permissionHelper = new FineLocationPermission(this, new FineLocationPermission.PermissionCallback() {
            @Override
            public void onRationaleNeeded() {
                // Shows the rationale dialog and makes the system request at the same moment. The
                // dialog is dismissed later in onDenied or onGranted.
                permissionRationaleDialog.show();
                permissionHelper.requestPermission();
            }

            @Override
            public void onPermanentlyDenied() {
                // A permanent denial shows StartApplicationDetailsSettingsDialog instead of
                // requesting again.
                StartApplicationDetailsSettingsDialog dialog =
                        new StartApplicationDetailsSettingsDialog(AddCityActivity.this);
                dialog.show();

            }

            @Override
            public void onDenied() {
                permissionRationaleDialog.dismiss();
                ToastUtils.showToast(AddCityActivity.this, "未获取定位权限，开启后可正常使用", Toast.LENGTH_LONG);
            }


            @Override
            public void onGranted() {
                // Permission is granted, handle location services
                permissionRationaleDialog.dismiss();
                // With GPS or network enabled, locating starts at once. Otherwise any previous
                // guide dialog is dismissed and a new one is shown, and onActivityResult handles
                // the return from the screen opened by openLocationSettings. If locationManager is
                // null, the provider check is skipped and locating starts directly.
                if (locationManager != null) {
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        DebugLogUtil.debug("AddCityActivity111", "has locateService");
                        startLocating();
                    } else {
                        DebugLogUtil.debug("AddCityActivity111", "not has locateService");
                        try {
                            if (locationServiceDialog != null) {
                                locationServiceDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        locationServiceDialog = new LocateServiceGuideDialog(AddCityActivity.this, AddCityActivity.this);
                        locationServiceDialog.show();
                    }
                } else {
                    DebugLogUtil.debug("AddCityActivity111", "locationManager==null");
                    startLocating();

                }
            }
        });
    }

    /**
     * Reads the added regions. With none, or when the first one has located equal to 1, the map
     * image and the current-location prompt appear. Otherwise the first region's location name is
     * shown with a relocate prompt.
     */
    private void loadAutoLocateStatus() {
        RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> arg) {
                if (arg == null || arg.size() == 0 || arg.get(0).located == 1) {

                    binding.currentGpsCity.setVisibility(View.GONE);
                    binding.localMapImage.setVisibility(View.VISIBLE);
                    binding.locationButton.setText("查看您当前位置的天气");
                } else {
                    binding.currentGpsCity.setVisibility(View.VISIBLE);
                    binding.currentGpsCityName.setText(arg.get(0).location);
                    binding.localMapImage.setVisibility(View.GONE);
                    binding.locationButton.setText("点击重新定位");
                }
            }
        }, false);
    }

}
