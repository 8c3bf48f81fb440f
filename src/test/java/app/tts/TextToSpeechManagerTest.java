package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import weather.broadcast.WeatherContentHelper;

/** The broadcast text of a city, spoken through Android's TextToSpeech in order, segment by segment. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechManagerTest {

    @Test
    public void speaksTheCitysBroadcastTextInOrder() throws Exception {
        useAppResources();
        NowWeather now = nowWeatherFromServer("110108");
        AddedRegion region = new AddedRegion();
        region.setCounty("海淀区");
        List<String> texts = WeatherContentHelper.buildBroadcastTexts(region, now);
        String all = String.join("", texts);
        assertTrue(all, all.contains("今天夜间" + now.getToday().getNightWeather()));
        assertTrue(all, all.contains("最低气温" + now.getToday().getNightTemperature() + "摄氏度"));

        Application app = RuntimeEnvironment.getApplication();
        // A zh-CN engine, as phones ship them, asked for plain Chinese.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        TextToSpeechManager manager = TextToSpeechManager.getInstance();
        manager.init(app);
        TextToSpeech tts = ReflectionHelpers.getField(manager, "tts");
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        List<String> events = new ArrayList<>();
        String reqId = manager.start(app, SpeakParams.create().setReqId("region_now_weather").setScene("region_now_weather")
                .setFallbacks(texts), new OnTTSProgressListenerAdapter() {
            @Override
            public void onStart(@NonNull SpeakItem item) {
                events.add("start");
            }

            @Override
            public void onStartParagraph(@NonNull SpeakItem item, int paragraph, String text) {
                events.add("p" + paragraph);
            }

            @Override
            public void onDone(@NonNull SpeakItem item, boolean interrupted) {
                events.add("done:" + interrupted);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(reqId != null);
        assertEquals(texts, shadowOf(tts).getSpokenTextList());
        assertEquals("start", events.get(0));
        assertEquals("p0", events.get(1));
        assertEquals("p" + (texts.size() - 1), events.get(events.size() - 2));
        assertEquals("done:false", events.get(events.size() - 1));
    }

    /**
     * The text builder reads the app's name through WeatherApplication.getInstance(); tests run on a plain
     * Application, so an un-started WeatherApplication over the test's context answers those reads.
     */
    static void useAppResources() {
        WeatherApplication app = new WeatherApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        ReflectionHelpers.setStaticField(WeatherApplication.class, "mApplication", app);
    }

    /** Today's weather of an area, as the server stand-in answers it from its example data. */
    static NowWeather nowWeatherFromServer(String areaCode) throws Exception {
        Class<?> server = Class.forName("server.WeatherServer");
        int port = (Integer) server.getMethod("start", int.class, File.class)
                .invoke(null, 0, new File("stubs/data/server-data.json").getAbsoluteFile());
        URL url = new URL("http://127.0.0.1:" + port + "/api/weather/forecast/current.do?areaCode=" + areaCode);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            String body = s.next();
            return new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), NowWeather.class);
        }
    }
}
