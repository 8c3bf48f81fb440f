/*
 * Summarises a list of daily forecasts into rain/snow, highest-temperature and lowest-temperature
 * facts, then renders them as both display text and an ordered list of audio clip paths. All the
 * work happens once, in the constructor, through calculate(): one pass finds the extremes, and a
 * second counts rain or snow days and collects every day that hits an extreme. The getters only
 * return those precomputed results, so a later change to the input list is not reflected.
 */
package app.forecast;

import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.system.commonlib.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class ForecastVoiceBuilder {
    private List<Weather15DayBean> days;
    /**
     * Every day whose day temperature equals maxTemp, in input order; ties are all kept.
     */
    private final List<Weather15DayBean> highTempDays = new ArrayList<>();
    private final List<Weather15DayBean> lowTempDays = new ArrayList<>();
    /**
     * 最高气温
     */
    private int maxTemp;
    /**
     * Lowest parsed night temperature; the matching days are collected in lowTempDays.
     */
    private int minTemp;
    /**
     * 未来15天雨雪天数
     */
    private int precipDays;
    private List<String> textLines;
    private List<String> voiceLines;

    public ForecastVoiceBuilder(List<Weather15DayBean> days) {
        this.days = days;
        calculate();
    }

    private void calculate() {
        // Temperatures that fail to parse become Integer.MAX_VALUE and are skipped in this first
        // pass. If nothing parses, maxTemp stays Integer.MIN_VALUE and minTemp stays
        // Integer.MAX_VALUE.
        final int size = days.size();
        int highT = Integer.MIN_VALUE;
        int lowT = Integer.MAX_VALUE;

        for (int i = 0; i < size; i++) {
            Weather15DayBean day = days.get(i);
            int tDay = CommonUtils2.parseInt(day.getDayTemperature(), Integer.MAX_VALUE);
            int tNight = CommonUtils2.parseInt(day.getNightTemperature(), Integer.MAX_VALUE);

            if (tDay != Integer.MAX_VALUE) {
                if (tDay >= highT) {
                    highT = tDay;
                }
            }
            if (tNight != Integer.MAX_VALUE) {
                if (tNight <= lowT) {
                    lowT = tNight;
                }
            }
        }
        maxTemp = highT;
        minTemp = lowT;

        for (int i = 0; i < size; i++) {
            Weather15DayBean day = days.get(i);
            // A day counts once if either its day or its night weather code is rain or snow, so a
            // day wet at both times still adds 1.
            if (WeatherTypeUtil.isDayRainOrSnow(day.getDayWeatherCode()) || WeatherTypeUtil.isNightRainOrSnow(day.getNightWeatherCode())) {
                precipDays++;
            }

            int tDay = CommonUtils2.parseInt(day.getDayTemperature(), Integer.MAX_VALUE);
            int tNight = CommonUtils2.parseInt(day.getNightTemperature(), Integer.MAX_VALUE);

            // This second pass runs only after the first has fixed highT and lowT, so every tied
            // day is collected, not just the first or last.
            if (tDay == highT) {
                highTempDays.add(day);
            }
            if (tNight == lowT) {
                lowTempDays.add(day);
            }
        }

        // Both builders read precipDays and the collected day lists, so they must run after the
        // loops above.
        textLines = buildTextLines();
        voiceLines = buildVoiceLines();
    }

    private List<String> buildTextLines(){
        List<String> textList = new ArrayList<>();
        if (precipDays > 0){
            textList.add("预计未来15天，");
            textList.add("将会出现" + toChineseNumber(precipDays) + "天雨雪天气，");
        }else {
            textList.add("预计未来15天，无明显雨雪天气，");
        }
        textList.add("最高气温" + maxTemp + "摄氏度，");
        // Highest temperature is paired with days matched on day temperature, and lowest with days
        // matched on night temperature.
        textList.add("出现在" + joinDates(highTempDays) + "，");

        textList.add("最低气温" + minTemp + "摄氏度，");
        textList.add("出现在" + joinDates(lowTempDays) + "。");
        return textList;
    }

    private List<String> buildVoiceLines() {
        List<String> voiceList = new ArrayList<>();

        if (precipDays > 0){
            // The numeric strings "0" to "4" are interleaved among the clip paths in a fixed order
            // before each segment.
            voiceList.add("0");
            voiceList.add("voice/t16.mp3");
            voiceList.add("1");
            voiceList.add("voice/t18.mp3");
            voiceList.add("voice/number/n"+precipDays+".mp3");
            voiceList.add("voice/t19.mp3");
        }else {
            voiceList.add("0");
            voiceList.add("voice/t16.mp3");
            voiceList.add("voice/t17.mp3");
        }
        voiceList.add("1");
        voiceList.add("voice/t13.mp3");
        // A minus sign becomes "0" in the file name, so -5 selects "voice/number/n05.mp3", and 12
        // selects "n12.mp3".
        voiceList.add("voice/number/n"+String.valueOf(maxTemp).replace("-","0")+".mp3");
        voiceList.add("voice/t15.mp3");
        voiceList.add("2");
        voiceList.add("voice/t20.mp3");
        addDateVoices(highTempDays, voiceList);
        voiceList.add("3");
        voiceList.add("voice/t14.mp3");
        voiceList.add("voice/number/n"+String.valueOf(minTemp).replace("-","0")+".mp3");
        voiceList.add("voice/t15.mp3");
        voiceList.add("4");
        voiceList.add("voice/t20.mp3");
        addDateVoices(lowTempDays, voiceList);
        return voiceList;
    }

    private String joinDates(List<Weather15DayBean> dates){
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < dates.size(); i++) {
            Weather15DayBean day = dates.get(i);
            String date = DateUtils.toChineseMonthDay(day.getDate());
            // The "、" separator goes before every entry after the first unless that entry formats
            // as "-", so two dates give "A、B".
            if (i != 0 && !"-".equals(date)) {
                buffer.append("、");
            }
            buffer.append(date);
        }
        return buffer.toString();
    }

    private String addDateVoices(List<Weather15DayBean> dates, List<String> voiceLines){
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < dates.size(); i++) {
            Weather15DayBean day = dates.get(i);
            // Each date adds four clips: month number, a connector clip, day number, then a
            // closing clip.
            voiceLines.add("voice/number/n"+DateUtils.getMonthNumber(day.getDate())+".mp3");
            voiceLines.add("voice/t21.mp3");
            voiceLines.add("voice/number/n"+DateUtils.getDayOfMonth(day.getDate())+".mp3");
            voiceLines.add("voice/t22.mp3");

            String date = DateUtils.toChineseMonthDay(day.getDate());
            if (i != 0 && !"-".equals(date)) {
                buffer.append("、");
            }
            buffer.append(date);
        }
        return buffer.toString();
    }

    /**
     * Builds the Chinese numeral by digit, using place units up to "万亿"; zero digits add nothing,
     * so 105 gives "一百五".
     */
    public String toChineseNumber(int num) {
        String chn = "";
        if (num <= 0) {
            return "";
        }
        String[] cNums = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] cUnits = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"};

        char[] charArr = String.valueOf(num).toCharArray();

        int lenght = charArr.length;
        for (int i = 0; i < lenght; i++) {
            int curNum = charArr[i] - 48;
            if (curNum != 0) {
                // charArr[i] - 48 turns an ASCII digit into its value, and lenght - i - 1 is the
                // digit's place: for 15, '1' maps to "一十" and '5' to "五".
                chn += cNums[curNum - 1] + cUnits[lenght - i - 1];
            }
        }

        if ((num < 20) && (num > 9)) {// 10~19 去掉开头的 "一"，如 "一十五" 读作 "十五"
            // Drops the first character for 10 to 19: "一十五" becomes "十五", and "一十" becomes "十".
            chn = chn.substring(1);
        }
        return chn;
    }

    public int getMaxTemp() {
        return maxTemp;
    }
    public String getHighTempDate(){
        // Only the first tied day is formatted here; null is returned when no day matched.
        Weather15DayBean day = CommonUtils2.getOrNull(highTempDays, 0);
        if (day != null){
            return DateUtils.toChineseMonthDay(day.getDate());
        }
        return null;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public String getLowTempDate(){
        Weather15DayBean day = CommonUtils2.getOrNull(lowTempDays, 0);
        if (day != null){
            return DateUtils.toChineseMonthDay(day.getDate());
        }
        return null;
    }

    public int getPrecipDays() {
        return precipDays;
    }

    public List<String> getTextLines() {
        return textLines;
    }

    public List<String> getVoiceLines() {
        return voiceLines;
    }
}
