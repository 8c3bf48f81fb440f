/*
 * Returns absolute paths for the app's cache and files directories. It prefers the app-specific
 * external ones when external storage is mounted. It uses the internal ones from the application
 * instance when storage isn't mounted or the external lookup throws.
 */
package com.smart.app.jijia.weather.utils;

import android.os.Environment;

import com.smart.app.jijia.weather.WeatherApplication;

public class StorageUtils {

    public static String getCacheDirectory() {
        if (isExternalStorageMounted()) {
            try {
                // getExternalCacheDir can return null while storage is unavailable; the exception
                // that follows falls through to the internal directory.
                return WeatherApplication.getInstance().getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                // fall back to internal storage
            }
        }

        return WeatherApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    public static String getFilesDirectory() {
        if (isExternalStorageMounted()) {
            try {
                // Passing null asks for the root of the app's external files directory rather than
                // a typed subfolder.
                return WeatherApplication.getInstance().getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
                // fall back to internal storage
            }
        }

        return WeatherApplication.getInstance().getFilesDir().getAbsolutePath();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
