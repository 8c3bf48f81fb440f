/*
 * Order request body that Gson writes as "mode", "amount" and "comboId". The empty constructor
 * serves Gson, and the three-argument one fills every field.
 */
package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class RequestOrderInfo {
    @Expose
    @SerializedName("mode")
    public int mode;

    @Expose
    @SerializedName("amount")
    public long amount;

    @Expose
    @SerializedName("comboId")
    public int comboId;

    public RequestOrderInfo() {
    }

    /**
     * The arguments come in the order amount, comboId, mode, which differs from the field order,
     * so callers must pass them in this order.
     */
    public RequestOrderInfo(long amount, int comboId, int mode) {
        this.amount = amount;
        this.comboId = comboId;
        this.mode = mode;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("RequestOrderInfo{");
        sb.append("amount=").append(amount);
        sb.append(", comboId=").append(comboId);
        sb.append(", mode=").append(mode);
        sb.append('}');
        return sb.toString();
    }
}
