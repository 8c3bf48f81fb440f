/*
 * Keeps the app's alive-days count, as held by AppDataManager's AliveDaysModel. refresh() must run
 * before the count reflects stored data: it attaches a JSON store backed by app preferences under
 * "alive_days", then asks the model to re-check. isEvenDay() tests the parity of the count read
 * back from the model.
 */
package app.analytics;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.data.AliveDaysModel;
import com.smart.system.commonlib.data.AppDataManager;

import app.launch.PreferenceHelper;

public class AliveDaysUtils {

    private static long lastCallTime = 0;

    /**
     * True for 0, 2, 4 and so on; for example, 7 % 2 is 1, so day 7 gives false.
     */
    public static boolean isEvenDay() {
        return getAliveDays() % 2 == 0;
    }


    public static int getAliveDays() {
        return AppDataManager.getAliveDaysModel().getAliveDays();
    }

    /**
     * A new preference-backed store is attached on every call, so the model always reads and
     * writes the "alive_days" key before checkAliveDays runs.
     */
    public static void refresh(boolean force) {
        DebugLogUtil.debug("AliveDaysUtils", "start");
        // 距上次调用不足1秒时不强制刷新
        if (Math.abs(System.currentTimeMillis() - lastCallTime) <= 1000) {
            force = false;
        }
        AppDataManager.getAliveDaysModel().setStore(new AliveDaysModel.JsonStore() {
            @Override
            public String readJson() {
                return PreferenceHelper.getString2("alive_days", null);
            }

            @Override
            public boolean writeJson(String json) {
                PreferenceHelper.putStringApplied("alive_days", json);
                return true;
            }
        });
        AppDataManager.getAliveDaysModel().checkAliveDays(WeatherApplication.getInstance(), force);
    }
}
