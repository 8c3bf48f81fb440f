/*
 * Persists the last known coordinates and location type in preferences and reads them back through
 * a lazily created singleton. A stored pair of zero longitude and zero latitude is read as no
 * location. As a result, saving exactly 0,0 later reads back as null coordinates.
 */
package app.location;

import android.content.SharedPreferences;

import com.smart.app.jijia.weather.DebugLogUtil;

import app.launch.PreferenceHelper;

/**
 * 地理位置缓存
 *
 */
public class LocationCache {

    public static class LocationInfo {
        public final Float longitude;
        public final Float latitude;
        public final String locationType;

        public LocationInfo(Float longitude, Float latitude, String locationType) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.locationType = locationType;
        }
    }

    private static volatile LocationCache instance = null;

    /**
     * Uses double-checked locking; the volatile field makes a fully constructed instance visible
     * to other threads.
     */
    public static LocationCache getInstance() {
        if (instance == null) {
            synchronized (LocationCache.class) {
                if (instance == null) {
                    instance = new LocationCache();
                }
            }
        }
        return instance;
    }

    private LocationCache() {
    }

    public LocationInfo loadLocation() {
        Float longitude = PreferenceHelper.getFloat2("longitude", 0.f);
        Float latitude = PreferenceHelper.getFloat2("latitude", 0.f);
        String locationType = PreferenceHelper.getString2("locationType", null);
        DebugLogUtil.debugFormat("LocationInfo", "longitude: %f, latitude: %f, locationType: %s",longitude,latitude,locationType);
        // Both values are zero when nothing was saved, because 0 is the read default, so this
        // marks "no location". A single zero coordinate is kept as it is.
        if (longitude == 0.f && latitude == 0.f) {
            longitude = null;
            latitude = null;
        }
        return new LocationInfo(longitude, latitude, locationType);
    }

    public LocationInfo defaultLocation() {
        // Unlike loadLocation, this gives real zero coordinates rather than nulls.
        return new LocationInfo(0.f, 0.f, "");
    }

    public void saveLocation(float longitude, float latitude, String locationType) {
        SharedPreferences.Editor editor = PreferenceHelper.getEditor();
        editor.putFloat("longitude", longitude);
        editor.putFloat("latitude", latitude);
        editor.putString("locationType", locationType);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
