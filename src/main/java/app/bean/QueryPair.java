package app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 请求与应答的model
 */
public class QueryPair {
    @SerializedName("request")
    @Expose
    public String request;
    @SerializedName("response")
    @Expose
    public String response;
}
