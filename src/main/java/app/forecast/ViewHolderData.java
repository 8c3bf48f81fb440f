/*
 * Adds per-item extras to a TaggedData list entry that carries a payload and a type. The extras
 * are an ad placement, a speech request id, a view type, a played-once flag, a screen index, a
 * region, current weather, text and voice lines, and a 15-day forecast list. The fields are plain
 * references set through setters.
 */
package app.forecast;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.system.commonlib.module.rv.TaggedData;

import app.ads2.AdItem;

import java.util.List;

public class ViewHolderData<T> extends TaggedData<T> {
    /*
    广告位信息
     */
    private AdItem adPlace;
    /*
    语音请求id
     */
    private String speakReqId;
    /*
    界面类型
     */
    private String viewType;

    /**
     * Starts false for each new item and changes only through setPlayedOnce.
     */
    private boolean playedOnce = false;

    /** 第几屏 */
    private int indexInList;

    private AddedRegion addedRegion;

    private NowWeather nowWeather;

    private List<String> textLines;


    private List<String> voiceLines;

    /**
     * 15日预报数据
     */
    private List<Weather15DayBean> dailyForecast;

    /**
     * The payload and integer type go unchanged to TaggedData.
     */
    public ViewHolderData(T data, int type) {
        super(data, type);
    }

    public AdItem getAdPlace() {
        return adPlace;
    }

    public boolean isPlayedOnce(){
        return playedOnce;
    }

    public AddedRegion getAddedRegion() {
        return addedRegion;
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public List<String> getTextLines() {
        return textLines;
    }

    public List<String> getVoiceLines() {
        return voiceLines;
    }

    public String getSpeakReqId() {
        return speakReqId;
    }

    public void setAdPlace(AdItem adPlace) {
        this.adPlace = adPlace;
    }

    public void setAddedRegion(AddedRegion addedRegion) {
        this.addedRegion = addedRegion;
    }

    public void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public void setPlayedOnce(boolean playedOnce) {
        this.playedOnce = playedOnce;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public void setTextLines(List<String> textLines) {
        this.textLines = textLines;
    }

    public void setVoiceLines(List<String> voiceLines) {
        this.voiceLines = voiceLines;
    }

    @Override
    public String toString() {
        // Shows only the ad, speech id, view type, played flag and index, then appends
        // TaggedData's own string form.
        return "ViewHolderData{"
                + "adPlace=" + adPlace
                + ", speakReqId='" + speakReqId + '\''
                + ", viewType='" + viewType + '\''
                + ", mIsPlayedOnce=" + playedOnce
                + ", indexInList=" + indexInList
                + "} " + super.toString();
    }

    public void setSpeakReqId(String speakReqId) {
        this.speakReqId = speakReqId;
    }

    /**
     * The list reference is stored as given.
     */
    public void setDailyForecast(List<Weather15DayBean> data) {
        this.dailyForecast = data;

    }

}
