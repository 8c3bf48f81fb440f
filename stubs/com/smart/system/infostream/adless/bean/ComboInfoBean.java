// Stand-in for the info stream's ad-free purchase data (com.smart.system.infostream.adless.bean): the packages on
// offer, read with Gson.
package com.smart.system.infostream.adless.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComboInfoBean {

    @SerializedName("comboList")
    public List<ComboBean> comboList;

    public List<ComboBean> getComboList() {
        return comboList;
    }
}
