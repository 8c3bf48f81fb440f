/*
 * Base AppCompat activity that styles the status bar in onCreate and records whether it is paused,
 * setting the flag in onPause and clearing it in onResume.
 */
package com.smart.sdk.weather.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseWeatherActivity extends AppCompatActivity {
    /**
     * True between onPause and the next onResume; false before the first pause.
     */
    private boolean paused = false;

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    // Always throws a NullPointerException.
    public void setLightStatusBar(boolean value) {
        throw null;
    }

    /**
     * Clears the translucent status flag and adds the system-bar-backgrounds flag, which
     * setStatusBarColor needs to take effect. The layout flags let content draw behind the status
     * bar while keeping stable insets.
     */
    protected void applyStatusBarStyle(){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        setLightStatusBar(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }
}
