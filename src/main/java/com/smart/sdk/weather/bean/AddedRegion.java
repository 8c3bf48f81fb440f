/*
 * Holds the SDK page's single region as a plain object serialized by Gson. The located fields and
 * the cached weather JSON live together. getRegionCode and getRegionName choose what to send with
 * a weather request, each falling back from one field to another.
 */
package com.smart.sdk.weather.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * The one region of the SDK weather page: the located position (filled by BaiduLocator) and the
 * weather last fetched for it, kept as JSON in the SDK's prefs.
 * <p>
 * Located fields: o the area code, p the district, q the city, r the province, s the location text
 * (district plus POI, street or town), t the location type (2 = located).
 */
public class AddedRegion {
    @Expose
    public String o;
    @Expose
    public String p;
    @Expose
    public String q;
    @Expose
    public String r;
    @Expose
    public String s;
    @Expose
    public int t;
    /** Title shown for the region; the district of the weather answer. */
    @Expose
    public String name;
    /** Code the weather is asked for; empty lets the server find the area itself. */
    @Expose
    public String areaCode = "";
    @Expose
    public long updateTime;
    @Expose
    public long weatherTime;
    /** The last weather answer (NowWeather) as JSON. */
    @Expose
    public String weatherJson;

    public AddedRegion() {
    }

    public void setLocation(String location) {
        this.s = location;
    }

    public void setWeatherJson(String weatherJson) {
        this.weatherJson = weatherJson;
    }

    /** The area code sent with the weather request: the region's own, else the located one. */
    public String getRegionCode() {
        // Null and empty count the same. With areaCode "" and o "A1", this returns "A1"; if both
        // are empty it returns o as it is, which may be null.
        if (areaCode != null && !areaCode.isEmpty()) {
            return areaCode;
        }
        return o;
    }

    /** The area name sent with the weather request: the located district, else the title. */
    public String getRegionName() {
        // Prefers the located district p, and otherwise returns name, which may itself be null.
        if (p != null && !p.isEmpty()) {
            return p;
        }
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        // weatherJson is left out of the text.
        return "AddedRegion{o=" + o + ", p=" + p + ", q=" + q + ", r=" + r + ", s=" + s + ", t=" + t
                + ", name=" + name + ", areaCode=" + areaCode + ", updateTime=" + updateTime
                + ", weatherTime=" + weatherTime + "}";
    }
}
