/*
 * Gson model of a response holding a code, a message, and a data object with a certificate string
 * and its cert_md5 value.
 */
package com.smart.sdk.weather.network.resp;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming fields that Gson maps by their
 * SerializedName keys.
 */
@Keep
public class CertResponse implements Serializable {

    @Expose
    @SerializedName(value = "code")
    public Integer code;
    @Expose
    @SerializedName(value = "message")
    public String message;
    @Expose
    @SerializedName(value = "data")
    public DataBean data;

    /**
     * The nested type is also kept, because Gson fills it reflectively from the "data" object.
     */
    @Keep
    public static class DataBean {
        @Expose
        @SerializedName(value = "cert")
        public String cert;
        @Expose
        @SerializedName(value = "cert_md5")
        public String certMd5;
    }
}
