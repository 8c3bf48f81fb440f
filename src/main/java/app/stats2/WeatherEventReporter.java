/*
 * Sends weather analytics events through StatsAgent using the weather SDK's context. Each method
 * builds a DataMap of string fields under a fixed event name, covering requests, broadcast start
 * and end, detail page views, download clicks and module slides.
 */
package app.stats2;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.weather.WeatherSdk;

import app.stats.AppError;
import app.stats.StatsAgent;

public class WeatherEventReporter {
    // 国内天气-请求
    public static void reportRequest(String method, boolean isSdkLocation, AppError error) {
        // location_mode is "sdk" when SDK location was used and "ip" otherwise.
        DataMap dataMap = DataMap.create()
                .putString("method", method)
                .putString("location_mode", isSdkLocation ? "sdk" : "ip");
        // Error code and message are added only when an error is given.
        if (error != null) {
            dataMap.putString("errorCode", error.code);
            dataMap.putString("errorMessage", error.message);
        }
        StatsAgent.onEvent(WeatherSdk.getContext(), "weather_request", dataMap);
    }

    // 国内天气-播报
    public static void reportBroadcastStart(String scene, boolean isAuto) {
        StatsAgent.onEvent(WeatherSdk.getContext(),
                "weather_broadcast_start",
                DataMap.create()
                        .putString("scene", scene)
                        .putString("action", isAuto ? "auto" : "manual"));
    }

    // 国内天气-播报
    public static void reportBroadcastEnd(String scene, boolean isAuto, String type, Integer errorCode) {
        // A null errorCode leaves the key out through putStringIfNotNull rather than sending an
        // empty value. For example, 3 is sent as "3".
        DataMap dataMap = DataMap.create()
                .putString("scene", scene)
                .putString("action", isAuto ? "auto" : "manual")
                .putString("endMethod", type)
                .putStringIfNotNull("errorCode", errorCode != null ? errorCode.toString() : null);
        StatsAgent.onEvent(WeatherSdk.getContext(), "weather_broadcast_end", dataMap);
    }

    // 国内天气-国内天气详情页-浏览
    public static void reportDetailExposure(String from) {
        StatsAgent.onEvent(WeatherSdk.getContext(), "weather_detail_exp", DataMap.create().putString("from", from));
    }

    // 国内天气-下载点击统计
    public static void reportDownloadClick(String action) {
        StatsAgent.onEvent(WeatherSdk.getContext(), "weather_download_click", DataMap.create().putString("action", action));
    }

    // 国内天气-模块滑动统计
    public static void reportModuleSlide(String module) {
        StatsAgent.onEvent(WeatherSdk.getContext(), "weather_module_slide", DataMap.create().putString("module", module));
    }
}
