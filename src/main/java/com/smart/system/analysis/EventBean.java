/*
 * Holds one recorded stats event: its name, a long timestamp and a string map of values, plus the
 * row id the DAO assigns. Plain getters and setters with no validation, and the values map is kept
 * by reference, not copied.
 */
package com.smart.system.analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 统计事件：一条记录对应 EVENTS 表中的一行，values 以 JSON 文本存放（StringMapConverter）。
 */
public class EventBean {

    private Long id;
    @Expose
    @SerializedName("eventName")
    private String eventName;
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("values")
    private Map<String, String> values;

    public EventBean() {
    }

    /**
     * For a new event not yet stored: id stays null, so the insert lets SQLite generate the key.
     */
    public EventBean(String eventName, long time, Map<String, String> values) {
        this.eventName = eventName;
        this.time = time;
        this.values = values;
    }

    public EventBean(Long id, String eventName, long time, Map<String, String> values) {
        this.id = id;
        this.eventName = eventName;
        this.time = time;
        this.values = values;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public long getTime() {
        return time;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "EventBean{id=" + id + ", eventName='" + eventName + "', time=" + time + ", values=" + values + "}";
    }
}
