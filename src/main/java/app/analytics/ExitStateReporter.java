/*
 * Sends one "exit_state" event, carrying the page being left and a slot value. An empty slot is
 * filled in from the page name before sending.
 */
package app.analytics;

import com.smart.app.jijia.weather.analysis.DataMap;

import app.activeupload.EventReporter;

/**
 * 退出事件上报
 */
public class ExitStateReporter {
    /*
        退出状态信息（exit_state）页面参数：
        page（所在页）：weather、info 等；
        inter（坑位）：为空时按所在页推断，weather 为 info，info 为 index，其余为空。
         */
    private static String resolveInter(String inter, String pageName) {
        // Both arguments must be non-null, since isEmpty and equals are called on them directly.
        // An explicit slot always wins over the page-based default.
        if (!inter.isEmpty()) {
            return inter;
        }
        if (pageName.isEmpty()) {
            return "";
        } else if (pageName.equals("weather")) {
            return "info";
        }
        if (pageName.equals("info")) {
            return "index";
        }
        return "";
    }

    public static void reportExit(String pageName, String inter) {
        String resolved = resolveInter(inter, pageName);
        EventReporter.onEvent(
                "exit_state",
                DataMap.create()
                .putString("page", pageName)
                .putString("inter", resolved));
    }

}
