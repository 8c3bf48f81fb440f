/*
 * Process-wide registry that holds the live WeatherFragment, set by it in onCreate and cleared in
 * onDestroy, so other code can reach the fragment and its activity.
 */
package com.smart.app.jijia.weather.home;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.homeweather.HomeFragment;

public class WeatherFragmentHolder {
    private static WeatherFragmentHolder instance;
    private WeatherFragment weatherFragment;
    private HomeFragment homeFragment;

    private WeatherFragmentHolder() {
    }

    /**
     * Created on first call.
     */
    public static WeatherFragmentHolder getInstance() {
        if (instance == null) {
            instance = new WeatherFragmentHolder();
        }
        return instance;
    }

    public WeatherFragment getWeatherFragment() {
        return weatherFragment;
    }

    /**
     * Reaches MainActivity through the registered fragment; a null fragment, a detached fragment
     * or another activity type throws, and the exception is ignored.
     */
    public void finishMainActivity() {
        try {
            MainActivity activity = (MainActivity) WeatherFragmentHolder.getInstance().getWeatherFragment().getActivity();
            activity.onWidgetAdded();
        } catch (Exception ignored) {
        }
    }

    public void clearWeatherFragment() {
        weatherFragment = null;
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void setWeatherFragment(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }
}
