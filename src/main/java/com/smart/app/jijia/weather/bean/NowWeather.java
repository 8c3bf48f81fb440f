/*
 * Models one weather response as Serializable beans, mostly holding strings that Gson fills by
 * field name: live conditions, air quality, today's and tomorrow's forecasts, alerts, hourly and
 * 15-day lists, area and health data. Logic sits in derived getters. The day beans decide whether
 * to show a rain probability by searching the weather text for the rain and snow characters.
 * Health filters its categories and, depending on two ad switches, its tips. Tip turns its type,
 * factor and level codes into symptom cards, fallback advice, an image id and a bolded Spannable.
 * No static state is kept.
 */
package com.smart.app.jijia.weather.bean;
import android.text.TextUtils;

import androidx.annotation.Keep;

import reward.NoAdManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.DebugLogUtil;
import ads.AdUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import java.util.Objects;
import app.weather.model2.WeatherCardStyle;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * 实况天气（实时天气）
 * Kept by the shrinker so that reflection-based Gson mapping still finds this class and its field
 * names.
 **/
@Keep
public class NowWeather implements Serializable {

    /**
     * Live conditions exactly as delivered, all as text, with no unit conversion or parsing here.
     * Every exposed field starts as an empty string. When Gson builds the object through the
     * implicit no-arg constructor, a key missing from the payload therefore reads as "" rather
     * than null.
     */
    @Keep
    public static class Current implements Serializable {
        @Expose
        private String temperature = "";// 当前温度
        @Expose
        private String humidity = "";// 湿度
        @Expose
        private String heatIndex = "";// 体感温度
        @Expose
        private String weather = "";// 天气
        @Expose
        private String windDirection = "";// 风向
        @Expose
        private String weatherCode = "";

        private AQIInfo aqiInfo;
        @Expose
        private String windPower = "";

        public AQIInfo getAqiInfo() {
            return aqiInfo;
        }

        public String getHeatIndex() {
            return heatIndex;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public void setAqiInfo(AQIInfo aqiInfo) {
            this.aqiInfo = aqiInfo;
        }

        public void setHeatIndex(String heatIndex) {
            this.heatIndex = heatIndex;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeatherCode(String weatherCode) {
            this.weatherCode = weatherCode;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        /**
         * Nested aqiInfo is printed through its own toString, and a null aqiInfo prints as the
         * word null.
         */
        @Override
        public String toString() {
            return "Current{" +
                    "temperature='" + temperature + '\'' +
                    ", humidity='" + humidity + '\'' +
                    ", heatIndex='" + heatIndex + '\'' +
                    ", weather='" + weather + '\'' +
                    ", windDirection='" + windDirection + '\'' +
                    ", weatherCode='" + weatherCode + '\'' +
                    ", windPower='" + windPower + '\'' +
                    ", aqiInfo=" + aqiInfo +
                    '}';
        }
    }

    /**
     * Air-quality readings kept as strings: the overall index, the quality grade, six pollutant
     * values and four description strings. Nothing here parses or checks them, so a missing key
     * leaves "" and a caller that needs a number must parse it and handle empty text itself.
     */
    @Keep
    public static class AQIInfo implements Serializable {
        @Expose
        private String aqi = "";
        @Expose
        private String quality = "";
        @Expose
        private String pm2p5 = "";
        @Expose
        private String pm10 = "";
        @Expose
        private String so2 = "";
        @Expose
        private String no2 = "";
        @Expose
        private String co = "";
        @Expose
        private String o3 = "";
        @Expose
        private String desc = "";
        @Expose
        private String jkDesc = "";
        @Expose
        private String csDesc = "";
        @Expose
        private String kcDesc = "";

        public String getAqi() {
            return aqi;
        }

        public String getCo() {
            return co;
        }

        public String getCsDesc() {
            return csDesc;
        }

        public String getDesc() {
            return desc;
        }

        public String getJkDesc() {
            return jkDesc;
        }

        public String getKcDesc() {
            return kcDesc;
        }

        public String getNo2() {
            return no2;
        }

        public String getO3() {
            return o3;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm2p5() {
            return pm2p5;
        }

        public String getQuality() {
            return quality;
        }

        public String getSo2() {
            return so2;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public void setCsDesc(String csDesc) {
            this.csDesc = csDesc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setJkDesc(String jkDesc) {
            this.jkDesc = jkDesc;
        }

        public void setKcDesc(String kcDesc) {
            this.kcDesc = kcDesc;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setPm2p5(String pm2p5) {
            this.pm2p5 = pm2p5;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        @Override
        public String toString() {
            return "AQIInfo{" +
                    "aqi='" + aqi + '\'' +
                    ", quality='" + quality + '\'' +
                    ", pm2p5='" + pm2p5 + '\'' +
                    ", pm10='" + pm10 + '\'' +
                    ", so2='" + so2 + '\'' +
                    ", no2='" + no2 + '\'' +
                    ", co='" + co + '\'' +
                    ", o3='" + o3 + '\'' +
                    ", desc='" + desc + '\'' +
                    ", jkDesc='" + jkDesc + '\'' +
                    ", csDesc='" + csDesc + '\'' +
                    ", kcDesc='" + kcDesc + '\'' +
                    '}';
        }
    }

    /**
     * Today's day and night forecast, sunrise and sunset, rain probability and air pressure.
     * rainProb and airPress default to "-", not "", so before any value arrives isRainProbEmpty is
     * false and the show methods depend only on the weather text. TomorrowWeather defaults
     * rainProb to "" and so behaves the opposite way.
     */
    @Keep
    public static class TodayWeather implements Serializable {
        @Expose
        private String dayTemperature = "";
        @Expose
        private String dayWeather = "";
        @Expose
        private String dayWeatherCode = "";
        @Expose
        private String nightTemperature = "";
        @Expose
        private String nightWeather = "";
        @Expose
        private String nightWeatherCode = "";
        @Expose
        private String sunup = "";
        @Expose
        private String sunset = "";
        /**
         * Read raw by isRainProbEmpty and toString but rewritten by getRainProb, so the checks and
         * the displayed value can differ for "0%".
         */
        @Expose
        private String rainProb = "-";//降水概率
        @Expose
        private String airPress = "-";//气压

        public String getAirPress() {
            return airPress;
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

        /**
         * A reported "0%" is shown as "5%"; every other value, including "", "-" and null, is
         * returned unchanged. Example: rainProb "0%" yields "5%", "30%" yields "30%". The
         * emptiness check reads the field directly and so still sees "0%" as present.
         */
        public String getRainProb() {
            if ("0%".equals(rainProb)) {
                return "5%";
            }
            return rainProb;
        }

        public String getSunset() {
            return sunset;
        }

        public String getSunup() {
            return sunup;
        }

        //判断降水概率是否为空
        public boolean isRainProbEmpty(){
            // TextUtils.isEmpty is true only for null and "", so the default "-" and a "0%" both
            // count as a value being present.
            try {
                return TextUtils.isEmpty(rainProb);
            }catch (Exception e){
                return false;
            }
        }

        //判断天气是否为雨或雪
        public boolean isWeatherRain() {
            // True when the day or night description contains the rain or snow character anywhere,
            // so words such as 阵雨 or 雨夹雪 match too. Evaluation stops at the first hit. If
            // dayWeather is null the NullPointerException is caught and false is returned even
            // when nightWeather mentions rain. A null nightWeather is only reached when the day
            // text has neither character.
            try {
                return dayWeather.contains("雨") || dayWeather.contains("雪") || nightWeather.contains("雨") || nightWeather.contains("雪");
            } catch (Exception e) {
                return false;
            }
        }

        public void setAirPress(String airPress) {
            this.airPress = airPress;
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

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setSunup(String sunup) {
            this.sunup = sunup;
        }

        //白天显示降水概率
        public boolean showDayRainProb(){
            // Decides whether the daytime half shows a rain probability: the value must be
            // non-empty and dayWeather must name rain or snow. Example: rainProb "60%" with
            // dayWeather "小雨" gives true. The same with dayWeather "多云" gives false even if
            // nightWeather is rainy. A null dayWeather is caught and gives false.
            try {
                if (isRainProbEmpty())return false;
                return dayWeather.contains("雨") || dayWeather.contains("雪");
            } catch (Exception e) {
                return false;
            }
        }

        //夜晚显示降水概率
        public boolean showNightRainProb(){
            // Night counterpart of showDayRainProb, reading nightWeather instead. With rainProb
            // "60%" and nightWeather "中雪" it returns true.
            try {
                if (isRainProbEmpty())return false;
                return nightWeather.contains("雨") || nightWeather.contains("雪");
            } catch (Exception e) {
                return false;
            }
        }


        //是否显示降水概率
        public boolean showRainProb() {
            // True when either half of the day names rain or snow and rainProb is non-empty.
            // Whenever both weather texts are non-null, this equals showDayRainProb() ||
            // showNightRainProb().
            try {
                return isWeatherRain() && !isRainProbEmpty();
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Prints the raw rainProb, so a "0%" appears here although getRainProb reports "5%".
         */
        @Override
        public String toString() {
            return "TodayWeather{" +
                    "dayTemperature='" + dayTemperature + '\'' +
                    ", dayWeather='" + dayWeather + '\'' +
                    ", dayWeatherCode='" + dayWeatherCode + '\'' +
                    ", nightTemperature='" + nightTemperature + '\'' +
                    ", nightWeather='" + nightWeather + '\'' +
                    ", nightWeatherCode='" + nightWeatherCode + '\'' +
                    ", sunup='" + sunup + '\'' +
                    ", sunset='" + sunset + '\'' +
                    ", rainProb='" + rainProb + '\'' +
                    ", airPress='" + airPress + '\'' +
                    '}';
        }
    }

    /**
     * Holds the health tips and illness categories from the payload. getCategories always returns
     * a filtered copy. getTips returns a filtered copy only when an ad switch is on, and otherwise
     * the stored list itself.
     */
    @Keep
    public static class Health implements Serializable {
        @Expose
        private List<Tip> tips = new ArrayList<>();
        @Expose
        private List<Categorie> categories = new ArrayList<>();


        /**
         * Maps a category name to its numeric type, the inverse of Categorie.getTitleString for
         * types 2 to 6. Any other name, including the type 1 title 心脑血管疾病, the type 7 title 晨练 and
         * "", falls to the default 1. A null name throws NullPointerException because a String
         * switch calls hashCode. Example: "感冒" gives 4, "晨练" gives 1.
         */
        public static int getType(String name){
            switch (name) {
                case "过敏":
                    return 5;
                case "感冒":
                    return 4;
                case "呼吸道疾病":
                    return 2;
                case "关节疾病":
                    return 3;
                case "中暑":
                    return 6;

            }
            return 1;
        }
        /**
         * Searches the filtered list from getCategories, so a type 7 entry or one whose levelPart
         * is 0 is never found and null comes back; callers must handle null. With duplicate types
         * the first in payload order wins. Example: getCategorie(getType("过敏")) searches for type
         * 5.
         */
        public Categorie getCategorie(int type){
            for (Categorie categorie : getCategories()) {
                if (categorie.getType() == type) return categorie;
            }
            return null;
        }
        public List<Categorie> getCategories() {
            // A new list is built on every call, so adding to or removing from the result leaves
            // the stored categories unchanged, while the Categorie objects themselves are shared.
            List<Categorie> MyCategories = new ArrayList<>();
            for (Categorie tmp : categories) {
                // Drops type 7 (晨练 in Categorie.getTitleString) and any entry whose levelPart is 0
                // or negative. Example: entries (type 2, levelPart 3), (type 7, levelPart 2) and
                // (type 5, levelPart 0) leave only the first.
                if (tmp.getType()!=7 && tmp.getLevelPart() > 0) {
                    MyCategories.add(tmp);
                }
            }
            return MyCategories;
        }

        /**
         * Returns the tips to display; the two ad switches decide whether type 0 tips stay in. The
         * log calls only trace each tip and do not change the result.
         */
        public List<Tip> getTips() {
           // With ads off, tips of type 0 are left out
           if (AdUtils.isAdDisabled()||NoAdManager.getInstance().isNoAd()){
               // Either switch returning true is enough, and the copy keeps payload order.
               // Example: tips of types 0, 2, 0, 5 become a new list holding the type 2 and type 5
               // tips.
               List<Tip> MyTips = new ArrayList<>();
               for (Tip tip : tips) {
                   DebugLogUtil.debug("tipdebug000000","tip:"+tip.getType());
                   if (tip.getType() !=0){
                       DebugLogUtil.debug("tipdebug000000","tip:"+tip.toString());
                       MyTips.add(tip);
                   }

               }
               return MyTips;
           }
            // With both switches false the stored list is returned itself, type 0 tips included,
            // so changes a caller makes to it also change this Health. This loop only logs.
            for (Tip tip : tips) {
                DebugLogUtil.debug("tipdebug000000","tip:"+tip.getType());
                if (tip.getType() ==0){
                    DebugLogUtil.debug("tipdebug000000","tip:"+tip.toString());
                }

            }
            return tips;
        }
        public void setCategories(List<NowWeather.Categorie> categories) {
        }

        /**
         * Replaces the stored list by reference; passing null makes a later getTips throw
         * NullPointerException when it iterates.
         */
        public void setTips(List<Tip> tips) {
            this.tips = tips;
        }

        @Override
        public String toString() {
            // Prints the stored lists unfiltered, so categories hidden by getCategories and type 0
            // tips still show here.
            final StringBuffer sb = new StringBuffer("Health{");
            sb.append("Tips=").append(tips);
            sb.append(", Categories=").append(categories);
            sb.append('}');
            return sb.toString();
        }
    }

    @Expose
    private Current current;
    @Expose
    @SerializedName("aqiInfo")
    private AQIInfo aqiInfo;
    /**
     * Has no default, so it is null when the payload has no alarm key. hour24List and day15List
     * below start as empty lists instead.
     */
    @Expose
    private List<AlarmList> alarmList;
    @Expose
    @SerializedName("today")
    private TodayWeather today;
    @Expose
    @SerializedName("tomorrow")
    private TomorrowWeather tomorrow;
    @Expose
    @SerializedName("lifeIndex")
    private LifeCondition lifeIndex;
    @Expose
    @SerializedName("health")
    private Health health;
    @Expose
    private List<Hour24List> hour24List = new ArrayList<>();
    /**
     * This class has no setter for day15List or areaInfo, so they are set only through
     * deserialization or reflection.
     */
    @Expose
    private List<Weather15DayBean> day15List = new ArrayList<>();
    @Expose
    private AreaInfo areaInfo;//定位位置

    /**
     * May return null, unlike getHour24List and getDay15List, which return an empty list unless
     * something stored null there.
     */
    public List<AlarmList> getAlarmList() {
        return alarmList;
    }

    public AQIInfo getAqiInfo() {
        return aqiInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public Current getCurrent() {
        return current;
    }

    public List<Weather15DayBean> getDay15List() {
        return day15List;
    }

    public Health getHealth() {
        return health;
    }

    public List<Hour24List> getHour24List() {
        return hour24List;
    }

    public LifeCondition getLifeIndex() {
        return lifeIndex;
    }

    /**
     * today, tomorrow, current, health and lifeIndex have no defaults, so each of their getters
     * returns null when its key was absent.
     */
    public TodayWeather getToday() {
        return today;
    }

    public TomorrowWeather getTomorrow() {
        return tomorrow;
    }


    public void setAlarmList(List<AlarmList> alarmList) {
        this.alarmList = alarmList;
    }

    public void setAqiInfo(AQIInfo aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    public void setCurrent(Current current) {
        this.current = current;
    }

    public void setHealth(Health health) {
        this.health = health;
    }

    public void setHour24List(List<Hour24List> hour24List) {
        this.hour24List = hour24List;
    }

    public void setLifeIndex(LifeCondition lifeIndex) {
        this.lifeIndex = lifeIndex;
    }

    public void setToday(TodayWeather today) {
        this.today = today;
    }

    public void setTomorrow(TomorrowWeather tomorrow) {
        this.tomorrow = tomorrow;
    }

    /**
     * Built from the nested objects' toString. The lists print through List.toString, so a long
     * hour24List or day15List makes this string large.
     */
    @Override
    public String toString() {
        return "NowWeather{" +
                "current=" + current +
                ", aqiInfo=" + aqiInfo +
                ", today=" + today +
                ", health=" + health +
                ", tomorrow=" + tomorrow +
                ", alarmList=" + alarmList +
                ", lifeIndex=" + lifeIndex +
                ", hour24List=" + hour24List +
                ", day15List=" + day15List +
                ", areaInfo=" + areaInfo +
                '}';
    }


    /**
     * 明日预报信息
     */
    @Keep
    public static class TomorrowWeather implements Serializable {
        //白天温度
        @Expose
        private String dayTemperature = "";
        //白天天气
        @Expose
        private String dayWeather = "";
        //白天天气代码
        @Expose
        private String dayWeatherCode = "";
        //夜间温度
        @Expose
        private String nightTemperature = "";
        //夜间天气
        @Expose
        private String nightWeather = "";
        //夜间天气代码
        @Expose
        private String nightWeatherCode = "";
        //日出时间
        @Expose
        private String sunup = "";
        //日落时间
        @Expose
        private String sunset = "";

        //降水概率
        @Expose
        private String rainProb = "";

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

        /**
         * Same "0%" to "5%" display rule as TodayWeather.getRainProb. Here rainProb defaults to ""
         * rather than "-", so until a value arrives isRainProbEmpty is true and all three show
         * methods return false.
         */
        public String getRainProb() {
            if ("0%".equals(rainProb)) {
                return "5%";
            }
            return rainProb;
        }

        public String getSunset() {
            return sunset;
        }

        public String getSunup() {
            return sunup;
        }

        public boolean isRainProbEmpty() {
            try {
                return TextUtils.isEmpty(rainProb);
            } catch (Exception e) {
                return false;
            }
        }

        public boolean isWeatherRain() {
            try {
                // Same test as TodayWeather.isWeatherRain, written with an explicit if. Any caught
                // exception, such as from a null dayWeather, falls through to the false at the
                // end.
                if (dayWeather.contains("雨") || dayWeather.contains("雪")
                        || nightWeather.contains("雨") || nightWeather.contains("雪")) {
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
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

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setSunup(String sunup) {
            this.sunup = sunup;
        }

        /**
         * Returns true only when rainProb is non-empty and dayWeather contains rain or snow; every
         * other path, including a caught exception, reaches the final false. Example: rainProb ""
         * with dayWeather "大雨" gives false because the probability is empty.
         */
        public boolean showDayRainProb() {
            try {
                if (isRainProbEmpty()) {
                    return false;
                }
                if (dayWeather.contains("雨") || dayWeather.contains("雪")) {
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Night counterpart reading nightWeather; rainProb "20%" with nightWeather "雨夹雪" gives
         * true.
         */
        public boolean showNightRainProb() {
            try {
                if (isRainProbEmpty()) {
                    return false;
                }
                if (nightWeather.contains("雨") || nightWeather.contains("雪")) {
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Needs rain or snow in either half plus a non-empty rainProb. Example: day "晴", night
         * "小雨", rainProb "40%" gives true here while showDayRainProb gives false.
         */
        public boolean showRainProb() {
            try {
                return isWeatherRain() && (!isRainProbEmpty());
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public String toString() {
            return "TomorrowWeather{" +
                    "dayTemperature='" + dayTemperature + '\'' +
                    ", dayWeather='" + dayWeather + '\'' +
                    ", dayWeatherCode='" + dayWeatherCode + '\'' +
                    ", nightTemperature='" + nightTemperature + '\'' +
                    ", nightWeather='" + nightWeather + '\'' +
                    ", nightWeatherCode='" + nightWeatherCode + '\'' +
                    ", sunup='" + sunup + '\'' +
                    ", sunset='" + sunset + '\'' +
                    ", rainProb='" + rainProb + '\'' +
                    '}';
        }
    }

    /**
     * 区域信息
     */
    @Keep
    public static class AreaInfo implements Serializable {
        //省
        @Expose
        private String province = "";
        //市
        @Expose
        private String city = "";
        //县（区）
        @Expose
        private String district = "";

        //经度
        @Expose
        private String longitude = "";
        //纬度
        @Expose
        private String latitude = "";

        //海拔
        @Expose
        private String altitude = "";


        /**
         * Location kept as received, with coordinates and altitude as strings. A caller that needs
         * numbers must parse them and handle "" for a missing key.
         */
        public String getAltitude() {
            return altitude;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public void setAltitude(String altitude) {
            this.altitude = altitude;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public String toString() {
            return "AreaInfo{" +
                    "province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", district='" + district + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", altitude='" + altitude + '\'' +
                    '}';
        }
    }

    /**
     * 预警信息
     */
    @Keep
    public static class AlarmList implements Serializable {
        //预警内容
        @SerializedName("issueContent")
        @Expose
        private String issueContent = "";
        //预警等级
        @SerializedName("signalLevel")
        @Expose
        private String signalLevel = "";
        //预警类型
        @SerializedName("signalType")
        @Expose
        private String signalType = "";
        //发布时间
        @SerializedName("issueTime")
        @Expose
        private String issueTime;
        //预警时间
        @SerializedName("alarmTime")
        @Expose
        private String alarmTime;

        /**
         * Two alarms are equal when level, type, issue time and alarm time match by
         * Objects.equals, which treats two nulls as equal. issueContent is left out, so the same
         * alert with reworded text counts as equal. Using getClass rather than instanceof keeps a
         * subclass instance unequal to an AlarmList.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            AlarmList alarmList = (AlarmList) object;
            return Objects.equals(signalLevel, alarmList.signalLevel) &&
                    Objects.equals(signalType, alarmList.signalType) &&
                    Objects.equals(issueTime, alarmList.issueTime) &&
                    Objects.equals(alarmTime, alarmList.alarmTime);
        }

        /**
         * issueTime and alarmTime start as null and have no setters, so they hold whatever the
         * payload gave and may be null.
         */
        public String getAlarmTime() {
            return alarmTime;
        }

        public String getIssueContent() {
            return issueContent;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public String getSignalLevel() {
            return signalLevel;
        }

        public String getSignalType() {
            return signalType;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, keeping the contract that HashSet
            // and HashMap rely on. Changing one of the two methods without the other would break
            // that.
            return Objects.hash(signalLevel, signalType, issueTime, alarmTime);
        }

        /**
         * Changing issueContent leaves equals and hashCode unaffected. setSignalLevel and
         * setSignalType change both, so an alarm must not be altered through them while it sits in
         * a hash-based collection.
         */
        public void setIssueContent(String issueContent) {
            this.issueContent = issueContent;
        }

        public void setSignalLevel(String signalLevel) {
            this.signalLevel = signalLevel;
        }

        public void setSignalType(String signalType) {
            this.signalType = signalType;
        }

        @Override
        public String toString() {
            return "AlarmList{" +
                    "issueContent='" + issueContent + '\'' +
                    ", signalLevel='" + signalLevel + '\'' +
                    ", signalType='" + signalType + '\'' +
                    ", issueTime='" + issueTime + '\'' +
                    ", alarmTime='" + alarmTime + '\'' +
                    '}';
        }
    }

    /**
     * 未来24小时天气
     */
    @Keep
    public static class Hour24List implements Serializable {
        /**
         * time is kept as the payload's string and is not parsed. This class does not sort the
         * hours, so list order is the order received.
         */
        @Expose
        private String time = "";
        @Expose
        private String temperature = "";
        @Expose
        private String weather = "";
        @Expose
        private String weatherCode = "";

        public String getTemperature() {
            return temperature;
        }

        public String getTime() {
            return time;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherCode() {
            return weatherCode;
        }

        /**
         * Substring test for the rain character, so 阵雨 and 雨夹雪 both count. There is no try/catch
         * here, so a null weather throws NullPointerException.
         */
        public boolean isRainy() {
            return weather.contains("雨");
        }

        /**
         * Same substring test for the snow character; a text such as 雨夹雪 makes both isRainy and
         * isSnowy true.
         */
        public boolean isSnowy() {
            return weather.contains("雪");
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeatherCode(String weatherCode) {
            this.weatherCode = weatherCode;
        }

        @Override
        public String toString() {
            return "Hour24List{" +
                    "time='" + time + '\'' +
                    ", temperature='" + temperature + '\'' +
                    ", weather='" + weather + '\'' +
                    ", weatherCode='" + weatherCode + '\'' +
                    '}';
        }
    }

    /**
     * 分类信息
     */
    @Keep
    public static class Categorie implements Serializable {

        //分类
        @Expose
        private int type = 0;

        //部分数
        @Expose
        private int levelPart = 0;
        //总数
        @Expose
        private int levelTotal = 0;
        //颜色值
        @Expose
        private String levelColor = "";
        //标题
        @Expose
        private String levelTitle = "";
        //描述
        @Expose
        private String levelDesc = "";

        /**
         * levelPart and levelTotal are plain ints with no check that the first stays within the
         * second. Health.getCategories hides a category whose levelPart is 0 or less.
         */
        public String getLevelDesc() {
            return levelDesc;
        }

        public int getLevelPart() {
            return levelPart;
        }

        public String getLevelTitle() {
            return levelTitle;
        }

        public int getLevelTotal() {
            return levelTotal;
        }

        /**
         * The accessor pair is spelled getLevelcolor and setLevelcolor while the field and JSON
         * key are levelColor. Gson maps fields, not accessors, so the spelling does not affect
         * parsing.
         */
        public String getLevelcolor() {
            return levelColor;
        }

        /**
         * Turns the type code into its display name. Codes 1 to 7 have names, and any other code,
         * including the default 0, gives "". The same table appears in Tip.getTitleString, while
         * Health.getType maps names back only for 2 to 6.
         */
        public String getTitleString() {
            switch (type) {
                case 1:
                    return "心脑血管疾病";
                case 2:
                    return "呼吸道疾病";
                case 3:
                    return "关节疾病";
                case 4:
                    return "感冒";
                case 5:
                    return "过敏";
                case 6:
                    return "中暑";
                case 7:
                    return "晨练";
                default:
                    return "";
            }
        }

        public int getType() {
            return type;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setLevelPart(int levelPart) {
            this.levelPart = levelPart;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public void setLevelTotal(int levelTotal) {
            this.levelTotal = levelTotal;
        }

        public void setLevelcolor(String levelcolor) {
            this.levelColor = levelcolor;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Categorie{" + "type='" + type + '\'' +
                    ", levelPart='" + levelPart + '\'' +
                    ", levelTotal='" + levelTotal + '\'' +
                    ", levelcolor='" + levelColor + '\'' +
                    ", levelTitle='" + levelTitle + '\'' +
                    ", levelDesc='" + levelDesc + '\'' +
                    '}';
        }
    }


    /**
     * 天气所对应的建议
     * Health tip for a group of illnesses (type) under a weather factor (factor).
     */
    @Keep
    public static class Tip implements Serializable {
        /**
         * type uses the same 1 to 7 codes as Categorie. Health.getTips leaves out type 0 tips when
         * an ad switch is on.
         */
        @Expose
        private int type;
        /**
         * factor selects the weather cause; getFactorString turns it into a phrase and
         * getDayIndexs combines it with type.
         */
        @Expose
        private int factor;
        @Expose
        private String title;
        @Expose
        private String desc;

        /**
         * Gives every field a value. Gson uses a no-arg constructor when one exists, so a key the
         * payload omits leaves "" or 0 instead of null.
         */
        public Tip() {
            type = 0;
            factor = 0;
            title = "";
            desc = "";
        }

        /**
         * Static twin of Categorie.getTitleString, keyed by an explicit type; unmatched codes keep
         * the initial "". Example: getTitleString(6) gives 中暑, getTitleString(0) gives "".
         */
        public static String getTitleString(int type) {
            String str = "";
            switch (type) {
                case 1:
                    str = "心脑血管疾病";
                    break;
                case 2:
                    str = "呼吸道疾病";
                    break;
                case 3:
                    str = "关节疾病";
                    break;
                case 4:
                    str = "感冒";
                    break;
                case 5:
                    str = "过敏";
                    break;
                case 6:
                    str = "中暑";
                    break;
                case 7:
                    str = "晨练";
                    break;
            }
            return str;
        }

        /**
         * String.matches must cover the whole line, hence the trailing .*. The pattern needs one
         * or more digits followed by a literal dot at the start. "1.多喝水" and "12." match, while
         * "◆多喝水", "1、多喝水" and " 1.x" with a leading space do not.
         */
        private boolean startsWithNumberDot(String line) {
            return line.matches("^\\d+\\..*");
        }

        /**
         * Passes its argument to getDesc(int) as the level, so an empty desc is replaced by that
         * level's default advice before the numbered lines are bolded. The default texts begin
         * each line with ◆, so they come back with no bold spans.
         */
        public Spannable getBoldeDesc(int cityId) {
            String desc = getDesc(cityId);
            return boldLinesStartingWithNumberDot(desc);
        }

        /**
         * Builds the symptom cards for this tip's type and factor. Each known pair gives titles to
         * some of the eleven cards, and every titled card is kept in fixed card order. Unknown
         * pairs and type 7 give an empty list. Example: type 3 with factor 9 yields five cards,
         * type 5 with factor 11 all eleven, and type 1 with factor 7 none.
         */
        public List<WeatherCardStyle> getDayIndexs() {
            List<WeatherCardStyle> dayIndexCards = new ArrayList<>();
            WeatherCardStyle weatherCardStyle0 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle1 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle3 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle4 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle5 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle6 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle7 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle8 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle9 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle10 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle11 = new WeatherCardStyle();
            // Factor codes match getFactorString. For example, factor 4 (高湿下的) appears under both
            // types 1 and 3, with different symptom lists.
            switch (type) {
                case 1://心脑
                    switch (factor) {
                        case 1://低温
                            weatherCardStyle0.title = "胸痛/胸闷";
                            weatherCardStyle1.title = "心悸/气短";
                            weatherCardStyle3.title = "血压异常";
                            weatherCardStyle4.title = "头晕/头痛";
                            weatherCardStyle5.title = "肢体麻木/无力";
                            weatherCardStyle6.title = "言语障碍";
                            weatherCardStyle7.title = "冷汗/意识模糊";
                            weatherCardStyle8.title = "视力异常";
                            break;
                        case 2://高温
                            weatherCardStyle0.title = "头晕/乏力";
                            weatherCardStyle1.title = "心悸/胸闷";
                            weatherCardStyle3.title = "血压波动";
                            weatherCardStyle4.title = "头痛/眩晕";
                            weatherCardStyle5.title = "意识模糊";
                            weatherCardStyle6.title = "肢体麻木/言语障碍";
                            weatherCardStyle7.title = "脱水";
                            weatherCardStyle8.title = "中暑";
                            break;
                        case 4://高湿
                            weatherCardStyle0.title = "心悸/胸闷";
                            weatherCardStyle1.title = "血压波动";
                            weatherCardStyle3.title = "心律失常";
                            weatherCardStyle4.title = "头晕/头痛";
                            weatherCardStyle5.title = "意识模糊";
                            weatherCardStyle6.title = "肢体麻木/言语障碍";
                            weatherCardStyle7.title = "脱水";
                            weatherCardStyle8.title = "中暑";
                            weatherCardStyle9.title = "呼吸困难";
                            break;
                        case 5://低气压
                            weatherCardStyle0.title = "胸闷/胸痛";
                            weatherCardStyle1.title = "心悸/心跳加速";
                            weatherCardStyle3.title = "血压波动";
                            weatherCardStyle4.title = "头晕/头痛";
                            weatherCardStyle5.title = "乏力/意识模糊";
                            weatherCardStyle6.title = "肢体麻木/言语障碍";
                            weatherCardStyle7.title = "呼吸困难";
                            weatherCardStyle8.title = "恶心/呕吐";
                            weatherCardStyle9.title = "出汗异常";
                            break;
                   }
                    break;
                case 2://呼吸
                    switch (factor) {
                        case 7: //特殊天气下
                            weatherCardStyle0.title = "鼻痒/鼻塞";
                            weatherCardStyle1.title = "流涕/打喷嚏";
                            weatherCardStyle3.title = "咽干/咽痛";
                            weatherCardStyle4.title = "咳嗽/咳痰";
                            weatherCardStyle5.title = "喘息/气促";
                            weatherCardStyle6.title = "胸闷";
                            weatherCardStyle7.title = "发热";
                            weatherCardStyle8.title = "呼吸困难";
                            break;
                        case 8: //空气污染下
                            weatherCardStyle0.title = "鼻痒/鼻塞";
                            weatherCardStyle1.title = "流涕/打喷嚏";
                            weatherCardStyle3.title = "咽干/咽痛";
                            weatherCardStyle4.title = "咳嗽/咳痰";
                            weatherCardStyle5.title = "喘息/呼吸困难";
                            weatherCardStyle6.title = "胸闷";
                            weatherCardStyle7.title = "肺部啰音";
                            weatherCardStyle8.title = "发热";
                            break;
                    }
                    break;
                case 3://关节
                    switch (factor) {
                        case 1: //低温
                            weatherCardStyle0.title = "疼痛";
                            weatherCardStyle1.title = "放射性疼痛";
                            weatherCardStyle3.title = "僵硬";
                            weatherCardStyle4.title = "关节红肿";
                            weatherCardStyle5.title = "肌肉痉挛";
                            weatherCardStyle6.title = "肌肉无力";
                            weatherCardStyle7.title = "功能障碍";
                            weatherCardStyle8.title = "疲劳感";
                            break;
                        case 4: //高湿
                            weatherCardStyle0.title = "酸痛感明显";
                            weatherCardStyle1.title = "疼痛范围扩大";
                            weatherCardStyle3.title = "活动阻力增加";
                            weatherCardStyle4.title = "晨僵时间延长";
                            weatherCardStyle5.title = "软组织肿胀";
                            weatherCardStyle6.title = "炎症指标上升";
                            weatherCardStyle7.title = "肌肉酸痛无力";
                            weatherCardStyle8.title = "肌肉痉挛风险增加";
                            weatherCardStyle9.title = "疲劳感加重";
                            break;
                        case 9: //风寒
                            weatherCardStyle0.title = "关节疼痛";
                            weatherCardStyle1.title = "关节僵硬感";
                            weatherCardStyle3.title = "肿胀/炎症反应";
                            weatherCardStyle4.title = "肌肉痉挛";
                            weatherCardStyle5.title = "活动能力下降";
                            break;
                   }
                    break;
                case 4://感冒
                    switch (factor) {
                        case 10: //感冒
                            weatherCardStyle0.title = "鼻部症状";
                            weatherCardStyle1.title = "咽部症状";
                            weatherCardStyle3.title = "咳嗽";
                            weatherCardStyle4.title = "全身症状";
                            weatherCardStyle5.title = "发热";
                            weatherCardStyle6.title = "头痛/肌肉酸痛";
                            weatherCardStyle7.title = "乏力";
                            weatherCardStyle8.title = "呼吸道症状";
                            break;
                    }
                    break;
                case 5://过敏
                    switch (factor) {
                        case 11: //过敏
                            weatherCardStyle0.title = "皮疹";
                            weatherCardStyle1.title = "瘙痒";
                            weatherCardStyle3.title = "干燥/脱屑";
                            weatherCardStyle4.title = "鼻痒/打喷嚏";
                            weatherCardStyle5.title = "流涕/鼻塞";
                            weatherCardStyle6.title = "咳嗽/喘息";
                            weatherCardStyle7.title = "口腔骚扰";
                            weatherCardStyle8.title = "恶心/呕吐";
                            weatherCardStyle9.title = "腹痛/腹泻";
                            weatherCardStyle10.title = "眼痒";
                            weatherCardStyle11.title = "流泪/红肿";
                            break;
                   }
                    break;
                case 6://中暑
                    switch (factor) {
                        case 12: //中暑
                            weatherCardStyle0.title = "体温升高";
                            weatherCardStyle1.title = "面色潮红";
                            weatherCardStyle3.title = "皮肤灼热";
                            weatherCardStyle4.title = "恶心";
                            weatherCardStyle5.title = "呕吐";
                            weatherCardStyle6.title = "肌肉痉挛";
                            weatherCardStyle7.title = "面色苍白";
                            weatherCardStyle8.title = "脉搏细速";
                            weatherCardStyle9.title = "血压下降";
                            weatherCardStyle10.title = "高热";
                            weatherCardStyle11.title = "意识障碍";
                            break;
                    }
                    break;
                // Type 7 sets no titles, so it always yields an empty list.
                case 7://晨练
                    break;
            }
            // TextUtils.isEmpty treats null and "" alike, so a card is kept only when a case above
            // gave it a title. The checks run in card order, which becomes the list order.
            if (!TextUtils.isEmpty(weatherCardStyle0.title)) {
                dayIndexCards.add(weatherCardStyle0);
            }
            if (!TextUtils.isEmpty(weatherCardStyle1.title)) {
                dayIndexCards.add(weatherCardStyle1);
            }
            if (!TextUtils.isEmpty(weatherCardStyle3.title)) {
                dayIndexCards.add(weatherCardStyle3);
            }
            if (!TextUtils.isEmpty(weatherCardStyle4.title)) {
                dayIndexCards.add(weatherCardStyle4);
            }
            if (!TextUtils.isEmpty(weatherCardStyle5.title)) {
                dayIndexCards.add(weatherCardStyle5);
            }
            if (!TextUtils.isEmpty(weatherCardStyle6.title)) {
                dayIndexCards.add(weatherCardStyle6);
            }
            if (!TextUtils.isEmpty(weatherCardStyle7.title)) {
                dayIndexCards.add(weatherCardStyle7);
            }
            if (!TextUtils.isEmpty(weatherCardStyle8.title)) {
                dayIndexCards.add(weatherCardStyle8);
            }
            if (!TextUtils.isEmpty(weatherCardStyle9.title)) {
                dayIndexCards.add(weatherCardStyle9);
            }
            if (!TextUtils.isEmpty(weatherCardStyle10.title)) {
                dayIndexCards.add(weatherCardStyle10);
            }
            if (!TextUtils.isEmpty(weatherCardStyle11.title)) {
                dayIndexCards.add(weatherCardStyle11);
            }
            return dayIndexCards;
        }

        /**
         * Returns the payload text unchanged, possibly "" or null; getDesc(int) is the variant
         * that falls back to built-in advice.
         */
        public String getDesc() {
            return desc;
        }

        /**
         * 服务端未给出建议时，取该类型在该级别的默认建议
         */
        public String getDesc(int level) {
            // Falls back to getDescDefault(type, level) when desc is null or "", and that method
            // gives "" for an unknown type or a level outside 1 to 4. Example: desc "", type 4,
            // level 2 returns the clothing advice for colds.
            return TextUtils.isEmpty(desc) ? getDescDefault(type, level) : desc;
        }

        public int getType() {
            return type;
        }

        public int getFactor() {
            return factor;
        }

        /**
         * Turns the factor code into a phrase ending in 的. Codes 3 and 6 and any code outside 1 to
         * 13, including 0, give "". Example: factor 8 gives 空气污染下的.
         */
        public String getFactorString() {
            String str = "";
            switch (factor) {
                case 1:
                    str = "低温下的";
                    break;
                case 2:
                    str = "高温下的";
                    break;
                case 4:
                    str = "高湿下的";
                    break;
                case 5:
                    str = "低气压下的";
                    break;
                case 7:
                    str = "特殊天气下的";
                    break;
                case 8:
                    str = "空气污染下的";
                    break;
                case 9:
                    str = "风寒下的";
                    break;
                case 10:
                    str = "感冒的";
                    break;
                case 11:
                    str = "过敏的";
                    break;
                case 12:
                    str = "中暑的";
                    break;
                case 13:
                    str = "晨练的";
                    break;
            }
            return str;
        }

        /**
         * Returns a drawable resource id for types 1 to 6 and null for type 7 or any other code,
         * so callers must check for null before unboxing it to an int.
         */
        public Integer getPeoplePic() {
            Integer peoplePic = null;
            switch (type) {
                case 1:
                    peoplePic = R.drawable.img_people_xin;
                    break;
                case 2:
                    peoplePic = R.drawable.img_people_huxidao;
                    break;
                case 3:
                    peoplePic = R.drawable.img_people_guanjie;
                    break;
                case 4:
                    peoplePic = R.drawable.img_people_ganmao;
                    break;
                case 5:
                    peoplePic = R.drawable.img_people_guomin;
                    break;
                case 6:
                    peoplePic = R.drawable.img_people_zhongshu;
                    break;
                case 7:
                    break;
            }
            return peoplePic;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Rebuilds the text line by line and adds a bold span and a 1.05 times size span over each
         * line that starts with digits and a dot. Example: "1.多喝水\n注意休息" comes back with both
         * spans covering characters 0 to 5, the first line. split drops trailing empty strings, so
         * repeated final newlines collapse and "" becomes a single "\n". A null argument would
         * throw, but getBoldeDesc always passes a non-null value.
         */
        private Spannable boldLinesStartingWithNumberDot(String multiLineText) {
            // 分割文本为行
            String[] lines = multiLineText.split("\n");

            // 用于构建最终Spannable字符串的StringBuilder
            SpannableStringBuilder spannable = new SpannableStringBuilder();

            for (String line : lines) {
                if (startsWithNumberDot(line)) {
                    // 记录开始位置
                    int start = spannable.length();
                    spannable.append(line).append("\n"); // 保持换行符
                    // end stops just past the line's last character, so the spans exclude the
                    // newline. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
                    // from taking the style.
                    int end = spannable.length() - 1; // -1 因为最后添加了一个换行符

                    // 设置加粗
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new RelativeSizeSpan(1.05f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Other lines are copied unstyled but still get a newline, so the result ends
                    // with \n even when the input did not.
                    spannable.append(line).append("\n");
                }
            }
            return spannable;
        }

        /**
         * Static fallback card list by category code, up to six cards in fixed order: 1 and 2 give
         * six titles, 3 gives two, 4 to 6 give four, and any other code, including 7, gives an
         * empty list. Unlike getDayIndexs it ignores factor.
         */
        public static List<WeatherCardStyle> getDayIndexsDefault(int category) {
            List<WeatherCardStyle> categoryList = new ArrayList<>();

            WeatherCardStyle index1 = new WeatherCardStyle();
            WeatherCardStyle index2 = new WeatherCardStyle();
            WeatherCardStyle index3 = new WeatherCardStyle();
            WeatherCardStyle index4 = new WeatherCardStyle();
            WeatherCardStyle index5 = new WeatherCardStyle();
            WeatherCardStyle index6 = new WeatherCardStyle();
            switch (category) {
                case 1:
                    index1.title = "胸痛";
                    index2.title = "心悸";
                    index3.title = "呼吸困难";
                    index4.title = "乏力";
                    index5.title = "头晕";
                    index6.title = "肢体麻木无力";
                    break;
                case 2:
                    index1.title = "鼻塞";
                    index2.title = "流涕";
                    index3.title = "鼻痒";
                    index4.title = "咽痛";
                    index5.title = "咽干";
                    index6.title = "咳嗽";
                    break;
                case 3:
                    index1.title = "疼痛";
                    index2.title = "肿胀";
                    break;
                case 4:
                    index1.title = "鼻塞/流涕";
                    index2.title = "咽干/咽痛";
                    index3.title = "发热";
                    index4.title = "乏力";
                    break;
                case 5:
                    index1.title = "皮肤症状";
                    index2.title = "呼吸道症状";
                    index3.title = "消化道症状";
                    index4.title = "眼部症状";
                    break;
                case 6:
                    index1.title = "神经系统症状";
                    index2.title = "皮肤症状";
                    index3.title = "消化系统症状";
                    index4.title = "循环系统症状";
                    break;
                default:
                    break;
            }
            // Only titled cards are added, so unassigned slots never appear as blank cards.
            if (!TextUtils.isEmpty(index1.title)) {
                categoryList.add(index1);
            }
            if (!TextUtils.isEmpty(index2.title)) {
                categoryList.add(index2);
            }
            if (!TextUtils.isEmpty(index3.title)) {
                categoryList.add(index3);
            }
            if (!TextUtils.isEmpty(index4.title)) {
                categoryList.add(index4);
            }
            if (!TextUtils.isEmpty(index5.title)) {
                categoryList.add(index5);
            }
            if (!TextUtils.isEmpty(index6.title)) {
                categoryList.add(index6);
            }
            return categoryList;
        }

        /**
         * 根据类型和级别返回默认提示文案，未匹配时返回空串
         */
        public static String getDescDefault(int typeIndex, int level) {
            // Built-in advice table keyed by type 1 to 6 and level 1 to 4. In every type, level 1
            // covers home and daily life, 2 clothing, 3 food and drink, and 4 exercise. Each text
            // is several lines joined by \n, each starting with ◆. Any other type or level, such
            // as type 7, yields "", never null. Example: (6, 4) gives the heat-stroke exercise
            // advice, while (3, 5) gives "".
            String levelData = "";
            switch (typeIndex) {
                // Cases run from type 6 down to 1. Each block leaves the outer switch after its
                // inner level switch, so an unmatched level leaves levelData as "".
                case 6: {
                    switch (level) {
                        case 1:
                            levelData = "◆使用空调、风扇等设备，将室内温度控制在26℃左右为宜。\n" +
                                    "◆在早晚气温相对较低时，打开门窗，进行通风换气，保持室内空气新鲜。也可利用空气净化器等设备改善室内空气质量。\n" +
                                    "◆在家中常备藿香正气水、十滴水、清凉油等防暑药品，以便在出现中暑先兆症状时能及时使用。\n" +
                                    "◆尽量避免在10时至16时高温时段外出活动，如果必须外出，要做好防晒和防暑措施，如戴遮阳帽、太阳镜，涂抹防晒霜等。\n" +
                                    "◆外出过程中要密切关注自己的身体状况，一旦出现头晕、头痛、恶心等中暑先兆症状，应立即到阴凉处休息，并采取相应的防暑措施。";
                            break;
                        case 2:
                            levelData = "◆选择透气性好、吸湿性强的棉质或麻质衣物，有助于汗液的蒸发和散热，保持皮肤干爽。避免穿着化纤等不透气材质的衣物。\n" +
                                    "◆优先选择浅色衣物，如白色、浅蓝色等，因为浅色衣物能反射更多的阳光，吸收的热量相对较少，穿着起来会感觉更凉爽。\n" +
                                    "◆穿着宽松、轻便的衣物，便于空气流通，使身体周围的空气能够及时带走热量，减少闷热感。避免穿着紧身、厚重的衣物。";
                            break;
                        case 3:
                            levelData = "◆每天要保证充足的水分摄入，一般建议不少于2000毫升。可以分多次饮用，不要等到口渴了才喝水。除了白开水，也可适量饮用一些淡盐水、绿豆汤、酸梅汤等，既能补充水分，又能补充电解质和能量。\n" +
                                    "◆多吃富含维生素和水分的新鲜蔬菜和水果，如西瓜、黄瓜、西红柿、草莓等，这些食物不仅能补充身体所需的营养物质，还具有清热解暑的作用。";
                            break;
                        case 4:
                            levelData = "◆尽量选择在清晨或傍晚等气温相对较低的时候进行运动，避免在高温时段进行剧烈运动。\n" +
                                    "◆根据自己的身体状况和耐热能力，合理控制运动强度和时间，避免长时间、高强度的运动。\n" +
                                    "◆运动过程中要适时休息，补充水分。\n" +
                                    "◆优先选择在有遮阳、通风良好的场所进行运动，如公园的树荫下、室内运动场馆等。\n" +
                                    "◆如果在户外运动，要注意寻找阴凉处，避免阳光直射。";
                            break;
                    }
                    break;
                }
                case 5: {
                    switch (level) {
                        case 1:
                            levelData = "◆定期对全屋进行深度清洁，包括地面、家具、窗户等，减少灰尘和过敏原的积聚。使用湿布擦拭家具，避免扬尘。经常清洗床上用品、窗帘、沙发套等织物，建议每周至少清洗一次，可选择用热水清洗，以杀死尘螨。\n" +
                                    "◆出行前查看天气预报和空气质量指数，尽量避免在花粉浓度高、雾霾天或空气污染严重时外出。在花粉传播的季节，可选择在清晨或雨后花粉浓度较低时出门。";
                            break;
                        case 2:
                            levelData = "◆优先选择纯棉等天然材质的衣物，这类材质透气性好，对皮肤的刺激性小，能减少皮肤过敏的发生。\n" +
                                    "◆避免穿着羊毛、化纤等材质的衣物，它们可能会引起皮肤瘙痒和过敏反应。";
                            break;
                        case 3:
                            levelData = "◆常见的易过敏食物有牛奶、鸡蛋、海鲜、坚果等，如果已知对某些食物过敏，应严格避免食用。在购买食品时，仔细查看食品标签，避免含有过敏原的成分。\n" +
                                    "◆多吃富含维生素C、维生素B族等营养素的食物，如新鲜的水果、蔬菜、全谷物等，有助于增强免疫力，减轻过敏反应。\n" +
                                    "◆适量摄入富含益生菌的食物，如酸奶等，有助于调节肠道菌群，对改善过敏体质可能有一定帮助。";
                            break;
                        case 4:
                            levelData = "◆避免在空气污染严重、花粉浓度高的环境中运动，如交通繁忙的路边、公园花草密集处等。\n" +
                                    "◆可选择在室内运动场馆或空气清新的小区、河边等地方进行运动。\n" +
                                    "◆根据自己的身体状况和过敏情况，合理安排运动强度和时间，避免过度疲劳，过度运动可能会使身体免疫力暂时下降，加重过敏反应。\n" +
                                    "◆运动后及时补充水分和营养，帮助身体恢复。";
                            break;
                    }
                    break;
                }
                case 4: {
                    switch (level) {
                        case 1:
                            levelData = "◆保持室内环境整洁，减少灰尘和细菌滋生。每天至少开窗通风2-3次，每次20-30分钟，保持空气新鲜，降低病毒和细菌的浓度。\n" +
                                    "◆咳嗽或打喷嚏时，用纸巾或手肘捂住口鼻，避免飞沫传播，用过的纸巾及时扔进垃圾桶并密封。\n" +
                                    "◆保证充足的休息，尽量避免熬夜和过度劳累。成年人每天应保证7-8小时的睡眠时间，儿童和老年人适当增加睡眠时间，以帮助身体恢复体力，增强免疫力。\n" +
                                    "◆外出时务必佩戴口罩，如医用外科口罩或N95口罩，可有效阻挡病毒和细菌的传播，防止将病毒传染给他人，同时也能减少再次感染其他病菌的风险。";
                            break;
                        case 2:
                            levelData = "◆关注天气预报，根据气温变化及时调整穿着。早晚气温较低时，适当增添衣物，如外套、围巾等；中午气温较高时，可适当减少衣物，避免过热出汗导致感冒加重。\n" +
                                    "◆优先选择棉质、透气性好的衣物，有助于汗液排出，保持皮肤干爽。贴身衣物要勤换勤洗，保持清洁。";
                            break;
                        case 3:
                            levelData = "◆多喝水，每天至少饮用1500-2000毫升的温开水或淡盐水，有助于促进新陈代谢，加速病毒和毒素的排出，缓解喉咙疼痛和咳嗽症状。\n" +
                                    "◆保证饮食营养均衡，摄入富含蛋白质、维生素、矿物质的食物。\n" +
                                    "◆多吃新鲜的蔬菜和水果，如橙子、柠檬、菠菜、胡萝卜等，以补充维生素C等营养物质，增强免疫力；适量摄入瘦肉、鱼类、蛋类、豆类等富含蛋白质的食物，为身体提供能量和修复所需的营养。";
                            break;
                        case 4:
                            levelData = "◆在感冒症状较轻时，可进行适度的运动，如散步、瑜伽等，有助于促进血液循环，增强身体的抵抗力，但运动强度不宜过大，时间不宜过长，以身体不感到疲劳为宜。\n" +
                                    "◆如果感冒症状较重，如发热、头痛、全身酸痛等，应避免剧烈运动，以免身体过度消耗，加重病情。待症状缓解后，再逐渐恢复运动。";
                            break;
                    }
                    break;
                }
                case 3: {
                    switch (level) {
                        case 1:
                            levelData = "◆选择高度合适、有良好腰部支撑的座椅和床铺，避免久坐、久站，定时起身活动关节。\n" +
                                    "◆做家务时，尽量使用辅助工具，如长柄扫帚、拖把等，减少弯腰、下蹲次数。\n" +
                                    "◆尽量选择平稳的交通工具，如汽车、地铁等。如需骑自行车，要调整好座椅高度，确保骑行时膝盖能自然屈伸。行走时注意路面状况，避免在坑洼、湿滑的道路上行走，必要时使用拐杖、助行器辅助。";
                            break;
                        case 2:
                            levelData = "◆根据关节疾病的部位，选择合适的护具，如护膝、护腕、护腰等，为关节提供额外支撑和保暖。\n" +
                                    "◆女性患者尽量少穿高跟鞋，以免增加膝关节和踝关节的压力。\n" +
                                    "◆优先选择保暖性好、透气性佳的棉质衣物，避免穿着化纤材质的衣服，以防皮肤过敏影响关节。";
                            break;
                        case 3:
                            levelData = "◆保证摄入足够的蛋白质、碳水化合物、脂肪、维生素和矿物质，多吃新鲜蔬菜、水果、全谷物等，维持身体正常代谢，为关节修复提供营养支持。\n" +
                                    "◆适量增加富含钙、维生素D、胶原蛋白的食物摄入，如牛奶、豆制品、鱼虾、猪蹄等，有助于增强骨骼和关节的韧性。\n" +
                                    "◆对于痛风性关节炎患者，要严格限制高嘌呤食物摄入，如动物内脏、海鲜、浓肉汤等，避免饮酒，以防尿酸升高诱发关节疼痛。";
                            break;
                        case 4:
                            levelData = "◆选择低强度、温和的运动方式，如散步、慢跑、游泳、瑜伽、太极拳等，这些运动能有效锻炼关节周围肌肉，增强关节稳定性，又不会对关节造成过大压力。\n" +
                                    "◆如果在运动过程中出现关节疼痛、肿胀等不适，应立即停止运动，及时就医。";
                            break;
                    }
                    break;
                }

                case 2: {
                    switch (level) {
                        case 1:
                            levelData = "◆定期打扫房间，擦拭家具、地板等，减少灰尘和过敏原。\n" +
                                    "◆将室内空气湿度保持在40%-60%，可使用加湿器或除湿器进行调节。过于干燥的空气会刺激呼吸道黏膜，过于潮湿则可能滋生霉菌等微生物。\n" +
                                    "◆每天至少开窗通风2-3次，每次20-30分钟，以保持室内空气新鲜，降低病毒、细菌等病原体的浓度。\n" +
                                    "◆家中禁止吸烟，避免吸入二手烟。\n" +
                                    "◆尽量避免前往空气污染严重、粉尘多的地方，雾霾天气时，尽量减少外出，如需外出可佩戴具有防护功能的口罩。";
                            break;
                        case 2:
                            levelData = "◆关注天气预报，根据天气变化及时增减衣物，避免着凉或过热。\n" +
                                    "◆早晚温差大时，可适当多备一件衣服，方便随时添加。\n" +
                                    "◆避免穿着过紧的衣服，以免影响血液循环和呼吸。\n" +
                                    "◆注重颈部、背部、脚部等部位的保暖，可佩戴围巾、穿厚袜子等，这些部位受寒容易引发呼吸道疾病。";
                            break;
                        case 3:
                            levelData = "◆摄入足够的蛋白质、碳水化合物、脂肪、维生素和矿物质，多吃新鲜的蔬菜和水果，如菠菜、胡萝卜、橙子、苹果等，以增强身体免疫力。\n" +
                                    "◆适当食用一些具有润肺功效的食物，如梨、百合、银耳、蜂蜜等，有助于缓解呼吸道不适，减轻咳嗽、咳痰等症状。\n" +
                                    "◆少吃辛辣、油腻、过甜、过咸的食物，这些食物可能会刺激呼吸道，加重呼吸道黏膜的充血、水肿，导致痰液增多，诱发或加重呼吸道疾病。";
                            break;
                        case 4:
                            levelData = "◆可进行一些较为温和的有氧运动，如散步、慢跑、太极拳、瑜伽等，避免剧烈运动。\n" +
                                    "◆运动强度以运动后身体微微出汗、不感到疲劳为宜。\n" +
                                    "◆选择空气清新、环境安静的地方进行运动，如公园、绿地等。\n" +
                                    "◆避免在寒冷、大风、雾霾等恶劣天气下户外运动，可选择在室内进行运动。\n" +
                                    "◆每次运动时间控制在30-60分钟，每周运动3-5次。根据自身身体状况和天气情况，合理调整运动计划。";
                            break;
                    }
                    break;
                }
                case 1: {
                    switch (level) {
                        case 1:
                            levelData = "◆保持室内舒适的环境，定期开窗通风，这样的环境有助于稳定血压和心率，减轻心脏负担。\n" +
                                    "◆家中物品摆放有序，防止以外绊倒。\n" +
                                    "◆保持充足的睡眠，有助于维持身体的生物钟规律，使心血管系统得到充分休息，熬夜会导致身体内分泌失调，使血压、心率出现异常波动，增加心脑血管疾病发作的风险。\n" +
                                    "◆在寒冷天气尽量减少外出，如需外出要做好保暖措施，防止血管因寒冷刺激而急剧收缩，引发心脑血管意外。\n" +
                                    "◆外出随身携带必要的急救药物，一旦出现不适，便于他人及时救助。";
                            break;
                        case 2:
                            levelData = "◆季节交替时，气温变化较大，心脑血管疾病患者要特别注意防范，提前做好应对准备，根据天气变化及时增减衣物，尤其是在寒冷的季节，要穿足够暖和的衣服，重点保护头部、颈部、胸部、手部和脚部。\n" +
                                    "◆采用多层穿衣法，便于根据室内外温度的变化随时调整。内层选择透气排汗的衣物，中间层为保暖层，外层可选择防风的外套，这样技能保证保暖效果，又能在活动时方便增减衣物，防止出汗后着凉。";
                            break;
                        case 3:
                            levelData = "◆多吃富含膳食纤维的食物，如蔬菜、水果、全谷物、豆类等，每天膳食纤维摄入量应不少于25克，有助于降低胆固醇水平，预防便秘，减轻心脏负担。\n" +
                                    "◆选择优质蛋白质，如瘦肉、鱼类、禽类、豆类、蛋类、奶类等，保证每天蛋白质摄入量占总热量的10%-20%，以维持身体正常的生理功能和肌肉力量。\n" +
                                    "◆根据年龄、体重、身体活动水平等因素，合理计算每日所需热量，保持热量平衡，避免肥胖，一般建议每天每公斤体重摄入25-30千卡热量。";
                            break;
                        case 4:
                            levelData = "◆根据自身身体状况，选择如散步、慢跑、太极拳等较为温和的运动方式，避免剧烈运动。\n" +
                                    "◆运动时心率不宜超过（170 - 年龄）次/分钟，每次运动30-60分钟，每周运动3-5次为宜。\n" +
                                    "◆运动前要进行5-10分钟的热身活动，如慢走、活动关节等，运动后要进行5-10分钟的拉伸放松，避免突然停止运动导致血液回流不畅。\n" +
                                    "◆运动过程中要注意监测自己的身体状况，如果出现心率过快或过慢、呼吸急促、胸痛、头晕等不适症状，应立即停止运动，并及时就医。";
                            break;
                    }
                    break;
                }

            }
            return levelData;
        }
    }
}
