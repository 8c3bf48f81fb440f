/*
 * Shows one city's weather as a scrolling list of modules and keeps that weather current. The
 * region arrives in the fragment arguments, and initData restores its cached JSON forecasts and
 * binds them without going to the network. Resume, pull-to-refresh and scroll-to-top go through
 * reloadDataIfNeeded or refreshNow. These either locate first, for a located region with
 * permission and GPS, or call loadWeather directly, while the error page's retry always calls
 * loadWeather. loadWeather writes the network result back into the region object, persists it and
 * hands the list from buildItems to refreshView, which chooses a full or partial adapter update. A
 * five-minute window on lastLoadTime and on the stored location time limits loading and locating
 * unless forceReload is set, and CityWeatherCallback reports saves, refreshes, scroll offsets and
 * permission outcomes to the host.
 */
package com.smart.app.jijia.weather.homeweather;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.FragmentCurrenweatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.home.WeatherFragmentHolder;
import com.smart.app.jijia.weather.homeweather.adapter.HomeWeatherModulesAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.InfoStreamViewHolder;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermission;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.jijia.weather.widget.nestedrecycler.NestedLinearLayoutManager;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CommonUtils2;
import com.umeng.message.PushAgent;

import app.ads2.AdItem;
import ads.AdUtils;
import app.activeupload.EventReporter;
import weather.broadcast.WeatherContentHelper;
import app.launch.AppConfig;
import app.launch.CallbackRunnable;
import app.launch.MainTabs;
import app.launch.PreferenceHelper;
import app.location2.LocationService;
import app.weather.ad.AppConfigManager;
import app.weather.ad.RegionWeatherModel;
import app.weather.ad.WeatherAdModel;
import app.weather.net.JsonResult2;
import app.notification.NotificationHelper;
import app.notification.NotificationSettings;
import region.RegionComparator;
import reward.NoAdManager;
import weather.ActionCallback;
import weather.WeatherData;
import app.widget.notification.LaunchNotificationScheduler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 某个城市的天气fragment
 */
public class CityWeatherFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OuterRecyclerViewDispatchTouch.OuterScrollChangeListener,
        OuterRecyclerViewDispatchTouch.TouchMoveListener {
    /**
     * Static, so each newInstance call replaces the log tag used by every instance of this
     * fragment, not only the new one.
     */
    private static String sLogTag = "CityWeatherFragment1";

    /**
     * Started by startLocate and stopped in onDestroy; one location service per fragment.
     */
    private final LocationService locationHelper = new LocationService();

    private FragmentCurrenweatherBinding binding;
    private HomeWeatherModulesAdapter adapter;
    private MainViewModel viewModel;
    private AddedRegion region;
    /**
     * True while the inner scroll area is entered, as reported through onInChildZoneChanged;
     * onResume skips reloadDataIfNeeded while it holds, and scrollToTopAndReload clears it.
     */
    private boolean inChildZone = false;
    /**
     * Set after a permanent permission denial or a tap on the location module with GPS off. It
     * makes the next reloadDataIfNeeded ignore the five-minute window and makes needLocate try to
     * locate again; needLocate clears it.
     */
    private boolean forceReload = false;
    private FineLocationPermission permissionHelper;
    /**
     * Host listener, null until setCallback. The permission callbacks use it without a null check,
     * so setCallback has to run before attemptLocate starts the permission flow.
     */
    private CityWeatherCallback callback;
    /**
     * Created lazily in attemptLocate before checkPermission; the permission callbacks show and
     * dismiss it.
     */
    private PermissionRationaleDialog rationaleDialog;
    /**
     * Starts five minutes and one millisecond in the past so the first reload check is not held
     * back. Created at time t, it holds t - 300001, so the elapsed time already exceeds the 300000
     * ms window. It is reset to now only when a load returns current weather.
     */
    long lastLoadTime = System.currentTimeMillis() - 300000L - 1;
    /**
     * When set, it receives the region after each successful load and on every resume.
     */
    private HomeFragment homeFragment;
    /**
     * Drives the alternation between full and partial adapter updates in refreshView; initData
     * sets it to true and then to false just before its forced bind.
     */
    private boolean firstBind = true;
    /**
     * Positions of the WeatherData entries in the last list from buildItems, with AdItem entries
     * skipped. For [WeatherData, AdItem, WeatherData] it holds [0, 2], and a partial update in
     * refreshView notifies only those positions.
     */
    List<Integer> changedIndexes = new ArrayList<Integer>();
    /**
     * Lets onDirectionChanged report the sliding event at most once per fragment instance.
     */
    private boolean shouldReportSlide = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up in onCreate, before the view exists, because FineLocationPermission is built from
        // the fragment itself. If no activity is attached yet, the helper stays null and
        // attemptLocate skips the permission check.
        initPermissionHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.debug(sLogTag, "onCreateView..." + hashCode());
        binding = FragmentCurrenweatherBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the city pages in one activity share a single MainViewModel;
        // initView passes it on to the adapter.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // initView must run first: initData calls buildItems and refreshView, and both use the
        // adapter created in initView.
        initView();
        initData();
        return binding.getRoot();
    }

    /**
     * Registers the top city (position 0) with the server once per change of its code. The push
     * registration id and the code go to viewModel.updateRegion, and the code is then stored under
     * last_first_region_code. A later call with the same code therefore returns early, and other
     * positions, a null region or an empty code do nothing.
     */
    private void syncLastFirstRegion() {
        if (region == null) {
            return;
        }
        if ((region.position == 0) && !TextUtils.isEmpty(region.code)) {
            String currentFirstRegionCode = region.code;
            String lastFirstRegionCode = PreferenceHelper.getString2("last_first_region_code", "");
            if (lastFirstRegionCode.equals(currentFirstRegionCode)) {
                return;
            }

            String pushToken = PushAgent.getInstance(getContext()).getRegistrationId();
            viewModel.updateRegion(pushToken, currentFirstRegionCode, region.located, region.getCounty());

            // Stored after the update request is issued, so later calls with this code stop at the
            // equality check above.
            PreferenceHelper.putStringApplied("last_first_region_code", currentFirstRegionCode);
            DebugLogUtil.info(sLogTag, "update last " + lastFirstRegionCode + ", new " + currentFirstRegionCode);
        }
    }

    /**
     * Builds the launch notification from this region only for the top city, only once today's
     * weather JSON has been cached, and only while the fragment still has a context.
     */
    private void showLaunchNotification() {
        // 只顶部城市展示
        if ((region.position != 0) || TextUtils.isEmpty(region.todayWeather)) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        AppLaunchNotificationHelper launchHelper = new AppLaunchNotificationHelper(context);
        launchHelper.showNotification(region);
    }

    /**
     * Fetches current weather for the region. On a response that has a current block, it updates
     * the region's timestamps and weather, caches today's and the 15-day JSON on the region, saves
     * the region and refreshes ads and the home page. In every case it then rebuilds the list and
     * calls refreshView with notify true, so a failure can show the error page. The spinner is
     * switched on here and switched off 500 ms after the callback finishes.
     */
    private void loadWeather() {
        binding.swipeRefresh.setRefreshing(true);

        RegionWeatherModel.getInstance().requestCurrentWeatherAfterInit(region, new CallbackRunnable<JsonResult2<NowWeather>>() {
            @Override
            public void call(@Nullable JsonResult2<NowWeather> data) {
                try {
                    // Only data that has a current block counts as success; otherwise the region
                    // keeps its previous weather and the list is simply rebuilt from it.
                    if (data != null && data.data != null && data.data.getCurrent() != null) {
                        // Marks this load for the five-minute check in reloadDataIfNeeded.
                        lastLoadTime = System.currentTimeMillis();
                        region.lastUpdateTime = System.currentTimeMillis();
                        region.dbLastUpdateTime = System.currentTimeMillis();
                        region.nowWeather = data.data;

                        Type typeNowWeatherBean = new TypeToken<NowWeather>() {
                        }.getType();
                        // This JSON goes into todayWeather. initData parses it back into
                        // nowWeather on the next creation, and showLaunchNotification checks it
                        // for emptiness.
                        String strNowWeatherBean = new GsonBuilder().create().toJson(data.data, typeNowWeatherBean);
                        DebugLogUtil.debug(sLogTag, "getSelectedRegionWeather..." + strNowWeatherBean);
                        DebugLogUtil.debug(sLogTag, "getSelectedRegionWeather getHealth..." + region.nowWeather.getHealth());

                        // Bound after nowWeather has been replaced, so it sees the new weather but
                        // not yet the new todayWeather string.
                        MainTabs.bindRegion(region);

                        DebugLogUtil.trace(sLogTag, "nowWeather。15: " + region.nowWeather.getDay15List());
                        region.setTodayWeather(strNowWeatherBean);

                        //15天接口
                        region.weather15Days.clear();
                        // Cleared and refilled in place, so the region's 15-day list matches this
                        // response exactly.
                        region.weather15Days.addAll(data.data.getDay15List());

                        Type type15DayListBeans = new TypeToken<List<Weather15DayBean>>() {
                        }.getType();
                        String strList15DayWeather = new GsonBuilder().create().toJson(data.data.getDay15List(), type15DayListBeans);
                        DebugLogUtil.debug(sLogTag, "SelectedRegion15DayWeather..." + strList15DayWeather);
                        // Cached as fiftyWeather, the field that initData parses back into
                        // weather15Days.
                        region.setFiftyWeather(strList15DayWeather);

                        // Saved with no callback, so the list below is rebuilt without waiting for
                        // the save.
                        RegionWeatherModel.getInstance().saveRegion(region, null);

                        WeatherAdModel.getInstance().loadAdWeather(null);

                        if (homeFragment != null) {
                            homeFragment.update(region);
                        }
                        ToastUtils.showToast(getContext(), "已更新至最新天气数据", 0);
                    }

                    // Runs for failures too: a null response is passed as showRefreshing true and
                    // reported as code 10000, which refreshView turns into a toast while the old
                    // weather stays visible. If the region has no nowWeather at all, buildItems
                    // returns null and refreshView shows the error page instead.
                    List<Object> list = buildItems(true, (data == null));
                    int reportCode = (data != null) ? data.code : 10000;
                    refreshView(list, true, reportCode, false);

                    // Called after every response, successful or not; it still needs cached
                    // todayWeather before it shows anything.
                    showLaunchNotification();

                    syncLastFirstRegion();

                } catch (Exception e) {
                    // 异常时忽略，仅结束刷新状态
                } finally {
                    // Posted from finally, so the spinner stops 500 ms later even when a step
                    // above threw and the catch swallowed the exception.
                    binding.swipeRefresh.postDelayed(() -> {
                        binding.swipeRefresh.setRefreshing(false);
                    }, 500);
                }
            }
        });
    }

    private void onLocationFailed() {
        DebugLogUtil.trace(sLogTag, "sdk location finish, failed");
        // Falls back to loading weather for the region as it was last saved.
        loadWeather();
    }

    /**
     * Copies the located place into the existing region object, clearing its cached weather first
     * when the place differs. It then saves the region and continues on the UI thread; loadWeather
     * runs only after the save returns, so the request uses the region object that the save handed
     * back.
     */
    private void onLocationSuccess(AddedRegion locatedRegion) {
        // This is the timestamp that needLocate compares against its five-minute window.
        PreferenceHelper.putLongAsync("location_last_update_time", System.currentTimeMillis());
        DebugLogUtil.debug(sLogTag, "onLocationSuccessful.." + locatedRegion.location);

        // Clearing here keeps forecasts for the previous place from being shown or cached under
        // the new place's code.
        if (!RegionComparator.isSameLocation(locatedRegion, region)) {
            // 位置变化时清空旧的天气数据

            region.fiftyWeather = "";
            region.todayWeather = "";
            region.dbLastUpdateTime = 0;
            region.lastUpdateTime = 0;

            region.nowWeather = null;
            region.weather15Days.clear();
        }

        region.city = locatedRegion.city;
        region.province = locatedRegion.province;
        region.location = locatedRegion.location;
        region.county = locatedRegion.county;
        region.code = locatedRegion.code;

        RegionWeatherModel.getInstance().saveRegion(region, new CallbackRunnable<AddedRegion>() {
            @Override
            public void call(@Nullable AddedRegion data) {
                DebugLogUtil.debug(sLogTag, "onLocationSuccessful11111" + data);
                // Posted through the swipe view's handler, so the callback, the region swap and
                // the load run on the UI thread.
                binding.swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // The host receives the region object before the next line replaces it
                            // with the saved copy.
                            callback.onRegionSaved(region);
                        }
                        region = data;

                        loadWeather();
                    }
                });
            }
        });
    }

    /**
     * With GPS on, it locates first and loads through onLocationSuccess or onLocationFailed; with
     * GPS off, it loads the region as stored.
     */
    private void onPermissionGranted(Context context) {
        DebugLogUtil.debug(sLogTag, "handlePermissionGranted..");
        final boolean isGpsEnabled = LocationService.isGpsEnabled(context);
        if (isGpsEnabled) {
            startLocate();
        } else {
            loadWeather();
        }
    }

    /**
     * Restores the region passed to newInstance and binds whatever weather it already has cached,
     * without touching the network. Each cached JSON field is parsed only when it is non-empty. A
     * parsed list replaces the region's list only when it has entries, so an empty cache leaves
     * the lists the region already carried.
     */
    private void initData() {
        firstBind = true;
        if (getArguments() != null) {
            // The key must match the one written in newInstance; if the argument is missing,
            // region stays null and the bind is skipped.
            region = getArguments().getParcelable("argumennt_parcel_region");
            DebugLogUtil.debug(sLogTag, "onCreateView...currentRegion" + region);
            if (region != null) {

                //今天的天气
                if (!TextUtils.isEmpty(region.todayWeather)) {
                    region.nowWeather = new GsonBuilder().create().fromJson(region.todayWeather, NowWeather.class);
                }

                //15天的天气
                if (!TextUtils.isEmpty(region.fiftyWeather)) {
                    Gson gson = new GsonBuilder().create();

                    Type listType = new TypeToken<List<Weather15DayBean>>() {
                    }.getType();

                    List<Weather15DayBean> weather15DayBeanList = gson.fromJson(region.fiftyWeather, listType);

                    DebugLogUtil.debug(sLogTag, "initData....weather15DayBeanList=" + weather15DayBeanList);
                    if (weather15DayBeanList.size() > 0) {
                        region.weather15Days.clear();
                        region.weather15Days.addAll(weather15DayBeanList);
                    }

                }

                //40天的天气
                if (!TextUtils.isEmpty(region.fortyWeather)) {
                    Gson gson = new GsonBuilder().create();

                    Type listType = new TypeToken<List<Weather40DayBean>>() {
                    }.getType();

                    List<Weather40DayBean> weather40DayBeanList = gson.fromJson(region.fortyWeather, listType);

                    DebugLogUtil.debug(sLogTag, "initData....weather40DayBeanList=" + weather40DayBeanList);
                    if (weather40DayBeanList.size() > 0) {
                        region.weather40Days.clear();
                        region.weather40Days.addAll(weather40DayBeanList);
                    }

                }
                // Clears any earlier spinner state; no load has started at this point.
                binding.swipeRefresh.setRefreshing(false);
                List<Object> list;
                long lastUpdateAgo = System.currentTimeMillis() - region.lastUpdateTime;
                if (lastUpdateAgo <= 300000) {
                    // showRefreshing is false here, so the top module is built without a
                    // refreshing state.
                    list = buildItems(true, false);
                } else {
                    list = buildItems(true, false);
                }
                // Cleared before the forced bind, so the first non-forced refreshView afterwards
                // takes the partial-update path.
                firstBind = false;
                // With notify false, an empty cache shows no error page and MainActivity is not
                // signalled; forceRefresh true always gives the adapter a full setData.
                refreshView(list, false, 0, true);
            }
        }

        // Runs even when nothing was cached, so the top city is registered as soon as its page is
        // created.
        syncLastFirstRegion();
    }

    /**
     * Wires the permission outcomes. The rationale case shows the dialog and requests again, a
     * grant locates or loads through onPermissionGranted, and every outcome except the rationale
     * tells the host that the prompt is gone. Without an attached activity or context, the helper
     * is left null.
     */
    private void initPermissionHelper() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        permissionHelper = new FineLocationPermission(this, new FineLocationPermission.PermissionCallback() {
            @Override
            public void onRationaleNeeded() {
                // Relies on attemptLocate having created rationaleDialog before it called
                // checkPermission.
                rationaleDialog.show();
                permissionHelper.requestPermission();
            }

            @Override
            public void onGranted() {
                callback.onPermissionDismissed();
                rationaleDialog.dismiss();
                // The context was captured in onCreate, when the helper was built.
                onPermissionGranted(context);
            }

            @Override
            public void onDenied() {
                callback.onPermissionDismissed();
                rationaleDialog.dismiss();
            }

            @Override
            public void onPermanentlyDenied() {
                callback.onPermissionDismissed();
                callback.onSettingsRequested();
                // Makes the first reload after the user returns from settings skip the five-minute
                // window and try locating again.
                forceReload = true;
                StartApplicationDetailsSettingsDialog dialog = new StartApplicationDetailsSettingsDialog(activity);
                dialog.show();
            }
        });
    }

    /**
     * Sets up pull-to-refresh, the nested recycler with its adapter, and the listeners; the
     * adapter receives the shared viewModel.
     */
    private void initView() {
        binding.swipeRefresh.setOnRefreshListener(this);

        NestedLinearLayoutManager layoutManager = new NestedLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new HomeWeatherModulesAdapter(getContext(), viewModel);
        adapter.setRecyclerView(binding.weatherRecycler);
        binding.weatherRecycler.setAdapter(adapter);
        binding.weatherRecycler.setLayoutManager(layoutManager);
        // The recycler reports top-margin changes, scroll direction and entry into its inner area
        // back to this fragment through the listener interfaces the fragment implements.
        binding.weatherRecycler.setOuterRecyclerViewScrollChange(this);
        binding.weatherRecycler.setTouchMoveListener(this);

        binding.weatherRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-checked each time scrolling comes to rest: pull-to-refresh works only while
                // position 0 is the first visible item. This check is also what re-enables
                // pull-to-refresh after onInChildZoneChanged turned it off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    NestedLinearLayoutManager layoutManager = (NestedLinearLayoutManager) binding.weatherRecycler.getLayoutManager();
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (findFirstVisibleItemPosition != 0) {
                        binding.swipeRefresh.setEnabled(false);
                    } else {
                        binding.swipeRefresh.setEnabled(true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //2版本
        if (AppConfig.version == 2) {
            DebugLogUtil.debug(sLogTag, "initView...add_infostream_position=" + AppConfig.version);
            // Runs only when AppConfig.version is 2. A null or default config changes nothing.
            // Otherwise the amam flag picks either a 60 dp bottom margin or nested scrolling,
            // matching the amam check that buildItems applies to the mode 12 entry.
            AppConfigManager.getInstance().getConfigAsync(getContext(), false, new AppConfigManager.ConfigResponse() {
                @Override
                public void onResult(CommonConfigBean configBean, int code) {
                    if (configBean == null || configBean.isDefault()) {
                        return;
                    }
                    //开启了amam，则在底部留出空间
                    if (configBean.isAmam()) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.weatherRecycler.getLayoutParams();
                        layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 60);
                        binding.weatherRecycler.setLayoutParams(layoutParams);

                    } else {
                        //没开启amam，启用嵌套滚动
                        binding.weatherRecycler.setNeedNested(true);
                    }
                }
            });

        }

        adapter.setListener(new ActionCallback() {
            @Override
            public void onSuccess(boolean isSuccess, Object data, int msgId) {

            }

            @Override
            public void onFailure(Object data, int msgId) {
                if (data instanceof WeatherData) {
                    // Reports the failed module's mode, converted to text, when the failed item is
                    // a WeatherData; other payloads are ignored.
                    EventReporter.onEvent(WeatherApplication.getInstance(), "home_weather_exp", new DataMap().putString("model", "" + ((WeatherData) data).getMode()));
                }
            }

            @Override
            public void onViewAction(boolean isSuccess, Object data, int msgId, View view) {
                // A tap on the location module asks for permission when it is missing. With
                // permission granted but GPS off, it only sets forceReload, so the next reload
                // locates instead of waiting out the five-minute window.
                if (view instanceof LocationStateView) {
                    boolean enabled = FineLocationPermission.isGranted(getActivity());
                    if (!enabled) {
                        attemptLocate();
                    } else {
                        enabled = LocationService.isGpsEnabled(getContext());
                        if (!enabled) {
                            forceReload = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends an AdItem after the module just added, one for every home plate config whose plate
     * id equals plateId and whose ad id is non-empty, so several matching configs give several
     * ads. Nothing is added when AdUtils says to skip ads or when no plate config is loaded.
     */
    private void addPlateAd(@NonNull List<Object> list, @NonNull String plateId) {
        if (AdUtils.shouldSkipAds()) return;

        // 版块广告位
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig config : AppConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
                if (config.getPlateId().equals(plateId) && !TextUtils.isEmpty(config.getAdId())) {
                    list.add(new AdItem(config.getAdId(), 2, plateId, config.getNativeAdLayout(), config.getAspectRatio(), config.getAdGesture()));
                }
            }
        }
    }

    private void startLocate() {
        // Both outcomes end in loadWeather: a failure loads the stored region, and a success first
        // saves the located place.
        locationHelper.start(new LocationService.Listener() {
            @Override
            public void onFailed(String s, String s1) {
                DebugLogUtil.debug(sLogTag, "onLocationFailed.." + s);
                onLocationFailed();
            }

            @Override
            public void onLocated(AddedRegion region) {
                onLocationSuccess(region);
            }
        });
    }

    /**
     * Packs the region and its page index into the arguments. Index 0 marks the page whose data
     * refreshView sends to the wallpaper service and to MainActivity.
     */
    public static CityWeatherFragment newInstance(AddedRegion region, int index) {
        DebugLogUtil.debug(sLogTag, "newInstance...");
        CityWeatherFragment fragment = new CityWeatherFragment();
        Bundle args = new Bundle();
        args.putParcelable("argumennt_parcel_region", region);
        args.putInt("index", index);
        fragment.setArguments(args);
        // Reads region.city, so region must not be null here.
        sLogTag = String.format("CityWeatherFragment-%s-%s", Integer.toHexString(fragment.hashCode()), region.city);
        return fragment;
    }

    /**
     * Builds the adapter's item list from the region. Each WeatherData entry carries a mode that
     * selects its module and may be followed by plate ads when isHome is true. Returns null when
     * the region has no nowWeather, which refreshView treats as the error case. Which modules
     * appear, and in what order, depends on the MainTabs navigation flags, the bits of AppConfig
     * flag 361 and the app channel.
     */
    private List<Object> buildItems(boolean isHome, boolean showRefreshing) {

        //如果有订阅，不需要展示广告内容
        if (NoAdManager.getInstance().isNoAd()) {
            // Turning isHome off here removes ads from the whole list, because every addPlateAd
            // call below is guarded by it.
            isHome = false;
        }

        if (region.nowWeather == null) return null;

        List<Object> list = new ArrayList<>();
        if (MainTabs.isNavTransparent()) {
            adapter.updateNowWeather(region.nowWeather);
        }

        // 顶部区域
        if (region.nowWeather != null && region.nowWeather.getCurrent() != null) {
            WeatherData nowWeatherData = new WeatherData();
            nowWeatherData.setNowWeather(region.nowWeather);
            nowWeatherData.setForecast15Days(region.weather15Days);

            nowWeatherData.setUpdateTime(region.dbLastUpdateTime);
            nowWeatherData.setAddedRegion(region);
            nowWeatherData.refreshing = showRefreshing;
            nowWeatherData.setRefreshInterval(hashCode());
            nowWeatherData.setMode(1);
            nowWeatherData.setTips(WeatherContentHelper.buildTodayBroadcast(region, region.nowWeather));
            nowWeatherData.setHints(WeatherContentHelper.buildPlaylistForWeather(region, region.nowWeather));
            // The summary key is built from the region code, the same key the voice module mode 17
            // uses.
            nowWeatherData.setSummary("region_now_weather_" + region.code);
            list.add(nowWeatherData);

            DebugLogUtil.debug("guanggao", "isInsertAd；" + isHome);
            if (isHome) {
                addPlateAd(list, "now_weather");
            }
        }

        // Animated or visible-on-start navigation adds modes 22 and 23 and then uses an order that
        // depends on the channel. For huawei, mode 24 comes before the 15-day mode 4; otherwise
        // mode 4, added only when 15-day data exists, comes before mode 24.
        if (MainTabs.isNavAnimated() || MainTabs.isNavVisibleOnStart()) {
            WeatherData weatherData1 = new WeatherData();
            weatherData1.setAddedRegion(region);
            weatherData1.setNowWeather(region.nowWeather);
            weatherData1.setMode(22);
            list.add(weatherData1);
            if (isHome) {
                addPlateAd(list, "today_weather");
            }

            WeatherData weatherData2 = new WeatherData();
            weatherData2.setAddedRegion(region);
            weatherData2.setNowWeather(region.nowWeather);
            weatherData2.setForecast15Days(region.weather15Days);
            weatherData2.setUpdateTime(region.dbLastUpdateTime);
            weatherData2.setMode(23);
            list.add(weatherData2);
            if (isHome) {
                addPlateAd(list, "weather_24");
            }
            if ("huawei".equals(WeatherApplication.getChannel())) {
                WeatherData weatherData3 = new WeatherData();
                weatherData3.setAddedRegion(region);
                weatherData3.setNowWeather(region.nowWeather);
                weatherData3.setForecast15Days(region.weather15Days);
                weatherData3.setUpdateTime(region.dbLastUpdateTime);
                weatherData3.setMode(24);
                list.add(weatherData3);

                if (isHome) {
                    addPlateAd(list, "healthTips");
                }
                if (region.weather15Days != null && region.weather15Days.size() > 0) {
                    WeatherData weatherData4 = new WeatherData();
                    weatherData4.setNowWeather(region.nowWeather);
                    weatherData4.setAddedRegion(region);
                    weatherData4.setForecast15Days(region.weather15Days);
                    weatherData4.setUpdateTime(region.dbLastUpdateTime);
                    weatherData4.setMode(4);
                    list.add(weatherData4);
                    if (isHome) {
                        addPlateAd(list, "weather_15day");
                    }
                }
            } else {
                if (region.weather15Days != null && region.weather15Days.size() > 0) {
                    WeatherData weatherData3 = new WeatherData();
                    weatherData3.setNowWeather(region.nowWeather);
                    weatherData3.setAddedRegion(region);
                    weatherData3.setForecast15Days(region.weather15Days);
                    weatherData3.setUpdateTime(region.dbLastUpdateTime);
                    weatherData3.setMode(4);
                    list.add(weatherData3);
                    if (isHome) {
                        addPlateAd(list, "weather_15day");
                    }
                }
                WeatherData weatherData3 = new WeatherData();
                weatherData3.setAddedRegion(region);
                weatherData3.setNowWeather(region.nowWeather);
                weatherData3.setForecast15Days(region.weather15Days);
                weatherData3.setUpdateTime(region.dbLastUpdateTime);
                weatherData3.setMode(24);
                list.add(weatherData3);

                if (isHome) {
                    addPlateAd(list, "weather_40day");
                }
            }
        }
        if (MainTabs.isNavTransparent()) {
            // With a transparent nav bar, mode 19 needs navFlag off and non-empty health tips, and
            // mode 21 needs 15-day data.
            if (!MainTabs.navFlag && region.nowWeather.getHealth() != null && !region.nowWeather.getHealth().getTips().isEmpty()) {
                WeatherData weatherData2 = new WeatherData();
                weatherData2.setAddedRegion(region);
                weatherData2.setNowWeather(region.nowWeather);
                weatherData2.setMode(19);
                list.add(weatherData2);
                if (isHome) {
                    addPlateAd(list, "healthTips");
                }
            }
            if (region.weather15Days != null && region.weather15Days.size() > 0) {
                WeatherData weatherData2 = new WeatherData();
                weatherData2.setAddedRegion(region);
                weatherData2.setNowWeather(region.nowWeather);
                weatherData2.setMode(21);
                list.add(weatherData2);
                if (isHome) {
                    addPlateAd(list, "maxTemperature");
                }
            }
        }

        // Compact navigation builds its own fixed order, and the whole else branch below is
        // skipped. The order is 2, 8, 7, then 3 and 4 when hourly and 15-day data exist, then 11,
        // then 5 with a life index, 9 with today's data and 10 with area info.
        if (MainTabs.isNavCompact()) {
            if (MainTabs.isNavCompact()) {
                WeatherData weatherData3 = new WeatherData();
                weatherData3.setNowWeather(region.nowWeather);
                weatherData3.setForecast15Days(region.weather15Days);
                weatherData3.setUpdateTime(region.dbLastUpdateTime);
                weatherData3.setMode(2);
                list.add(weatherData3);
                if (isHome) {
                    addPlateAd(list, "today_weather");
                }
            }

            if (MainTabs.isNavCompact()) {
                WeatherData weatherData4 = new WeatherData();
                weatherData4.setNowWeather(region.nowWeather);
                weatherData4.setAddedRegion(region);
                weatherData4.setForecast15Days(region.weather15Days);
                weatherData4.setUpdateTime(region.dbLastUpdateTime);
                weatherData4.setMode(8);
                list.add(weatherData4);
                if (isHome) {
                    addPlateAd(list, "today1_weather");
                }
            }
            // 穿衣推荐
            if (MainTabs.isNavCompact()) {
                WeatherData weatherData5 = new WeatherData();
                weatherData5.setNowWeather(region.nowWeather);
                weatherData5.setForecast15Days(region.weather15Days);
                weatherData5.setUpdateTime(region.dbLastUpdateTime);
                weatherData5.setMode(7);
                list.add(weatherData5);
                if (isHome) {
                    addPlateAd(list, "home_dress");
                }
            }

            if (MainTabs.isNavCompact() && region.nowWeather != null && region.nowWeather.getHour24List() != null && region.nowWeather.getHour24List().size() > 0) {
                WeatherData weatherData2 = new WeatherData();
                weatherData2.setAddedRegion(region);
                weatherData2.setNowWeather(region.nowWeather);
                weatherData2.setForecast15Days(region.weather15Days);
                weatherData2.setUpdateTime(region.dbLastUpdateTime);
                weatherData2.setMode(3);
                list.add(weatherData2);
                if (isHome) {
                    addPlateAd(list, "weather_24");
                }
            }
            if (MainTabs.isNavCompact() && region.weather15Days != null && region.weather15Days.size() > 0) {
                WeatherData weatherNewdata7 = new WeatherData();
                weatherNewdata7.setNowWeather(region.nowWeather);
                weatherNewdata7.setForecast15Days(region.weather15Days);
                weatherNewdata7.setUpdateTime(region.dbLastUpdateTime);
                weatherNewdata7.setMode(4);
                list.add(weatherNewdata7);
                if (isHome) {
                    addPlateAd(list, "weather_15day");
                }
            }

            // 天气类型指数
            if (MainTabs.isNavCompact() && region.nowWeather != null) {
                WeatherData weatherData7 = new WeatherData();
                weatherData7.setNowWeather(region.nowWeather);
                weatherData7.setForecast15Days(region.weather15Days);
                weatherData7.setUpdateTime(region.dbLastUpdateTime);
                weatherData7.setAddedRegion(region);
                weatherData7.setMode(11);
                list.add(weatherData7);
                if (isHome) {
                    addPlateAd(list, "weatherInter");
                }
            }
            if (MainTabs.isNavCompact() && region.nowWeather != null && region.nowWeather.getLifeIndex() != null) {
                WeatherData weatherData6 = new WeatherData();
                weatherData6.setNowWeather(region.nowWeather);
                weatherData6.setForecast15Days(region.weather15Days);
                weatherData6.setUpdateTime(region.dbLastUpdateTime);
                weatherData6.setMode(5);
                list.add(weatherData6);
                if (isHome) {
                    addPlateAd(list, "home_liveing");
                }
            }
            if (MainTabs.isNavCompact() && region.nowWeather != null && region.nowWeather.getToday() != null) {
                WeatherData weatherData8 = new WeatherData();
                weatherData8.setNowWeather(region.nowWeather);
                weatherData8.setForecast15Days(region.weather15Days);
                weatherData8.setAddedRegion(region);
                weatherData8.setUpdateTime(region.dbLastUpdateTime);
                weatherData8.setMode(9);
                list.add(weatherData8);
                if (isHome) {
                    addPlateAd(list, "weather_index");
                }
            }
            if (MainTabs.isNavCompact() && region.nowWeather != null && region.nowWeather.getAreaInfo() != null) {
                WeatherData weatherData9 = new WeatherData();
                weatherData9.setNowWeather(region.nowWeather);
                // Writes the region's county into the area info of the region's own nowWeather
                // object before the module is bound.
                region.nowWeather.getAreaInfo().setDistrict(region.county);
                weatherData9.setForecast15Days(region.weather15Days);
                weatherData9.setUpdateTime(region.dbLastUpdateTime);
                weatherData9.setMode(10);
                list.add(weatherData9);
                if (isHome) {
                    addPlateAd(list, "locationindex");
                }
            }
        } else {

            //语音版块
            if (MainTabs.isNavSticky()) {
                // Sticky navigation starts with the voice module, mode 17, when current data
                // exists. It carries today's broadcast text, the weather playlist as hints and the
                // region playlist as alerts.
                String tips = WeatherContentHelper.buildTodayBroadcast(region, region.nowWeather);
                List<String> hints = WeatherContentHelper.buildPlaylistForRegion(region, region.nowWeather);
                if (region.nowWeather != null && region.nowWeather.getCurrent() != null) {
                    WeatherData voiceData = new WeatherData();
                    voiceData.setNowWeather(region.nowWeather);
                    voiceData.setAddedRegion(region);
                    voiceData.setRefreshInterval(hashCode());
                    voiceData.setMode(17);
                    voiceData.setTips(tips);
                    voiceData.setHints(WeatherContentHelper.buildPlaylistForWeather(region, region.nowWeather));
                    voiceData.setSummary("region_now_weather_" + region.code);
                    voiceData.setAlerts(hints);
                    list.add(voiceData);
                    if (isHome) {
                        addPlateAd(list, "home_voice");
                    }
                }
            }

            // 穿衣推荐
            if (!MainTabs.isNavCompact() && AppConfig.hasFlag(361, 2)) {
                // From here on, each module is switched on by its own bit of AppConfig flag 361
                // (2, 4, 8, 16, 128, 256, 512, 1024, 2048, 4096) and usually also needs the
                // matching weather data.
                if (region.nowWeather != null && region.nowWeather.getLifeIndex() != null
                        && region.nowWeather.getLifeIndex().getDress() != null) {
                    WeatherData weatherData5 = new WeatherData();
                    weatherData5.setNowWeather(region.nowWeather);
                    weatherData5.setForecast15Days(region.weather15Days);
                    weatherData5.setUpdateTime(region.dbLastUpdateTime);
                    weatherData5.setMode(7);
                    list.add(weatherData5);
                    if (isHome) {
                        addPlateAd(list, "home_dress");
                    }
                }
            }

            if (!MainTabs.isNavCompact() && AppConfig.hasFlag(361, 4)) {
                if (region.nowWeather != null && region.nowWeather.getToday() != null) {
                    WeatherData weatherData4 = new WeatherData();
                    weatherData4.setNowWeather(region.nowWeather);
                    weatherData4.setForecast15Days(region.weather15Days);
                    weatherData4.setUpdateTime(region.dbLastUpdateTime);
                    weatherData4.setMode(8);
                    list.add(weatherData4);
                    if (isHome) {
                        addPlateAd(list, "today1_weather");
                    }
                }
            }

            // Skipped under animated or visible-on-start navigation, where the earlier block
            // already added modes 22 to 24 and mode 4.
            if (!MainTabs.isNavAnimated() && !MainTabs.isNavVisibleOnStart() && !MainTabs.isNavCompact() && AppConfig.hasFlag(361, 8)) {
                if (region.nowWeather != null && region.nowWeather.getToday() != null) {
                    WeatherData weatherData3 = new WeatherData();
                    weatherData3.setNowWeather(region.nowWeather);
                    weatherData3.setForecast15Days(region.weather15Days);
                    weatherData3.setUpdateTime(region.dbLastUpdateTime);
                    weatherData3.setMode(2);
                    list.add(weatherData3);
                    if (isHome) {
                        addPlateAd(list, "today_weather");
                    }

                }
            }

            if (!MainTabs.isNavCompact() && AppConfig.hasFlag(361, 16)) {
                if (region.nowWeather != null && region.nowWeather.getToday() != null) {
                    WeatherData weatherData8 = new WeatherData();
                    weatherData8.setNowWeather(region.nowWeather);
                    weatherData8.setAddedRegion(region);
                    weatherData8.setForecast15Days(region.weather15Days);
                    weatherData8.setUpdateTime(region.dbLastUpdateTime);
                    weatherData8.setMode(9);
                    list.add(weatherData8);
                    if (isHome) {
                        addPlateAd(list, "weather_index");
                    }

                }
            }


            // Mode 3 needs a non-empty hourly list; like mode 4 below, it is left out when the
            // earlier navigation block ran.
            if (!MainTabs.isNavAnimated() && !MainTabs.isNavVisibleOnStart() && !MainTabs.isNavCompact()) {
                if (region.nowWeather != null && region.nowWeather.getHour24List() != null && region.nowWeather.getHour24List().size() > 0) {
                    WeatherData weatherData2 = new WeatherData();
                    weatherData2.setAddedRegion(region);
                    weatherData2.setNowWeather(region.nowWeather);
                    weatherData2.setForecast15Days(region.weather15Days);
                    weatherData2.setUpdateTime(region.dbLastUpdateTime);
                    weatherData2.setMode(3);
                    list.add(weatherData2);
                    if (isHome) {
                        addPlateAd(list, "weather_24");
                    }
                }
            }


            if (!MainTabs.isNavAnimated() && !MainTabs.isNavVisibleOnStart() && !MainTabs.isNavCompact()) {
                if (region.weather15Days != null && region.weather15Days.size() > 0) {
                    WeatherData weatherData = new WeatherData();
                    weatherData.setNowWeather(region.nowWeather);
                    weatherData.setAddedRegion(region);
                    weatherData.setForecast15Days(region.weather15Days);
                    weatherData.setUpdateTime(region.dbLastUpdateTime);
                    weatherData.setMode(4);
                    list.add(weatherData);
                    if (isHome) {
                        addPlateAd(list, "weather_15day");
                    }
                }
            }


            // Mode 20 needs only a transparent nav bar with navFlag off; it checks no health data.
            if (MainTabs.isNavTransparent() && !MainTabs.navFlag) {
                WeatherData weatherData2 = new WeatherData();
                weatherData2.setAddedRegion(region);
                weatherData2.setNowWeather(region.nowWeather);
                weatherData2.setMode(20);
                list.add(weatherData2);
                if (isHome) {
                    addPlateAd(list, "healthWeather");
                }
            }

            if (AppConfig.hasFlag(361, 1024)) {
                WeatherData weatherData3 = new WeatherData();
                weatherData3.setAddedRegion(region);
                weatherData3.setNowWeather(region.nowWeather);
                weatherData3.setUpdateTime(region.dbLastUpdateTime);
                weatherData3.setMode(13);
                list.add(weatherData3);
                if (isHome) {
                    addPlateAd(list, "weather_40day");
                }
            }

            // Modes 15 and 16 are left out under sticky navigation.
            if (!MainTabs.isNavSticky()) {
                if (AppConfig.hasFlag(361, 2048)) {
                    WeatherData weatherData6 = new WeatherData();
                    weatherData6.setAddedRegion(region);
                    weatherData6.setNowWeather(region.nowWeather);
                    weatherData6.setForecast15Days(region.weather15Days);
                    weatherData6.setMode(15);
                    list.add(weatherData6);
                    if (isHome) {
                        addPlateAd(list, "weather_liveing");
                    }
                }
                if (AppConfig.hasFlag(361, 4096)) {
                    WeatherData weatherData7 = new WeatherData();
                    weatherData7.setNowWeather(region.nowWeather);
                    weatherData7.setMode(16);
                    list.add(weatherData7);
                    if (isHome) {
                        addPlateAd(list, "weather_airquality");
                    }
                }
            }

            // 天气类型指数
            if (!MainTabs.isNavCompact()
                    && AppConfig.hasFlag(361, 128)
                    && region.nowWeather != null) {
                WeatherData weatherData7 = new WeatherData();
                weatherData7.setNowWeather(region.nowWeather);
                weatherData7.setForecast15Days(region.weather15Days);
                weatherData7.setUpdateTime(region.dbLastUpdateTime);
                weatherData7.setAddedRegion(region);
                weatherData7.setMode(11);
                list.add(weatherData7);
                if (isHome) {
                    addPlateAd(list, "weatherInter");
                }
            }

            if (!MainTabs.isNavCompact() && AppConfig.hasFlag(361, 256)) {
                if (region.nowWeather != null && region.nowWeather.getLifeIndex() != null) {
                    WeatherData weatherData6 = new WeatherData();
                    weatherData6.setNowWeather(region.nowWeather);
                    weatherData6.setForecast15Days(region.weather15Days);
                    weatherData6.setUpdateTime(region.dbLastUpdateTime);
                    weatherData6.setMode(5);
                    list.add(weatherData6);
                    if (isHome) {
                        addPlateAd(list, "home_liveing");
                    }
                }
            }

            if (!MainTabs.isNavCompact() && AppConfig.hasFlag(361, 512)) {
                if (region.nowWeather != null && region.nowWeather.getAreaInfo() != null) {
                    WeatherData weatherData9 = new WeatherData();
                    weatherData9.setNowWeather(region.nowWeather);
                    region.nowWeather.getAreaInfo().setDistrict(region.county);
                    weatherData9.setForecast15Days(region.weather15Days);
                    weatherData9.setUpdateTime(region.dbLastUpdateTime);
                    weatherData9.setMode(10);
                    list.add(weatherData9);
                    if (isHome) {
                        addPlateAd(list, "locationindex");
                    }
                }
            }

            // 日出日落
            if (MainTabs.isNavAnimated()) {
                WeatherData weatherData = new WeatherData();
                weatherData.setAddedRegion(region);
                weatherData.setNowWeather(region.nowWeather);
                weatherData.setMode(25);
                list.add(weatherData);
                if (isHome) {
                    addPlateAd(list, "wsun_up_set");
                }
            }

            // Under sticky navigation, mode 18 is added once the info SDK is initialised and
            // either no config exists yet or its info stream type is news or video, ignoring case.
            if (MainTabs.isNavSticky() && WeatherApplication.smartInfoInited) {
                CommonConfigBean commonConfigBean = AppConfigManager.getInstance().getConfig();
                if (commonConfigBean == null) {
                    WeatherData infoData = new WeatherData();
                    infoData.setMode(18);
                    list.add(infoData);
                } else if (commonConfigBean.infoStreamType.equalsIgnoreCase("news") || commonConfigBean.infoStreamType.equalsIgnoreCase("video")) {
                    WeatherData infoData = new WeatherData();
                    infoData.setMode(18);
                    list.add(infoData);
                }
            }

            boolean isInsertInfoStream = false;
            // 资讯流
            if ((WeatherApplication.smartInfoInited && AppConfigManager.getInstance().getConfig() != null && !AppConfigManager.getInstance().getConfig().isAmam() && AppConfig.version == 2)) {
                // Mode 12 is added only for version 2, with the info SDK ready and a config whose
                // amam flag is off. Its rank carries the root view's measured height, which is 0
                // before the first layout pass.
                WeatherData infoData = new WeatherData();
                infoData.setRank(binding.getRoot().getMeasuredHeight());
                infoData.setMode(12);
                list.add(infoData);
                isInsertInfoStream = true;
            }

            // Otherwise mode 26 closes the list, so the non-compact branch always ends with
            // exactly one of modes 12 or 26.
            if (!isInsertInfoStream) {
                WeatherData infoData = new WeatherData();
                infoData.setMode(26);
                list.add(infoData);
            }
        }

        // Recomputed on every build, so a partial update in refreshView notifies positions from
        // this list and not from an older one.
        changedIndexes.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof WeatherData) {
                changedIndexes.add(i);
            }
        }
        return list;
    }

    /**
     * Shows the list in the recycler or, when the list is null or empty, the error page. notify
     * controls both the error page and the MainActivity signal, serivceCode selects the toast or
     * the error text, and forceRefresh forces a full adapter rebind.
     */
    private void refreshView(final List<Object> list, boolean notify, int serivceCode, boolean forceRefresh) {
        boolean showError = false;
        if (list == null || list.size() <= 0) {
            showError = true;
        }

        if (!showError) {
            // Code 10000 reaches this branch when old weather can still be shown, so the data
            // stays visible and a toast says either that the device is offline (network type -1)
            // or that the network is unstable.
            if (serivceCode == 10000) {
                if (NetworkUtils.getNetworkType(getContext()) == -1) {
                    ToastUtils.showToast(getContext(), "网络未连接，请连网后下拉刷新天气", 1);
                } else {
                    ToastUtils.showToast(getContext(), "网络不稳定，请重新下拉刷新天气", 1);
                }

            }

            binding.weatherRecycler.setVisibility(View.VISIBLE);
            binding.weatherRecycler.setAddedRegion(region);
            // Clears any earlier error state before the list is shown again.
            binding.errorPage.reset();

            // The first bind after initData is forced, so the adapter gets a full setData. After
            // that, refreshes alternate. The first non-forced refresh sets firstBind back to true
            // and notifies only the WeatherData positions, so the next non-forced refresh does a
            // full setData again. A list whose size differs from the current data always gets a
            // full setData.
            if (firstBind || forceRefresh || CommonUtils2.sizeOf(adapter.getData()) != list.size()) {
                adapter.setData(list);
            } else {
                firstBind = true;
                adapter.setDataOnly(list);
                for (int i : changedIndexes) {
                    adapter.notifyItemChanged(i);
                }
            }

            if (callback != null) {
                callback.onWeatherRefreshed(region, 0);
            }

            // Only the page created with index 0 feeds the wallpaper service and, when notify is
            // set, tells MainActivity its weather has rendered.
            if (getArguments().getInt("index") == 0) {
                WallpagerService.sendWeatherData(getActivity(), region);

                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    if (notify) {
                        ((MainActivity) activity).onRegionWeatherRenderComplete(this);
                    }
                }

            }
        } else {
            DebugLogUtil.debug(sLogTag, "refreshView.." + notify + "serivceCode" + serivceCode);
            // Without notify, as in the initial cached bind, an empty list shows no error page.
            // Being offline takes priority over the service code; code 2001 has its own message,
            // and any other code gets the retryable failure message.
            if (notify) {
                if (NetworkUtils.getNetworkType(getContext()) == -1) {
                    showError("网络未连接，请检查网络设置", R.drawable.ic_network_error);
                } else {
                    if (serivceCode == 2001) {
                        showError("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
                    } else {
                        showError("加载失败，点击重试 ", R.drawable.ic_loading_failed);
                    }

                }
            }
        }
    }

    /**
     * Reloads at most once per 300000 ms of lastLoadTime, unless forceReload is set or the elapsed
     * time is not positive because the clock moved back. For example, if a load finished at t, a
     * resume at t + 240000 returns here, while a resume at t + 360000 reloads, locating first if
     * needLocate says so.
     */
    private void reloadDataIfNeeded() {
        if (region == null) return;

        DebugLogUtil.trace(sLogTag, "reloadDataFromNetIfNeed...lastUpdateTime=" + region.lastUpdateTime);
        Context context = getContext();
        if (context == null) return;

        long interval = System.currentTimeMillis() - lastLoadTime;
        if (interval > 0 && !forceReload && System.currentTimeMillis() - lastLoadTime <= 300000L) {
            return;
        }

        if (needLocate(context)) {
            onPermissionGranted(context);
        } else {
            loadWeather();
        }
    }

    /**
     * Decides whether a refresh should locate first, and only regions marked as located qualify.
     * If LocationService is disabled, it re-enables the service for next time and clears
     * forceReload, but does not locate now. Otherwise it locates when forced or when the last
     * stored fix is over 300000 ms old, and then only if fine-location permission is granted;
     * forceReload is consumed in that case too.
     */
    private boolean needLocate(Context context) {
        if (!region.isLocated()) {
            return false;
        }

        if (!LocationService.isEnabled()) {
            DebugLogUtil.trace(sLogTag, "location is already finish, do not need locate again");
            LocationService.setEnabled(true);
            forceReload = false;
            return false;
        }

        // Written by onLocationSuccess; a value of 0 means never located, which always falls
        // outside the window.
        long lastUpdateTime = PreferenceHelper.getLong3("location_last_update_time", 0);
        long curTime = System.currentTimeMillis();
        long interval = curTime - lastUpdateTime;
        if (!forceReload && interval <= 300000L) {
            DebugLogUtil.trace(sLogTag, "do not need locate, last location interval <= 300000");
            return false;
        } else {
            forceReload = false;
            return FineLocationPermission.isGranted(getActivity());
        }
    }

    /**
     * Hides the list and shows the error page. Its tap retries with loadWeather directly, skipping
     * both location and the five-minute check.
     */
    private void showError(String msg, int resId) {
        binding.weatherRecycler.setVisibility(View.GONE);
        binding.errorPage.show(msg, resId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWeather();
            }
        });
    }

    /**
     * The pull-to-refresh path: it makes the same locate-or-load choice as reloadDataIfNeeded but
     * has no lastLoadTime window, so it always fetches.
     */
    private void refreshNow() {
        if (region == null) return;

        Context context = getContext();
        if (context == null) return;

        if (needLocate(context)) {
            onPermissionGranted(context);
        } else {
            loadWeather();
        }
    }

    /**
     * Starts the permission flow, whose callbacks then show or dismiss the rationale dialog and
     * locate on a grant. Returns false only when no context is attached; true does not mean
     * permission was granted.
     */
    public boolean attemptLocate() {
        if (getContext() == null) {
            DebugLogUtil.warn(sLogTag, "attemptLocate() context is null");
            return false;
        }

        if (rationaleDialog == null) {
            rationaleDialog = new PermissionRationaleDialog(getContext());
        }
        if (permissionHelper != null) {
            permissionHelper.checkPermission();
        }
        return true;
    }

    /**
     * Returns 0 until the view is created.
     */
    public int getTopMargin() {
        int topMargin = 0;
        if (binding != null) {
            if (binding.weatherRecycler != null) {
                topMargin = binding.weatherRecycler.getTopMargin();
            }
        }
        return topMargin;
    }

    public WeatherData getFirstHolderData() {
        List<Object> items = adapter.getData();
        DebugLogUtil.debugFormat(sLogTag, "getFirstHolderData size:%d", CommonUtils2.sizeOf(items));
        // Casts the adapter's first item, which is the mode 1 module whenever the region had
        // current weather at the last build.
        WeatherData data = (WeatherData) CommonUtils2.getItem(items, 0);
        return data;
    }

    public NowWeather getCurrentWeather() {
        return region == null ? null : region.nowWeather;
    }

    /**
     * Clears the child-zone state and re-enables the layout manager's scrolling before the usual
     * reload check, so later resumes reload again.
     */
    public void scrollToTopAndReload() {
        inChildZone = false;
        binding.weatherRecycler.scrollToPosition(0);
        NestedLinearLayoutManager nestedLinearLayoutManager =
                (NestedLinearLayoutManager) binding.weatherRecycler.getLayoutManager();
        nestedLinearLayoutManager.setScrollEnabled(true);

        reloadDataIfNeeded();
    }

    @Override
    public void onRefresh() {
        DebugLogUtil.debug(sLogTag, "onRefresh..." + hashCode());

        refreshNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeFragment != null) {
            // The home page gets the region on every resume, not only after a load.
            homeFragment.update(region);
        }
        if (WeatherFragmentHolder.getInstance().getWeatherFragment() != null) {
            WeatherFragmentHolder.getInstance().getWeatherFragment().onCityPageResume();
        }

        // Skipped while inChildZone is set; scrollToTopAndReload clears it.
        if (!inChildZone) {
            reloadDataIfNeeded();
        }

        DebugLogUtil.debug(sLogTag, "onResume...currentRegion" + hashCode() + region.location + "city=" + this);

        if (adapter != null) {
            adapter.onResume();
        }

        // Requests the 40-day forecast when none is cached or when the region's
        // lastWeatherUpdateTime is more than 300000 ms old. This uses its own timestamp rather
        // than lastLoadTime.
        long useTime = System.currentTimeMillis() - region.lastWeatherUpdateTime;
        if (TextUtils.isEmpty(region.fortyWeather) || (useTime > 300000L)) {
            viewModel.loadForecast40(region);
        }

        // One-shot setup guarded by the application's adsEnabled flag, which is cleared at the end
        // of the block so later resumes skip it. The widget service starts only if both the
        // launch-notification preference (defaulting to MainTabs.isTabEnabled) and system
        // notifications are on.
        if (WeatherApplication.getInstance().adsEnabled) {
            new NotificationHelper().createPreciseWeatherChannel();
            LaunchNotificationScheduler.scheduleIfWidgetsPresent(getContext());

            if (PreferenceHelper.getBoolean2("notification_launch_is_on", MainTabs.isTabEnabled())
                    && NotificationSettings.isSystemNotificationEnabled()) {
                WidgetService.startService(getContext(), false);
            }
            WeatherApplication.getInstance().adsEnabled = false;
        }

        // Paired with the onPause call below, which uses the same ad id list.
        JJAdManager.getInstance().onResume(WeatherApplication.getInstance().getAdIdList(), getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Mirrors onResume: the adapter, the host weather fragment and the ad manager are each
            // told the page is paused.
            adapter.onPause();
        }

        if (WeatherFragmentHolder.getInstance().getWeatherFragment() != null) {
            WeatherFragmentHolder.getInstance().getWeatherFragment().onCityPagePause();
        }
        JJAdManager.getInstance().onPause(WeatherApplication.getInstance().getAdIdList(), getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLogUtil.debug(sLogTag, "onStop...currentRegion" + hashCode() + region.location + "city=" + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogUtil.debug(sLogTag, "onDestroy...region" + hashCode() + region.location);

        // Listeners are detached and location is stopped before the adapter is destroyed, so
        // neither the recycler nor a late location result calls back into this fragment.
        binding.weatherRecycler.setOuterRecyclerViewScrollChange(null);
        binding.weatherRecycler.setTouchMoveListener(null);
        this.locationHelper.stop();

        adapter.onDestroy();
    }

    /**
     * 城市天气页回调
     */
    public interface CityWeatherCallback {

        /**
         * Called from onTopMarginChanged with the region and top offset that the recycler reports.
         */
        void onRegionChanged(AddedRegion addedRegion, int top);

        /**
         * Called after a located place is saved, with the region object as it was before the saved
         * copy replaced it.
         */
        void onRegionSaved(AddedRegion addedRegion);

        /**
         * Called after each non-error bind in refreshView; the second argument is always 0 here.
         */
        void onWeatherRefreshed(AddedRegion addedRegion, int i);

        /**
         * Called on grant, denial and permanent denial, but not in the rationale case.
         */
        void onPermissionDismissed();

        /**
         * Called only on permanent denial, just before the settings dialog opens.
         */
        void onSettingsRequested();
    }

    public void setCallback(CityWeatherCallback callback) {
        // Must be set before the permission callbacks fire, because they call it without a null
        // check.
        this.callback = callback;
    }

    @Override
    public void onTopMarginChanged(AddedRegion region, int top) {
        if (callback != null) {
            callback.onRegionChanged(region, top);
        }
    }

    @Override
    public void onDirectionChanged(int orientation) {
        // Reports only the first slide with orientation 1; later direction changes are ignored for
        // this instance.
        if (shouldReportSlide && orientation == 1) {
            EventReporter.onEvent(WeatherApplication.getInstance(), "Page_sliding");
            shouldReportSlide = false;
        }
    }

    /**
     * Entering the inner area disables and stops pull-to-refresh, and logs a page exposure. It
     * also turns on auto-read for the info stream holder when the stored switch is on, which
     * defaults to the config's news auto-voice flag. Leaving only turns auto-read off;
     * pull-to-refresh comes back through the idle-scroll check set up in initView.
     */
    @Override
    public void onInChildZoneChanged(boolean inZone) {
        this.inChildZone = inZone;
        viewModel.setEnterInfoStream(inZone);

        InfoStreamViewHolder holder = adapter.getInfoStreamHolder();
        DebugLogUtil.debugFormat(sLogTag, "enterChildViewZone enterChild[%s], viewHolder:%s", inZone, holder);
        if (inZone) {
            binding.swipeRefresh.setEnabled(false);
            binding.swipeRefresh.setRefreshing(false);
            boolean smartAutoPlay = AppConfigManager.getInstance().getConfig() != null && AppConfigManager.getInstance().getConfig().isNewsAutoVoice();
            boolean autoPlay = PreferenceHelper.getBoolean2("switch_auto_play_news", smartAutoPlay);
            DebugLogUtil.debugFormat(sLogTag, "enterChildViewZone  autoPlay:%s", autoPlay);
            if (holder != null && autoPlay) {
                holder.setAutoReadEnabled(true);
            }
            EventReporter.onEvent("page_exp", DataMap.create().putString("page", "InfoFragment"));
        } else {
            if (holder != null) {
                holder.setAutoReadEnabled(false);
            }
        }
    }
}
