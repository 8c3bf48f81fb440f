/*
 * Gson model holding two string lists read from the "restList" and "workList" keys. Either list
 * stays null when its key is absent, and toString prints both for logging.
 */
package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class HolidayBean {
    @Expose
    @SerializedName("restList")
    public List<String> restList;

    @Expose
    @SerializedName("workList")
    public List<String> workList;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("HolidayBean{");
        sb.append("restList=").append(restList);
        sb.append(", workList=").append(workList);
        sb.append('}');
        return sb.toString();
    }
}
