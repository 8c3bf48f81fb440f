/*
 * Guide page for adding the app's desktop widget by hand, opened when one-tap pinning is not
 * carried out. It binds itself to the layout and fills the step text with the app name. It reports
 * a page exposure event every time it comes to the front.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.WidgetActivityPinWidgetGuidanceBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

public class DesktopWidgetPinGuidanceActivity extends BaseActivity {
    private WidgetActivityPinWidgetGuidanceBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupSplashWindow();
        setLightStatusBar(false);
        binding = DataBindingUtil.setContentView(this, R.layout.widget_activity_pin_widget_guidance);
        binding.setActivity(this);
        binding.setStepValue(getResources().getString(R.string.jijia_app_name));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent in onResume, so coming back from another screen counts as a new exposure.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "addDesktopComponents"));
    }
}
