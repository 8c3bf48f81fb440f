/*
 * Holds one location lookup result read by Gson: province, city, county and area code, each bound
 * by @SerializedName to a JSON key, with the key "district" filling the county field.
 */
package com.smart.app.jijia.weather.city.addition;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPLocationResult {
    // 省
    @Expose
    @SerializedName("province")
    public String province;

    // 市
    @Expose
    @SerializedName("city")
    public String city;

    // 县
    @Expose
    @SerializedName("district")
    public String county;

    // 区域代码
    @Expose
    @SerializedName("areaCode")
    public String code;

    @NonNull
    @Override
    public String toString() {
        // Prints all four fields quoted on one line; a null field appears as null.
        return "IPLocationResult{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
