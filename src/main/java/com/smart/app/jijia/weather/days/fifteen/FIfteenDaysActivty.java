/*
 * Hosts the fifteen-day forecast screen. onCreate reads the region and selected date from the
 * launch intent and hands them to an activity-scoped MainViewModel, which the forecast fragment
 * later fetches with the same scope. The fragment is added only on a fresh start. On pause, resume
 * and destroy, the activity rebuilds the list of ad ids from the fifteen-day plate ad config and
 * forwards it to JJAdManager. When MainActivity is not marked alive, back navigation relaunches it
 * instead of simply popping.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CommonLibConfig;

import app.activeupload.EventReporter;
import app.weather.ad.AppConfigManager;
import app.launch.MainTabs;
import app.stats.StatsReporter;

import java.util.ArrayList;
import java.util.List;

public class FIfteenDaysActivty extends BaseActivity {
    /**
     * Read from the launch intent; it is null when the intent or extra is absent and is passed to
     * the view model as is.
     */
    private AddedRegion region;
    private MainViewModel viewModel;
    private String position;

    /**
     * Called only when there is no saved state, because the fragment manager recreates an added
     * fragment itself; adding again would put a second copy in the container.
     */
    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        FifteenDaysForecastFragment fragment = new FifteenDaysForecastFragment();
        ft.add(R.id.fifteen_content, fragment);
        ft.commit();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            region = intent.getParcelableExtra("fifteen_days_info");
            position = intent.getStringExtra("fifteen_days_position");
            // Only launches that carry a from extra report the entry event, set the timeout and
            // upload device info; start() never sets this extra.
            if (intent.hasExtra("from")) {
                String from = intent.getStringExtra("from");
                EventReporter.onEventAfterAuth("enter_app", DataMap.create().putString("from", from));
                CommonLibConfig.setTimeout(MainTabs.getTabUserId());
                StatsReporter.uploadMyDevice(WeatherApplication.getInstance());
            }
        }
    }

    public static void start(Context context, AddedRegion region, String position) {
        Intent intent = new Intent(context, FIfteenDaysActivty.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP removes any activities
        // above an existing instance of it in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fifteen_days_info", region);
        intent.putExtra("fifteen_days_position", position);
        context.startActivity(intent);
    }

    @Override
    protected ViewGroup getContentRootView() {
        return findViewById(R.id.main_content);
    }

    @Override
    protected ViewGroup getAdContainer() {
        return findViewById(R.id.ll);
    }

    @Override
    protected boolean shouldControlTts() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Otherwise MainActivity is started with CLEAR_TOP and SINGLE_TOP so an existing instance
        // is reused, and this screen then finishes.
        if (MainActivity.isAlive) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "default");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setupSplashWindow();
        setLightStatusBar(false);
        setContentView(R.layout.activity_fifteen_days);
        // 读取外部参数
        readIntentExtras();
        // Must follow readIntentExtras so region and position are filled in. The activity scope
        // means the fragment's requireActivity lookup gets this same instance with those values
        // already set.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.setSelectedRegion(region);
        viewModel.setSelectedDate(position);
        // A null bundle means a fresh start rather than a restore; see initView.
        if (bundle == null) {
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<String> AdIdList = new ArrayList<>();
        // With no plate config or no fifteen-day list, the id list stays empty but is still passed
        // on.
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig item : list) {
                AdIdList.add(item.getAdId());
            }
        }
        JJAdManager.getInstance().onDestroy(AdIdList, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same id collection as onDestroy, rebuilt from the current config on each call.
        List<String> AdIdList = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig item : list) {
                AdIdList.add(item.getAdId());
            }
        }
        JJAdManager.getInstance().onPause(AdIdList, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same id collection as onPause, so resume and pause pass matching lists while the config
        // is unchanged.
        List<String> AdIdList = new ArrayList<>();
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig item : list) {
                AdIdList.add(item.getAdId());
            }
        }
        JJAdManager.getInstance().onResume(AdIdList, this);
    }
}
