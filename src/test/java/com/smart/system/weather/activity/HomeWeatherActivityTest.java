/*
 * Robolectric tests for the weather page and its location helper. One test puts a position in
 * system properties, grants location permissions, starts AppStart's server and builds
 * HomeWeatherActivity with the extra from=infoStream, then checks the area label, a temperature
 * text and the hidden location tips. The other test installs a shadow whose LocationClient
 * constructor throws, asks BaiduMapLocationHelper for a location with a 1000 ms timeout, and runs
 * the main looper for one second to read the error the callback received.
 */
package com.smart.system.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.infostream.R;
import com.smart.system.weather.bean.LocationBean;
import com.smart.system.weather.location.BaiduMapLocationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import starter.AppStart;
import testsupport.ShadowRetrofitPlatform;

/** The info stream's weather page, opened by its intent (extra from), shows the server's weather for the located position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class, instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class HomeWeatherActivityTest {

    /**
     * System properties are shared by the whole JVM, so the three location keys are removed after
     * each test to keep them out of later tests in the same run.
     */
    @After
    public void clearLocation() {
        System.clearProperty("weather.location.lat");
        System.clearProperty("weather.location.lon");
        System.clearProperty("weather.location.district");
    }

    private Activity open() throws Exception {
        // The server is started before the activity is built, so requests made while the activity
        // sets up can be answered.
        AppStart.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWeatherActivity.class).putExtra("from", "infoStream");
        Activity activity = Robolectric.buildActivity(HomeWeatherActivity.class, intent).setup().get();
        // The fixed 3000 ms wait lets the page's asynchronous work finish before the assertions
        // read its views.
        AppStart.waitMs(3000);
        return activity;
    }

    @Test
    public void showsTheLocatedDistrictsWeather() throws Exception {
        // The position is set before open() builds the activity; these are the same three keys
        // clearLocation removes.
        System.setProperty("weather.location.lat", "39.92");
        System.setProperty("weather.location.lon", "116.44");
        System.setProperty("weather.location.district", "朝阳区");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity activity = open();
        assertEquals("朝阳区", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        assertNotNull(AppStart.find(activity.getWindow().getDecorView(), "6°"));
        assertEquals(View.GONE, activity.findViewById(R.id.location_tips).getVisibility());
    }

    /**
     * Every LocationClient built with a Context throws while this shadow is active, so the helper
     * cannot create its client.
     */
    @Implements(LocationClient.class)
    public static class ShadowFailingLocationClient {
        @Implementation
        protected void __constructor__(Context context) throws Exception {
            throw new IllegalStateException("no location service");
        }
    }

    /** A location client that fails to build still answers the request, with the timeout's error. */
    @Test
    @Config(application = Application.class, shadows = ShadowFailingLocationClient.class)
    public void aFailedLocationClientAnswersAtTheTimeout() {
        // A one-element array lets the anonymous callback store its answer where the test can read
        // it afterwards.
        final String[] answer = new String[1];
        new BaiduMapLocationHelper(RuntimeEnvironment.getApplication()).requestLocation(1000, new BaiduMapLocationHelper.LocationCallback() {
            @Override
            public void onError(int code, String reason) {
                answer[0] = code + " " + reason;
            }

            @Override
            public void onSuccess(LocationBean bean) {
                answer[0] = "located";
            }
        });
        // Running the main looper for one second matches the 1000 ms timeout given to
        // requestLocation, so tasks posted for up to that delay run here.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // onError joins its code and reason with a space, so this expects error code 2 with its
        // reason text.
        assertEquals("2 定位失败", answer[0]);
    }
}
