/*
 * Maps weather-warning data to Android display resources. One method reduces an air-quality level
 * string to one of six fixed Chinese labels. Three methods take an alarm's signal type and its
 * signal level, a color such as 红色 (red), and turn them into a drawable ID for its icon and two
 * string resource IDs for its texts. All methods are static and keep no state, so call order does
 * not matter. The alarm methods share the same two-level lookup, an outer switch on the type and
 * an inner switch on the color, each ending in a fallback, so a new warning type needs a case in
 * each of the three switches.
 */
package app.weather.warning;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * Holds only static methods and no fields, so there is nothing to construct or initialize before
 * use.
 */
public class AlarmResourceUtils {
    /**
     * Reduces free-form air-quality text to a canonical label by substring search, so inputs such
     * as "良" or "中度污染（三级）" each map to one fixed label. A null argument throws
     * NullPointerException from contains. Empty or unrecognized text yields "空气优" (excellent air).
     */
    public static String getPollutionLevelText(String aqiLevelText) {
        // Checks run in order and the first hit wins, so text containing both 优 and 良, such as
        // "优良", returns "空气优". The two-character keys keep 重度 (heavy) apart from 严重 (severe).
        // "严重污染" contains 重 but not the pair 重度, so it passes that branch and reaches the 严重
        // check.
        if (aqiLevelText.contains("优")) {
            return "空气优";
        } else if (aqiLevelText.contains("良")) {
            return "空气良";
        } else if (aqiLevelText.contains("轻度")) {
            return "轻度污染";
        } else if (aqiLevelText.contains("中度")) {
            return "中度污染";
        } else if (aqiLevelText.contains("重度")) {
            return "重度污染";
        } else if (aqiLevelText.contains("严重")) {
            // 严重 is tested last. "严重污染" contains none of the earlier keys and so gets here, but a
            // string such as "严重，良" would already have returned "空气良" at the 良 check.
            return "严重污染";
        }

        // Anything unmatched, including an empty string, is reported as excellent air rather than
        // as an error, so a caller cannot tell unusable input from good air by the result.
        return "空气优";
    }

    /**
     * Returns an R.drawable ID, chosen by exact string equality on getSignalType() and then
     * getSignalLevel(). Each of the sixteen listed types has orange, red, blue and yellow icons.
     * Example: type "台风" (typhoon) with level "红色" (red) returns taifeng_red.
     */
    public static int getAlarmIconRes(NowWeather.AlarmList item){
        // A Java switch on a String throws NullPointerException for a null value, so both getters
        // must return non-null. Matching is exact, so a level like "红色预警" or a type with
        // surrounding spaces misses every case.
        switch (item.getSignalType()){
            case  "霾":
                // The inner switch has no default. An unmatched color leaves it and reaches the
                // return just below, instead of falling into the next outer case.
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.mai_orange;
                    case  "红色":
                        return R.drawable.mai_red;
                    case  "蓝色":
                        return R.drawable.mai_blue;
                    case  "黄色":
                        return R.drawable.mai_yellow;
                }
                // A listed type with an unlisted level, for example "暴雨" (rainstorm) with "白色",
                // gets default_orange here. It does not get the level-colored generic icon that
                // unlisted types receive further down.
                return R.drawable.default_orange;
            // 空气重污染 (heavy air pollution) is matched only as this whole string. It is unrelated to
            // the labels produced by getPollutionLevelText, so passing one of those labels as a
            // signal type will not match here.
            case  "空气重污染":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.zhongwuran_orange;
                    case  "红色":
                        return R.drawable.zhongwuran_red;
                    case  "蓝色":
                        return R.drawable.zhongwuran_blue;
                    case  "黄色":
                        return R.drawable.zhongwuran_yellow;
                }
                return R.drawable.default_orange;

            case  "冰雹":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.bingbao_orange;
                    case  "红色":
                        return R.drawable.bingbao_red;
                    case  "蓝色":
                        return R.drawable.bingbao_blue;
                    case  "黄色":
                        return R.drawable.bingbao_yellow;
                }
                return R.drawable.default_orange;

            case  "台风":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.taifeng_orange;
                    case  "红色":
                        return R.drawable.taifeng_red;
                    case  "蓝色":
                        return R.drawable.taifeng_blue;
                    case  "黄色":
                        return R.drawable.taifeng_yellow;
                }
                return R.drawable.default_orange;

            case  "大雾":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.dawu_orange;
                    case  "红色":
                        return R.drawable.dawu_red;
                    case  "蓝色":
                        return R.drawable.dawu_blue;
                    case  "黄色":
                        return R.drawable.dawu_yellow;
                }
                return R.drawable.default_orange;

            case  "大风":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.dafeng_orange;
                    case  "红色":
                        return R.drawable.dafeng_red;
                    case  "蓝色":
                        return R.drawable.dafeng_blue;
                    case  "黄色":
                        return R.drawable.dafeng_yellow;
                }
                return R.drawable.default_orange;

            case  "寒潮":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.hanchao_orange;
                    case  "红色":
                        return R.drawable.hanchao_red;
                    case  "蓝色":
                        return R.drawable.hanchao_blue;
                    case  "黄色":
                        return R.drawable.hanchao_yellow;
                }
                return R.drawable.default_orange;

            case  "干旱":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.ganhan_orange;
                    case  "红色":
                        return R.drawable.ganhan_red;
                    case  "蓝色":
                        return R.drawable.ganhan_blue;
                    case  "黄色":
                        return R.drawable.ganhan_yellow;
                }
                return R.drawable.default_orange;

            case  "暴雨":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.baoyu_orange;
                    case  "红色":
                        return R.drawable.baoyu_red;
                    case  "蓝色":
                        return R.drawable.baoyu_blue;
                    case  "黄色":
                        return R.drawable.baoyu_yellow;
                }
                return R.drawable.default_orange;

            case  "暴雪":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.baoxue_orange;
                    case  "红色":
                        return R.drawable.baoxue_red;
                    case  "蓝色":
                        return R.drawable.baoxue_blue;
                    case  "黄色":
                        return R.drawable.baoxue_yellow;
                }
                return R.drawable.default_orange;

            case  "霜冻":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.dongshuang_orange;
                    case  "红色":
                        return R.drawable.dongshuang_red;
                    case  "蓝色":
                        return R.drawable.dongshuang_blue;
                    case  "黄色":
                        return R.drawable.dongshuang_yellow;
                }
                return R.drawable.default_orange;

            case  "雷电":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.leidian_orange;
                    case  "红色":
                        return R.drawable.leidian_red;
                    case  "蓝色":
                        return R.drawable.leidian_blue;
                    case  "黄色":
                        return R.drawable.leidian_yellow;
                }
                return R.drawable.default_orange;

            case  "高温":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.gaowen_orange;
                    case  "红色":
                        return R.drawable.gaowen_red;
                    case  "蓝色":
                        return R.drawable.gaowen_blue;
                    case  "黄色":
                        return R.drawable.gaowen_yellow;
                }
                return R.drawable.default_orange;

            case  "沙尘暴":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.shachengbao_orange;
                    case  "红色":
                        return R.drawable.shachengbao_red;
                    case  "蓝色":
                        return R.drawable.shachengbao_blue;
                    case  "黄色":
                        return R.drawable.shachengbao_yellow;
                }
                return R.drawable.default_orange;
            case  "森林火险":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.senlin_orange;
                    case  "红色":
                        return R.drawable.senlin_red;
                    case  "蓝色":
                        return R.drawable.senling_blue;
                    case  "黄色":
                        return R.drawable.senlin_yellow;
                }
                return R.drawable.default_orange;
            // 道路结冰 (road icing) is the last listed type. The outer switch has no default, so any
            // other type continues to the generic color lookup below.
            case  "道路结冰":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.drawable.jiebing_orange;
                    case  "红色":
                        return R.drawable.jiebing_red;
                    case  "蓝色":
                        return R.drawable.jiebing_blue;
                    case  "黄色":
                        return R.drawable.jiebing_yellow;
                }
                return R.drawable.default_orange;
        }
        // Unknown alarm types fall back to the generic icon of the level's color
        switch (item.getSignalLevel()){
            // Example: an unlisted type such as "洪水" with level "蓝色" (blue) reaches this switch
            // and returns default_blue.
            case  "红色":
                return R.drawable.default_red;
            case  "橙色":
                return R.drawable.default_orange;
            case  "蓝色":
                return R.drawable.default_blue;
            case  "黄色":
                return R.drawable.default_yellow;
        }
        // An unlisted type whose level is also unlisted or empty ends here with orange, the same
        // fallback used inside every listed type.
        return R.drawable.default_orange;
    }
    /**
     * Returns an R.string ID, not the text itself, for the first of the alarm's two texts; these
     * resource names end in _yufang. The lookup mirrors getAlarmIconRes, but color coverage varies
     * by type and every miss returns warning_default. Example: "大风" (gale) with "蓝色" returns
     * warning_dafeng_blue_yufang, while "霾" (haze) with "蓝色" returns warning_default.
     */
    public static int getAlarmPreventionText(NowWeather.AlarmList item){

        // Uses the same exact, null-intolerant String switch as getAlarmIconRes. Unlike there, an
        // unlisted type goes straight to warning_default without looking at the level.
        switch (item.getSignalType()){
            // Haze has orange, red and yellow entries only, so a blue haze alarm gets
            // warning_default here even though getAlarmIconRes gives it mai_blue. The same three
            // colors apply to 大雾, 干旱, 雷电, 高温, 沙尘暴, 森林火险 and 道路结冰.
            case  "霾":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_mai_orange_yufang;
                    case  "红色":
                        return R.string.warning_mai_red_yufang;
                    case  "黄色":
                        return R.string.warning_mai_yellow_yufang;
                }
                return R.string.warning_default;
            // All four colors are listed for 空气重污染, as they are for 台风, 大风, 寒潮, 暴雨, 暴雪 and 霜冻.
            case  "空气重污染":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_wuran_orange_yufang;
                    case  "红色":
                        return R.string.warning_wuran_red_yufang;
                    case  "蓝色":
                        return R.string.warning_wuran_blue_yufang;
                    case  "黄色":
                        return R.string.warning_wuran_yellow_yufang;
                }
                return R.string.warning_default;
            // Hail (冰雹) has only orange and red texts, so both blue and yellow hail alarms return
            // warning_default.
            case  "冰雹":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_bingbao_orange_yufang;
                    case  "红色":
                        return R.string.warning_bingbao_red_yufang;
                }
                return R.string.warning_default;
            case  "台风":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_taifeng_orange_yufang;
                    case  "红色":
                        return R.string.warning_taifeng_red_yufang;
                    case  "蓝色":
                        return R.string.warning_taifeng_blue_yufang;
                    case  "黄色":
                        return R.string.warning_taifeng_yellow_yufang;
                }
                return R.string.warning_default;
            case  "大雾":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_dawu_orange_yufang;
                    case  "红色":
                        return R.string.warning_dawu_red_yufang;
                    case  "黄色":
                        return R.string.warning_dawu_yellow_yufang;
                }
                return R.string.warning_default;
            case  "大风":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_dafeng_orange_yufang;
                    case  "红色":
                        return R.string.warning_dafeng_red_yufang;
                    case  "蓝色":
                        return R.string.warning_dafeng_blue_yufang;
                    case  "黄色":
                        return R.string.warning_dafeng_yellow_yufang;
                }
                return R.string.warning_default;
            case  "寒潮":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_hanchao_orange_yufang;
                    case  "红色":
                        return R.string.warning_hanchao_red_yufang;
                    case  "蓝色":
                        return R.string.warning_hanchao_blue_yufang;
                    case  "黄色":
                        return R.string.warning_hanchao_yellow_yufang;
                }
                return R.string.warning_default;
            case  "干旱":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_ganhan_orange_yufang;
                    case  "红色":
                        return R.string.warning_ganhan_red_yufang;
                    case  "黄色":
                        return R.string.warning_ganhan_yellow_yufang;
                }
                return R.string.warning_default;
            case  "暴雨":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_baoyu_orange_yufang;
                    case  "红色":
                        return R.string.warning_baoyu_red_yufang;
                    case  "蓝色":
                        return R.string.warning_baoyu_blue_yufang;
                    case  "黄色":
                        return R.string.warning_baoyu_yellow_yufang;
                }
                return R.string.warning_default;
            case  "暴雪":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_baoxue_orange_yufang;
                    case  "红色":
                        return R.string.warning_baoxue_red_yufang;
                    case  "蓝色":
                        return R.string.warning_baoxue_blue_yufang;
                    case  "黄色":
                        return R.string.warning_baoxue_yellow_yufang;
                }
                return R.string.warning_default;
            case  "霜冻":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        // Frost string names use the dong_ stem, not the dongshuang_ stem of its
                        // icons, so searching resources by the icon name will not find these
                        // texts.
                        return R.string.warning_dong_orange_yufang;
                    case  "红色":
                        return R.string.warning_dong_red_yufang;
                    case  "蓝色":
                        return R.string.warning_dong_blue_yufang;
                    case  "黄色":
                        return R.string.warning_dong_yellow_yufang;
                }
                return R.string.warning_default;
            case  "雷电":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_leidian_orange_yufang;
                    case  "红色":
                        return R.string.warning_leidian_red_yufang;
                    case  "黄色":
                        return R.string.warning_leidian_yellow_yufang;
                }
                return R.string.warning_default;
            case  "高温":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_gaowen_orange_yufang;
                    case  "红色":
                        return R.string.warning_gaowen_red_yufang;
                    case  "黄色":
                        return R.string.warning_gaowen_yellow_yufang;
                }
                return R.string.warning_default;
            case  "沙尘暴":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        // Several types use a stem here that differs from their icon names:
                        // sandstorm uses sha_, forest fire uses huo_ and heavy pollution uses
                        // wuran_. Any new resource must follow these string stems, not the
                        // drawable ones.
                        return R.string.warning_sha_orange_yufang;
                    case  "红色":
                        return R.string.warning_sha_red_yufang;
                    case  "黄色":
                        return R.string.warning_sha_yellow_yufang;
                }
                return R.string.warning_default;

            case  "森林火险":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_huo_orange_yufang;
                    case  "红色":
                        return R.string.warning_huo_red_yufang;
                    case  "黄色":
                        return R.string.warning_huo_yellow_yufang;
                }
                return R.string.warning_default;

            case  "道路结冰":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_jiebing_orange_yufang;
                    case  "红色":
                        return R.string.warning_jiebing_red_yufang;
                    case  "黄色":
                        return R.string.warning_jiebing_yellow_yufang;
                }
                return R.string.warning_default;
            // Every unlisted type, including an empty string, lands here. Because each inner
            // switch also ends in warning_default, that ID is the method's only fallback.
            default:
                return R.string.warning_default;
        }


    }
    /**
     * Returns the R.string ID of the alarm's second text, with names ending in _zhishi. Type and
     * color coverage is exactly the same as in getAlarmPreventionText, so for any one alarm the
     * two methods either both find a specific text or both fall back to warning_default. Example:
     * "冰雹" with "红色" yields warning_bingbao_red_yufang and warning_bingbao_red_zhishi, while "冰雹"
     * with "黄色" yields warning_default from both.
     */
    public static int getAlarmGuidanceText(NowWeather.AlarmList item){
        // Adding a type or color to only one of the two text methods would break that pairing. The
        // icon method is separate and already covers blue for every listed type.
        switch (item.getSignalType()){
            case  "霾":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_mai_orange_zhishi;
                    case  "红色":
                        return R.string.warning_mai_red_zhishi;
                    case  "黄色":
                        return R.string.warning_mai_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "空气重污染":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_wuran_orange_zhishi;
                    case  "红色":
                        return R.string.warning_wuran_red_zhishi;
                    case  "蓝色":
                        return R.string.warning_wuran_blue_zhishi;
                    case  "黄色":
                        return R.string.warning_wuran_yellow_zhishi;
                }
                return R.string.warning_default;
            // As in the first text method, hail has only orange and red entries here; blue and
            // yellow fall through to warning_default.
            case  "冰雹":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_bingbao_orange_zhishi;
                    case  "红色":
                        return R.string.warning_bingbao_red_zhishi;
                }
                return R.string.warning_default;

            case  "台风":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_taifeng_orange_zhishi;
                    case  "红色":
                        return R.string.warning_taifeng_red_zhishi;
                    case  "蓝色":
                        return R.string.warning_taifeng_blue_zhishi;
                    case  "黄色":
                        return R.string.warning_taifeng_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "大雾":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_dawu_orange_zhishi;
                    case  "红色":
                        return R.string.warning_dawu_red_zhishi;
                    case  "黄色":
                        return R.string.warning_dawu_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "大风":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_dafeng_orange_zhishi;
                    case  "红色":
                        return R.string.warning_dafeng_red_zhishi;
                    case  "蓝色":
                        return R.string.warning_dafeng_blue_zhishi;
                    case  "黄色":
                        return R.string.warning_dafeng_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "寒潮":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_hanchao_orange_zhishi;
                    case  "红色":
                        return R.string.warning_hanchao_red_zhishi;
                    case  "蓝色":
                        return R.string.warning_hanchao_blue_zhishi;
                    case  "黄色":
                        return R.string.warning_hanchao_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "干旱":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_ganhan_orange_zhishi;
                    case  "红色":
                        return R.string.warning_ganhan_red_zhishi;
                    case  "黄色":
                        return R.string.warning_ganhan_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "暴雨":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_baoyu_orange_zhishi;
                    case  "红色":
                        return R.string.warning_baoyu_red_zhishi;
                    case  "蓝色":
                        return R.string.warning_baoyu_blue_zhishi;
                    case  "黄色":
                        return R.string.warning_baoyu_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "暴雪":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_baoxue_orange_zhishi;
                    case  "红色":
                        return R.string.warning_baoxue_red_zhishi;
                    case  "蓝色":
                        return R.string.warning_baoxue_blue_zhishi;
                    case  "黄色":
                        return R.string.warning_baoxue_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "霜冻":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_dong_orange_zhishi;
                    case  "红色":
                        return R.string.warning_dong_red_zhishi;
                    case  "蓝色":
                        return R.string.warning_dong_blue_zhishi;
                    case  "黄色":
                        return R.string.warning_dong_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "雷电":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_leidian_orange_zhishi;
                    case  "红色":
                        return R.string.warning_leidian_red_zhishi;
                    case  "黄色":
                        return R.string.warning_leidian_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "高温":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_gaowen_orange_zhishi;
                    case  "红色":
                        return R.string.warning_gaowen_red_zhishi;
                    case  "黄色":
                        return R.string.warning_gaowen_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "沙尘暴":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_sha_orange_zhishi;
                    case  "红色":
                        return R.string.warning_sha_red_zhishi;
                    case  "黄色":
                        return R.string.warning_sha_yellow_zhishi;
                }
                return R.string.warning_default;

            case  "森林火险":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_huo_orange_zhishi;
                    case  "红色":
                        return R.string.warning_huo_red_zhishi;
                    case  "黄色":
                        return R.string.warning_huo_yellow_zhishi;
                }
                return R.string.warning_default;
            case  "道路结冰":
                switch (item.getSignalLevel()){
                    case  "橙色":
                        return R.string.warning_jiebing_orange_zhishi;
                    case  "红色":
                        return R.string.warning_jiebing_red_zhishi;
                    case  "黄色":
                        return R.string.warning_jiebing_yellow_zhishi;
                }
                return R.string.warning_default;

            // This is the catch-all for types not listed above. It returns the same
            // warning_default ID used by the inner fallbacks, matching getAlarmPreventionText.
            default:
                return R.string.warning_default;
        }
    }
}
