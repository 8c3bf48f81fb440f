/*
 * Serializable Gson model for one day of a 15-day forecast, with every value kept as the string
 * received and no parsing. Day and night each get weather text, a weather code, temperature, wind
 * direction and wind power; the rest are air, rain probability, ultraviolet, quality, humidity,
 * sunup, sunset, a list of NowWeather.Hour24List entries and a LifeCondition index. AddedRegion
 * holds a list of these in its runtime-only weather15Days field.
 */
package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Weather15DayBean implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;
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
    @SerializedName("dayWindDirection")
    private String dayWindDirection;
    @Expose
    @SerializedName("dayWindPower")
    private String dayWindPower;
    @Expose
    @SerializedName("nightWeather")
    private String nightWeather;
    @Expose
    @SerializedName("nightWeatherCode")
    private String nightWeatherCode;
    /**
     * Temperatures, wind power, rain probability and humidity are all strings, so any arithmetic
     * on them needs parsing by the caller.
     */
    @Expose
    @SerializedName("nightTemperature")
    private String nightTemperature;
    @Expose
    @SerializedName("nightWindDirection")
    private String nightWindDirection;
    @Expose
    @SerializedName("nightWindPower")
    private String nightWindPower;
    @Expose
    @SerializedName("airPass")
    private String airPass;
    @Expose
    @SerializedName("rainProb")
    private String rainProb;
    @Expose
    @SerializedName("ultraviolet")
    private String ultraviolet;
    @Expose
    @SerializedName("quality")
    private String quality;
    @Expose
    @SerializedName("humidity")
    private String humidity;
    @Expose
    @SerializedName("sunup")
    private String sunup;
    @Expose
    @SerializedName("sunset")
    private String sunset;
    /**
     * Starts empty, so a response without hour24List gives an empty list rather than null, because
     * Gson builds the bean through its no-argument constructor.
     */
    @Expose
    @SerializedName("hour24List")
    private List<NowWeather.Hour24List> hour24List = new ArrayList<>();
    @Expose
    @SerializedName("lifeIndex")
    private LifeCondition lifeIndex;

    /**
     * Setters exist for sunset, sunup, ultraviolet, rainProb, the five day fields and the night
     * weather, code and temperature; the night wind fields, date, airPass, quality, humidity,
     * hour24List and lifeIndex have none here and are set by deserialization.
     */
    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setSunup(String sunup) {
        this.sunup = sunup;
    }

    public void setUltraviolet(String ultraviolet) {
        this.ultraviolet = ultraviolet;
    }

    public String getAirPass() {
        return airPass;
    }

    public String getDate() {
        return date;
    }

    public String getDayTemperature() {
        return dayTemperature;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayWeatherCode() {
        return dayWeatherCode;
    }

    public String getDayWindDirection() {
        return dayWindDirection;
    }

    public String getDayWindPower() {
        return dayWindPower;
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in this bean.
     */
    public List<NowWeather.Hour24List> getHour24List() {
        return hour24List;
    }

    public String getNightTemperature() {
        return nightTemperature;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public String getNightWeatherCode() {
        return nightWeatherCode;
    }

    public String getNightWindDirection() {
        return nightWindDirection;
    }

    public String getNightWindPower() {
        return nightWindPower;
    }

    public String getRainProb() {
        return rainProb;
    }

    public String getSunset() {
        return sunset;
    }

    public String getSunup() {
        return sunup;
    }

    public String getUltraviolet() {
        return ultraviolet;
    }

    public void setDayTemperature(String dayTemperature) {
        this.dayTemperature = dayTemperature;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }

    public void setDayWeatherCode(String dayWeatherCode) {
        this.dayWeatherCode = dayWeatherCode;
    }

    /**
     * Prints date under the label currentDate and leaves out hour24List; lifeIndex prints through
     * LifeCondition.toString.
     */
    @Override
    public String toString() {
        return "Weather15DayBean{" +
                "currentDate='" + date + '\'' +
                ", dayWeather='" + dayWeather + '\'' +
                ", dayWeatherCode='" + dayWeatherCode + '\'' +
                ", dayTemperature='" + dayTemperature + '\'' +
                ", dayWindDirection='" + dayWindDirection + '\'' +
                ", dayWindPower='" + dayWindPower + '\'' +
                ", nightWeather='" + nightWeather + '\'' +
                ", nightWeatherCode='" + nightWeatherCode + '\'' +
                ", nightTemperature='" + nightTemperature + '\'' +
                ", nightWindDirection='" + nightWindDirection + '\'' +
                ", nightWindPower='" + nightWindPower + '\'' +
                ", airPass='" + airPass + '\'' +
                ", rainProb='" + rainProb + '\'' +
                ", ultraviolet='" + ultraviolet + '\'' +
                ", quality='" + quality + '\'' +
                ", humidity='" + humidity + '\'' +
                ", sunup='" + sunup + '\'' +
                ", sunset='" + sunset + '\'' +
                ", lifeIndex=" + lifeIndex +
                '}';
    }

    public void setDayWindDirection(String dayWindDirection) {
        this.dayWindDirection = dayWindDirection;
    }

    public void setDayWindPower(String dayWindPower) {
        this.dayWindPower = dayWindPower;
    }

    public void setNightTemperature(String nightTemperature) {
        this.nightTemperature = nightTemperature;
    }

    public void setNightWeather(String nightWeather) {
        this.nightWeather = nightWeather;
    }

    public void setNightWeatherCode(String nightWeatherCode) {
        this.nightWeatherCode = nightWeatherCode;
    }

    public void setRainProb(String rainProb) {
        this.rainProb = rainProb;
    }
}
