package com.smart.app.jijia.weather.ui.voiceBroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.smart.app.jijia.weather.WeatherApplication;
import com.google.gson.Gson;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.launch.CallbackRunnable;
import app.weather.ad.RegionWeatherModel;
import starter.AppStart;
import weather.broadcast.WeatherContentHelper;

/** The voice broadcast screen, opened by its deep link for the added city, plays its cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class SmartVoiceBroadcastActivityTest {

    @Test
    public void deepLinkPlaysTheCitysCardsAndPlayAllPlaysEveryCard() throws Exception {
        AppStart.mainWithCity("北京");
        final List<AddedRegion> regions = new ArrayList<>();
        RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call(List<AddedRegion> value) {
                regions.addAll(value);
            }
        }, false);
        for (int i = 0; i < 50 && regions.isEmpty(); i++) {
            AppStart.waitMs(100);
        }
        List<String> started = new ArrayList<>();
        VoicePlayer.PlayListener recorder = new VoicePlayer.PlayListener() {
            public void onItemStart(int index) {
            }

            public void onStart(String trackId) {
                started.add(trackId);
            }

            public void onPause(int index) {
            }

            public void onStop(boolean completed, String trackId) {
            }
        };
        VoicePlayer.getInstance().addGlobalListener(recorder);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("listenweatherinternal://voicebroadcast?voiceRegionId="
                + regions.get(0).getId() + "&voiceWidgetId=411"));
        Object before = WeatherContentHelper.buildBroadcastTexts(regions.get(0),
                new Gson().fromJson(regions.get(0).todayWeather, NowWeather.class));
        SmartVoiceBroadcastActivity activity = Robolectric.buildActivity(SmartVoiceBroadcastActivity.class, link).setup().get();
        AppStart.waitMs(2000);

        // The first card speaks the text that the broadcast builder makes from the city's stored weather
        // (built at the page's start, so its clock line is that minute or the one before).
        AddedRegion city = regions.get(0);
        NowWeather now = new Gson().fromJson(city.todayWeather, NowWeather.class);
        Object spoken = activity.items.get(0).getTextLines();
        assertTrue(String.valueOf(spoken), spoken.equals(before) || spoken.equals(WeatherContentHelper.buildBroadcastTexts(city, now)));
        assertEquals(3, activity.items.size());
        // Entering the page plays the first card by itself.
        assertEquals(Arrays.asList("voice_broadcast_today_weather"), started);

        // The example config has no "amam" value, so the reward gate is off and 全部播报 plays every card in turn.
        AppStart.click(activity.getWindow().getDecorView(), "全部播报");
        AppStart.waitMs(500);
        assertEquals(Arrays.asList("voice_broadcast_today_weather", "voice_broadcast_today_weather",
                "voice_broadcast_15_days", "voice_broadcast_air"), started);
        VoicePlayer.getInstance().removeGlobalListener(recorder);
    }
}
