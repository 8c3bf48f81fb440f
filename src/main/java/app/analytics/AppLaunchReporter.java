/*
 * Sends one "enter_app" event for a launch, built from MainActivity's intent parameters. The
 * source comes from the query-from value and the situation from the type, and either falls back to
 * "default" when it is null or empty.
 */
package app.analytics;

import android.text.TextUtils;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;

import app.activeupload.EventReporter;

/**
 * 上报 enter_app 事件，参数：from、situation，缺省时为 "default"
 */
public class AppLaunchReporter {
    public static void reportLaunch(MainActivity.IntentParams params){
        // With no intent parameters, no event is sent at all, not even one with default values.
        if (params == null) {
            return;
        }
        final String from = !TextUtils.isEmpty(params.getQueryFrom()) ? params.getQueryFrom() : "default";
        final String situation = !TextUtils.isEmpty(params.getType()) ? params.getType() : "default";
        reportEvent(from, situation);
    }

    private static void reportEvent(String source, String situation) {
        DebugLogUtil.debug("ApplicationLaunchStatisticUtil", "reportEventAppLaunched  source:" + source);
        // The event goes through the after-auth path of EventReporter, unlike ExitStateReporter,
        // which uses the plain onEvent.
        EventReporter.onEventAfterAuth(
                "enter_app",
                DataMap.create()
                        .putString("from", source)
                        .putString("situation", situation)
        );
    }
}
