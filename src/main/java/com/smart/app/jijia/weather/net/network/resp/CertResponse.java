/*
 * Gson-mapped response carrying a status code, a message and a data object that holds a
 * certificate string and its MD5 value; @Keep keeps both classes through code shrinking.
 */
package com.smart.app.jijia.weather.net.network.resp;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class CertResponse implements Serializable {

    @Expose
    @SerializedName("code")
    public Integer code;
    @Expose
    @SerializedName("data")
    public DataBean data;
    @Expose
    @SerializedName("message")
    public String message;

    @Keep
    public static class DataBean {

        @Expose
        @SerializedName("cert")
        public String cert;
        @Expose
        @SerializedName("cert_md5")
        public String certMd5;
    }
}
