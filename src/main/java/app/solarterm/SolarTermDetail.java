/*
 * A public-field record for one of the 24 solar terms: an icon resource id plus its name, dates
 * and descriptive texts. Each text field starts as an empty string, so toString prints '' rather
 * than null unless a field is later set to null.
 */
package app.solarterm;

import androidx.annotation.NonNull;

/**
 * 24节气详情
 */
public class SolarTermDetail {
    /**
     * 图标资源
     */
    public int imageId;
    /**
     * 24节气名称
     */
    public String name = "";
    /**
     * 准确日期
     */
    public String preciseDate = "";
    /**
     * 近似日期
     */
    public String approximateDate = "";
    /**
     * 气节的时节意义
     */
    public String moral = "";
    /**
     * 气节的气候特征
     */
    public String climate = "";
    /**
     * 气节的知识
     */
    public String knowledge = "";
    /**
     * 饮食物候
     */
    public String diet = "";
    /**
     * 民俗活动
     */
    public String customs = "";

    @NonNull
    @Override
    public String toString() {
        // Wraps every field in quotes except imageId, which is printed as a number.
        return "SolarTermDetail{" +
                "imageId=" + imageId +
                ", name='" + name + '\'' +
                ", preciseDate='" + preciseDate + '\'' +
                ", approximateDate='" + approximateDate + '\'' +
                ", moral='" + moral + '\'' +
                ", climate='" + climate + '\'' +
                ", knowledge='" + knowledge + '\'' +
                ", diet='" + diet + '\'' +
                ", customs='" + customs + '\'' +
                '}';
    }
}
