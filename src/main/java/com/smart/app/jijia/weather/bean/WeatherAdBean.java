/*
 * Serializable Gson model pairing an area name with day and night weather text, weather code and
 * temperature, each mapped from the JSON key of the same name. It has no setters, so values come
 * only from deserialization and stay strings as received.
 */
package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherAdBean implements Serializable {
    @Expose
    @SerializedName("dayWeather")
    private String dayWeather;
    @Expose
    @SerializedName("dayWeatherCode")
    private String dayWeatherCode;
    @Expose
    @SerializedName("dayTemperature")
    private String dayTemperature;
    @Expose
    @SerializedName("areaName")
    private String areaName;
    @Expose
    @SerializedName("nightWeather")
    private String nightWeather;
    @Expose
    @SerializedName("nightWeatherCode")
    private String nightWeatherCode;
    @Expose
    @SerializedName("nightTemperature")
    private String nightTemperature;

    /**
     * Each getter returns null for a key absent from the JSON.
     */
    public String getAreaName() {
        return areaName;
    }

    public String getDayTemperature() {
        return dayTemperature;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getNightTemperature() {
        return nightTemperature;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    /**
     * Prints every field, the two codes included; a missing key prints as null.
     */
    @Override
    public String toString() {
        return "WeatherAdBean{" +
                "dayWeather='" + dayWeather + '\'' +
                ", dayWeatherCode='" + dayWeatherCode + '\'' +
                ", dayTemperature='" + dayTemperature + '\'' +
                ", areaName='" + areaName + '\'' +
                ", nightWeather='" + nightWeather + '\'' +
                ", nightWeatherCode='" + nightWeatherCode + '\'' +
                ", nightTemperature='" + nightTemperature + '\'' +
                '}';
    }
}
