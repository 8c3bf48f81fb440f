/*
 * Hosts a swipeable pager of per-region weather pages and keeps a title bar, page indicator and
 * animated background in step with the selected page. Region lists arrive asynchronously from
 * RegionWeatherModel, are posted to the main thread and copied into regions. reRefreshView then
 * rebuilds one CityWeatherFragment per region and reselects a page. The regions list, the
 * fragments list and currentPosition are shared state: both lists come from the same data, so one
 * index addresses both. Page callbacks that do anything act only when the reported region matches
 * the selected page, and a view-model flag switches an info-stream overlay on and off.
 */
package com.smart.app.jijia.weather.homeweather;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.kwad.sdk.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.databinding.FragmentHomeBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.home.WeatherFragmentHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoicePlayer;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.DeviceUtils2;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.umeng.message.PushAgent;

import app.activeupload.EventReporter;
import app.activeupload.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import region.RegionComparator;

import app.tts.TextToSpeechManager;

import app.weather.ad.RegionListener;
import app.weather.ad.RegionWeatherModel;

import app.launch.AppConfig;
import app.launch.CallbackRunnable;

/**
 * Registered with RegionWeatherModel on the first resume and removed in onDestroy, so region add,
 * remove and clear events are handled only in between.
 */
public class HomeFragment extends BaseFragment implements RegionListener {

    private FragmentHomeBinding binding;
    /**
     * One page per entry of regions, in the same order; the pager adapter reads its count and
     * items straight from this list.
     */
    private final List<CityWeatherFragment> fragments = new ArrayList();
    private FragmentAdapter adapter;
    /**
     * Index of the selected page in both fragments and regions; set by page selection, by
     * onRegionAdded, or by selectRegion during a rebuild.
     */
    private int currentPosition = 0;

    /**
     * Set together with inInfoStream by setOverlayVisible; isSwipeEnabled reads it to decide
     * whether a call leaves the overlay.
     */
    private boolean infoStreamShown = false;

    private boolean inInfoStream = false;

    /**
     * Package-visible so AddRegionRunnable can replace its contents; every write happens in a
     * Runnable posted to handler or in onDestroy.
     */
    final List<AddedRegion> regions = new ArrayList();

    /**
     * Bound to the main looper, so list updates from model callbacks run on the UI thread whatever
     * thread delivered them.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    private MainViewModel viewModel;

    private OvalIndicator indicator;

    /**
     * Whether the title bar currently uses white text; it starts true to match initTitleBar and is
     * changed only by shouldToggleStatusBar.
     */
    private boolean titleWhite = true;

    /**
     * Previous scroll offset, compared with the next one to tell the scroll direction.
     */
    private int lastScrollY = 0;

    /**
     * Makes onResume load regions and register with RegionWeatherModel once per view creation;
     * reset in onCreateView and onDestroy.
     */
    private boolean firstResume = true;

    /**
     * Shared by all pages; each handler ignores events from pages other than the selected one by
     * comparing regions with RegionComparator.isSame.
     */
    private final CityWeatherFragment.CityWeatherCallback regionCallback = new CityWeatherFragment.CityWeatherCallback() {
        @Override
        public void onRegionSaved(AddedRegion addedRegion) {
            DebugLogUtil.debug("HomeFragment", "updateRegion..." + addedRegion.getCode() + "...." + addedRegion.location);
            if (RegionComparator.isSame(addedRegion, HomeFragment.this.regions.get(HomeFragment.this.currentPosition))) {
                HomeFragment.this.updateTitleView(addedRegion);
            }
        }

        @Override 
        public void onPermissionDismissed() {
        }

        @Override
        public void onSettingsRequested() {
        }

        @Override 
        public void onWeatherRefreshed(AddedRegion addedRegion, int i) {
            DebugLogUtil.debug("HomeFragment", "getItem..updateRegionWeather." + addedRegion.location + "...." + i);
            // Guards the get below: with currentPosition 2 and two regions, 2 < 3 returns early
            // instead of throwing.
            if (HomeFragment.this.regions.size() < HomeFragment.this.currentPosition + 1) {
                return;
            }
            if (RegionComparator.isSame(addedRegion, HomeFragment.this.regions.get(HomeFragment.this.currentPosition))) {
                HomeFragment.this.onPageWeatherChanged(addedRegion, i);
            }
        }

        @Override
        public void onRegionChanged(AddedRegion addedRegion, int i) {
            // Scroll offsets from the selected page fade the background, but only when
            // AppConfig.debugEnabled is set and the index is in range.
            if (HomeFragment.this.regions.size() > 0 && HomeFragment.this.regions.size() >= HomeFragment.this.currentPosition + 1 && AppConfig.debugEnabled && RegionComparator.isSame(addedRegion, HomeFragment.this.regions.get(HomeFragment.this.currentPosition))) {
                HomeFragment.this.updateScrollAlpha(i);
            }
        }
    };

    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<String> mTitles;

        public FragmentAdapter(FragmentManager fragmentManager, List<String> list) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
            // resumed.
            super(fragmentManager, 1);
            this.mTitles = list;
        }

        /**
         * Returning null means the pager keeps no page state of its own; pages are rebuilt from
         * regions by reRefreshView.
         */
        @Override 
        public Parcelable saveState() {
            return null;
        }

        @Override 
        public CharSequence getPageTitle(int i) {
            return null;
        }

        @Override 
        public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
            super.destroyItem(viewGroup, i, obj);
            DebugLogUtil.debug("HomeFragment", "destroyItem..position." + i + "mFragments.size()=" + HomeFragment.this.fragments.size());
        }

        @Override
        public int getCount() {
            return HomeFragment.this.fragments.size();
        }

        @Override 
        public Fragment getItem(int i) {
            DebugLogUtil.debug("HomeFragment", "getItem.." + i);
            // An index past the end of the list yields null instead of an exception.
            if (HomeFragment.this.fragments.size() < i + 1) {
                return null;
            }
            DebugLogUtil.debug("HomeFragment", "getItem.." + HomeFragment.this.fragments.get(i));
            return HomeFragment.this.fragments.get(i);
        }

        @Override 
        public int getItemPosition(Object obj) {
            // -2 is POSITION_NONE: after notifyDataSetChanged every page is treated as gone and
            // fetched again through getItem, which lets reRefreshView swap in new fragment
            // instances.
            return -2;
        }
    }

    /**
     * Sends the selected region to the view model together with the push registration id, but only
     * when the selected page is the first entry; any other index, or an empty list, sends nothing.
     */
    private void reportCurrentRegion() {
        int i = this.currentPosition;
        if (i >= this.regions.size()) {
            return;
        }
        if (i != 0) {
            return;
        }
        AddedRegion addedRegion = this.regions.get(0);
        if (addedRegion != null) {
            this.viewModel.saveRegion(PushAgent.getInstance(getContext()).getRegistrationId(), addedRegion.code, addedRegion.located, addedRegion.getCounty());
        }
    }

    private void updateBackground(AddedRegion addedRegion) {
        // Acts only when the argument's code equals the selected region's code; the weather text
        // of the selected page's current conditions then chooses the backdrop.
        if (Objects.equals(addedRegion.getCode(), this.regions.get(this.currentPosition).getCode())) {
            CityWeatherFragment cityWeatherFragment = this.fragments.get(this.currentPosition);
            DebugLogUtil.debug("HomeFragment", "attemptUpdateBackgroundDrawable" + cityWeatherFragment);
            NowWeather weatherData = cityWeatherFragment.getCurrentWeather();
            if (weatherData != null) {
                NowWeather.Current current = weatherData.getCurrent();
                if (current != null) {
                    current.getWeatherCode();
                    String weather = current.getWeather();
                    // When isDaytime returns true the second background layer is shown; otherwise
                    // it is hidden but keeps its layout space.
                    if (isDaytime(weatherData)) {
                        this.binding.homeBg2.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.homeBg2.setVisibility(View.INVISIBLE);
                    }

                    // Exact matches are tried first, then substring matches in a fixed order, so
                    // text containing keywords of two groups gets the earlier group. Text matching
                    // none leaves the surface type unchanged. A null weather text passes the
                    // equals checks, throws at contains, and the catch turns that into SUNNY.
                    try {
                        if ("晴".equals(weather)) {
                            this.binding.weatherSurface.setWeatherType(addedRegion.code, WeatherSurfaceView.WeatherType.SUNNY);
                        } else if ("多云".equals(weather)) {
                            this.binding.weatherSurface.setWeatherType(addedRegion.code, WeatherSurfaceView.WeatherType.CLOUDY);
                        } else if (weather.contains("雨")) {
                            this.binding.weatherSurface.setWeatherType(addedRegion.code, WeatherSurfaceView.WeatherType.RAIN);
                        } else if (weather.contains("阴")) {
                            this.binding.weatherSurface.setWeatherType(addedRegion.code, WeatherSurfaceView.WeatherType.GRAY_DAY);
                        } else if (weather.contains("沙") || weather.contains("霾") || weather.contains("浓雾")) {
                            this.binding.weatherSurface.setWeatherType(addedRegion.code, WeatherSurfaceView.WeatherType.SAND_DAY);
                        } else if (weather.contains("雪")) {
                            this.binding.weatherSurface.setWeatherType(addedRegion.code, WeatherSurfaceView.WeatherType.SNOW);
                        }
                    } catch (Exception e) {
                        this.binding.weatherSurface.setWeatherType(addedRegion.code, WeatherSurfaceView.WeatherType.SUNNY);
                    }

                    // After matching, the first background layer is hidden whether or not a type
                    // matched.
                    this.binding.homeBg.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void showSelectedRegion(AddedRegion addedRegion) {
        // The adapter is notified first so the pager's count matches the rebuilt fragments before
        // setCurrentItem; with an empty region list nothing else happens.
        this.adapter.notifyDataSetChanged();
        if (this.regions != null && this.regions.size() > 0) {
            this.binding.weatherPager.setCurrentItem(this.currentPosition);
            OvalIndicator ovalIndicator = this.indicator;
            if (ovalIndicator != null) {
                ovalIndicator.setCurrentIndex(this.currentPosition);
            }
            AddedRegion addedRegion2 = this.regions.get(this.currentPosition);
            CityWeatherFragment cityWeatherFragment = this.fragments.get(this.currentPosition);
            // A null argument, as from loadRegions or onRegionsCleared, also refreshes background
            // and alpha for the selected page; a non-null region skips that step.
            if (addedRegion == null) {
                onPageWeatherChanged(addedRegion2, cityWeatherFragment.getTopMargin());
            }
            updateTitleView(addedRegion2);
            // Marks the shown page as focused; onPageSelected later moves focus between pages.
            cityWeatherFragment.setFocusInViewPager(true);
        }
    }

    private void refreshCurrentFragment() {
        // Setting enterInfoStream to false feeds the observer from observeViewModel, which passes
        // the value to setOverlayVisible.
        this.fragments.get(this.currentPosition).scrollToTopAndReload();
        this.viewModel.setEnterInfoStream(false);
        showInterstitialIfNeeded();
    }

    private void selectRegion(AddedRegion addedRegion) {
        if (addedRegion != null) {
            updateSelectedIndex(addedRegion);
        } else {
            resetSelectedIndex();
        }
        DebugLogUtil.debug("HomeFragment", "currentSelectedPosition=" + this.currentPosition);
    }

    private void updateSelectedIndex(AddedRegion addedRegion) {
        DebugLogUtil.debug("HomeFragment", "reRefreshView..." + addedRegion.location);
        // A located region selects index 0. Otherwise index 1 is chosen when the first entry is
        // located, else 0: with regions [located A, B], a non-located argument gives 1. Requires a
        // non-empty regions list, since the first entry is read directly.
        if (addedRegion.isLocated()) {
            this.currentPosition = 0;
        } else if (this.regions.get(0).isLocated()) {
            this.currentPosition = 1;
        } else {
            this.currentPosition = 0;
        }
    }

    private void resetSelectedIndex() {
        // Keeps the old index while it still fits the new page count; with three pages and index 4
        // it falls back to 0, and with no pages 0 stays 0.
        if (this.currentPosition > this.fragments.size() - 1) {
            this.currentPosition = 0;
        }
    }

    /**
     * A missing sunrise or sunset falls back separately to 06:00 or 18:00, and with no today data
     * both defaults are used. The result is whatever DateUtils.isNightTimeRange reports for the
     * current hour, with sunset passed first.
     */
    private boolean isDaytime(NowWeather nowWeatherInfo) {
        String sunrise;
        String defaultSunrise = "06:00";
        String sunset = "18:00";
        NowWeather.TodayWeather today = nowWeatherInfo.getToday();
        if (today == null) {
            return DateUtils.isNightTimeRange(sunset, defaultSunrise, DateUtils.getCurrentHourString());
        }
        if (!TextUtils.isEmpty(today.getSunup())) {
            sunrise = today.getSunup();
        } else {
            sunrise = defaultSunrise;
        }
        if (!TextUtils.isEmpty(today.getSunset())) {
            sunset = today.getSunset();
        }
        return DateUtils.isNightTimeRange(sunset, sunrise, DateUtils.getCurrentHourString());
    }

    private void removeAllFragments() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        for (CityWeatherFragment cityWeatherFragment : this.fragments) {
            // The callback is detached first so a page being removed stops reporting into this
            // fragment; commitNowAllowingStateLoss removes it synchronously even after state has
            // been saved.
            cityWeatherFragment.setCallback(null);
            childFragmentManager.beginTransaction().remove(cityWeatherFragment).commitNowAllowingStateLoss();
        }
        this.fragments.clear();
        FragmentAdapter fragmentAdapter = this.adapter;
        if (fragmentAdapter != null) {
            // adapter is still null on the first onCreateView, before initPager creates it.
            fragmentAdapter.notifyDataSetChanged();
        }
    }

    private void createFragments(List<AddedRegion> list) {
        // Each page gets its region, its list index and the shared regionCallback; pages are built
        // in list order, so their indexes line up with regions.
        for (int i = 0; i < list.size(); i++) {
            CityWeatherFragment newInstance = CityWeatherFragment.newInstance(list.get(i), i);
            newInstance.setCallback(this.regionCallback);
            this.fragments.add(newInstance);
        }
    }

    private void setOverlayVisible(Boolean bool) {
        this.infoStreamShown = bool;
        this.inInfoStream = bool;
        if (bool) {
            // When the overlay is shown, the weather layout slides up by its own height and fades
            // out over 500 ms, becoming GONE (8) at the end. The top title fades in over 800 ms
            // but is made VISIBLE (0) at once. Page swiping stays disabled until the overlay is
            // hidden.
            this.binding.rvWeatherLayout.animate().translationY((float) (-this.binding.rvWeatherLayout.getMeasuredHeight())).alpha(0.0f).setDuration(500).withEndAction(new Runnable() {
                @Override
                public void run() {
                    HomeFragment.this.binding.rvWeatherLayout.setVisibility(8);
                }
            }).start();
            this.binding.infoTopTitle.setAlpha(0.0f);
            this.binding.infoTopTitle.animate().alpha(1.0f).setDuration(800).withEndAction(new Runnable() {
                @Override
                public void run() {
                    HomeFragment.this.binding.infoTopTitle.setVisibility(0);
                }
            }).start();
            this.binding.infoTopTitle.setVisibility(0);
            this.binding.weatherPager.setSwipeEnabled(false);
            return;
        }
        // A running hide animation is cancelled, so its end action never runs, and the
        // translation and alpha are restored.
        this.binding.rvWeatherLayout.animate().cancel();
        this.binding.rvWeatherLayout.setTranslationY(0.0f);
        this.binding.rvWeatherLayout.setAlpha(1.0f);
        if (this.binding.rvWeatherLayout.getVisibility() == 8) {
            this.binding.rvWeatherLayout.setVisibility(0);
        }
        this.binding.infoTopTitle.animate().cancel();
        // The title is hidden at once, without animation.
        this.binding.infoTopTitle.setVisibility(8);
        this.binding.weatherPager.setSwipeEnabled(true);
    }

    private void loadRegions() {
        // The loaded list is applied on the main thread only while the fragment still has a
        // context; the pages are then rebuilt with no preferred region.
        RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable final List<AddedRegion> n) {
                HomeFragment.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (HomeFragment.this.getContext() != null) {
                            HomeFragment.this.regions.clear();
                            HomeFragment.this.regions.addAll(n);
                            HomeFragment.reportRegionCount(HomeFragment.this.regions);
                            HomeFragment.this.reRefreshView(null);
                        }
                    }
                });
            }
        }, true);
    }

    private void initTitleBar() {
        // Starts with white text and a white icon, matching titleWhite's initial true.
        int color = getResources().getColor(R.color.white);
        this.binding.locationText.setTextColor(color);
        this.binding.locationIcon.setImageResource(com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_location_white);
        this.binding.addCityIcon.setImageResource(com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_add_city);
        this.binding.addCityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.onEvent(WeatherApplication.getInstance().getApplicationContext(), "citylist_click");
                HomeFragment.this.startActivity(new Intent(HomeFragment.this.getActivity(), ManageCitiesActivity.class));
            }
        });
        // The back image and the back title both leave the info stream the same way and record the
        // same click.
        this.binding.backWeatherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.refreshCurrentFragment();
                StatisticsHelper.onReturnWeatherClick();
            }
        });
        this.binding.backWeatherTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.refreshCurrentFragment();
                StatisticsHelper.onReturnWeatherClick();
            }
        });
    }

    private void initViews() {
        initTitleBar();
        initPager();
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // The light status bar flag is cleared one second after the view is built, through the
            // root view's message queue, using the activity captured at this point.
            this.binding.getRoot().postDelayed(() -> clearLightStatusBar(mainActivity), 1000);
        }
    }

    private static void clearLightStatusBar(MainActivity mainActivity) {
        mainActivity.setLightStatusBar(false);
    }

    private void initPager() {
        this.binding.weatherPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override 
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Focus is cleared on the old page before currentPosition is overwritten; swapping
                // these lines would clear the new page instead.
                HomeFragment.this.fragments.get(HomeFragment.this.currentPosition).setFocusInViewPager(false);
                HomeFragment.this.currentPosition = position;
                AddedRegion addedRegion = HomeFragment.this.regions.get(position);
                if (HomeFragment.this.indicator != null) {
                    HomeFragment.this.indicator.setCurrentIndex(position);
                }
                HomeFragment.this.updateTitleView(addedRegion);
                CityWeatherFragment cityWeatherFragment = HomeFragment.this.fragments.get(position);
                DebugLogUtil.debug("HomeFragment", "onPageSelected..." + cityWeatherFragment);
                cityWeatherFragment.setFocusInViewPager(true);
                DebugLogUtil.debug("HomeFragment", "onPageSelected..." + addedRegion.location + "...." + cityWeatherFragment.getTopMargin());
                // Selecting a page also resyncs the background and alpha to that page's top
                // margin.
                HomeFragment.this.onPageWeatherChanged(addedRegion, cityWeatherFragment.getTopMargin());
            }
        });
        // No title list is needed because getPageTitle always returns null.
        this.adapter = new FragmentAdapter(getChildFragmentManager(), null);
        this.binding.weatherPager.setAdapter(this.adapter);
        this.binding.weatherPager.setSwipeEnabled(true);
    }

    /**
     * Does nothing before onCreateView has created the binding. The order matters: old pages are
     * removed, new ones are built from regions, the indicator is sized from the new page count,
     * and the index is chosen against the new lists before the page is shown and reported. The
     * argument only steers selectRegion and whether showSelectedRegion refreshes the background.
     */
    final void reRefreshView(AddedRegion addedRegion) {
        if (this.binding != null) {
            DebugLogUtil.debug("HomeFragment", "reRefreshView " + addedRegion + ", " + this.regions.size());
            removeAllFragments();
            createFragments(this.regions);
            updateIndicator();
            selectRegion(addedRegion);
            showSelectedRegion(addedRegion);
            reportCurrentRegion();
        }
    }

    /**
     * A null list is logged and no event is sent; otherwise the event carries the list size, for
     * example count 3 for three regions.
     */
    public static void reportRegionCount(List<AddedRegion> list) {
        if (list == null) {
            DebugLogUtil.debug("HomeFragment", "reportRegionsCountChanged() regions is null");
            return;
        }
        EventReporter.onEvent("addcity_number", DataMap.create().putInt("count", list.size()));
    }

    // True once per direction change, when the background alpha rounds to 0.5.
    private boolean shouldToggleStatusBar(float alpha, boolean titleWhite) {
        // Math.round(alpha * 10) / 10 equals 0.5 for alpha from 0.45 up to but not including 0.55:
        // 0.47 gives round(4.7) = 5, so 0.5, while 0.44 gives 0.4 and returns false.
        if (Math.round(alpha * 10.0f) / 10.0f != 0.5f) {
            return false;
        }
        // The parameter shadows the field: the field holds the last applied colour and the
        // parameter the requested one, so an unchanged request returns false.
        if (this.titleWhite == titleWhite) {
            return false;
        }
        this.titleWhite = titleWhite;
        return true;
    }

    private void observeViewModel() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed and a new
        // view receives the latest value.
        this.viewModel.getEnterInfoStream().observe(getViewLifecycleOwner(), bool -> setOverlayVisible(bool));
    }

    private void updateScrollAlpha(int scrollY) {
        boolean scrollingUp;
        if (getContext() == null) {
            return;
        }
        // The absolute offset is divided by the screen height and capped at 1, so alpha falls
        // linearly from 1 to 0 over one screen: 600 px on a 2400 px screen gives 0.25 and alpha
        // 0.75.
        float screenHeight = Math.abs(scrollY) / ((float) DeviceUtils2.getScreenHeight(getContext()));
        if (screenHeight > 1.0f) {
            screenHeight = 1.0f;
        }
        float alpha = 1.0f - screenHeight;
        this.binding.homeBg.setAlpha(alpha);
        // An offset smaller than the last one counts as scrollingUp; an equal or larger offset
        // does not.
        if (this.lastScrollY > scrollY) {
            scrollingUp = true;
        } else {
            scrollingUp = false;
        }
        // Status bar and title colours switch only when AppConfig.releaseFlag is set, and only
        // when shouldToggleStatusBar reports a change.
        if (AppConfig.releaseFlag && shouldToggleStatusBar(alpha, scrollingUp)) {
            updateActivityStatusBar(scrollingUp);
            updateTitleColors(scrollingUp);
        }
        // Stored after the comparison so that the next call compares against this offset.
        this.lastScrollY = scrollY;
    }

    private void onPageWeatherChanged(AddedRegion addedRegion, int i) {
        // Has no effect unless AppConfig.debugEnabled is set, and skips an empty region list.
        if (!AppConfig.debugEnabled) {
            return;
        }
        if (!this.regions.isEmpty()) {
            updateBackground(addedRegion);
            updateScrollAlpha(i);
        }
    }

    private void updateActivityStatusBar(boolean titleWhite) {
        // A white title turns the light status bar off, and a dark title turns it on.
        BaseActivity baseActivity = (MainActivity) getActivity();
        if (baseActivity == null) {
            return;
        }
        baseActivity.setLightStatusBar(!titleWhite);
    }

    private void updateTitleColors(boolean isLight) {
        int textColorRes;
        int iconRes;

        // true selects white text and the white location icon, false selects black text and the
        // plain icon; the add-city icon is the same in both cases.
        if (isLight) {
            textColorRes = R.color.white;
            iconRes = com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_location_white;
        } else {
            textColorRes = R.color.black;
            iconRes = com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_location;
        }
        int textColor = getResources().getColor(textColorRes);
        this.binding.locationText.setTextColor(textColor);
        this.binding.locationIcon.setImageResource(iconRes);
        this.binding.addCityIcon.setImageResource(com.smart.app.zhangzhong.listenPreciseWeather.R.drawable.ic_add_city);
    }

    private void updateTitleView(AddedRegion addedRegion) {
        DebugLogUtil.debug("HomeFragment", "updateTitleView..." + addedRegion.location);
        this.binding.locationText.setText(addedRegion.getDisplayLocation());
        this.binding.locationText.setSelected(true);
        this.binding.locationText.getText().toString();
        // Only a located value of 2 shows the location icon; any other value hides it and frees
        // its space.
        if (addedRegion.located.intValue() == 2) {
            this.binding.locationIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.locationIcon.setVisibility(View.GONE);
    }

    private void updateIndicator() {
        OvalIndicator ovalIndicator = this.indicator;
        if (ovalIndicator != null) {
            // Any previous indicator is removed first, so rebuilding never stacks two.
            this.binding.rvWeatherLayout.removeView(ovalIndicator);
        }
        List<CityWeatherFragment> list = this.fragments;
        // A single page, or none, gets no new indicator.
        if (list != null && list.size() > 1) {
            // WRAP_CONTENT in both directions, aligned to the parent's left edge (rule 9), placed
            // below rv_title (rule 3), and inset 56 dp from the left.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            this.indicator = new OvalIndicator(getContext());
            this.indicator.setPadding(0, 0, 3, 0);
            layoutParams.addRule(9);
            layoutParams.addRule(3, com.smart.app.zhangzhong.listenPreciseWeather.R.id.rv_title);
            layoutParams.leftMargin = DensityUtils.dip2px(getContext(), 56);
            this.indicator.setLayoutParams(layoutParams);
            this.binding.rvWeatherLayout.addView(this.indicator);
            this.indicator.setTotalIndex(this.fragments.size());
        }
    }

    public AddedRegion getCurrentRegion() {
        int i = this.currentPosition;
        // Returns null when the index is past the end, for example while no regions are loaded.
        if (i < this.regions.size()) {
            return this.regions.get(i);
        }
        return null;
    }

    public void update(AddedRegion addedRegion) {
    }

    @Override
    public void onRegionAdded(AddedRegion addedRegion) {
        int i = 0;
        while (true) {
            if (i >= this.regions.size()) {
                break;
            }
            AddedRegion addedRegion2 = this.regions.get(i);
            if (RegionComparator.isSame(addedRegion2, addedRegion)) {
                this.currentPosition = i;
                showSelectedRegion(addedRegion2);
                break;
            }
            i++;
        }
    }

    @Override
    public void onRegionRemoved(AddedRegion addedRegion) {
        DebugLogUtil.debug("HomeFragment", "addRegion....");
        // Reloads the list. AddRegionCallback carries the removed region and AddRegionRunnable
        // rebuilds the pages with it, so updateSelectedIndex picks index 0 or 1 from whether that
        // region and the first entry are located.
        RegionWeatherModel.getInstance().getAddedRegions(new AddRegionCallback(this, addedRegion), true);
    }

    @Override
    public void onRegionsCleared() {
        DebugLogUtil.debug("HomeFragment", "regionChange....");
        // Unlike loadRegions, the list and the count report are updated even without a context;
        // only the rebuild waits for one.
        RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(@Nullable final List<AddedRegion> list) {
                HomeFragment.this.handler.post(new Runnable() {
                    public void run() {
                        HomeFragment.this.regions.clear();
                        HomeFragment.this.regions.addAll(list);
                        HomeFragment.reportRegionCount(HomeFragment.this.regions);
                        if (HomeFragment.this.getContext() != null) {
                            HomeFragment.this.reRefreshView(null);
                        }
                    }
                });
            }
        }, true);
    }

    @Override
    public boolean isSwipeEnabled() {
        // Outside the info stream the base class decides. Inside it, the call leaves the overlay
        // through refreshCurrentFragment, records a bottom back click and returns true.
        if (!this.infoStreamShown) {
            return super.isSwipeEnabled();
        }
        refreshCurrentFragment();
        StatisticsHelper.onBottomBackClick();
        return true;
    }

    @Override 
    public void setFocusInViewPager(boolean hasFocus) {
        super.setFocusInViewPager(hasFocus);
        // Losing focus releases the voice player and stops speech for the region_now_weather
        // scene, ending it with reason other.
        if (!hasFocus) {
            VoicePlayer.getInstance().releasePlayer();
            TextToSpeechManager.getInstance().stopByScenes(CommonUtils2.asList(new String[]{"region_now_weather"}), StatsParams.create().withEndReason("other"));
        }
    }

    @Nullable
    @Override 
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        DebugLogUtil.debug("HomeFragment", "HomeFragemnt..onCreateView." + this);
        // Page, position and overlay state from an earlier view is dropped before the new binding
        // is inflated, because the instance can outlive its view.
        removeAllFragments();
        this.firstResume = true;
        this.currentPosition = 0;
        this.infoStreamShown = false;
        this.binding = FragmentHomeBinding.inflate(layoutInflater, viewGroup, false);
        WeatherFragmentHolder.getInstance().setHomeFragment(this);
        // Only when there is a status bar, the top layout becomes full width and 46 dp tall,
        // pushed down by the status bar height plus 6 dp. For example, a 72 px bar at density 3
        // gives a 90 px top margin and a 138 px height.
        if (ScreenUtil.getStatusBarHeight(getContext()) > 0) {
            int dpToPx = DisplayUtil.dpToPx(getContext(), 46.0f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, dpToPx);
            layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(getContext()) + DisplayUtil.dpToPx(getContext(), 6.0f), 0, 0);
            this.binding.rvTopLayout.setLayoutParams(layoutParams);
        }
        initViews();
        return this.binding.getRoot();
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Resets the same state as onCreateView and undoes the RegionWeatherModel registration
        // made in onResume.
        this.firstResume = true;
        this.currentPosition = 0;
        this.infoStreamShown = false;
        removeAllFragments();
        this.regions.clear();
        RegionWeatherModel.removeCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.debug("HomeFragment", "HomeFragemnt..onResume." + this.firstResume);
        // Only the first resume after view creation loads regions and registers for region events;
        // later resumes skip both.
        if (this.firstResume) {
            loadRegions();
            RegionWeatherModel.addCallback(this);
        }
        this.firstResume = false;
        DebugLogUtil.debug("HomeFragment", "HomeFragemnt..onResume.hascode:" + hashCode());
        // Resyncs the background and alpha on every resume. Exceptions are swallowed, such as the
        // index lookup on lists that are still empty while the first load is pending.
        try {
            onPageWeatherChanged(this.regions.get(this.currentPosition), this.fragments.get(this.currentPosition).getTopMargin());
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view model is scoped to the activity, so its enterInfoStream flag is shared with
        // anything else that obtains MainViewModel from it. It is set here, before onResume starts
        // the region load that reportCurrentRegion depends on.
        this.viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        observeViewModel();
    }
}
