/*
 * Starts WidgetService with its flag set to true, then closes at once, so this activity never
 * shows a screen of its own.
 */
package com.smart.app.jijia.weather.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.service.WidgetService;

/**
 * 启动小组件服务后立即关闭
 */
public class ServiceActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WidgetService.startService(this, true);
        finish();
    }

}
