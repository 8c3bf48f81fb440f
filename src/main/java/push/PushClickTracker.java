/*
 * Records a push_click analytics event whose situation field is derived from the notification's
 * reason code.
 */
package push;

import app.activeupload.EventReporter;

import com.smart.app.jijia.weather.analysis.DataMap;

public class PushClickTracker {

    public static void reportClick(String notificationCategory) {
        String situation = situationOf(notificationCategory);

        EventReporter.onEvent("push_click", DataMap.create()
                .putString("situation", situation));
    }

    private static String situationOf(String notificationCategory) {
        String situation;
        // Null is mapped to the empty string first, because switching on a null String throws
        // NullPointerException; it then reaches the default case. For example, reason 3 reports
        // Weather change, while 7 or null reports unknown.
        switch (notificationCategory == null ? "" : notificationCategory) {
            case "1":
                situation = "todayweather"; //todayweather
                break;
            case "2":
                situation = "Warn prompt"; //Warn prompt
                break;
            case "3":
                situation = "Weather change"; // Weather change
                break;
            case "4":
                situation = "temperature change"; // temperature change
                break;
            default:
                situation = "unknown";
                break;
        }
        return situation;
    }
}
