package com.smart.app.jijia.weather.bean;
import android.text.TextUtils;

import androidx.annotation.Keep;

import reward.NoAdManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.DebugLogUtil;
import util.AdUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class NowWeather implements Serializable {

    @Keep
    public static class Current implements Serializable {
        /**
         * Fields start as "" so getters return a non-null string when a key is absent, as long as
         * the object is built through its no-arg constructor.
         */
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
         * Defaults to "-" rather than "", so a missing value still counts as non-empty.
         * showRainProb can then return true with "-" as the figure to display. Only null or ""
         * make the show methods return false.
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

        public String getRainProb() {
            // A stored "0%" is reported as "5%". Only this getter maps it, so isRainProbEmpty,
            // toString and serialization still see the raw "0%". Any other value, "-" included,
            // comes back unchanged.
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
            // TextUtils.isEmpty treats null and "" alike, so a null passed to setRainProb counts
            // as empty.
            try {
                return TextUtils.isEmpty(rainProb);
            }catch (Exception e){
                return false;
            }
        }

        //判断天气是否为雨或雪
        public boolean isWeatherRain() {
            // A null dayWeather or nightWeather throws inside the expression, and the catch
            // returns false even when the other half would have matched. Matching is by substring,
            // so any wording holding 雨 or 雪 counts.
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
            try {
                // Needs a non-empty rainProb and a day description holding 雨 or 雪. A null
                // dayWeather ends in the catch and gives false.
                if (isRainProbEmpty())return false;
                return dayWeather.contains("雨") || dayWeather.contains("雪");
            } catch (Exception e) {
                return false;
            }
        }

        //夜晚显示降水概率
        public boolean showNightRainProb(){
            try {
                // Night counterpart of showDayRainProb. Only nightWeather is checked, and a null
                // value gives false.
                if (isRainProbEmpty())return false;
                return nightWeather.contains("雨") || nightWeather.contains("雪");
            } catch (Exception e) {
                return false;
            }
        }


        //是否显示降水概率
        public boolean showRainProb() {
            try {
                // True when either half of the day has rain or snow and rainProb is not empty; "-"
                // passes the emptiness check.
                return isWeatherRain() && !isRainProbEmpty();
            } catch (Exception e) {
                return false;
            }
        }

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

    @Keep
    public static class Health implements Serializable {
        @Expose
        private List<Tip> tips = new ArrayList<>();
        @Expose
        private List<Categorie> categories = new ArrayList<>();


        /**
         * Maps a category name to its type number, and any unknown name falls back to 1. For
         * example, "感冒" gives 4. A null name throws NullPointerException, since a switch on a
         * String calls hashCode on it.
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
         * Searches the filtered list, so type 7 and entries with level part 0 or less are never
         * found. Returns null when no entry matches, which callers must check.
         */
        public Categorie getCategorie(int type){
            for (Categorie categorie : getCategories()) {
                if (categorie.getType() == type) return categorie;
            }
            return null;
        }
        /**
         * Builds a new list on every call, leaving out type 7 and any entry whose level part is 0
         * or less. A null categories list throws NullPointerException here.
         */
        public List<Categorie> getCategories() {
            List<Categorie> MyCategories = new ArrayList<>();
            for (Categorie tmp : categories) {
                if (tmp.getType()!=7 && tmp.getLevelPart() > 0) {
                    MyCategories.add(tmp);
                }
            }
            return MyCategories;
        }

        /**
         * With ads on, the stored list itself is returned, so a caller changing it changes this
         * bean. With ads off, a fresh filtered copy is returned and changes to it are not kept.
         * The logging in both branches has no effect on the result.
         */
        public List<Tip> getTips() {
           // With ads off, tips of type 0 are left out
           if (AdUtils.isAdDisabled()||NoAdManager.getInstance().isNoAd()){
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

        public void setTips(List<Tip> tips) {
            this.tips = tips;
        }

        @Override
        public String toString() {
            // Prints the raw tips and categories, not the filtered lists the getters return.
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
    /**
     * Starts as an empty list so callers can iterate without a null check when the key is absent.
     * alarmList has no such default and stays null.
     */
    @Expose
    private List<Hour24List> hour24List = new ArrayList<>();
    @Expose
    private List<Weather15DayBean> day15List = new ArrayList<>();
    @Expose
    private AreaInfo areaInfo;//定位位置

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


}
