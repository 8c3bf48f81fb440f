/*
 * Classifies weather codes as rain or snow by parsing them to integers and testing fixed ranges.
 * Text descriptions are checked separately, by character. The day, night and alternate variants
 * are aliases of isRainOrSnowCode.
 */
package com.smart.app.jijia.weather.utils;

import android.text.TextUtils;

/**
 * 按天气现象代码（"00" 晴、"03" 阵雨、"07" 小雨、"14" 小雪 ...）判断雨雪天气。
 */
public final class WeatherTypeUtil {

    private WeatherTypeUtil() {
    }

    /**
     * Empty or non-numeric input becomes -1, which falls in no range, so such codes are neither
     * rain nor snow; "07" and " 7 " both parse to 7.
     */
    private static int code(String code) {
        if (TextUtils.isEmpty(code)) {
            return -1;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 阵雨、雷阵雨、雨夹雪、小雨到特大暴雨、冻雨及“小到中雨”等。 */
    public static boolean isRain(String weatherCode) {
        int c = code(weatherCode);
        // Code 6 lies inside 3..12 and is also listed in isSnow, so it counts as both rain and
        // snow.
        return (c >= 3 && c <= 12) || c == 19 || (c >= 21 && c <= 25);
    }

    /** 雨夹雪、阵雪、小雪到暴雪及“小到中雪”等。 */
    public static boolean isSnow(String weatherCode) {
        int c = code(weatherCode);
        return c == 6 || (c >= 13 && c <= 17) || (c >= 26 && c <= 28);
    }

    public static boolean isRainOrSnowCode(String weatherCode) {
        return isRain(weatherCode) || isSnow(weatherCode);
    }

    public static boolean isDayRainOrSnow(String dayWeatherCode) {
        return isRainOrSnowCode(dayWeatherCode);
    }

    public static boolean isNightRainOrSnow(String nightWeatherCode) {
        return isRainOrSnowCode(nightWeatherCode);
    }

    /** 有雨雪（柱状图上换成雨雪图标）。 */
    public static boolean isAlternateWeather(String weatherCode) {
        return isRainOrSnowCode(weatherCode);
    }

    /** 按天气描述判断，如“小雨”“阵雪”“雨夹雪”。 */
    public static boolean isRainOrSnow(String weatherDesc) {
        // Matches any description containing either character, independent of the code-based
        // checks.
        return weatherDesc != null && (weatherDesc.contains("雨") || weatherDesc.contains("雪"));
    }
}
