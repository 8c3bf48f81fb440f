/*
 * Full-screen page showing one festival's details, chosen by the string extra "festivalName".
 * onCreate binds the layout and builds a FestivalDetailHelper on this activity. It then looks up
 * the detail, hands it to the detail view and sets the header background from the detail's
 * drawable id.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalDetailBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import model.FestivalDetail;

public class FestivalDetailActivity extends BaseActivity {
    private FortyActivityFestivalDetailBinding binding;
    private FestivalDetailHelper helper;

    /**
     * This reads binding, so it returns a usable container only after onCreate has set the content
     * view.
     */
    @Override
    protected ViewGroup getAdContainer(){
        return binding.rootLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(false);

        // setImportantForAutofill exists only from API 26, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 禁止自动填充
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.forty_activity_festival_detail);
        binding.setActivity(this);

        helper = new FestivalDetailHelper(this);

        loadFestivalDetail();
    }

    private void loadFestivalDetail() {
        String festivalName = getIntent().getStringExtra("festivalName");
        // A missing or empty extra leaves the page unbound, with no detail and no background.
        if (TextUtils.isEmpty(festivalName)) {
            return;
        }

        FestivalDetail detail = helper.findDetail(festivalName);
        binding.detailView.setFestivalDetail(detail);

        Drawable backgroundDrawable = AppCompatResources.getDrawable(this, detail.backgroundResId);
        binding.imageLayout.setBackground(backgroundDrawable);
    }

}
