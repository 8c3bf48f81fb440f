/*
 * Gson model of a login response carrying the "token" and "userid" strings. Both stay null when
 * their keys are absent, and toString prints both values in full.
 */
package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserLoginInfo {
    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("userid")
    public String userid;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UserLoginInfo{");
        sb.append("token='").append(token).append('\'');
        sb.append(", userid='").append(userid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
