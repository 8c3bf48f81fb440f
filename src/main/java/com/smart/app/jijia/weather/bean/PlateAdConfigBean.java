/*
 * Gson-mapped ad slot settings holding one list of PlateAdCofig per plate: home, life, 15-day,
 * today, 40-day, aqi, warning and voice. @SerializedName fixes JSON keys that differ from the
 * field names, so "w15DaysplateAd" fills weather15DaysPlateAdCofigList. Each list starts empty,
 * and because Gson builds the object with its no-argument constructor, a key missing from the JSON
 * leaves that list empty.
 */
package com.smart.app.jijia.weather.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PlateAdConfigBean {

    @Expose
    @SerializedName("homeplateAd")
    public List<PlateAdCofig> homePlateAdCofigList = new ArrayList<>();
    @Expose
    @SerializedName("lifeplateAd")
    public List<PlateAdCofig> lifePlateAdCofigList = new ArrayList<>();
    @Expose
    @SerializedName("w15DaysplateAd")
    public List<PlateAdCofig> weather15DaysPlateAdCofigList = new ArrayList<>();
    @Expose
    @SerializedName("todaysplateAd")
    public List<PlateAdCofig> todayPlateAdCofigList = new ArrayList<>();
    @Expose
    @SerializedName("w40DaysplateAd")
    public List<PlateAdCofig> weather40DaysPlateAdCofigList = new ArrayList<>();
    @Expose
    @SerializedName("aqisplateAd")
    public List<PlateAdCofig> aqiPlateAdCofigList = new ArrayList<>();
    @Expose
    @SerializedName("warningPlateAd")
    public List<PlateAdCofig> warningPlateAdCofigList = new ArrayList<>();
    @Expose
    @SerializedName("voicePlateAd")
    public List<PlateAdCofig> voicePlateAdList = new ArrayList<>();

    /**
     * Getters return the lists themselves, so edits made by a caller change this config.
     */
    public List<PlateAdCofig> getAqiPlateAdCofigList() {
        return aqiPlateAdCofigList;
    }

    public List<PlateAdCofig> getHomePlateAdCofigList() {
        return homePlateAdCofigList;
    }

    public List<PlateAdCofig> getLifePlateAdCofigList() {
        return lifePlateAdCofigList;
    }

    public List<PlateAdCofig> getTodayPlateAdCofigList() {
        return todayPlateAdCofigList;
    }

    public List<PlateAdCofig> getVoicePlateAdList(){
        return voicePlateAdList;
    }

    public List<PlateAdCofig> getWarningPlateAdCofigList() {
        return warningPlateAdCofigList;
    }

    public List<PlateAdCofig> getWeather15DaysPlateAdCofigList() {
        return weather15DaysPlateAdCofigList;
    }

    public List<PlateAdCofig> getWeather40DaysPlateAdCofigList() {
        return weather40DaysPlateAdCofigList;
    }

    /**
     * Only the home list is printed; the other seven lists are left out.
     */
    @Override
    public String toString() {
        return "PlateAdConfigBean{" +
                "homePlateAdCofigList=" + homePlateAdCofigList +
                '}';
    }

    /**
     * One ad slot entry: plate id, ad id, aspect ratio, gesture number and native layout name,
     * each read from the JSON key of the same name.
     */
    @Keep
    public static class PlateAdCofig {
        @Expose
        @SerializedName("plateId")
        public String plateId;
        @Expose
        @SerializedName("adId")
        public String adId;
        /**
         * Boxed, so it is null when the key is absent; callers that unbox it to float must check
         * for null first.
         */
        @Expose
        @SerializedName("aspectRatio")
        public Float aspectRatio;
        /**
         * Primitive, so an absent key leaves 0.
         */
        @Expose
        @SerializedName("adGesture")
        public int adGesture;
        /**
         * Private, unlike the other fields of this entry, so it is read only through
         * getNativeAdLayout.
         */
        @Expose
        @SerializedName("nativeAdLayout")
        private String nativeAdLayout;

        public int getAdGesture() {
            return adGesture;
        }

        public String getAdId() {
            return adId;
        }

        public Float getAspectRatio() {
            return aspectRatio;
        }

        public String getNativeAdLayout() {
            return nativeAdLayout;
        }

        public String getPlateId() {
            return plateId;
        }

        @Override
        public String toString() {
            return "PlateAdCofig{" +
                    "plateId='" + plateId + '\'' +
                    ", adId='" + adId + '\'' +
                    ", aspectRatio=" + aspectRatio +
                    ", adGesture=" + adGesture +
                    ", nativeAdLayout='" + nativeAdLayout + '\'' +
                    '}';
        }
    }
}
