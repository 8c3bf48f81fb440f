package com.smart.app.jijia.weather.bean;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.weather.model2.WeatherCardStyle;

/**
 * 实况天气
 */
@Keep
public class NowWeather implements Serializable {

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

        public String getRainProb() {
            // Only the exact string "0%" is shown as "5%". The field itself keeps "0%", so
            // isRainProbEmpty and toString still see the raw value.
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
                // TextUtils.isEmpty treats null and "" alike, so a rain probability given as null
                // in the data counts as empty.
                return TextUtils.isEmpty(rainProb);
            } catch (Exception e) {
                return false;
            }
        }

        public boolean isWeatherRain() {
            try {
                // This checks for rain (雨) or snow (雪) in either half of the day. A null
                // dayWeather throws before nightWeather is checked, and the catch then reports
                // false even if the night has rain.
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
         * This is true only when a probability is present and the daytime text mentions rain or
         * snow. A null dayWeather falls into the catch and gives false.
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
         * This is the night counterpart of showDayRainProb and is true only when a probability is
         * present and nightWeather mentions rain or snow.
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

        public boolean showRainProb() {
            try {
                // This requires rain or snow in either half plus a non-empty raw probability. A
                // "0%" value still counts as present here.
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
         * Equality ignores issueContent. Two alarms with the same level, type, issue time and
         * alarm time are equal even if their text differs, so a hash set keeps only one of them.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            AlarmList alarmList = (AlarmList) object;
            // issueTime and alarmTime have no default and no setter, so they stay null unless the
            // data fills them. Objects.equals treats two nulls as equal.
            return Objects.equals(signalLevel, alarmList.signalLevel) &&
                    Objects.equals(signalType, alarmList.signalType) &&
                    Objects.equals(issueTime, alarmList.issueTime) &&
                    Objects.equals(alarmTime, alarmList.alarmTime);
        }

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
            // This hashes exactly the four fields that equals compares. Adding a field to one
            // method without the other breaks hash-based collections.
            return Objects.hash(signalLevel, signalType, issueTime, alarmTime);
        }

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
         * The field initializers give empty strings for keys absent from the data, because the
         * implicit no-arg constructor runs them. An explicit null in the data still replaces them.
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
         * Unlike the checks in TomorrowWeather, this has no try/catch. A null weather, from an
         * explicit JSON null or setWeather(null), throws NullPointerException, and isSnowy behaves
         * the same way.
         */
        public boolean isRainy() {
            return weather.contains("雨");
        }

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

        public String getLevelcolor() {
            return levelColor;
        }

        public String getTitleString() {
            // Types 1 to 7 map to fixed titles. Any other type, including the default 0, gives an
            // empty string.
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
     */

    @Keep
    public static class Tip implements Serializable {

        @Expose
        private int type = 0;
        @Expose
        private int factor = 0;
        @Expose
        private String title = "";
        @Expose
        private String desc = "";

        /**
         * This rebuilds the text line by line and makes each line accepted by startsWithNumberDot
         * bold and 5% larger. Every line, including the last, gets a trailing newline, and split
         * drops trailing empty strings. So "1. A\nb" becomes "1. A\nb\n", "a\n\n" becomes "a\n",
         * and "" becomes "\n".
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
                    // end points just before the appended newline, so both spans cover only the
                    // line's own text. For "1. A" at start 0, end is 4.
                    int end = spannable.length() - 1; // -1 因为最后添加了一个换行符

                    // 设置加粗
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge of the
                    // line unstyled.
                    spannable.setSpan(new RelativeSizeSpan(1.05f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.append(line).append("\n");
                }
            }
            return spannable;
        }

        /**
         * The category numbers follow Categorie types 1 to 6. Type 7 and any other value reach the
         * default branch and yield an empty list. Each call builds a new list, so callers may
         * modify it.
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
                // Only two symptom titles are set here, so index3 to index6 are left out of the
                // result.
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
            // Only entries given a non-empty title are added, in index order. The list has 6 items
            // for categories 1 and 2, 2 for category 3, and 4 for categories 4 to 6.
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
    }
}
