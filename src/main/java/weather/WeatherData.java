/*
 * Plain holder of one weather snapshot for a region: current conditions, the region, hints, a
 * summary, a 15-day forecast, and the time and mode of the update. Setters store values as given,
 * without copying lists or validating anything, and getters return the same references.
 */
package weather;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.List;

public class WeatherData {
    // 模式
    private int mode = 1;
    /**
     * Stays 0 until setUpdateTime is called.
     */
    private long updateTime = 0;
    private NowWeather nowWeather;
    private AddedRegion addedRegion;
    private List<String> alerts; // 预警信息
    private List<String> hints; // 提示
    private List<Weather15DayBean> forecast15Days;
    private String tips;
    private int refreshInterval; //刷新间隔
    /**
     * Public and unsynchronized, so callers read and write it directly; no method here sets or
     * clears it.
     */
    public boolean refreshing = false; //是否在刷新当中
    private String summary;
    private int version = 0;

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns 1 unless setMode was called.
     */
    public int getMode() {
        return mode;
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public AddedRegion getAddedRegion() {
        return addedRegion;
    }

    public List<String> getHints() {
        return hints;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's forecast.
     */
    public List<Weather15DayBean> getForecast15Days() {
        return forecast15Days;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public void setRank(int rank) {
    }

    public void setAddedRegion(AddedRegion addedRegion) {
        this.addedRegion = addedRegion;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setAlerts(List<String> alerts) {
        this.alerts = alerts;
    }

    public void setHints(List<String> hints) {
        this.hints = hints;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setForecast15Days(List<Weather15DayBean> forecast15Days) {
        this.forecast15Days = forecast15Days;
    }

}
