/*
 * Shows one swipeable weather page per saved region in experience mode. The ViewModel loads
 * regions in the background into LiveData, and each emission rebuilds all pages.
 * RegionWeatherModel callbacks also trigger rebuilds: removal refetches the list, clearing reloads
 * through the ViewModel. fragments and regions are parallel lists indexed by currentPosition,
 * which drives the title, the dot indicator and which fragment has focus. Exiting, by dialog
 * confirm or by the user_auth preference on resume, clears the session and returns to
 * MainActivity.
 */
package com.smart.app.jijia.weather.experience.mode;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.databinding.ExperienceActivityExperienceBinding;
import com.smart.app.jijia.weather.experience.mode.city.weather.CityWeatherExperienceFragment;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import region.RegionComparator;
import app.launch.CallbackRunnable;
import app.launch.MainTabs;
import app.launch.PreferenceHelper;
import session.UserSession;
import helper.ActivityHelper;
import app.weather.ad.RegionListener;
import app.weather.ad.RegionWeatherModel;

import java.util.ArrayList;
import java.util.List;

public class ExperienceActivity extends BaseActivity {

    private ExperienceActivityExperienceBinding binding;
    private ExperienceViewModel viewModel;
    private OvalIndicator indicator;
    private FragmentAdapter adapter;
    /**
     * Kept index-aligned with regions. rebuildFragments fills both in the same order, and
     * onRegionSaved replaces in place.
     */
    private final List<CityWeatherExperienceFragment> fragments = new ArrayList<>();
    private final List<AddedRegion> regions = new ArrayList<>();
    private int currentPosition = 0;

    private final RegionListener regionListener = new RegionListener() {
        @Override
        public void onRegionAdded(AddedRegion region) {
        }

        @Override
        public void onRegionRemoved(AddedRegion region) {
            DebugLogUtil.log("ExperienceActivity", "addRegion");
            // Refetches the whole list and passes the removed region as newRegion, so refreshView
            // titles with it and picks the starting page from it.
            RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
                private void refreshView(List<AddedRegion> _regions, AddedRegion region) {
                    ExperienceActivity.this.refreshView(_regions, region);
                }

                @Override
                public void call(@Nullable List<AddedRegion> regions) {
                    // post() moves the rebuild onto the UI thread through the root view's queue,
                    // whatever thread delivers the callback.
                    binding.getRoot().post(() -> refreshView(regions, region));
                }
            }, true);
        }

        @Override
        public void onRegionsCleared() {
            DebugLogUtil.log("ExperienceActivity", "regionChange");
            viewModel.loadRegions();
        }
    };

    private final CityWeatherFragment.CityWeatherCallback fragmentListener = new CityWeatherFragment.CityWeatherCallback() {
        @Override
        public void onWeatherRefreshed(AddedRegion region, int addedCount) {
        }

        @Override
        public void onSettingsRequested() {
        }

        @Override
        public void onPermissionDismissed() {
        }

        @Override
        public void onRegionChanged(AddedRegion region, int count) {
        }

        // Swaps the stored copy of a matching region in place, so its index and its fragment stay
        // aligned. Then it retitles only if that region is the visible page.
        // regions.get(currentPosition) expects a non-empty list.
        @Override
        public void onRegionSaved(AddedRegion region) {
            DebugLogUtil.log("ExperienceActivity", "updateRegion..." + region.getCode() + "...." + region.location);
            for (int i = 0; i < regions.size(); i++) {
                if (RegionComparator.isSameRegion(regions.get(i), region)) {
                    DebugLogUtil.log("ExperienceActivity", "updateRegion..." + region.hashCode() + "....newRegion" + region.hashCode() + "1111111" + regions.get(i).hashCode());
                    regions.remove(i);
                    regions.add(i, region);
                    break;
                }
            }
            if (RegionComparator.isSameRegion(region, regions.get(currentPosition))) {
                updateTitle(region);
            }
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (indicator != null) {
                indicator.setCurrentIndex(position);
            }
            // The old fragment must be unfocused before currentPosition is overwritten. Afterwards
            // the old index is lost.
            BaseFragment oldFragment = fragments.get(currentPosition);
            oldFragment.setFocusInViewPager(false);
            currentPosition = position;
            AddedRegion region = regions.get(position);
            updateTitle(region);
            BaseFragment baseFragment = fragments.get(position);
            DebugLogUtil.log("ExperienceActivity", "onPageSelected..." + baseFragment);
            baseFragment.setFocusInViewPager(true);
        }
    };

    public class FragmentAdapter extends FragmentStatePagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            // Only the visible page's fragment is moved to RESUMED, while neighbours stay STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop every page and call getItem again.
            // This is needed because rebuildFragments replaces every fragment instance.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            DebugLogUtil.log("ExperienceActivity", "getItem.." + position);
            // Guards positions past the end. For 2 fragments, position 2 gives 2 < 3 and returns
            // null.
            if (fragments.size() < position + 1) {
                return null;
            }
            DebugLogUtil.log("ExperienceActivity", "getItem.." + fragments.get(position));
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            DebugLogUtil.log("ExperienceActivity", "destroyItem..position." + position + "mFragments.size()=" + fragments.size());
        }
    }

    private void addIndicator() {
        if (this.indicator != null) {
            // Drops the previous indicator first, so repeated refreshes do not stack several dot
            // rows.
            binding.titleBarLayout.removeView(this.indicator);
        }
        RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        OvalIndicator indicator = new OvalIndicator(this);
        indicator.setPadding(3, 0, 3, 0);
        this.indicator = indicator;
        pointParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centres the dots under the title bar inside titleBarLayout.
        pointParams.addRule(RelativeLayout.BELOW, R.id.experience_cl_title_bar);
        indicator.setLayoutParams(pointParams);
        binding.titleBarLayout.addView(indicator);
    }

    private void refreshRegions(List<AddedRegion> regions) {
        refreshView(regions, null);
    }

    private void rebuildFragments(List<AddedRegion> regions) {
        // Clearing callbacks on the old fragments stops them reporting into fragmentListener once
        // replaced.
        for (CityWeatherExperienceFragment fragment : fragments) {
            fragment.setCallback(null);
        }
        fragments.clear();
        this.regions.clear();
        this.regions.addAll(regions);
        for (AddedRegion region : regions) {
            CityWeatherExperienceFragment fragment = CityWeatherExperienceFragment.newInstance(region);
            fragment.setCallback(fragmentListener);
            fragments.add(fragment);
        }
    }

    private void observeRegions() {
        viewModel.getRegions().observe(this, list -> refreshRegions(list));
    }

    private void updateTitle(AddedRegion region) {
        DebugLogUtil.log("ExperienceActivity", "updateTitleView..." + region.location);
        binding.locationText.setText(region.location);
        // Titles over 13 characters scroll. A 14-character name starts the marquee, and one of 13
        // stops it.
        if (binding.locationText.getText().toString().length() > 13) {
            binding.locationText.startMarquee();
        } else {
            binding.locationText.stopMarquee();
        }
    }


    private void refreshView(List<AddedRegion> list, AddedRegion newRegion) {
        // binding stays null when onCreate redirected to AddCityActivity before inflating the
        // layout.
        if (binding == null) {
            return;
        }
        DebugLogUtil.log("ExperienceActivity", "reRefreshView...." + newRegion + list.size());
        rebuildFragments(list);
        addIndicator();
        DebugLogUtil.log("ExperienceActivity", "reRefreshView....14");
        indicator.setTotalIndex(this.fragments.size());
        // With a region from a removal, the title uses that region, and the page is chosen by
        // located values. If newRegion.located is 2 the page is 0. Otherwise, if the first listed
        // region's located is 2, the page is 1. In every other case it is 0.
        if (newRegion != null) {
            DebugLogUtil.log("ExperienceActivity", "reRefreshView..." + newRegion.location);
            updateTitle(newRegion);
            if (newRegion.located.intValue() == 2) {
                currentPosition = 0;
            } else if (regions.get(0).located.intValue() == 2) {
                currentPosition = 1;
            } else {
                DebugLogUtil.log("ExperienceActivity", "reRefreshView...11111" + newRegion.location);
                currentPosition = 0;
            }
        } else if (fragments.size() > 0) {
            if (currentPosition > fragments.size() - 1) {
                currentPosition = 0;
            }
            updateTitle(regions.get(currentPosition));
        }
        DebugLogUtil.log("ExperienceActivity", "reRefreshView....currentSelectedPosition=" + currentPosition);
        // Must precede setCurrentItem so the pager already knows the new page count.
        adapter.notifyDataSetChanged();
        if (fragments.size() > 0) {
            binding.fragmentPager.setCurrentItem(currentPosition);
            indicator.setCurrentIndex(currentPosition);
            // Focus is set directly because setCurrentItem may not fire onPageSelected when the
            // index does not change.
            fragments.get(currentPosition).setFocusInViewPager(true);
        }
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // Created before observeRegions and loadRegions in onCreate, so refreshView always finds
        // an adapter.
        adapter = new FragmentAdapter(fm);
        binding.fragmentPager.setAdapter(adapter);
        binding.fragmentPager.addOnPageChangeListener(pageChangeListener);
        // Registered here and removed in onDestroy.
        RegionWeatherModel.addCallback(regionListener);
    }

    public void showExitDialog() {
        new ExitExperienceModeDialog.Builder(this)
                .setContentText(getString(R.string.experience_exit_mode_content_complete_service))
                .setButtonText(getString(R.string.experience_exit_mode_button_complete_service))
                .setListener(new ExitExperienceModeDialog.ExitDialogListener() {
                    @Override
                    public void onCancel() {
                        // do nothing
                    }

                    @Override
                    public void onConfirm() {
                        // 完成服务
                        UserSession.clear();
                        startActivity(new Intent(ExperienceActivity.this, MainActivity.class));
                        finish();
                    }
                })
                .build()
                .show();
    }

    public void openManageCities(){
        startActivity(new Intent(this, ManageCitiesActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirects before any layout or listener setup. The early return leaves binding null, and
        // refreshView relies on that.
        if (ActivityHelper.shouldShowAddCity()) {
            startActivity(new Intent(this, AddCityActivity.class));
            finish();
            return;
        }
        setupSplashWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.experience_activity_experience);
        binding.setActivity(this);
        initView();
        viewModel = new ViewModelProvider(this).get(ExperienceViewModel.class);
        observeRegions();
        viewModel.loadRegions();
        // In compact navigation mode the layout's background is replaced by the default weather
        // image.
        if (MainTabs.isNavCompact()) {
            binding.rootLayout.setBackgroundResource(R.drawable.weather_bg_default);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the preference being set elsewhere ends experience mode as
        // soon as the user returns.
        boolean userAuth = PreferenceHelper.getBoolean2("user_auth", false);
        if (userAuth) {
            UserSession.clear();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RegionWeatherModel.removeCallback(regionListener);
    }
}
