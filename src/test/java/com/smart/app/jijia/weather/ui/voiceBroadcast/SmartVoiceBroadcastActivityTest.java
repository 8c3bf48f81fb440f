package com.smart.app.jijia.weather.ui.voiceBroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.smart.app.jijia.weather.WeatherApplication;
import com.google.gson.Gson;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.forecast.ViewHolderData;
import starter.AppStart;
import testsupport.WaitFor;
import weather.broadcast.WeatherContentHelper;

/**
 * The voice broadcast screen, opened by its deep link for the added city, plays its cards; playing all of them
 * (after the reward video that the app's config asks for) plays every card to its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class SmartVoiceBroadcastActivityTest {

    @Test
    public void cardOfAnUnknownTypeGetsABlankPage() {
        ViewPager2 pager = new ViewPager2(RuntimeEnvironment.getApplication());
        VoiceViewAdapter adapter = new VoiceViewAdapter(pager.getContext());
        pager.setAdapter(adapter);
        adapter.setData(Arrays.asList(new ViewHolderData<>("", 9)));
        pager.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 360, 640);
        assertEquals(1, ((ViewGroup) pager.getChildAt(0)).getChildCount());
    }

    @Test
    public void deepLinkPlaysTheCitysCardsAndPlayAllPlaysEveryCard() throws Exception {
        AppStart.mainWithCity("北京");
        AddedRegion region = AppStart.firstRegion();
        List<String> started = new ArrayList<>();
        VoicePlayer.PlayListener recorder = recorder(started);
        VoicePlayer.getInstance().addGlobalListener(recorder);
        Object before = WeatherContentHelper.buildBroadcastTexts(region,
                new Gson().fromJson(region.todayWeather, NowWeather.class));
        SmartVoiceBroadcastActivity activity = openByDeepLink(region);

        // Entering the page plays the first card by itself.
        WaitFor.until("the first card plays", () -> !started.isEmpty());
        assertEquals(Arrays.asList("voice_broadcast_today_weather"), started);
        // The first card speaks the text that the broadcast builder makes from the city's stored weather
        // (built at the page's start, so its clock line is that minute or the one before).
        NowWeather now = new Gson().fromJson(region.todayWeather, NowWeather.class);
        Object spoken = activity.items.get(0).getTextLines();
        assertTrue(String.valueOf(spoken), spoken.equals(before) || spoken.equals(WeatherContentHelper.buildBroadcastTexts(region, now)));
        assertEquals(3, activity.items.size());

        // The app's config ("amam" 0) asks for the reward video first: the GroMore placeholder of the reward slot
        // J1123, during which nothing plays; once it was shown and closed, 全部播报 plays every card in turn, each to
        // its last clip (a clip lasts 20 ms on this host).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20, 0));
        AppStart.click(activity.getWindow().getDecorView(), "全部播报");
        WaitFor.until("the reward video", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View video = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("GroMore reward placeholder", AppStart.first(video,
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("J1123")));
        assertEquals("nothing more plays while the video shows", 1, started.size());
        AppStart.click(video, "关闭");
        VoicePlayer player = VoicePlayer.getInstance();
        WaitFor.until("every card played to its end", () -> started.size() >= 4 && !player.isPlaying());
        assertEquals(Arrays.asList("voice_broadcast_today_weather", "voice_broadcast_today_weather",
                "voice_broadcast_15_days", "voice_broadcast_air"), started);
        assertEquals(activity.items.get(2).getVoiceLines(), player.assetPaths);
        assertEquals("the last card ends at its last clip", player.assetPaths.size() - 1, player.currentIndex);
        VoicePlayer.getInstance().removeGlobalListener(recorder);
    }

    @Test
    public void startingAnotherTrackStopsTheOneThatWasPlaying() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<String> stopped = new ArrayList<>();
        VoicePlayer.PlayListener first = new VoicePlayer.PlayListener() {
            public void onItemStart(int index) {
            }

            public void onStart(String trackId) {
            }

            public void onPause(int index) {
            }

            public void onStop(boolean completed, String trackId) {
                stopped.add(trackId);
            }
        };
        VoicePlayer player = VoicePlayer.getInstance();
        player.setSource(RuntimeEnvironment.getApplication(), Arrays.asList("voice/t01.mp3")).playWithListener("first", first);
        assertTrue(player.isPlayingPath("first"));

        player.setSource(RuntimeEnvironment.getApplication(), Arrays.asList("voice/t01.mp3")).playWithListener("second", null);
        assertEquals(Arrays.asList("first"), stopped);
        assertTrue(player.isPlayingPath("second"));
        player.releasePlayer();
    }

    /** The widgets' deep link to the broadcast of this city; returns the page once it shows the city's cards. */
    public static SmartVoiceBroadcastActivity openByDeepLink(AddedRegion region) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("listenweatherinternal://voicebroadcast?voiceRegionId="
                + region.getId() + "&voiceWidgetId=411"));
        SmartVoiceBroadcastActivity activity = Robolectric.buildActivity(SmartVoiceBroadcastActivity.class, link).setup().get();
        WaitFor.until("the broadcast's cards", () -> !activity.items.isEmpty());
        return activity;
    }

    /** Records the ids of the tracks the player starts. */
    static VoicePlayer.PlayListener recorder(final List<String> started) {
        return new VoicePlayer.PlayListener() {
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
    }
}
