/*
 * Gson model of an order response. The payment parameters (mchId, nonceStr, orderStr, packageStr,
 * sign, tid, timestampStr) are read as strings and mode as an int.
 */
package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ResponseOrderInfo {

    @Expose
    @SerializedName("mchId")
    public String mchId;

    @Expose
    @SerializedName("nonceStr")
    public String nonceStr;

    @Expose
    @SerializedName("orderStr")
    public String orderStr;

    @Expose
    @SerializedName("packageStr")
    public String packageStr;

    @Expose
    @SerializedName("sign")
    public String sign;

    @Expose
    @SerializedName("tid")
    public String tid;

    @Expose
    @SerializedName("timestampStr")
    public String timestampStr;

    public String responseCode = "200";
    public String responseMessage = "success";

    @Expose
    @SerializedName("mode")
    public int mode;

    /**
     * Prints every mapped field with string values quoted, including sign and nonceStr.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ResponseOrderInfo{");
        sb.append("mchId='").append(mchId).append('\'');
        sb.append(", nonceStr='").append(nonceStr).append('\'');
        sb.append(", orderStr='").append(orderStr).append('\'');
        sb.append(", packageStr='").append(packageStr).append('\'');
        sb.append(", sign='").append(sign).append('\'');
        sb.append(", tid='").append(tid).append('\'');
        sb.append(", timestampStr='").append(timestampStr).append('\'');
        sb.append(", mode=").append(mode);
        sb.append('}');
        return sb.toString();
    }
}
