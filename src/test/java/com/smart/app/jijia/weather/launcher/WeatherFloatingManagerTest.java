package com.smart.app.jijia.weather.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

import app.launch.ActivityLifecycleManager;
import app.launch.PreferenceHelper;
import starter.AppStart;

/**
 * The desktop float: switched on in the mine tab with the overlay permission granted, the home city's weather warning
 * shows as an overlay card when the phone is unlocked, then as a floating ball; the ball's panel opens the warning
 * on the main screen and takes the float away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class WeatherFloatingManagerTest {

    @After
    public void freshProcess() {
        WidgetService.isRunning = false; // the next test starts a new process
    }

    @Test
    public void switchedOnTheHomeCitysWarningFloatsOverTheDesktop() throws Exception {
        // A fresh process: no unlock receiver yet, no screens of earlier tests counted as shown.
        WidgetService.isRunning = false;
        ((Set<?>) ReflectionHelpers.getField(ActivityLifecycleManager.getInstance(), "startedActivities")).clear();
        // and no float or card holder bound to an earlier test's application
        ReflectionHelpers.setStaticField(WeatherFloatingManager.class, "instance", null);
        ReflectionHelpers.setStaticField(CardContainer.class, "instance", null);
        ActivityController<? extends Activity> controller = AppStart.mainWithCity("北京");
        Activity main = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.click(main.getWindow().getDecorView(), "我的");
        AppStart.waitMs(500);
        ShadowSettings.setCanDrawOverlays(true);
        while (shadowOf(app).getNextStartedService() != null) {
            // the start-up's own service starts
        }
        main.findViewById(R.id.switchLauncherFloat).performClick();
        AppStart.waitMs(300);
        assertTrue(PreferenceHelper.getBoolean2("switch_launcher_float", false));
        Intent start = shadowOf(app).getNextStartedService();
        assertTrue(start.getBooleanExtra("IsWidget", false));
        Robolectric.buildService(WidgetService.class, start).create().startCommand(0, 1);

        // The user leaves the app and later unlocks the phone.
        controller.pause().stop();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        View card = null;
        for (int i = 0; i < 50 && card == null; i++) {
            AppStart.waitMs(100);
            card = overlay("大风蓝色预警");
        }
        assertNotNull("warning card shown", card);
        assertNotNull(AppStart.find(card, "北京气象台发布"));

        // Five seconds later the card gives way to the floating ball.
        AppStart.waitMs(5500);
        assertNull(overlay("大风蓝色预警"));
        View ball = ball();
        assertNotNull("floating ball shown", ball);

        // The ball opens its panel; "more" opens the warnings of the home city and takes the float away.
        ball.performClick();
        AppStart.idle();
        View panel = null;
        for (View v : windows().getViews()) {
            if (v.findViewById(R.id.more) != null) {
                panel = v;
            }
        }
        assertNotNull("panel shown", panel);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before
        }
        panel.findViewById(R.id.more).performClick();
        Intent open = null;
        for (int i = 0; i < 50 && open == null; i++) {
            AppStart.waitMs(100);
            open = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("deskwarningBox", open.getStringExtra("from"));
        assertEquals(2, open.getIntExtra("to", 0));
        assertNull(ball());
    }

    private static ShadowWindowManagerImpl windows() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
    }

    private static View overlay(String text) {
        for (View v : windows().getViews()) {
            if (AppStart.find(v, text) != null) {
                return v;
            }
        }
        return null;
    }

    private static View ball() {
        for (View v : windows().getViews()) {
            if (v.findViewById(R.id.icon) != null && v.findViewById(R.id.tvTitle) == null) {
                return v;
            }
        }
        return null;
    }
}
