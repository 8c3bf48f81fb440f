package com.smart.system.commonlib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 登录（设备注册）接口返回的用户信息。
 */
public class LoginInfoBean {

    @Expose
    @SerializedName("userId")
    private String userId;

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "LoginInfoBean{userId='" + userId + "'}";
    }
}
