package com.smart.app.jijia.weather.ad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.app.jijia.weather.WeatherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import starter.AppStart;

/**
 * The splash on return (MainActivity.onNewIntent → AbsSplashAdActivity.showSplashAd): only after at least 30 s
 * in the background. The background timer (ad.wrapper.AdCooldownTimer) reads System.currentTimeMillis; with that
 * class instrumented Robolectric answers it from its own clock, so the test moves that clock instead of sleeping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class, instrumentedPackages = {"com.tencent.mm.opensdk", "ad.wrapper.AdCooldownTimer"})
public class SplashReturnTest {

    @Test
    public void splashOnReturnOnlyAfter30sInBackground() throws Exception {
        ActivityController<? extends Activity> main = AppStart.mainWithCity("北京");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

        main.pause().stop();
        AppStart.waitMs(5000);
        main.newIntent(launcher).restart().resume();
        AppStart.idle();
        assertNull(findStart(main.get().getWindow().getDecorView(), "A1353"));

        main.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        AppStart.waitMs(1000);
        main.newIntent(launcher).restart().resume();
        AppStart.idle();
        assertNotNull(findStart(main.get().getWindow().getDecorView(), "A1353"));
    }

    /** The first view whose text starts with this prefix (the splash placeholder shows its slot id first). */
    private static View findStart(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findStart(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
