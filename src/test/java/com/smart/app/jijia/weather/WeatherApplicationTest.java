package com.smart.app.jijia.weather;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launch.PreferenceHelper;
import starter.AppStart;

/**
 * The consent gate: WeatherApplication.onCreate starts the SDKs (initSdks, whose ad start sets isAdInitialized)
 * only once the user has agreed (pref user_auth).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class WeatherApplicationTest {

    @BeforeClass
    public static void localServer() throws Exception {
        // All HTTP of the app goes to the server stand-in on 127.0.0.1.
        AppStart.server();
    }

    @Test
    public void onCreateInitsSdksOnlyWithUserAuth() throws Exception {
        WeatherApplication app = ApplicationProvider.getApplicationContext();
        // The flag is static: an earlier test of this JVM may have set it.
        java.lang.reflect.Field flag = WeatherApplication.class.getDeclaredField("mAdInitialized");
        flag.setAccessible(true);
        flag.setBoolean(null, false);
        // Fresh preferences: no consent yet.
        app.onCreate();
        assertFalse(WeatherApplication.isAdInitialized());

        PreferenceHelper.putBoolean("user_auth", true);
        app.onCreate();
        assertTrue(WeatherApplication.isAdInitialized());
    }
}
