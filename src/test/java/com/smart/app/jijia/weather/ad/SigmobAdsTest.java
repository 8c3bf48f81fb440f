package com.smart.app.jijia.weather.ad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SmartVoiceBroadcastActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.WeatherServer;

import starter.AppStart;
import testsupport.WaitFor;

/**
 * The splash and reward slots through the Sigmob ("SM" -> app/ads SplashAdHandler, RewardAdHandler) and ToBid
 * ("Tobid" -> app/partner WindmillSplashAd) partners, from the program's start; the server's ad config names each
 * slot's partner and a slot id of this test's own, which the partner's placeholder shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class SigmobAdsTest {
    private static final File DATA = new File("stubs/data/server-data.json");

    @After
    public void restore() throws Exception {
        WeatherServer.useData(DATA);
    }

    @Test
    public void sigmobSplashClosesToTheHome() throws Exception {
        serve("\"A1353\":[{\"partnerName\":\"SM\",\"partnerAppId\":\"7001\",\"partnerPosId\":\"sm_splash_01\",\"adType\":1}]");
        Activity main = nextStart();

        // its placeholder (full screen) ends by itself; the end reaches the splash screen, which gives way to the home
        WaitFor.until("the splash is gone", () -> main.findViewById(R.id.splash_ad) == null);
        assertNotNull("the Sigmob splash placeholder was shown", dialog("sm_splash_01"));
        WaitFor.until("the home shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
    }

    @Test
    public void toBidSplashEndsByItselfWithoutSkip() throws Exception {
        serve("\"A1353\":[{\"partnerName\":\"Tobid\",\"partnerAppId\":\"6001\",\"partnerPosId\":\"tb_splash_01\",\"adType\":1}]");
        Activity main = nextStart();

        // no tap on 跳过: the ToBid splash's own end (WindmillSplashAd's dismiss) closes the splash screen
        WaitFor.until("the splash is gone", () -> main.findViewById(R.id.splash_ad) == null);
        assertTrue(MobclickAgent.getRecorded().stream().anyMatch(e -> e.contains("splash_ad") && e.contains("event=onADDismissed")));
        WaitFor.until("the home shows 北京", () -> "北京".contentEquals(((TextView) main.findViewById(R.id.tv_location)).getText()));
    }

    @Test
    public void sigmobRewardTipGoesWhenTheVideoCloses() throws Exception {
        serve("\"J1123\":[{\"partnerName\":\"SM\",\"partnerAppId\":\"7001\",\"partnerPosId\":\"sm_reward_01\",\"adType\":10}]");
        AppStart.mainWithCity("北京");
        // the widgets' deep link to the broadcast of the city; the config ("amam" 0) asks for the reward video first
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("listenweatherinternal://voicebroadcast?voiceRegionId="
                + AppStart.firstRegion().getId() + "&voiceWidgetId=411"));
        Activity page = Robolectric.buildActivity(SmartVoiceBroadcastActivity.class, link).setup().get();
        AppStart.waitMs(2000);
        AppStart.click(page.getWindow().getDecorView(), "全部播报");
        WaitFor.until("Sigmob reward video placeholder", () -> dialog("sm_reward_01") != null && dialog("sm_reward_01").isShowing());
        Dialog video = dialog("sm_reward_01");
        String tip = page.getString(R.string.reward_custom_view_tip);
        WaitFor.until("the tip while the video plays", () -> AppStart.find(page.getWindow().getDecorView(), tip) != null);

        AppStart.click(video.getWindow().getDecorView(), "关闭");

        assertNull("the tip is gone once the video closed", AppStart.find(page.getWindow().getDecorView(), tip));
    }

    /** Serves the example data with these slots ("slot":[sources]) as its whole ad config. */
    private static void serve(String slots) throws Exception {
        StringBuilder json = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get(DATA.getPath()), StandardCharsets.UTF_8)) {
            json.append(line.startsWith(",\"adConfig\":") ? ",\"adConfig\":{" + slots + "}" : line).append('\n');
        }
        AppStart.serve(json.toString());
    }

    /** The first start with 北京, then the user leaves and opens the app again. */
    private static Activity nextStart() throws Exception {
        AppStart.mainWithCity("北京").pause().stop().destroy();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        AppStart.idle();
        return main;
    }

    /**
     * The last dialog shown (it may be closed again) whose placeholder shows this partner slot id first, or null. A
     * running animation (the splash's progress bar) lets the host's clock run on, so a splash may already have ended.
     */
    private static Dialog dialog(String partnerPosId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (AppStart.first(d.getWindow().getDecorView(), v -> v instanceof TextView
                    && ((TextView) v).getText().toString().startsWith(partnerPosId)) != null) {
                found = d;
            }
        }
        return found;
    }
}
