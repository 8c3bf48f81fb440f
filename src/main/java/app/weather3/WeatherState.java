/*
 * Holds the current weather state: a mode that starts at 1, a timestamp that starts at 0, and a
 * NowWeather that stays null until set. The setters and getters read and write these fields
 * directly, with no checks.
 */
package app.weather3;

import com.smart.app.jijia.weather.bean.NowWeather;

public class WeatherState {
    private int mode = 1;
    private long timeMillis = 0;
    private NowWeather nowWeather;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }
}
