package com.smart.app.jijia.weather.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.launch.CallbackRunnable;
import app.weather.ad.RegionWeatherModel;
import starter.AppStart;

/**
 * The live wallpaper: the home city's weather reaches the service as the app sends it; on the host's surface the
 * engine animates falling rain, loads the sun for clear weather, and with the rain switch off keeps rain still.
 * (With legacy graphics the frames are drawn but not readable, so the test reads the particle system they draw.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class WallpagerServiceTest {
    private static final int W = 108;
    private static final int H = 192;

    @Test
    public void engineAnimatesRainAndShowsClearWeather() throws Exception {
        AppStart.mainWithCity("北京");
        Application app = RuntimeEnvironment.getApplication();
        WallpagerService service = Robolectric.buildService(WallpagerService.class).create().get();
        deliver(app, service);
        // The host creates the engine and hands it a surface of the screen's size.
        WallpagerService.WeatherEngine engine = (WallpagerService.WeatherEngine) service.onCreateEngine();
        assertEquals(WallpagerService.WEATHER_CLOUDY, engine.weatherType); // 北京: 多云, 5°
        assertEquals(5, engine.temperature);
        SurfaceHolder holder = engine.getSurfaceHolder();
        ImageReader screen = ImageReader.newInstance(W, H, PixelFormat.RGBA_8888, 2);
        ReflectionHelpers.callInstanceMethod(Surface.class, holder.getSurface(), "transferFrom",
                ReflectionHelpers.ClassParameter.from(Surface.class, screen.getSurface()));
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
        AddedRegion region = homeRegion();

        show(app, service, engine, region, "小雨", "07");
        assertEquals(WallpagerService.WEATHER_RAIN, engine.weatherType);
        assertEquals(100, drops(engine).size());
        int[] before = heights(engine);
        AppStart.waitMs(300);
        assertTrue("frames keep coming", engine.drawing);
        assertFalse("drops fall", Arrays.equals(before, heights(engine)));

        show(app, service, engine, region, "晴", "00");
        assertEquals(WallpagerService.WEATHER_SUNNY, engine.weatherType);
        Bitmap sun = ReflectionHelpers.getField(engine, "sunBitmap");
        assertEquals(W, sun.getWidth());

        // The rain switch of the settings, off: rain shows still, the frames stop.
        WallpagerService.sendWallpaperSwitches(app, true, true, true, false, true);
        deliver(app, service);
        show(app, service, engine, region, "小雨", "07");
        assertFalse(engine.drawing);
        before = heights(engine);
        AppStart.waitMs(300);
        assertArrayEquals(before, heights(engine));
    }

    /** The app sends the home city's weather while the wallpaper is hidden; the user then goes home. */
    private static void show(Application app, WallpagerService service, WallpagerService.WeatherEngine engine,
                             AddedRegion region, String weather, String code) {
        engine.onVisibilityChanged(false);
        region.nowWeather.getCurrent().setWeather(weather);
        region.nowWeather.getCurrent().setWeatherCode(code);
        WallpagerService.sendWeatherData(app, region);
        deliver(app, service);
        engine.onVisibilityChanged(true);
        AppStart.waitMs(700);
    }

    private static List<WallpagerService.WeatherEngine.WeatherParticle> drops(WallpagerService.WeatherEngine engine) {
        return ReflectionHelpers.getField(engine, "particles");
    }

    private static int[] heights(WallpagerService.WeatherEngine engine) {
        List<WallpagerService.WeatherEngine.WeatherParticle> drops = drops(engine);
        int[] y = new int[drops.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = drops.get(i).position.y;
        }
        return y;
    }

    private static AddedRegion homeRegion() {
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
        AddedRegion region = regions.get(0);
        region.nowWeather = new Gson().fromJson(region.todayWeather, NowWeather.class);
        return region;
    }

    /** Hands the service the intents the app started for it, as the system does. */
    private static void deliver(Application app, WallpagerService service) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(WallpagerService.class.getName())) {
                service.onStartCommand(i, 0, 1);
            }
        }
    }
}
