/*
 * Push-notification settings screen with one master switch and three child switches, each backed
 * by a boolean preference. Saved values are loaded before any change listener is attached. After
 * that, child changes keep the master in step and master changes set every child. All four states
 * are written back whenever the activity pauses.
 */
package com.smart.app.jijia.weather.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.MineActivitySubscribeMsgBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.launch.PreferenceHelper;

public class SubscribeMsgActivity extends BaseActivity {
    private SwitchCompat allSwitch;
    /**
     * Index i maps to the preference key suffix _i: 0 is the air switch, 1 the high-temperature
     * switch and 2 the low-temperature switch.
     */
    private SwitchCompat[] childSwitches = new SwitchCompat[3];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        MineActivitySubscribeMsgBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_subscribe_msg);

        // 绑定 SwitchCompat
        allSwitch = binding.masterSwitch;
        childSwitches[0] = binding.airSwitch;
        childSwitches[1] = binding.highTempSwitch;
        childSwitches[2] = binding.lowTempSwitch;

        // 加载已保存状态
        loadSwitchStates();

        // 设置逻辑
        for (int i = 0; i < childSwitches.length; i++) {
            // Listeners are attached only after loadSwitchStates(), so the setChecked calls made
            // while loading do not trigger any master/child syncing.
            childSwitches[i].setOnCheckedChangeListener(this::onChildCheckedChanged);
        }
        allSwitch.setOnCheckedChangeListener(this::onMasterCheckedChanged);

        // 返回
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void onMasterCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // 全关
            for (SwitchCompat sw : childSwitches) sw.setChecked(false);
        } else {
            // 全开
            for (SwitchCompat sw : childSwitches) sw.setChecked(true);
        }
    }

    private void onChildCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 子按钮变化后同步总开关状态
        syncMasterSwitch();
    }

    /**
     * The master is on when at least one child is on, and off only when all three are off. For
     * example, children (off, on, off) turn the master on.
     */
    private void syncMasterSwitch() {
        boolean anyChecked = false;
        for (SwitchCompat sw : childSwitches) {
            if (sw.isChecked()) {
                anyChecked = true;
                break;
            }
        }
        allSwitch.setChecked(anyChecked);
    }

    private void loadSwitchStates() {
        // Master and child keys all default to true, so on a first run every switch shows as on.
        boolean masterState = PreferenceHelper.getBoolean2("notification_push_is_on", true);
        allSwitch.setChecked(masterState);

        for (int i = 0; i < childSwitches.length; i++) {
            boolean childState = PreferenceHelper.getBoolean2("notification_push_is_on_" + i, true);
            childSwitches[i].setChecked(childState);
        }
    }

    private void saveSwitchStates() {
        PreferenceHelper.putBooleanAsync("notification_push_is_on", allSwitch.isChecked());
        for (int i = 0; i < childSwitches.length; i++) {
            PreferenceHelper.putBooleanAsync("notification_push_is_on_" + i, childSwitches[i].isChecked());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving in onPause stores the state however the screen is left, including through the
        // back button that calls finish().
        saveSwitchStates();
    }
}
