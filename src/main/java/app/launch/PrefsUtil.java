package app.launch;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.app.jijia.weather.WeatherApplication;

public class PrefsUtil {
    public static int getInt2(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static SharedPreferences.Editor edit2() {
        return prefs().edit();
    }

    /**
     * Each call looks up "custom_preferences" again; Android returns the same cached
     * SharedPreferences object for that name within the process.
     */
    static SharedPreferences prefs() {
        return WeatherApplication.getInstance().getSharedPreferences("custom_preferences", Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk asynchronously, but a read right after sees the new value in memory.
     */
    public static void putInt2(String key, int val) {
        edit2().putInt(key, val).apply();
    }

    public static void putLong2(String key, long val) {
        edit2().putLong(key, val).apply();
    }

    public static void remove2(String key) {
        edit2().remove(key).apply();
    }
}
