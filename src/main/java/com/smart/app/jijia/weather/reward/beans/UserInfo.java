/*
 * Gson model of the user's purchased combos and the versions of the config APIs. Both fields start
 * non-null, so an absent key leaves an empty list and an APIVersion with zero versions. The two
 * helpers scan userComboList, parse each expireDate to milliseconds and pick the latest; entries
 * that fail to parse are printed and skipped.
 */
package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.utils.DateFormats;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class UserInfo {

    @Expose
    @SerializedName("combos")
    public List<UserCombo> userComboList = new ArrayList<>();

    @Expose
    @SerializedName("apiVersion")
    public APIVersion interVersion = new APIVersion();

    //获取最大的到期时间权益
    public UserCombo getMaxDateUserCombo() {

        // Parses through DateFormats.parseToMillis. Any exception yields null, including the
        // NoSuchElementException that Collections.max throws on an empty list. On ties indexOf
        // returns the first match: times [100, 300, 300] give max 300 at index 1.
        try {
            List<Long> data = new ArrayList<>();
            for (UserCombo userCombo : userComboList) {
                try {
                    long time = DateFormats.parseToMillis(userCombo.expireDate);
                    data.add(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Long max = Collections.max(data);

            int index = data.indexOf(max);

            UserCombo userCombo = userComboList.get(index);

            return userCombo;

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Parses with the fixed pattern "yyyy-MM-dd HH:mm:ss" and formats the latest time with
     * DateFormats.formatDashDate. Unlike getMaxDateUserCombo, nothing catches Collections.max
     * here: with no combos, or none parseable, its NoSuchElementException reaches the caller.
     */
    public String getMaxYYMMDD() {

        List<Long> data = new ArrayList<>();
        long time = 0l;
        // A new SimpleDateFormat is made on each call, because that class is not thread-safe when
        // shared.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (UserCombo userCombo : userComboList) {
            try {
                time = simpleDateFormat.parse(userCombo.expireDate).getTime();
                data.add(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Long max = Collections.max(data);

        return DateFormats.formatDashDate(max);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UserInfo{");
        sb.append("userComboList=").append(userComboList);
        sb.append(", interVersion=").append(interVersion);
        sb.append('}');
        return sb.toString();
    }

    /**
     * One purchased combo. comboType defaults to SINGLE_DRAMA when the JSON omits it.
     */
    @Keep
    public static class UserCombo {

        public static final int SINGLE_DRAMA = 1;
        public static final int ALL_DRAMA = 2;

        @Expose
        @SerializedName("comboId")
        public int comboId;

        @Expose
        @SerializedName("expireDate")
        public String expireDate;

        @Expose
        @SerializedName("comboType")
        public int comboType = SINGLE_DRAMA;


        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("UserCombo{");
            sb.append("comboId=").append(comboId);
            sb.append(", expireDate='").append(expireDate).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    // 套餐配置接口版本
    @Keep
    public static class APIVersion {
        @Expose
        @SerializedName("baseConfigVersion")
        public long configVersion;

        @Expose
        @SerializedName("channelListVersion")
        public long channelVersion;

        @Expose
        @SerializedName("comboListVersion")
        public long comboVersion;

        @Expose
        @SerializedName("holidayVersion")
        public long holidayVersion;   //假期接口版本

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("APIVersion{");
            sb.append("configVersion=").append(configVersion);
            sb.append(", channelVersion=").append(channelVersion);
            sb.append(", comboVersion=").append(comboVersion);
            sb.append(", holidayVersion=").append(holidayVersion);
            sb.append('}');
            return sb.toString();
        }
    }

}
