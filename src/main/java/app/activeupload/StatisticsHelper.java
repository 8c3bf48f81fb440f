/*
 * Builds fixed analytics events for desktop widgets, back navigation and voice playback and sends
 * them through EventReporter. Two reports are limited by preferences. The widget-pin support
 * report runs once, guarded by a flag that defaults to true and is cleared after sending. The
 * auto-voice state report runs at most once per formatted calendar day.
 */
package app.activeupload;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinHelper;
import com.smart.app.jijia.weather.utils.DateUtils;

import app.launch.PreferenceHelper;

import java.util.Date;

public class StatisticsHelper {

    public static void onDesktopWidgetAdded() {
        EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_widget_added");
    }

    public static void onBottomBackClick() {
        // Both back-navigation events share one event id and differ only in the situation value.
        EventReporter.onEvent("info_back_weather_click", DataMap.create().putString("situation", "bottomBack"));
    }

    public static void onReturnWeatherClick() {
        EventReporter.onEvent("info_back_weather_click", DataMap.create().putString("situation", "returnWeather"));
    }

    public static void reportDesktopSupportDirectAdd() {
        if (PreferenceHelper.getBoolean2("statis_support_system_add_widget", true)) {
            // Only the exact status system_support maps to true; any other status reports false.
            String pinResult = new DesktopWidgetPinHelper(WeatherApplication.getInstance()).getPinSupportStatus();
            EventReporter.onEvent(WeatherApplication.getInstance(), "desktop_support_direct_add", com.smart.system.commonlib.analysis.DataMap.create()
                    .putString("result", (pinResult.equals("system_support") ? "true" : "false")));

            // Cleared after sending, so later calls skip the report.
            PreferenceHelper.putBooleanAsync("statis_support_system_add_widget", false);
        }
    }

    public static void onVoicePlayKeyClick(String action, String modelName) {
        EventReporter.onEvent(WeatherApplication.getInstance(), "voice_playkey_click", com.smart.system.commonlib.analysis.DataMap.create()
                .putString("action", action)
                .putString("modelName", modelName));
    }

    public static void reportAutoVoiceState() {
        Date curDate = new Date();
        // Compares day strings, not timestamps. On the first run the stored date is null, which
        // never equals today's string, so the first call reports.
        String curDateStr = DateUtils.dateParser.get().format(curDate);

        String historyStatDateStr = PreferenceHelper.getString2("laste_stat_voice_switch_date", null);

        if (!curDateStr.equals(historyStatDateStr)) {
            // The defaults differ: weather auto-play reads as open when unset, while news
            // auto-play reads as closed.
            EventReporter.onEvent(WeatherApplication.getInstance(), "auto_voice_wether_state", com.smart.system.commonlib.analysis.DataMap.create()
                    .putString("state", (PreferenceHelper.getBoolean2("switch_auto_play_weather", true) ? "open" : "close")));

            EventReporter.onEvent(WeatherApplication.getInstance(), "auto_voice_info_state", com.smart.system.commonlib.analysis.DataMap.create()
                    .putString("state", (PreferenceHelper.getBoolean2("switch_auto_play_news", false) ? "open" : "close")));

            // Saving today's string stops further reports until the formatted date changes.
            PreferenceHelper.putStringApplied( "laste_stat_voice_switch_date", curDateStr);
        }
    }
}
