/*
 * Gson model that holds the userId read from the JSON field "userId", plus a bindOaid flag set
 * afterwards through its setter. toString prints only userId.
 */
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

    /** Whether the login request carried the OAID (nser); set by LoginInfoModel after login. */
    private boolean bindOaid;

    public String getUserId() {
        return userId;
    }

    public void setBindOaid(boolean bindOaid) {
        this.bindOaid = bindOaid;
    }

    @Override
    public String toString() {
        return "LoginInfoBean{userId='" + userId + "'}";
    }
}
