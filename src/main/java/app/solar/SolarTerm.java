/*
 * Solar term model holding a name and a solar date, with the lunar date and the day distance from
 * today computed on each call.
 */
package app.solar;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.utils.DateUtils;

import com.nlf.calendar.Solar;

/**
 * 节气model
 */
public class SolarTerm {
    /**
     * 节气名称
     */
    public String name;
    /**
     * 节气日期
     */
    public Solar solarDate;

    /**
     * Days from today to the term; the result is negative once the term has passed and 0 when no
     * date is set. Dashes in the date string become dots before parsing.
     */
    public long getInterval(){
        if(solarDate == null){
            return 0;
        }
        return DateUtils.parseEpochDays(solarDate.toString().replace("-", ".")) - DateUtils.toEpochDay(System.currentTimeMillis());
    }

    public String getLunarDate(){
        if(solarDate == null){
            return "";
        }
        return solarDate.getLunar().toString();
    }

    public void setName(String name) {
        // Only the DONG_ZHI key is mapped to a Chinese name; every other name is stored unchanged.
        if ("DONG_ZHI".equals(name)) {
            this.name = "冬至";
        } else {
            this.name = name;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Calls both computed getters, so the text changes with the current date.
        return "SolarTerm{" +
                "name='" + name + '\'' +
                ", solarDate=" + solarDate +
                ", lunarDate=" + getLunarDate() +
                ",interval=" + getInterval() +
                '}';
    }

}
