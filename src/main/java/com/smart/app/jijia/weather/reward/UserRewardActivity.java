/*
 * Hosts the ad-removal combo purchase screen. onCreate sets orientation and system bar colors,
 * inflates the layout and builds a UserRewardView into rootLayout, which registers itself on
 * EventBus; onDestroy undoes that registration. The static start methods record the entry point in
 * the shared source field before launching. onResume reports an exposure event with that source.
 * Opening the page also clears the reward red dot.
 */
package com.smart.app.jijia.weather.reward;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.ActivityUserRewardBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.dialog.NoAdRenewDialog;

/**
 * 去广告套餐购买页面
 */
public class UserRewardActivity
        extends BaseActivity {

    private ActivityUserRewardBinding binding;
    private UserRewardView rewardView;
    private ExtraParams params;
    /**
     * The analytics entry point. It is static so UserRewardView can read it when reporting clicks
     * and payments, and it keeps whatever the last start method set.
     */
    public static String source = "adCorner";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ImmersionBar.with(this).statusBarColorInt(0).statusBarDarkFont(false).navigationBarColorInt(-16777216).init();
        DebugLogUtil.d(TAG, "onCreate");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_reward);
        // Runs before the view is built, leaving params null when there is no intent.
        parseIntent();

        rewardView = new UserRewardView();
        rewardView.bind(this, binding.rootLayout);
        NoAdRenewDialog.setRewardRedDot(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardView != null) {
            // Pairs with the register in UserRewardView.bind, and clearing the field prevents a
            // second unregister.
            rewardView.unregister2();
            rewardView = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DebugLogUtil.d(TAG, "onNewIntent");
        super.onNewIntent(intent);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Two exposure events are sent, one tagged with the entry source and one without.
        EventReporter.onEvent("no_ad_menu_exp", DataMap.create().putString("from", source));
        EventReporter.onEvent("no_ad_menu_exp");

    }

    public static class ExtraParams {
        /**
         * Reads nothing from the intent, so the result is always an empty instance.
         */
        public static ExtraParams fromIntent(Intent intent) {
            ExtraParams params = new ExtraParams();
            return params;
        }
    }


    /**
     * 奖励结束处理
     */
    public void onRewardClosed() {
    }


    /**
     * 支付完成
     */
    public void onPayFinished() {
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            DebugLogUtil.d(TAG, "intent is null");
            return;
        }
        params = ExtraParams.fromIntent(intent);
    }

    public static void startFromAdCorner(Context context) {
        source = "adCorner";
        Intent intent = new Intent(context, UserRewardActivity.class);
        // CLEAR_TOP brings an existing instance in the task to the front, and NEW_TASK lets
        // callers start it from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startFromDialog(Context context) {
        source = "dialog";
        Intent intent = new Intent(context, UserRewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startFromMine(Context context) {
        source = "mine";
        Intent intent = new Intent(context, UserRewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
