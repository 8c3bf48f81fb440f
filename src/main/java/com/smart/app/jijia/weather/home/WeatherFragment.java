/*
 * Hosts the main screen: a ViewPager of tab pages supplied by MainTabs, a TabLayout with
 * hand-built tab views, a sliding news button and a floating ad. Tab selection, page changes and
 * touch direction drive the news button and float ad animations. The activity-scoped MainViewModel
 * carries the selected region, date and calendar position to the other pages. A small back stack
 * of strings, filled when the user leaves tab 0, is consumed by isSwipeEnabled to route back
 * presses home. onCreate registers the instance in WeatherFragmentHolder and onDestroy clears it,
 * and onCreateView builds the pager before onViewCreated subscribes to the view model.
 */
package com.smart.app.jijia.weather.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.actmsg.PendingTask;
import com.smart.app.jijia.weather.actmsg.UITaskManager;
import com.smart.app.jijia.weather.ad.AdLoading;
import com.smart.app.jijia.weather.ad.CommonLoadingAdHelper;
import com.smart.app.jijia.weather.ad.TopFloatBannerAdWrapper;
import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.FragmentWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.FIfteenDaysActivty;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.HomeFragment;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SmartVoiceBroadcastActivity;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.app.jijia.weather.widget.ViewPagerForbideMove;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.WallpaperGuideDialog;

import app.weather.ad.AppConfigManager;

import app.launch.AppConfig;
import app.launch.MainTabs;
import app.launch.PreferenceHelper;

import app.dialog.NoAdRenewDialog;

import app.activeupload.EventReporter;

import reward.NoAdManager;

public class WeatherFragment extends BaseFragment {
    /**
     * Set in onCreateView; the view methods assume it is non-null, and showSettings uses null to
     * tell that the view does not exist yet.
     */
    private FragmentWeatherBinding binding;
    private boolean readyForTopBanner = false;
    private FragmentAdapter adapter;
    /**
     * Read front first by isSwipeEnabled; onTabSelected clears it on every selection and adds
     * "backToHome" for any position other than 0.
     */
    private List<String> backStack = new ArrayList<>();
    /**
     * True only between onResume and onPause.
     */
    private boolean resumed;
    private TopFloatBannerAdWrapper topFloatBannerAd = new TopFloatBannerAdWrapper();
    /**
     * Comes from the activity's ViewModelProvider, so it is shared with the activity's other
     * fragments; it is null until onCreateView, which the jump methods check for.
     */
    private MainViewModel viewModel;
    // 悬浮广告已经被隐藏
    private boolean floatAdHidden = false;
    private boolean overlayDismissed = false;
    // 当前选中的tab页，默认第一个
    private int currentPage = 0;
    private MainTabs tabs = new MainTabs();
    private CommonLoadingAdHelper loadingAdHelper;
    // 新闻提示延迟3秒展开
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 102) {
                expandNewsButton();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Queues the top floating banner on UITaskManager instead of showing it directly. The ad is
     * attached to the fragment root layout, so it needs the fragment view to exist when the task runs.
     */
    private void showTopFloatBanner() {
        // 将展示顶部悬浮横幅广告的任务加入队列
        UITaskManager.getInstance().addTask(new PendingTask<MainActivity>(
                "showTopFloatBannerAd",
                true, 4, MainActivity.class) {
            @Override
            protected void call(@NonNull MainActivity activity) {
                // TopFloatBannerAdWrapper 类的 show 方法，用于展示广告
                topFloatBannerAd.show(WeatherFragment.this.getActivity(), binding.fragmentRootcontainerLayout);
                execute();
            }
        });
    }

    /**
     * Epoch milliseconds of the last scheduled float ad load; the initial 0 lets the first call
     * through the throttle.
     */
    private long lastFloatAdTime = 0;

    /**
     * Used by the jump methods when the view model is missing; it does nothing when the fragment
     * has no context.
     */
    private void showDataErrorToast() {
        if (getContext() != null) {
            ToastUtils.showToast(getContext(), "数据异常，请重新启动获取数据", Toast.LENGTH_SHORT);
        }
    }

    // 加载浮动广告
    private void loadFloatAd(ViewGroup floatAdd) {
        // Two-minute throttle, 2*60*1000 = 120000 ms: with the last load at 1,000,000, a call at
        // 1,100,000 differs by 100,000 and returns, while one at 1,130,000 goes on. Math.abs also
        // blocks a clock that moved back by less than two minutes.
        long now = System.currentTimeMillis();
        if(Math.abs(now-lastFloatAdTime)<2*60*1000){
            return;
        }
        // The timestamp is left untouched on this early return, so a load can follow as soon as
        // the no-ad status ends.
        if (NoAdManager.getInstance().isNoAd()) {
            return;
        }
        // 延迟一秒后加载
        floatAdd.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdLoading loading = new AdLoading(MainTabs.getTabName(), "float", null, null);
                loadingAdHelper.loadAd(getContext(), floatAdd, loading, 12, 15, "weather_float", false);
            }
        }, 1000);

        // Stamped when the load is scheduled, not when it completes, so the next two minutes are
        // blocked whatever the load's outcome.
        lastFloatAdTime = now;
    }

    // 展开新闻按钮
    private void expandNewsButton() {
        // Undoes collapseNewsButton: a collapsed news button sits at a negative translationX and a
        // collapsed float ad at a positive one, and both return to 0.
        View newsButton = binding.newsButton;
        DebugLogUtil.debug("WeatherFragment", "newsButtonTranslationXExpand" + newsButton.getTranslationX() + "newsButton.getWidth(=" + newsButton.getWidth());
        // At offset 0 the button is already open and nothing runs, so repeated calls do not
        // restart the animation.
        if (newsButton.getVisibility() == View.VISIBLE && newsButton.getTranslationX() < 0) {
            float xStart = newsButton.getTranslationX();
            float xEnd = 0;
            ObjectAnimator newsAnimation = ObjectAnimator.ofFloat(newsButton, "translationX", xStart, xEnd);
            newsAnimation.setDuration(200);
            newsAnimation.start();
        }
        View floatAdd = binding.floatAd;
        DebugLogUtil.debug("WeatherFragment", "floatAddTranslationXExpand" + newsButton.getTranslationX() + "newsButton.getWidth(=" + newsButton.getWidth());
        DebugLogUtil.debug("WeatherFragment", "floatAdd.getTranslationX()" + floatAdd.getTranslationX());
        // The fade from 0.3 to 1 and the slide back to 0 play together over 200 ms.
        if (floatAdd.getVisibility() == View.VISIBLE && floatAdd.getTranslationX() > 0) {
            float xStart = floatAdd.getTranslationX();
            float xEnd = 0;
            ObjectAnimator adAnimation = ObjectAnimator.ofFloat(floatAdd, "alpha", 0.3f, 1);

            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(floatAdd, "translationX", xStart, xEnd);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(adAnimation).with(alphaAnimation);
            // When the slide ends, the ad's alpha is set to 1 even if the fade did not reach it.
            alphaAnimation.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.floatAd.setAlpha(1);
                }
            });
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }

    /**
     * Set to true just before the listener is registered, so the first onTabSelected after setup
     * skips the tab_click report and clears the flag; later selections are reported.
     */
    boolean suppressTabReport = false;

    private void setupTabs() {
        TabLayout tabLayout = binding.tabLayout;
        /* ----- tab 点击事件的设置 --------*/
        suppressTabReport = true;
        // Each selection and unselection inflates a fresh tab_item_view rather than restyling the
        // old one, so icon, title, color, bold, stroke and red dot are all set again in these
        // handlers.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DebugLogUtil.debug("WeatherFragment", "onTabSelected" + tab.getPosition());
                // Clearing first makes a new selection replace any older back target; selecting
                // position 0 leaves the stack empty.
                backStack.clear();
                tab.setCustomView(null);
                /* ----- 获取 tab_item_view 控件 --------*/
                View inflate = getLayoutInflater().inflate(R.layout.tab_item_view, null);
                ImageView imageView = inflate.findViewById(R.id.image);
                /* ----- 设置选中后的 tab 的图片，文字，和颜色 --------*/
                if (imageView.getVisibility() == View.VISIBLE) {
                    imageView.setBackgroundResource(AppConfig.getTabIconsSelected().get(tab.getPosition()));
                }
                // Only the last tab can show the reward red dot: with 5 tabs that is position 4,
                // since 5 == 4 + 1.
                if (tabLayout.getTabCount() == tab.getPosition() + 1) {
                    if (NoAdRenewDialog.isRewardRedDotShown()) {
                        inflate.findViewById(R.id.red_dot).setVisibility(View.VISIBLE);
                    } else {
                        inflate.findViewById(R.id.red_dot).setVisibility(View.GONE);
                    }
                } else {
                    inflate.findViewById(R.id.red_dot).setVisibility(View.GONE);
                }
                // tab点击日志上报
                if (suppressTabReport) {
                    suppressTabReport = false;
                } else {
                    EventReporter.onEvent("tab_click", DataMap.create()
                            .putString("action", AppConfig.getTabKeys().get(tab.getPosition())));
                }
                ((TextView) inflate.findViewById(R.id.text)).setText(AppConfig.getTabTitles().get(tab.getPosition()));
                // With FILL_AND_STROKE, a stroke of 0.7 thickens the selected title;
                // onTabUnselected sets 0.1 for the normal weight.
                int textColorNormal = getResources().getColor(R.color.bottom_navigation_bar_list_item_text_selected);
                TextView viewById = inflate.findViewById(R.id.text);
                viewById.setTextColor(textColorNormal);
                if (MainTabs.isNavTransparent()) {
                    TextView textView = inflate.findViewById(R.id.text);
                    textView.getPaint().setFakeBoldText(true);
                }
                Paint paint = ((TextView) inflate.findViewById(R.id.text)).getPaint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0.7f);
                tab.setCustomView(inflate);

                // Any page that is not a HomeFragment arms WallpaperGuideDialog.sPendingCheck when
                // selected.
                if (!(tabs.getFragments().get(tab.getPosition()) instanceof HomeFragment)) {
                    WallpaperGuideDialog.sPendingCheck = true;
                }
                if (tab.getPosition() != 0) {
                    backStack.add("backToHome");
                }
                //ViewPager 中的当前 Fragment 处于聚焦状态。
                ((BaseFragment) tabs.getFragments().get(tab.getPosition())).setFocusInViewPager(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                DebugLogUtil.debug("WeatherFragment", "onTabUnselected" + tab.getPosition());
                MineFragment.needsRefresh = true;
                /* ----- 获取 tab_item_view 控件 --------*/
                tab.setCustomView(null);
                View inflate = getLayoutInflater().inflate(R.layout.tab_item_view, null);
                /* ----- 设置未选中的 tab 的图片，文字，和颜色 --------*/
                ImageView imageView = inflate.findViewById(R.id.image);
                if (imageView.getVisibility() == View.VISIBLE) {
                    imageView.setBackgroundResource(AppConfig.getTabIcons().get(tab.getPosition()));
                }
                ((TextView) inflate.findViewById(R.id.text)).setText(AppConfig.getTabTitles().get(tab.getPosition()));
                if (MainTabs.isNavTransparent()) {
                    TextView textView = inflate.findViewById(R.id.text);
                    textView.getPaint().setFakeBoldText(true);
                }
                Paint paint = ((TextView) inflate.findViewById(R.id.text)).getPaint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0.1f);
                if (tabLayout.getTabCount() == tab.getPosition() + 1) {
                    if (NoAdRenewDialog.isRewardRedDotShown()) {
                        inflate.findViewById(R.id.red_dot).setVisibility(View.VISIBLE);
                    } else {
                        inflate.findViewById(R.id.red_dot).setVisibility(View.GONE);
                    }
                } else {
                    inflate.findViewById(R.id.red_dot).setVisibility(View.GONE);
                }
                tab.setCustomView(inflate);
                // Runs only when the unselected position equals tabs.getCurrentTab() and that page
                // is the HomeFragment. The view model then gets that page's region and an empty
                // date, a calendar position queued by jumpToCalendarTab is applied again, and both
                // pending flags are reset so they last for a single switch.
                if (tab.getPosition() == tabs.getCurrentTab()) {
                    Fragment fragment = tabs.getFragments().get(tab.getPosition());
                    if (fragment instanceof HomeFragment) {
                        /* ------------ 首页部分 ---------- */
                        if (pendingTab3Reload) {
                            viewModel.setSelectedPosition(3);
                        }
                        // If both flags are set, position 4 wins because it is applied last.
                        if (pendingTab4Reload) {
                            viewModel.setSelectedPosition(4);
                        }
                        pendingTab3Reload = false;
                        pendingTab4Reload = false;
                        viewModel.setSelectedRegion(((HomeFragment) fragment).getCurrentRegion());
                        viewModel.setSelectedDate("");
                    }
                }
                //ViewPager 中的当前 Fragment 处于非聚焦状态。
                ((BaseFragment) tabs.getFragments().get(tab.getPosition())).setFocusInViewPager(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        /* ----- tab 的初始化 --------*/
        tabLayout.setupWithViewPager(binding.viewPager);
        // initTabViews skips tab 0; that tab gets its custom view when onTabSelected runs for it.
        initTabViews();
        // initialTab is the last tab index when settings were requested before the view existed
        // (see showSettings).
        tabLayout.getTabAt(initialTab).select();
        currentPage = initialTab;
        ((BaseFragment) tabs.getFragments().get(initialTab)).setFocusInViewPager(true);
        // Opening on tab 4 hides the float ad at once; on later page changes
        // updateFloatAdVisibility decides.
        if (initialTab == 4) {
            binding.floatAd.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化各个 tab 的自定义视图，并更新最后一个 tab 的红点
     */
    private void initTabViews() {
        // Every tab but index 0 gets the unselected icon and title from AppConfig and is tagged
        // with its index.
        int count = binding.tabLayout.getTabCount();
        // 第一个Tab不需要设置
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && i != 0) {
                tab.setCustomView(null);
                View view = getLayoutInflater().inflate(R.layout.tab_item_view, null);
                ImageView imageView = view.findViewById(R.id.image);
                imageView.setBackgroundResource(AppConfig.getTabIcons().get(i));
                view.setTag(i);
                ((TextView) view.findViewById(R.id.text)).setText(AppConfig.getTabTitles().get(i));
                if (MainTabs.isNavTransparent()) {
                    TextView textView = view.findViewById(R.id.text);
                    textView.getPaint().setFakeBoldText(true);
                }
                tab.setCustomView(view);
            }
        }
        // Runs after the custom views exist, because updateLastTabRedDot looks up red_dot inside
        // the last tab's custom view.
        if (NoAdRenewDialog.isRewardRedDotShown()) {
            updateLastTabRedDot(true);
        } else {
            updateLastTabRedDot(false);
        }
    }

    /**
     * 初始化主界面适配器等
     */
    private void initViewPager() {
        // The child manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        // FragmentAdapter ignores the list and titles passed here and reads tabs.getFragments()
        // itself.
        adapter = new FragmentAdapter(childFragmentManager, tabs.getFragments(), AppConfig.getTabTitles());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The news button is handled only under version 1 with a loaded config whose news
                // is not closed: page 0 shows and expands it and sets ready to false, and any
                // other page hides it and sets ready to true.
                if (AppConfig.version == 1) {
                    if (AppConfigManager.getInstance().getConfig() != null && !AppConfigManager.getInstance().getConfig().isNewsClosed()) {
                        if (position == 0) {
                            binding.newsButton.setVisibility(View.VISIBLE);
                            // Bar 展开
                            expandNewsButton();
                            viewModel.setReady(false);
                        } else {
                            binding.newsButton.setVisibility(View.GONE);
                            viewModel.setReady(true);
                        }
                    }
                }
                updateFloatAdVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The limit equals the page count, so all pages stay created while switching; with 5
        // pages, none is destroyed.
        binding.viewPager.setOffscreenPageLimit(tabs.getFragments().size());
        binding.viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Swiping is off, so the page changes only through the tabs and setCurrentItem calls.
        binding.viewPager.setSwipeEnabled(false);
        binding.viewPager.setSaveEnabled(false);
        // Must come after setAdapter because setupTabs links the TabLayout to this adapter.
        setupTabs();
        binding.viewPager.setTouchMoveListener(new ViewPagerForbideMove.TouchMoveListener() {
            @Override
            public void onDirectionChanged(int direction) {
                // Direction 3 schedules the expansion 3000 ms later and replaces any pending one;
                // any other direction cancels it and collapses right away.
                if (direction == 3) {
                    handler.removeMessages(102);
                    // 延迟展开
                    handler.sendEmptyMessageDelayed(102, 3000);
                } else {
                    handler.removeMessages(102);
                    // 收起
                    collapseNewsButton();
                }

            }
        });
    }

    /**
     * 更新最后一个Tab的红点显示
     */
    public void updateLastTabRedDot(boolean show) {
        // Acts only with more than two tabs; a missing tab or custom view throws, and the
        // exception is swallowed, so a call before initTabViews has no effect.
        if (binding.tabLayout.getTabCount() > 2) {
            try {
                TabLayout.Tab tabAt = binding.tabLayout.getTabAt(binding.tabLayout.getTabCount() - 1);
                tabAt.getCustomView().findViewById(R.id.red_dot).setVisibility(show ? View.VISIBLE : View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Tab that setupTabs selects first; only showSettings changes it, and only while binding is
     * null.
     */
    private int initialTab = 0;

    /**
     * With a view, settings open at once; before onCreateView, the last tab index is stored
     * instead, so setupTabs opens on that tab.
     */
    public void showSettings(Boolean enable) {
        if (enable) {
            if (binding != null) {
                Intent intent = new Intent(getActivity(), SettingAcitivity.class);
                startActivity(intent);
            } else {
                initialTab = MainTabs.getTabMaxIndex();
            }
        }
    }

    //隐藏浮动广告
    public void onCityPagePause() {
        // Hides the ad whatever floatAdHidden says; onCityPageResume shows it again only when that
        // flag is false.
        binding.floatAd.setVisibility(View.GONE);
    }

    // 判断是否选中的第一个Tab
    public boolean isFirstTabSelected() {
        // Returns false when the selected position is not 0, and also when reading it throws, such
        // as before the view exists.
        try {
            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    public void jumpTo15DaysTab(String selectedDate) {
        if (viewModel == null) {
            showDataErrorToast();
            DebugLogUtil.warn("WeatherFragment", "jumpTo15DyasWeatherTab() view model is null");
            return;
        }
        // The region is read from the page at tabs.getCurrentTab() cast to HomeFragment, so that
        // page must be the home fragment. Channel 1 opens FIfteenDaysActivty; the other channels
        // switch the pager to page 1 and queue a way back home.
        viewModel.setSelectedRegion(((HomeFragment) tabs.getFragments().get(tabs.getCurrentTab())).getCurrentRegion());
        viewModel.setSelectedDate(selectedDate);
        if (AppConfig.channelIndex == 1) {
            FIfteenDaysActivty.start(getContext(), ((HomeFragment) tabs.getFragments().get(tabs.getCurrentTab())).getCurrentRegion(), selectedDate);
        } else {
            binding.viewPager.setCurrentItem(1, false);
            backStack.add("backToHome");
        }
    }

    public void jumpToAirTab(String id) {
        if (viewModel == null) {
            showDataErrorToast();
            DebugLogUtil.warn("WeatherFragment", "jumpToAirTab() view model is null");
            return;
        }
        AddedRegion currentRegion = ((HomeFragment) tabs.getFragments().get(tabs.getCurrentTab())).getCurrentRegion();
        Intent intent = new Intent(getContext(), AirQualityActivity.class);
        intent.putExtra("airRegionId", currentRegion.getId());
        startActivity(intent);
    }

    /**
     * Set by jumpToCalendarTab and cleared in onTabUnselected once the home page is left, where
     * the matching position is applied again.
     */
    private boolean pendingTab3Reload = false;
    private boolean pendingTab4Reload = false;

    public void jumpToCalendarTab(String id) {
        if (viewModel == null) {
            showDataErrorToast();
            DebugLogUtil.warn("WeatherFragment", "jumpToCalendarTab() view model is null");
            return;
        }
        // Only "3" or "4" queue a position; any other id still switches the page and keeps the
        // view model's previous position.
        if ("3".equals(id)) {
            pendingTab3Reload = true;
            viewModel.setSelectedPosition(3);
        } else if ("4".equals(id)) {
            pendingTab4Reload = true;
            viewModel.setSelectedPosition(4);
        }

        viewModel.setSelectedRegion(((HomeFragment) tabs.getFragments().get(tabs.getCurrentTab())).getCurrentRegion());
        if (AppConfig.channelIndex == 1) {
            // Both branches use MainTabs.getTabCount() as the item; if it equals the number of
            // pages, ViewPager clamps it to the last page.
            binding.viewPager.setCurrentItem(MainTabs.getTabCount(), false);
        } else {
            binding.viewPager.setCurrentItem(MainTabs.getTabCount(), false);
        }
        backStack.add("backToHome");
    }

    public void goToHomePage() {
        binding.viewPager.setCurrentItem(0, false);
    }

    public void openVoiceBroadcast() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Hidden, compact or transparent navigation opens the voice broadcast activity for the
        // current region at position 0. Locked or animated navigation instead stores the region
        // with an empty date and moves the pager to the default tab.
        if (MainTabs.isNavHidden() || MainTabs.isNavCompact() || MainTabs.isNavTransparent()) {
            Intent intent = new Intent(context, SmartVoiceBroadcastActivity.class);
            intent.putExtra("voiceRegionId", ((HomeFragment) tabs.getFragments().get(tabs.getCurrentTab())).getCurrentRegion().getId());
            intent.putExtra("voicePlayingPosition", 0);
            context.startActivity(intent);
        }
        if (MainTabs.isNavLocked() || MainTabs.isNavAnimated()) {
            AddedRegion currentRegion = ((HomeFragment) tabs.getFragments().get(tabs.getCurrentTab())).getCurrentRegion();
            MainTabs.markVoiceShown();
            viewModel.setSelectedRegion(currentRegion);
            viewModel.setSelectedDate("");
            binding.viewPager.setCurrentItem(this.tabs.getDefaultTabIndex(), false);
        }
    }

    // 收起新闻
    public void collapseNewsButton() {
        View newsButton = binding.newsButton;
        DebugLogUtil.debug("WeatherFragment", "newsButtonTranslationXCutdown" + newsButton.getTranslationX() + "newsButton.getWidth(=" + newsButton.getWidth());
        // It collapses only from offset 0, so repeated calls do not stack. The button slides left
        // by width/1.5: a 300 px button goes from 0 to -200.
        if (newsButton.getVisibility() == View.VISIBLE && newsButton.getTranslationX() == 0) {
            float xStart = newsButton.getTranslationX();
            float xEnd = newsButton.getTranslationX() - (newsButton.getWidth() / 1.5f);

            ObjectAnimator newsAnimation = ObjectAnimator.ofFloat(newsButton, "translationX", xStart, xEnd);
            newsAnimation.setDuration(200);
            newsAnimation.start();
        }
        View floatAdd = binding.floatAd;
        DebugLogUtil.debug("WeatherFragment", "floatAddTranslationXCutdown" + floatAdd.getTranslationX() + "newsButton.getWidth(=" + floatAdd.getWidth());
        DebugLogUtil.debug("WeatherFragment", "floatAdd.getVisibility()" + floatAdd.getVisibility() + "floatAdd.getTranslationX()(=" + floatAdd.getTranslationX());
        // The float ad slides right by 41.7% of its width while fading to 0.3: a 240 px ad ends at
        // 100.08. expandNewsButton reverses this.
        if (floatAdd.getVisibility() == View.VISIBLE && floatAdd.getTranslationX() == 0) {
            float xStart = floatAdd.getTranslationX();
            float xEnd = floatAdd.getTranslationX() + (floatAdd.getWidth() * 0.417f);

            ObjectAnimator adAnimation = ObjectAnimator.ofFloat(floatAdd, "alpha", 1, 0.3f);
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(floatAdd, "translationX", xStart, xEnd);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(adAnimation).with(alphaAnimation);

            animatorSet.setDuration(200);
            animatorSet.start();
        }


    }

    // 显示浮动广告（未被隐藏时）
    public void onCityPageResume() {
        if (!floatAdHidden) {
            binding.floatAd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved fragment state is removed, including the copy inside the saved-state registry
        // bundle, before super.onCreate reads it; the pager then uses the fragments from MainTabs.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            Bundle bundles = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            bundles.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        if (readyForTopBanner && resumed) {
            showTopFloatBanner();
        }
        // Created here so the helper exists before onResume calls loadFloatAd.
        loadingAdHelper = new CommonLoadingAdHelper();
        // Makes this instance reachable through WeatherFragmentHolder until onDestroy clears it.
        WeatherFragmentHolder.getInstance().setWeatherFragment(WeatherFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.debug("WeatherFragment", "onCreateView...." + hashCode());
        /* ----- 主界面布局 --------*/
        binding = FragmentWeatherBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Resetting to false makes the observer set in onViewCreated start in the show branch of
        // animateTabLayout, which does nothing unless the bar is hidden.
        viewModel.setEnterInfoStream(false);
        initViewPager();
        binding.newsButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The cast is guarded, so a host other than MainActivity makes the click do
                // nothing.
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).goToWeatherPage();
                }

            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean isSwipeEnabled() {
        DebugLogUtil.debug("WeatherFragment", "onBackPressed....");
        // Serves as back-press handling. The home page handles it first. Otherwise the oldest
        // entry is popped: "backToHome" goes to page 0 and "backTo15Weather" calls
        // jumpTo15DaysTab(""), both returning true. Any other entry is dropped and false is
        // returned.
        if (((BaseFragment) tabs.getFragments().get(0)).isSwipeEnabled()) {
            return true;
        }
        if (backStack.size() > 0) {
            String back = backStack.remove(0);
            DebugLogUtil.debug("WeatherFragment", "onBackPressed...." + back);
            if (back.equals("backToHome")) {
                goToHomePage();
                return true;
            } else if (back.equals("backTo15Weather")) {
                jumpTo15DaysTab("");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop with the view and binding stays
        // set while they run.
        viewModel.getEnterInfoStream().observe(getViewLifecycleOwner(),
                value -> {
                    animateTabLayout(value);
                });
        viewModel.getCloseAtVoice().observe(getViewLifecycleOwner(),
                enable -> {
                    showSettings(enable);
                }
        );

    }

    /**
     * 修改tablayout隐藏显示动画
     * 显示动画
     * 以及隐藏后显示的操作
     */
    private void animateTabLayout(Boolean value) {
        // True slides the bar down by its measured height and fades it out over 500 ms, then marks
        // it GONE. False acts only on a bar that is GONE and offset downward: it slides it back to
        // 0 at full opacity and marks it VISIBLE when done.
        if (value) {
            binding.tabLayout.animate().translationY(binding.tabLayout.getMeasuredHeight()).alpha(0.0f)
                    .setDuration(500).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.tabLayout.setVisibility(View.GONE);
                        }
                    }).start();
        } else if (binding.tabLayout.getVisibility() == View.GONE && binding.tabLayout.getTranslationY() > 0) {
            binding.tabLayout.animate().translationY(0).alpha(1.0f)
                    .setDuration(500).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.tabLayout.setVisibility(View.VISIBLE);
                        }
                    }).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        DebugLogUtil.debug("WeatherFragment", "onResume...");
        updateNewsButtonVisibility();
        if (AppConfig.version == 1) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity)getActivity()).setLightStatusBar(false);
            }
        }

        // The banner is resumed, then a show task is queued again on every resume.
        topFloatBannerAd.onResume();
        showTopFloatBanner();

        // Because of the two-minute throttle, most quick resumes do not start a new load.
        loadFloatAd(binding.floatAd);
        updateFloatAdVisibility();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogUtil.debug("DesktopAlertDialog2", "onActivityResult:" + requestCode);
        DebugLogUtil.debug("DesktopAlertDialog2", "hasOverlayPermission(getActivity()):" + MineFragment.hasOverlayPermission(getActivity()));
        // Request code 9, with overlay permission granted, saves the launcher float switch and
        // starts WidgetService.
        if ((requestCode == 9) && MineFragment.hasOverlayPermission(getActivity())) {
            PreferenceHelper.putBooleanAsync("switch_launcher_float", true);
            WidgetService.startService(getActivity(), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        topFloatBannerAd.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending expansion so it cannot touch the views after destroy.
        handler.removeMessages(102);
        WeatherFragmentHolder.getInstance().clearWeatherFragment();
    }

    private void updateNewsButtonVisibility() {
        if (AppConfigManager.getInstance().getConfig() != null) {
            // The button is visible only when the config is loaded, version is 1, news is not
            // closed and page 0 is current; otherwise it is hidden. Visibility is written only
            // when it differs.
            if (AppConfig.version == 1 && !AppConfigManager.getInstance().getConfig().isNewsClosed() && currentPage == 0) {
                if (binding.newsButton.getVisibility() == View.GONE) {
                    binding.newsButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.newsButton.getVisibility() == View.VISIBLE) {
                    binding.newsButton.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.newsButton.getVisibility() == View.VISIBLE) {
                binding.newsButton.setVisibility(View.GONE);
            }
        }
    }

    // 根据当前tab页，更新浮动广告位展示，只有在首页显示
    private void updateFloatAdVisibility() {
        // On page 0 the ad is shown unless floatAdHidden is set, and the news button and ad are
        // expanded.
        if (currentPage == 0) {
            if (!floatAdHidden) {
                binding.floatAd.setVisibility(View.VISIBLE);
            }
            expandNewsButton();
        } else {
            binding.floatAd.setVisibility(View.GONE);
        }
    }

    /**
     * 主界面各 tab 页的 Adapter
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {

        /**
         * The arguments are not stored. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
         * visible page reach onResume.
         */
        public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> s, List<String> titles) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return tabs.getFragments().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No title is given here; the tab text comes from the custom views set in setupTabs
            // and initTabViews.
            return null;
        }


        @Override
        public Fragment getItem(int position) {
            DebugLogUtil.debug("WeatherFragment", "getItem...." + position);
            // Returns the instance held by MainTabs, so the same fragment objects back the pages.
            return tabs.getFragments().get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DebugLogUtil.debug("WeatherFragment", "instantiateItem........->" + position);
            return super.instantiateItem(container, position);
        }
    }
}
