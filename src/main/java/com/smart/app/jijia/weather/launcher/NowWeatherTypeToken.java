/*
 * Gson TypeToken subclass carrying the NowWeather type for serialization, holding the callback
 * that created it.
 */
package com.smart.app.jijia.weather.launcher;

import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.NowWeather;

class NowWeatherTypeToken extends TypeToken<NowWeather> {
    final NowWeatherCallback callback;

    NowWeatherTypeToken(NowWeatherCallback callback) {
        this.callback = callback;
    }
}
