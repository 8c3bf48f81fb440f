/*
 * Keeps a process-wide list of weather notices for the current region and turns them into cards on
 * the launcher float. setNowWeather rebuilds the list from a region's NowWeather: at most one rain
 * or snow hint for tomorrow plus one warning per alarm, sorted newest first. showFloatNotify only
 * reads that list and adds cards for notices not yet recorded in preferences as shown, so
 * setNowWeather must have run first for anything to appear. refreshWeather starts the path through
 * AddedRegionListCallback and NowWeatherCallback that leads to showFloatNotify.
 */
package com.smart.app.jijia.weather.launcher;

import android.content.Context;
import android.text.TextUtils;

import app.launch.ActivityLifecycleManager;
import app.launch.PreferenceHelper;
import app.weather.ad.RegionWeatherModel;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.DateFormats;
import com.smart.app.jijia.weather.utils.DateKeyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WeatherNotifyManager {
    /**
     * Package-private so the callbacks in this package log under the same tag.
     */
    String TAG = "WeatherNotifyManager";

    private WeatherNotifyManager() {
        // The holder sets INSTANCE only after this constructor returns, so the first construction
        // passes; any later call of the private constructor throws.
        if (SingletonHolder.INSTANCE != null) {
            throw new RuntimeException("Use getInstance() to get the single instance.");
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the instance
     * lazily and thread-safely.
     */
    private static class SingletonHolder {
        private static final WeatherNotifyManager INSTANCE = new WeatherNotifyManager();
    }

    public static WeatherNotifyManager getInstance() {
        return WeatherNotifyManager.SingletonHolder.INSTANCE;
    }

    /**
     * When true, showFloatNotify skips the already-shown checks; for rain and snow the evening and
     * same-day checks still apply.
     */
    boolean forceNotify = false;

    /**
     * One notice: a rain or snow hint for tomorrow, or a weather alarm. code is the region code,
     * time is creation time for hints and the parsed issue time for alarms, and extra holds the
     * alarm's signal type, which together with level forms the preference key for warnings.
     */
    public static class WeatherNotifyItem implements Comparable<WeatherNotifyItem> {

        private String title;
        private WeatherNotifyManager.WeatherType type;
        private String description;
        private String level;
        private long time;

        private String code;
        private String extra;

        public WeatherNotifyItem(String code, String title, WeatherNotifyManager.WeatherType type, String description, long time, String level) {
            this.title = title;
            this.type = type;
            this.description = description;
            this.code = code;
            this.time = time;
            this.level = level;
        }

        public WeatherNotifyItem(String code, String title, WeatherNotifyManager.WeatherType type, String description, long time, String level, String extra) {
            this.title = title;
            this.type = type;
            this.description = description;
            this.code = code;
            this.time = time;
            this.level = level;
            this.extra = extra;
        }

        public String getCode() {
            return code;
        }

        @Override
        public int compareTo(WeatherNotifyItem other) {
            // Reversed arguments sort newest first: items with times 200 and 100 sort as 200, then
            // 100.
            return Long.compare(other.time, this.time);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WeatherNotifyItem other = (WeatherNotifyItem) o;
            // Equality and hashCode use title, type, description and time only; code, level and
            // extra are ignored, so items differing only in region code compare equal.
            return time == other.time && Objects.equals(title, other.title) && Objects.equals(type, other.type) && Objects.equals(description, other.description);
        }

        public String getDescription2() {
            return description;
        }

        public String getLevel() {
            return level;
        }

        public WeatherNotifyManager.WeatherType getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, type, description, time);
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return new StringBuffer("Item{")
                    .append("title='").append(title).append('\'')
                    .append(", type=").append(type)
                    .append(", des='").append(description).append('\'')
                    .append(", level='").append(level).append('\'')
                    .append(", time=").append(time)
                    .append('}').toString();
        }

    }


    public enum WeatherType {
        WARNING, RAIN, SNOW;
        /**
         * The three constants use the no-argument constructor, so description stays null and
         * getDescription returns null for each.
         */
        private String description;

        WeatherType() {
        }

        WeatherType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Matching ignores case, so "rain" gives RAIN; an unknown name gives null, and a null
         * argument throws NullPointerException from toUpperCase.
         */
        public static WeatherNotifyManager.WeatherType fromString(String type) {
            try {
                return WeatherNotifyManager.WeatherType.valueOf(type.toUpperCase());
            } catch (IllegalArgumentException e) {
                // 没有匹配的枚举值时返回null
                return null;
            }
        }
    }

    /**
     * Cuts the sentence one character past the keyword and appends the suffix: for "ABC气象台XYZ" the
     * keyword is at index 3, substring(0, 6) is "ABC气象台", giving "ABC气象台发布". Without the keyword
     * it returns an empty string.
     */
    public static String getTextUntilKeyword(String sentence) {
        DebugLogUtil.debug("WeatherNotifyManager", "getTextUntilKeyword:" + sentence);
        String keyword = "气象";
        // 找到关键词在句子中的位置
        int index = sentence.indexOf(keyword);

        if (index != -1) {
            // 截取到关键词后一个字符为止
            String result = sentence.substring(0, index + keyword.length() + 1);

            // 拼接“发布”并返回结果
            return result + "发布";
        } else {
            return "";
        }
    }

    /**
     * Filled by setNowWeather and read by showFloatNotify and getItemsByType; getItems returns
     * this same list, not a copy.
     */
    private List<WeatherNotifyItem> items = new ArrayList<>();
    /**
     * Region code of the last setNowWeather call; a change of region removes all floating views.
     */
    String currentCode = "";

    private long parseTime(String timeString) {
        DebugLogUtil.debug(TAG, "getTime time:" + timeString);
        return DateFormats.parseToMillis(timeString);
    }

    /**
     * Compares now with 19:30:00.000 of the same day in the default time zone; exactly
     * 19:30:00.000 does not count as past.
     */
    public static boolean isPastEvening() {
        Calendar now = Calendar.getInstance();
        Calendar eveningTime = (Calendar) now.clone();
        eveningTime.set(Calendar.HOUR_OF_DAY, 19); // 设置小时为19
        eveningTime.set(Calendar.MINUTE, 30); // 设置分钟为30
        eveningTime.set(Calendar.SECOND, 0);
        eveningTime.set(Calendar.MILLISECOND, 0);

        // 检查当前时间是否在19:30之后
        return now.after(eveningTime);
    }

    public void clearItems() {
        items.clear();
    }

    public List<WeatherNotifyItem> getItems() {
        return items;
    }

    public List<WeatherNotifyItem> getItemsByType(String weatherType) {
        WeatherNotifyManager.WeatherType type;
        // Only the exact upper-case names match; any other string throws IllegalStateException,
        // and null throws NullPointerException from the string switch.
        switch (weatherType) {
            case "WARNING":
                type = WeatherNotifyManager.WeatherType.WARNING;
                break;
            case "RAIN":
                type = WeatherNotifyManager.WeatherType.RAIN;
                break;
            case "SNOW":
                type = WeatherNotifyManager.WeatherType.SNOW;
                break;
            default:
                throw new IllegalStateException("Unexpected type");
        }
        List<WeatherNotifyItem> filteredItems = new ArrayList<>();
        for (WeatherNotifyItem item : items) {
            if (item.type == type) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    public boolean needsUpdate(long lastDbUpdate) {
        // Returns true when the stored time lies in the future or is more than one hour old.
        // Example: stored 10:00, now 11:30 gives 5,400,000 ms, over 3,600,000, so true; exactly
        // one hour gives false.
        if (System.currentTimeMillis() - lastDbUpdate < 0) {
            DebugLogUtil.debug(TAG, "need update local weather：" + lastDbUpdate);
            return true;
        } else if (System.currentTimeMillis() - lastDbUpdate > 3600000L) {
            DebugLogUtil.debug(TAG, "need update local weather：" + lastDbUpdate);
            return true;
        }
        DebugLogUtil.debug(TAG, "not need update local weather");
        return false;
    }

    public void setNowWeather(AddedRegion region) {
        String code = region.code;
        NowWeather nowWeather = region.nowWeather;
        String areaName = region.city;
        // Switching to another region removes the previous region's floating views before the list
        // is rebuilt.
        if (!currentCode.equals(code)) {
            currentCode = code;
            if(WeatherFloatingManager.getInstance() != null) {
                WeatherFloatingManager.getInstance().removeAllFloatingViews();
            }
        }

        // The list is rebuilt from scratch on every call, so notices from the previous call are
        // dropped.
        items.clear();
        DebugLogUtil.debug(TAG, "setNowWeather code:" + code);
        WeatherNotifyItem weatherItem = null;
        // The snow check runs second, so when tomorrow's day weather matches both, the snow text
        // replaces the rain item; at most one such hint is added. Its time is now, which
        // showFloatNotify later compares with the current day.
        if (nowWeather.getTomorrow().getDayWeather().contains("雨")) {
            weatherItem = new WeatherNotifyItem(code, "", WeatherNotifyManager.WeatherType.RAIN, "明天有降雨，出行注意带伞", System.currentTimeMillis(), "黑色");
        }
        DebugLogUtil.debug(TAG, "setNowWeather1");
        if (nowWeather.getTomorrow().getDayWeather().contains("雪")) {
            DebugLogUtil.debug(TAG, "setNowWeather2:" + PreferenceHelper.getString2("launcher_float_" + WeatherNotifyManager.WeatherType.SNOW, "") );

            weatherItem = new WeatherNotifyItem(code, "", WeatherNotifyManager.WeatherType.RAIN, "明天有降雪，出行注意带伞", System.currentTimeMillis(), "黑色");
        }
        DebugLogUtil.debug(TAG, "setNowWeather2");
        if (weatherItem != null) {
            items.add(weatherItem);
        }
        DebugLogUtil.debug(TAG, "setNowWeather3");
        // Each alarm becomes a WARNING item; the title uses the city name when present, otherwise
        // text cut from the issue content, and the signal type goes into extra for the preference
        // key.
        for (NowWeather.AlarmList alarm : nowWeather.getAlarmList()) {
            DebugLogUtil.debug(TAG, "setNowWeather3alarm.getIssueContent():" + alarm.getIssueContent());
            WeatherNotifyItem notifyItem = null;
            notifyItem = new WeatherNotifyItem(code, (TextUtils.isEmpty(areaName) ?
                    getTextUntilKeyword(alarm.getIssueContent()) : areaName + "气象台发布"), WeatherNotifyManager.WeatherType.WARNING, alarm.getSignalType() + alarm.getSignalLevel() + "预警", parseTime(alarm.getIssueTime()), alarm.getSignalLevel(), alarm.getSignalType());
            items.add(notifyItem);
        }
        DebugLogUtil.debug(TAG, "setNowWeather4");
        DebugLogUtil.debug(TAG, "itemList:" + items);
        if (!items.isEmpty()) {
            Collections.sort(items);
        }

        try {
            // 如果没有数据，就删除所有的预警卡片
            if (items.size() == 0) {
                WeatherFloatingManager.getInstance().removeAllFloatingViews();
            }
        } catch (Exception  e) {

        }
    }

    public  void showFloatNotify(Context context) {
        DebugLogUtil.debug(TAG, "ActivityLifecycleManager.isBackground:" + ActivityLifecycleManager.inBackground);
        // Nothing is shown unless the floating balls are visible and the launcher float switch,
        // which defaults to off, is on.
        if(!WeatherFloatingManager.getInstance().ballsVisible) {
            return;
        }

        boolean isOpen = PreferenceHelper.getBoolean2("switch_launcher_float", false);
        DebugLogUtil.debug(TAG, "isOpen:" + isOpen);
        if (!isOpen){
            return;
        }
        DebugLogUtil.debug(TAG, "showFloatNotify itemList:" + items);
        boolean isNeedUpdateFloat = false;
        // Two passes: the first only decides whether any item qualifies; only then are existing
        // cards cleared and the second pass adds and records the qualifying items. When nothing
        // new qualifies, the current cards stay as they are.
        if (!items.isEmpty()) {
            CardContainer cardContainer = CardContainer.getInstance(context);
            // 先判断是否有需要展示的卡片
            for (WeatherNotifyItem item : items) {
                DebugLogUtil.debug(TAG, "showFloatNotify item:" + item);

                switch (item.getType()) {

                    case WARNING:
                        // 同一预警只提醒一次
                        if (!forceNotify && PreferenceHelper.getString2("launcher_float_" + item.getExtra() + item.getLevel(), "").equals(item.code + item.getTime())) continue;
                        isNeedUpdateFloat = true;
                        break;
                    case RAIN:
                    case SNOW:
                        // 每天只提醒一次，且须在19:30之后、数据为当天的
                        if (!forceNotify && PreferenceHelper.getString2("launcher_float_" + item.getType(), "").equals(item.code + DateKeyUtils.getDayKey())
                                || !isPastEvening() || !DateFormats.isSameDay(item.time, System.currentTimeMillis())) continue;
                        isNeedUpdateFloat = true;
                        break;
                    default:
                }
            }
            if (isNeedUpdateFloat) {
                cardContainer.clearCards();
                for (WeatherNotifyItem item : items) {
                    DebugLogUtil.debug(TAG, "showFloatNotify item:" + item);
                    switch (item.getType()) {
                        case WARNING:
                            if (!forceNotify && PreferenceHelper.getString2("launcher_float_" + item.getExtra() + item.getLevel(), "").equals(item.code + item.getTime())) continue;
                            cardContainer.addCard(new WeatherCard(item.getCode(), item.getType(), item.getTime(), item.getTitle(), item.getDescription2(), item.getLevel()));
                            // Recording this key makes later calls skip the same warning unless
                            // forceNotify is set.
                            PreferenceHelper.putStringAsync("launcher_float_" + item.getExtra() + item.getLevel(), item.code + item.getTime());
                            break;
                        case RAIN:
                        case SNOW:
                            if (!forceNotify && PreferenceHelper.getString2("launcher_float_" + item.getType(), "").equals(item.code + DateKeyUtils.getDayKey())
                                    || !isPastEvening() || !DateFormats.isSameDay(item.time, System.currentTimeMillis())) continue;
                            // Storing region code plus day key under the type's key limits each
                            // hint to once per day per type and region, unless forceNotify is set.
                            PreferenceHelper.putStringAsync("launcher_float_" + item.getType(), item.code + DateKeyUtils.getDayKey());
                            cardContainer.addCard(new WeatherCard(item.getCode(), item.getType(), item.getTime(), item.getTitle(), item.getDescription2(), item.getLevel()));
                            break;
                        default:
                    }
                }
            }
        }
    }

    /**
     * Applies the same visibility and switch checks as showFloatNotify, then loads the added
     * regions; AddedRegionListCallback either fetches fresh weather or calls showFloatNotify
     * directly.
     */
    public void  refreshWeather(Context context) {
        if(!WeatherFloatingManager.getInstance().ballsVisible) {
            return;
        }
        boolean isOpen = PreferenceHelper.getBoolean2("switch_launcher_float", false);
        DebugLogUtil.debug(TAG, "isOpen:" + isOpen);
        if (!isOpen){
            return;
        }
        RegionWeatherModel.getInstance().getAddedRegions(new AddedRegionListCallback(this, context), false);
    }
}
