/*
 * Turns one day of the 15-day forecast bean into the display fields of a brief weather card. The
 * constructor copies the codes, temperatures and weather texts. It derives the weekday and date
 * text through DateUtils from the bean's date, or from today's date when that is empty. The rain
 * probability stays private and is read only through the precipitation text and the two tip
 * checks.
 */
package app.weather.model2;

import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.utils.DateUtils;

/**
 * 天气简要卡片（view type 1）的数据：白天/夜间天气图标、温度、天气描述、星期与日期、降水概率。
 * 字段名沿用调用处：windDirection/windPower 存白天/夜间的天气代码（图标），
 * dayWeather/humidity 存白天/夜间温度。
 */
public class DailyWeatherItem {
    public int viewType = 1;
    public String windDirection;
    public String windPower;
    public String dayWeather;
    public String humidity;
    public String dayWeatherText;
    public String nightWeatherText;
    public String weekday;
    public String dateText;
    /**
     * Kept as the raw string from the bean and never parsed here; only hasRainProb parses it, and
     * it does so on each call.
     */
    private final String rainProb;

    public DailyWeatherItem(Weather15DayBean bean) {
        windDirection = bean.getDayWeatherCode();
        windPower = bean.getNightWeatherCode();
        dayWeather = bean.getDayTemperature();
        humidity = bean.getNightTemperature();
        dayWeatherText = bean.getDayWeather();
        nightWeatherText = bean.getNightWeather();
        String date = bean.getDate();
        // A null or empty date still yields both fields, from today's compact date, so the card
        // always shows a day label.
        if (!TextUtils.isEmpty(date)) {
            weekday = DateUtils.getRelativeDayName(date);
            dateText = DateUtils.toChineseMonthDay(date);
        } else {
            weekday = DateUtils.getRelativeDayName(DateUtils.getTodayCompactDate());
            dateText = DateUtils.getTodayMonthDayChinese();
        }
        rainProb = bean.getRainProb();
    }

    /**
     * 降水概率文本，如"降水概率70%"。
     */
    public String getPrecipitation() {
        return "降水概率" + rainProb + "%";
    }

    /**
     * Parses the trimmed text: " 70 " gives 70 and true, "0" gives false, and a non-number such as
     * "--" is caught and gives false.
     */
    private boolean hasRainProb() {
        if (TextUtils.isEmpty(rainProb)) return false;
        try {
            return Integer.parseInt(rainProb.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The day and night tips test the same single daily probability, so both show or both hide.
     */
    public boolean shouldShowDayRainTip() {
        return hasRainProb();
    }

    public boolean shouldShowNightRainTip() {
        return hasRainProb();
    }

    @Override
    public String toString() {
        return "DailyWeatherItem{day=" + dayWeather + ", night=" + humidity + ", date=" + dateText + ", rainProb=" + rainProb + '}';
    }
}
