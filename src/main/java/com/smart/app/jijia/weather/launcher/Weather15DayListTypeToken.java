/*
 * Gson TypeToken subclass that carries the generic List<Weather15DayBean> type, which a plain
 * class literal cannot express, for serialization by NowWeatherCallback.
 */
package com.smart.app.jijia.weather.launcher;

import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.List;

class Weather15DayListTypeToken extends TypeToken<List<Weather15DayBean>> {
    final NowWeatherCallback callback;

    Weather15DayListTypeToken(NowWeatherCallback callback) {
        this.callback = callback;
    }
}
