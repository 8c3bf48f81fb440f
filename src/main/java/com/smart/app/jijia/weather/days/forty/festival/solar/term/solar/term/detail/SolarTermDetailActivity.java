/*
 * Shows the detail page for one solar term named by the launching intent. onCreate sets up the
 * window, inflates the data-bound layout, builds a SolarTermDetailHelper from resources, then
 * fills the page. The helper supplies the text and background image for the name, and an optional
 * date extra replaces the detail's preciseDate.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.FortyActivitySolarTermDetailBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.solarterm.SolarTermDetail;

public class SolarTermDetailActivity extends BaseActivity {
    private FortyActivitySolarTermDetailBinding binding;

    private SolarTermDetailHelper helper;

    private void showSolarTermDetail() {
        Intent intent = getIntent();
        String solarTermName = intent.getStringExtra("solarTermName");
        // Without a name the page is left unfilled.
        if (TextUtils.isEmpty(solarTermName)) return;

        // An unknown name gives back an empty detail rather than null, so the steps below still
        // run.
        SolarTermDetail detail = helper.getSolarTermDetail(solarTermName);
        String dateText = intent.getStringExtra("solarTermDate");
        if (!TextUtils.isEmpty(dateText)) {
            detail.preciseDate = dateText;
        }

        binding.detailView.setSolarTermDetail(detail);
        binding.bodyLayout.setBackgroundResource(detail.imageId);
    }

    @Override
    protected ViewGroup getAdContainer() {
        // Only usable after onCreate has run setContentView; before that, binding is null.
        return binding.headerLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setupSplashWindow();

        setLightStatusBar(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.forty_activity_solar_term_detail);
        binding.setActivity(this);

        helper = new SolarTermDetailHelper(this);

        showSolarTermDetail();
    }
}
