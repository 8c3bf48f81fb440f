/*
 * Shows a full-screen guide layout that closes on the first touch, and also closes itself at start
 * whenever the app is not in the background. It is opened through start, reads reward extras from
 * its intent in onCreate, and releases the reward view, if one is set, in onDestroy.
 */
package com.smart.app.jijia.weather.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.launch.ActivityLifecycleManager;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.ActivityLauncherFloatGuideBinding;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.UserRewardView;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class LauncherFloatGuidActivity extends BaseActivity {

    private ActivityLauncherFloatGuideBinding binding;
    private UserRewardView rewardView;
    private UserRewardActivity.ExtraParams rewardParams;

    public static void start(Context context) {
        Intent intent = new Intent(context, LauncherFloatGuidActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity; CLEAR_TOP removes
        // activities stacked above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Without an intent, rewardParams stays null.
        if(intent == null) {
            DebugLogUtil.info(TAG, "intent is null");
            return;
        }

        rewardParams = UserRewardActivity.ExtraParams.fromIntent(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked on every API level except 26 exactly.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Colour int 0 is fully transparent, so the layout shows through the status bar, which
        // uses light icons; the navigation bar is black.
        ImmersionBar.with(this)
                .statusBarColorInt(0)
                .statusBarDarkFont(false)
                .navigationBarColorInt(Color.BLACK)
                .init();
        DebugLogUtil.debug("guide_dbg", "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher_float_guide);

        parseIntent();

        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                DebugLogUtil.debug("guide_dbg", "onTouch");
                // Any later touch phase is ignored; the first press alone closes the guide.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    finish();
                }
                // Returning false lets the root view's own touch handling run as well.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(rewardView != null) {
            rewardView.unregister2();
            rewardView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs: without setIntent, getIntent still returns the first intent, and parseIntent
        // is not run again.
        DebugLogUtil.info(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guide is kept only while ActivityLifecycleManager reports the app in the background;
        // otherwise it closes as soon as it starts.
        if (!ActivityLifecycleManager.inBackground) {
            finish();
        }
    }

}
