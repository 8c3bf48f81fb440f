/*
 * Gson model of a response envelope: a numeric code, a message, and a payload whose type is fixed
 * by the generic parameter.
 */
package app.weather.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 接口响应内容
 */
public class JsonResult2<T> {
    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation;
     * SerializedName fixes the JSON key.
     */
    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("data")
    public T data;

    @Override
    public String toString() {
        return "JsonResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
