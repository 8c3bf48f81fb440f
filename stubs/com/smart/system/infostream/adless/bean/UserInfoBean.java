// Stand-in for the info stream's ad-free purchase data (com.smart.system.infostream.adless.bean): the user's
// packages, read with Gson.
package com.smart.system.infostream.adless.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoBean {

    @Expose
    @SerializedName("combos")
    public List<UserComboBean> userComboBeans;

    public List<UserComboBean> getUserComboBeans() {
        return userComboBeans;
    }

    @Override
    public String toString() {
        return "UserInfoBean{userComboBeans=" + userComboBeans + "}";
    }
}
