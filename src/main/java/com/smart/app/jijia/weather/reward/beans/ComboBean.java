/*
 * Gson-mapped purchasable combo: @Expose fields come from JSON, preferred and the show* fields are
 * filled on the client, and iconType, fileName and tagFileName cache derived values.
 * netResourceType sorts iconUrl by its suffix. getFileName and getTagFileName call it first, then
 * name a local file after the MD5 of a URL, adding ".zip" for zip resources. Once a cached name is
 * non-empty it is kept.
 */
package com.smart.app.jijia.weather.reward.beans;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.utils.CertUtils;

@Keep
public class ComboBean {

    //套餐图标类型 1：图片  2：json
    public static final int RESOURCE_IMG = 1;
    public static final int RESOURCE_JSON = 2;
    public static final int RESOURCE_UNKNOW = 3;


    //套餐类型   单个  全部
    public static final int TYPE_COMBO_SINGLE = 1;
    public static final int TYPE_COMBO_ALL = 2;

    @Expose
    @SerializedName("couponPrice")
    public int couponPrice;

    @Expose
    @SerializedName("price")
    public int price;

    @Expose
    @SerializedName("id")
    public int id;

    /**
     * This default stays when the JSON has no "type" key, because Gson runs the no-argument
     * constructor and its field initializers before filling fields.
     */
    @Expose
    @SerializedName("type")
    public int type = TYPE_COMBO_ALL;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("iconUrl")
    public String iconUrl;

    @Expose
    @SerializedName("days")
    public int days;

    @Expose
    @SerializedName("tagUrl")
    public String tagUrl;

    public boolean preferred = false;

    public String showTitle = "";  // 套餐名称
    public String showDes = "";
    public String showDes2 = "";
    public String shortplayID = "";  // 短剧ID

    private String fileName = ""; // 文件名

    private String tagFileName = ""; // 角标文件名
    private int iconType = RESOURCE_UNKNOW; // 资源类型


    /**
     * An unknown suffix stores nothing and returns the empty string, so the work repeats on the
     * next call. Example: an iconUrl ending in ".zip" gives type 2 and the name MD5(iconUrl) +
     * ".zip".
     */
    public String getFileName() {
        if (TextUtils.isEmpty(fileName)) {
            String url = this.iconUrl;

            int type = netResourceType();

            if (type == 1) {
                fileName = CertUtils.md5(url);
            } else if (type == 2) {
                fileName = CertUtils.md5(url) + ".zip";
            }
        }

        return fileName;
    }

    /**
     * Hashes the given url, but the image-or-zip choice comes from iconUrl. After the first
     * non-empty result, later url arguments are ignored.
     */
    public String getTagFileName(String url) {
        if (TextUtils.isEmpty(tagFileName)) {

            int type = netResourceType();

            if (type == 1) {
                tagFileName = CertUtils.md5(url);
            } else if (type == 2) {
                tagFileName = CertUtils.md5(url) + ".zip";
            }
        }

        return tagFileName;
    }

    /**
     * Requires a non-null iconUrl. Matching is case-sensitive, so ".PNG" stays RESOURCE_UNKNOW and
     * is checked again on each call.
     */
    public int netResourceType() {
        //判断资源类型
        if (iconType == RESOURCE_UNKNOW) {

            //URL以.png .jpg .img 结尾
            boolean endsWith = iconUrl.endsWith(".png") || iconUrl.endsWith(".img") || iconUrl.endsWith(".jpg");

            if (endsWith) {
                iconType = RESOURCE_IMG;
            } else if (iconUrl.endsWith(".zip")) {
                iconType = RESOURCE_JSON;
            } else {
                iconType = RESOURCE_UNKNOW;
            }

        }
        return iconType;
    }


    @Override
    public String toString() {
        return "ComboBean{" +
                "couponPrice=" + couponPrice +
                ", price=" + price +
                ", id=" + id +
                ", type=" + type +
                ", name=" + name +
                ", iconUrl='" + iconUrl + '\'' +
                ", days=" + days +
                ", tagUrl=" + tagUrl +
                '}';
    }
}
