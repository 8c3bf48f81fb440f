/*
 * Thin wrappers over StatsAgent for sending analytics events, with overloads that fall back to the
 * WeatherApplication instance as context. onEventAfterAuth defers an event to BackgroundTaskRunner
 * and sends it only when authorization is recorded, either in MainActivity.authSuccess or in the
 * stored user_auth preference. Before sending, it clears the ad preload flag and asks
 * AppConfigManager to check the config for enter_app.
 */
package app.activeupload;

import android.content.Context;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.system.commonlib.BackgroundTaskRunner;

import app.launch.PreferenceHelper;
import app.stats.StatsAgent;
import app.weather.ad.AppConfigManager;

import java.util.Map;

public class EventReporter {

    public static void onEventAfterAuth(final String eventId, final Map<String, String> values) {
        BackgroundTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // If neither source shows authorization, the event is dropped, not queued.
                if (MainActivity.authSuccess
                        || PreferenceHelper.getBoolean2("user_auth", false)) {
                    AdPlateViewHolder.preLoaded = false;
                    AppConfigManager.getInstance().checkConfig(WeatherApplication.getInstance(), "enter_app");
                    EventReporter.onEvent(WeatherApplication.getInstance(), eventId, values);
                }
            }
        });
    }

    public static void onEvent(Context context, String eventId) {
        StatsAgent.onEvent(context, eventId);
    }

    public static void onEvent(String eventId) {
        onEvent(WeatherApplication.getInstance(), eventId);
    }

    public static void onEvent(Context context, String eventId, String attr) {
        StatsAgent.onEvent(context, eventId, attr);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        // Logs the map's values under the jiating tag before forwarding them.
        DebugLogUtil.debug("jiating", "onEvent.." + eventId + "values" + values.values());
        StatsAgent.onEvent(context, eventId, values);
    }

    public static void onEvent(String eventId, Map<String, String> values) {
        onEvent(WeatherApplication.getInstance(), eventId, values);
    }

}
