/*
 * Serializable Gson model for one day of a 40-day forecast, with the same day, night, wind, sun
 * and lifeIndex fields as Weather15DayBean but no quality or hourly list, plus an integer
 * compareBeforeTem. @SerializedName pins every JSON key to its field name. getDayNightWeather
 * merges the day and night weather text into one display label.
 */
package com.smart.app.jijia.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Weather40DayBean implements Serializable {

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
    @SerializedName("humidity")
    private String humidity;
    @Expose
    @SerializedName("sunup")
    private String sunup;
    @Expose
    @SerializedName("sunset")
    private String sunset;
    /**
     * Primitive, so it is 0 when the key is missing; unlike the other fields it holds a number,
     * not a string.
     */
    @Expose
    @SerializedName("compareBeforeTem")
    private int compareBeforeTem;
    @Expose
    @SerializedName("lifeIndex")
    private LifeCondition lifeIndex;

    public int getCompareBeforeTem() {
        return compareBeforeTem;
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

    public String getNightTemperature() {
        return nightTemperature;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public String getNightWeatherCode() {
        return nightWeatherCode;
    }

    public String getSunset() {
        return sunset;
    }

    public String getSunup() {
        return sunup;
    }

    /**
     * Replaces null day or night text with "" and writes that back to the fields, so later
     * getDayWeather and toString show "" instead of null. Equal texts give one of them (both empty
     * gives ""), an empty side gives the other side, and otherwise day "A" with night "B" gives
     * "A转B".
     */
    public String getDayNightWeather() {
        if (dayWeather == null) {
            dayWeather = "";
        }
        if (nightWeather == null) {
            nightWeather = "";
        }
        if (dayWeather.equals(nightWeather)) {
            return dayWeather;
        } else if (dayWeather.isEmpty()) {
            return nightWeather;
        } else if (nightWeather.isEmpty()) {
            return dayWeather;
        }

        return dayWeather + "转" + nightWeather;
    }

    /**
     * Only compareBeforeTem has a setter; the other fields change only through deserialization or
     * the null replacement in getDayNightWeather.
     */
    public void setCompareBeforeTem(int compareBeforeTem) {
        this.compareBeforeTem = compareBeforeTem;
    }

    /**
     * Prints date under the label currentDate; once getDayNightWeather has run, null weather texts
     * print as empty.
     */
    @Override
    public String toString() {
        return "Weather40DayBean{" +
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
                ", humidity='" + humidity + '\'' +
                ", sunup='" + sunup + '\'' +
                ", sunset='" + sunset + '\'' +
                ", lifeIndex=" + lifeIndex +
                '}';
    }
}
