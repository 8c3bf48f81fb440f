/*
 * Parcelable record of a saved region: code, county, city and province names, a display location,
 * how it was added, its list position, three weather strings and a stored update time.
 * writeToParcel and the Parcel constructor move the same twelve values in the same order, and
 * CREATOR rebuilds instances through that constructor. The runtime update times, current weather
 * and both forecast lists are left out of the parcel.
 */
package com.smart.app.jijia.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AddedRegion implements Parcelable {

    /**
     * Boxed and null until assigned; writeToParcel unboxes it for writeLong, so id must be set
     * before the object is parceled.
     */
    private Long id;

    public String code = "";

    public String county = "";
    public String city = "";
    public String province = "";
    public String location = "";

    /**
     * isLocated tests only for 2, so the default 1 and any other value read as not located;
     * writeToParcel unboxes this field too, so it must be non-null.
     */
    public Integer located = 1; //位置类型：1-手动添加，2-自动定位
    public int position = 0;

    public String todayWeather = "";
    public String fiftyWeather = "";
    public String fortyWeather = "";

    /**
     * Unlike lastUpdateTime, this time is written to the parcel and taken by the full constructor.
     */
    public long dbLastUpdateTime = 0L;

    // 以下字段不写入 Parcel，只在程序运行时有效。
    public long lastUpdateTime = 0L;
    public long lastWeatherUpdateTime = 0L;
    public NowWeather nowWeather = null;
    /**
     * Initialized empty so callers can iterate at once; an instance read from a Parcel also gets
     * these empty lists and a null nowWeather, because field initializers run before the
     * constructor body.
     */
    public List<Weather15DayBean> weather15Days = new ArrayList<>();
    public List<Weather40DayBean> weather40Days = new ArrayList<>();


    public void setLocated(Integer located) {
        this.located = located;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTodayWeather(String todayWeather) {
        this.todayWeather = todayWeather;
    }

    /**
     * Falls back to county when location is null or empty: location "" with county "X" returns
     * "X".
     */
    public String getDisplayLocation() {
        if (TextUtils.isEmpty(location)) {
            return county;
        }
        return location;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCounty() {
        return county;
    }

    public long getDbLastUpdateTime() {
        return dbLastUpdateTime;
    }

    public String getFiftyWeather() {
        return fiftyWeather;
    }

    public String getFortyWeather() {
        return fortyWeather;
    }

    public Long getId() {
        return id;
    }

    public Integer getLocated() {
        return located;
    }

    public String getLocation() {
        return location;
    }

    public int getPosition() {
        return position;
    }

    public String getProvince() {
        return province;
    }

    public String getTodayWeather() {
        return todayWeather;
    }

    public boolean isLocated() {
        // Comparing the Integer with 2 unboxes it, so a null located throws NullPointerException
        // here.
        return located == 2;
    }

    @androidx.annotation.NonNull
    @Override
    public String toString() {
        // Prints the raw located number under the label isLocated and leaves out nowWeather and
        // both forecast lists.
        return "AddedRegion{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", county='" + county + '\'' +
                ", city='" + city + '\'' +
                ", dblastUpdateTime=" + dbLastUpdateTime +
                ", lastUpdateTime=" + lastUpdateTime +
                ", province='" + province + '\'' +
                ", location='" + location + '\'' +
                ", isLocated=" + located +
                ", position=" + position +
                ", todayWeather='" + todayWeather + '\'' +
                ", fiftyWeather='" + fiftyWeather + '\'' +
                ", fortyWeather='" + fortyWeather + '\'' +
                '}';
    }

    /**
     * Leaves every field at its initializer: empty strings, located 1, position 0, id null.
     */
    public AddedRegion() {
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDbLastUpdateTime(long dbLastUpdateTime) {
        this.dbLastUpdateTime = dbLastUpdateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field; a new parceled field has
        // to be added at the same spot in both.
        dest.writeLong(id);
        dest.writeString(code);
        dest.writeString(county);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(location);
        dest.writeInt(located);
        dest.writeInt(position);
        dest.writeString(todayWeather);
        dest.writeString(fiftyWeather);
        dest.writeString(fortyWeather);
        dest.writeLong(dbLastUpdateTime);
    }


    public static final Creator<AddedRegion> CREATOR = new Creator<AddedRegion>() {
        @Override
        public AddedRegion createFromParcel(Parcel source) {
            return new AddedRegion(source);
        }

        @Override
        public AddedRegion[] newArray(int size) {
            return new AddedRegion[size];
        }
    };


    public void setFiftyWeather(String fiftyWeather) {
        this.fiftyWeather = fiftyWeather;
    }

    public void setFortyWeather(String fortyWeather) {
        this.fortyWeather = fortyWeather;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * readString returns null wherever null was written, so a field set to null before parceling
     * comes back null, not "".
     */
    protected AddedRegion(Parcel in) {
        this.id = in.readLong();
        this.code = in.readString();
        this.county = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.location = in.readString();
        this.located = in.readInt();
        this.position = in.readInt();
        this.todayWeather = in.readString();
        this.fiftyWeather = in.readString();
        this.fortyWeather = in.readString();
        this.dbLastUpdateTime = in.readLong();
    }

    /**
     * Assigns arguments as given with no null-to-empty substitution, so nulls passed here replace
     * the "" defaults.
     */
    public AddedRegion(Long id, String code, String county, String city, String province, String location,
                       Integer located, int position, String todayWeather, String fiftyWeather, String fortyWeather,
                       long dbLastUpdateTime) {
        this.id = id;
        this.code = code;
        this.county = county;
        this.city = city;
        this.province = province;
        this.location = location;
        this.located = located;
        this.position = position;
        this.todayWeather = todayWeather;
        this.fiftyWeather = fiftyWeather;
        this.fortyWeather = fortyWeather;
        this.dbLastUpdateTime = dbLastUpdateTime;
    }

}
