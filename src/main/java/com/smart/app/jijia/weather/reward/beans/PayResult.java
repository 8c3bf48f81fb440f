/*
 * Payment outcome holder. Only status is mapped from JSON, and it starts as PAY_FAILED, so a
 * result whose status is never set reads as a failure; mode, code, message and comboId have no
 * JSON mapping.
 */
package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PayResult {

    public static final int PAY_SUCCESS = 3;
    public static final int PAY_FAILED = 4;
    public static final int PAY_CANCEL = 5;
    public static final int PAY_ERROR_COM = 6;

    public static final int APP_UNINSTALL = 10;

    @Expose
    @SerializedName("status")
    public int status = PAY_FAILED;

    public int mode;
    public String code;
    public String message;
    public int comboId;

}
