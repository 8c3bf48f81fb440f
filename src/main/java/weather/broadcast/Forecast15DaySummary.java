/*
 * Condenses a multi-day forecast into one spoken Chinese sentence plus short high and low
 * temperature snippets. The constructor does all the work in two passes: it first finds the
 * highest day temperature and the lowest night temperature, then counts rain-or-snow days and
 * collects every day that ties either extreme. buildSummary and the getters only read those
 * results, and each returns the empty string when the constructor got no days.
 */
package weather.broadcast;

import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;

import java.util.ArrayList;
import java.util.List;

// 15 天预报摘要文案
public class Forecast15DaySummary {
    /**
     * Null when the constructor received null or an empty list; buildSummary checks this to return
     * early.
     */
    private List<Weather15DayBean> forecastDays;

    /**
     * Holds every day whose temperature equals the extreme, in input order. All entries share the
     * same value, so index 0 stands for the whole list.
     */
    private final List<Weather15DayBean> hottestDays = new ArrayList<>();
    private final List<Weather15DayBean> coldestDays = new ArrayList<>();
    private int rainSnowDayCount = 0;

    public Forecast15DaySummary(List<Weather15DayBean> days) {
        if (days == null || days.isEmpty()) {
            return;
        }

        forecastDays = days;
        // Temperatures are parsed as int, so a non-numeric string throws NumberFormatException out
        // of the constructor. Seeding with the first day avoids sentinel values.
        int maxTemp = Integer.parseInt(days.get(0).getDayTemperature());
        int minTemp = Integer.parseInt(days.get(0).getNightTemperature());

        for (Weather15DayBean d : days) {
            int high = Integer.parseInt(d.getDayTemperature());
            int low = Integer.parseInt(d.getNightTemperature());
            if (high >= maxTemp) {
                maxTemp = high;
            }
            if (low <= minTemp) {
                minTemp = low;
            }
        }

        // A second pass is needed because ties can only be collected once the extremes are known.
        // For highs 30, 32, 32 the maximum is 32, and both 32-degree days go into hottestDays.
        for (Weather15DayBean d : days) {
            // A day counts once, even if both its code and its text indicate rain or snow.
            if (WeatherTypeUtil.isRainOrSnowCode(d.getDayWeatherCode()) ||
                    WeatherTypeUtil.isRainOrSnow(d.getDayWeather())) {
                rainSnowDayCount++;
            }

            int high = Integer.parseInt(d.getDayTemperature());
            int low = Integer.parseInt(d.getNightTemperature());
            if (high == maxTemp) {
                hottestDays.add(d);
            }
            if (low == minTemp) {
                coldestDays.add(d);
            }
        }
    }

    private String joinHottestDates() {
        StringBuilder spDateContent = new StringBuilder();
        for (int i = 0; i < hottestDays.size(); i++) {
            String dateStr = DateUtils.formatDate(hottestDays.get(i).getDate());
            // The separator is skipped before a date that formats as "-", so such an entry is
            // appended directly after the previous date with no "、".
            if (i != 0 && !"-".equals(dateStr)) {
                spDateContent.append("、");
            }
            spDateContent.append(dateStr);
        }
        return spDateContent.toString();
    }

    private String joinColdestDates() {
        StringBuilder spDateContent = new StringBuilder();
        for (int i = 0; i < coldestDays.size(); i++) {
            String dateStr = DateUtils.formatDate(coldestDays.get(i).getDate());
            if (i != 0 && !"-".equals(dateStr)) {
                spDateContent.append("、");
            }
            spDateContent.append(dateStr);
        }
        return spDateContent.toString();
    }

    public String buildSummary() {
        if (forecastDays == null) {
            return "";
        }

        if (hottestDays.isEmpty()) {
            return "";
        }
        if (coldestDays.isEmpty()) {
            return "";
        }

        StringBuilder content = new StringBuilder();
        if (rainSnowDayCount > 0) {
            // The count is spelled in Chinese: 3 becomes 三 and 12 becomes 十二.
            content.append("  预计未来15天，将会出现" + toChineseNumber(rainSnowDayCount) + "天雨雪天气，");
        } else {
            content.append("  " + "预计未来15天，无明显雨雪天气，");
        }

        content.append("最高气温" + hottestDays.get(0).getDayTemperature() + "摄氏度").append("出现在" + joinHottestDates() + "，")
                .append("最低气温" + coldestDays.get(0).getNightTemperature() + "摄氏度").append("出现在" + joinColdestDates() + "。");

        return content.toString();
    }

    /**
     * 将数字转换为中文读法（不处理数字中的零）
     *
     * @param num 要转换的数字
     * @return 中文读法的数字
     */
    public String toChineseNumber(int num) {
        String result = "";
        if (num <= 0) {
            return "";
        }

        String[] small = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] big = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"};

        // Each nonzero digit becomes its word followed by the unit for its position counted from
        // the right. For example, 23 gives 二十 then 三, so 二十三, while 105 gives 一百五 because the zero
        // digit is skipped.
        final char[] charArray = String.valueOf(num).toCharArray();
        int len = charArray.length;
        for (int i = 0; i < len; i++) {
            int tmp = charArray[i] - 48;
            // 0不作处理
            if (tmp == 0) {
                continue;
            }
            // tmp - 1因为数组从0开始，因此需要对应减1
            result += small[tmp - 1] + big[len - i - 1];
        }
        // For 10 to 19 the leading 一 is dropped, turning 一十二 into 十二.
        if (num < 20 && num > 9) {
            result = result.substring(1);
        }
        return result;
    }

    public String getHighTempText() {
        if (hottestDays.isEmpty()) {
            return "";
        }

        // Uses only the first tied day, even when several days share the extreme.
        Weather15DayBean day = hottestDays.get(0);
        if (null == day) {
            return "";
        }

        return "最高气温" + day.getDayTemperature() + "°";
    }

    public String getHighTempDate() {
        if (hottestDays.isEmpty()) {
            return "";
        }

        Weather15DayBean day = hottestDays.get(0);
        if (null == day) {
            return "";
        }

        return DateUtils.formatDate(day.getDate());
    }

    public String getLowTempText() {
        if (coldestDays.isEmpty()) {
            return "";
        }

        Weather15DayBean day = coldestDays.get(0);
        if (null == day) {
            return "";
        }

        return "最低气温" + day.getNightTemperature() + "°";
    }

    public String getLowTempDate() {
        if (coldestDays.isEmpty()) {
            return "";
        }

        Weather15DayBean day = coldestDays.get(0);
        if (null == day) {
            return "";
        }

        return DateUtils.formatDate(day.getDate());
    }
}
