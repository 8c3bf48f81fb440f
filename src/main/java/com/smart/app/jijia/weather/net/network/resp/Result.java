/*
 * Generic response wrapper whose payload type is DATA; isSuccessful returns true only when code
 * equals 0.
 */
package com.smart.app.jijia.weather.net.network.resp;

import com.google.gson.annotations.Expose;

public class Result<DATA> {
    private static final int RESPONSE_CODE_SUCCESS = 0;

    @Expose
    public int code;

    @Expose
    public String message;

    @Expose
    public DATA data;

    public boolean isSuccessful() {
        return code == RESPONSE_CODE_SUCCESS;
    }

}
