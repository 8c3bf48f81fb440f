/*
 * Robolectric tests of the experience mode a user enters by declining the consent notice, and of
 * its way back to the full app. Each test calls AppStart.server() first. Robolectric does not
 * start the next page by itself, so every step builds the next activity by hand from the intent
 * the previous page asked to start: main screen, decline dialog, experience screen, add-city
 * screen, experience screen again, exit dialog, main screen. The remaining tests check that the
 * experience screen removes its region callback on destroy and that a weather card tap there only
 * shows the exit dialog.
 */
package com.smart.app.jijia.weather.experience.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherViewHolder;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import org.junit.Test;

import app.launch.PreferenceHelper;
import app.weather.ad.RegionWeatherModel;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import starter.AppStart;
import weather.WeatherData;

/** Declining the consent notice: experience mode with the picked city's weather, and its way back to the full app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class ExperienceActivityTest {

    @Test
    public void destroyedScreenNoLongerListensForRegionChanges() throws Exception {
        AppStart.server();
        // The preference is set before the screen is built, so the screen starts with this value
        // already stored.
        PreferenceHelper.putBoolean("interested_region_list_is_empty", false);
        // The count is taken as a baseline because the app or earlier tests may have callbacks
        // registered already; the asserts compare against it rather than against zero.
        int listeners = RegionWeatherModel.getCallbacks().size();
        ActivityController<ExperienceActivity> experience = Robolectric.buildActivity(ExperienceActivity.class).setup();
        assertEquals(listeners + 1, RegionWeatherModel.getCallbacks().size());
        // The full teardown runs in lifecycle order; getting back to the baseline shows the screen
        // removed the one callback it added.
        experience.pause().stop().destroy();
        assertEquals(listeners, RegionWeatherModel.getCallbacks().size());
    }

    @Test
    public void declineShowsTheCitysWeatherInExperienceModeAndExitReturnsToTheFullApp() throws Exception {
        AppStart.server();
        // The launcher intent starts the main screen the way a tap on the app icon would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        AppStart.idle();
        // Declining the notice opens a dialog, whose experience-mode choice is then tapped.
        AppStart.click(main.get().getWindow().getDecorView(), "不同意");
        AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "进入体验模式");

        Intent experience = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ExperienceActivity.class.getName(), experience.getComponent().getClassName());
        // no city yet: the experience screen sends the user to the add-city screen first
        ActivityController<ExperienceActivity> first = Robolectric.buildActivity(ExperienceActivity.class, experience).setup();
        Intent addCity = Shadows.shadowOf(first.get()).getNextStartedActivity();
        assertEquals(AddCityActivity.class.getName(), addCity.getComponent().getClassName());
        ActivityController<AddCityActivity> add = Robolectric.buildActivity(AddCityActivity.class, addCity).setup();
        AppStart.waitMs(1000);
        assertNull(AppStart.find(add.get().getWindow().getDecorView(), "未找到相关城市")); // nothing searched yet
        // Picking the city from the list makes the add-city screen ask for the experience screen
        // again.
        AppStart.click(add.get().getWindow().getDecorView(), "北京");
        AppStart.waitMs(1000);

        Intent back = Shadows.shadowOf(add.get()).getNextStartedActivity();
        assertEquals(ExperienceActivity.class.getName(), back.getComponent().getClassName());
        Activity exp = Robolectric.buildActivity(ExperienceActivity.class, back).setup().get();
        // The long wait lets the city's weather load; 多云 and 5 are the values this test expects
        // for 北京.
        AppStart.waitMs(3000);
        assertEquals("北京", ((TextView) exp.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("多云", ((TextView) exp.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("5", ((TextView) exp.findViewById(R.id.tv_temperature)).getText().toString());

        // 退出体验模式 → 同意并使用完整服务: the full app opens and asks for consent
        AppStart.click(exp.getWindow().getDecorView(), "退出体验模式");
        AppStart.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并使用完整服务");
        Intent full = Shadows.shadowOf(exp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), full.getComponent().getClassName());
        Activity again = Robolectric.buildActivity(MainActivity.class, full).setup().get();
        AppStart.idle();
        // The rebuilt main screen shows the consent notice again, found by its "同意" text.
        assertNotNull(AppStart.find(again.getWindow().getDecorView(), "同意"));
    }

    /** On the experience screen a tap on the current-weather card shows the exit dialog and opens no other page. */
    @Test
    public void currentWeatherCardTapShowsTheExitDialogOnly() throws Exception {
        AppStart.server();
        ActivityController<ExperienceActivity> controller = Robolectric.buildActivity(ExperienceActivity.class).setup();
        ExperienceActivity exp = controller.get();
        // Reading the pending start here also clears it, so the assertNull at the end sees only
        // starts caused by the card tap.
        Shadows.shadowOf(exp).getNextStartedActivity(); // no city yet: the add-city screen was asked for
        // The card is inflated with no parent and bound by hand, so it is tested apart from any
        // list on the screen.
        View card = LayoutInflater.from(exp).inflate(R.layout.holder_weather, null, false);
        WeatherViewHolder holder = new WeatherViewHolder(exp, card, 1, null);
        WeatherData data = new WeatherData();
        data.setAddedRegion(new AddedRegion());
        // An empty AddedRegion and an empty payload list are enough to bind the card before the
        // tap.
        holder.onPartialBind(data, 0, Collections.emptyList());

        card.performClick();
        AppStart.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppStart.find(dialog.getWindow().getDecorView(), "同意并使用完整服务"));
        assertNull(Shadows.shadowOf(exp).getNextStartedActivity());
    }
}
