/*
 * Holds the loaded weather state for one place: current conditions, today's entry, daily and
 * hourly forecast lists, the selected day and hour positions, a load status and an update time. It
 * is a plain holder, and its getters hand back the stored list references themselves.
 */
package app.weather.data;

import calendar.CalendarDay;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather40DayBean;

import java.util.List;

public class WeatherData {
    /**
     * Starts at 1 until a caller sets another status.
     */
    private int loadStatus = 1;

    private List<Weather40DayBean> dailyForecasts;

    private List<CalendarDay> hourlyForecasts;

    private NowWeather now;

    private Weather40DayBean today;

    private long lastUpdateTime = 0L;
    /**
     * Both indexes start at 0, and the setters do not check them against the forecast list sizes.
     */
    private int dayIndex = 0;
    private int hourIndex = 0;

    public int getDayIndex() {
        return dayIndex;
    }

    public List<CalendarDay> getHourlyForecasts() {
        return hourlyForecasts;
    }

    public Weather40DayBean getToday() {
        return today;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public NowWeather getNow() {
        return now;
    }

    public List<Weather40DayBean> getDailyForecasts() {
        return dailyForecasts;
    }

    public int getHourIndex() {
        return hourIndex;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setHourlyForecasts(List<CalendarDay> hourlyForecasts) {
        this.hourlyForecasts = hourlyForecasts;
    }

    public void setToday(Weather40DayBean today) {
        this.today = today;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setDailyForecasts(List<Weather40DayBean> dailyForecasts) {
        this.dailyForecasts = dailyForecasts;
    }

    public void setHourIndex(int hourIndex) {
        this.hourIndex = hourIndex;
    }
}
