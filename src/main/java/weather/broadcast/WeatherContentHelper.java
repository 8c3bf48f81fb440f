/*
 * Builds the spoken weather broadcast in two forms: Chinese text strings, and ordered lists of
 * bundled audio paths for clip-by-clip playback. The text methods join an intro (period greeting,
 * app name, current time, location) with a summary that covers today, or tonight and tomorrow in
 * the evening. The playlist methods read the hour directly and interleave numeric section markers
 * with asset paths, while appendNumberVoices splits numeric values into separate number clips.
 * Air-quality data gets its own playlist and text list, and hasCompleteAqi checks its four numeric
 * fields beforehand.
 */
package weather.broadcast;

import android.text.TextUtils;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeatherContentHelper {
    /**
     * Shared by the instance text methods, so the greeting and the evening choice use the same
     * slot boundaries.
     */
    private final DayPeriodHelper dayPeriod;

    public WeatherContentHelper() {
        dayPeriod = new DayPeriodHelper();
    }

    /**
     * 根据当前地区天气情况构建播报文案
     * @param region 当前地区
     * @return 天气文案
     */
    public String buildBroadcastText(final AddedRegion region, final NowWeather nowWeather) {
        // Both inputs are required; if either is null the result is the empty string, with no
        // intro.
        if (region == null || nowWeather == null) {
            DebugLogUtil.log("TodayWeatherContentHelper", "region is null, or now weather is null");
            return "";
        }

        StringBuilder content = new StringBuilder();
        content.append(buildIntroText(region) + "，");

        // DayPeriodHelper counts evening as 18:00 up to midnight, excluding exactly 18:00:00.000.
        // At that instant the daytime summary is used.
        boolean isEvening = dayPeriod.isEvening();
        String summary;
        if (isEvening) {
            summary = describeTodayAndTomorrow(nowWeather);
        } else {
            summary = describeToday(nowWeather.getToday());
        }

        // A missing today or tomorrow record makes the whole broadcast empty, discarding the intro
        // already built.
        if (summary.isEmpty()) {
            return "";
        }
        content.append(summary);
        return content.toString();
    }

    /**
     * 根据当前地区天气情况构建播报文案
     * @param region 当前地区
     * @return 天气文案
     */
    public String buildBroadcastTextWithPrefix(final AddedRegion region, final NowWeather nowWeather) {
        if (region == null || nowWeather == null) {
            DebugLogUtil.log("TodayWeatherContentHelper", "region is null, or now weather is null");
            return "";
        }

        StringBuilder content = new StringBuilder();
        // Differs from buildBroadcastText only in the two leading spaces and the jijia_app_name
        // resource used in the intro.
        content.append("  " + buildIntroTextJijia(region) + "，");

        boolean isEvening = dayPeriod.isEvening();
        String summary;
        if (isEvening) {
            summary = describeTodayAndTomorrow(nowWeather);
        } else {
            summary = describeToday(nowWeather.getToday());
        }

        if (summary.isEmpty()) {
            return "";
        }
        content.append(summary);
        return content.toString();
    }

    /**
     * 描述今天的天气状况
     * @param todayWeather 今天天气情况
     * @return 天气文案
     */
    private String describeToday(NowWeather.TodayWeather todayWeather) {
        if (todayWeather == null) {
            DebugLogUtil.d("TodayWeatherContentHelper", "today weather is null");
            return "";
        }

        // Weather and temperature values are inserted as given, with no numeric parsing.
        return "今天白天" + todayWeather.getDayWeather() + "，"
                + "最高气温" + todayWeather.getDayTemperature() + "摄氏度，"
                + "今天夜间" + todayWeather.getNightWeather() + "，"
                + "最低气温" + todayWeather.getNightTemperature() + "摄氏度。";
    }

    /**
     * 描述今天夜间和明天白天的天气状况
     * @param nowWeather 天气情况
     * @return 天气文案
     */
    private String describeTodayAndTomorrow(NowWeather nowWeather) {
        // Both records are needed because the evening text covers tonight and tomorrow's daytime.
        if (nowWeather.getToday() == null || nowWeather.getTomorrow() == null) {
            DebugLogUtil.d("TodayWeatherContentHelper", "today weather or tomorrow is null");
            return "";
        }

        return "今天夜间" + nowWeather.getToday().getNightWeather() + "，"
                + "最低气温" + nowWeather.getToday().getNightTemperature() + "摄氏度，"
                + "明天白天" + nowWeather.getTomorrow().getDayWeather() + "，"
                + "最高气温" + nowWeather.getTomorrow().getDayTemperature() + "摄氏度。";
    }

    private String buildIntroText(AddedRegion region) {
        StringBuilder intro = new StringBuilder();

        // 构建播报开头
        String timePeriod = dayPeriod.getPeriodName();
        // An empty period name occurs exactly on a slot boundary. In that case the greeting is
        // omitted rather than leaving a bare 好.
        if (!timePeriod.isEmpty()) {
            intro.append(timePeriod);
            intro.append("好，");
        }

        // The text is resolved through the application singleton, so the application must be
        // initialized before a broadcast is built.
        intro.append(WeatherApplication.getInstance().getResources().getText(R.string.voice_app_name));
        intro.append("为您播报")
                .append("，现在时间")
                .append(DateUtils.getCurrentTimeText())
                .append("，")
                .append(region.getDisplayLocation());

        return intro.toString();
    }

    private String buildIntroTextJijia(AddedRegion region) {
        StringBuilder intro = new StringBuilder();

        // 构建播报开头
        String timePeriod = dayPeriod.getPeriodName();
        if (!timePeriod.isEmpty()) {
            intro.append(timePeriod);
            intro.append("好，");
        }

        intro.append(WeatherApplication.getInstance().getResources().getText(R.string.jijia_app_name));
        intro.append("为您播报")
                .append("，现在时间")
                .append(DateUtils.getCurrentTimeText())
                .append("，")
                .append(region.getDisplayLocation());

        return intro.toString();
    }

    /**
     * Decides the period from the hour alone, so a boundary time such as 18:00:00 counts as
     * evening here, unlike in DayPeriodHelper. Each entry is either a section index string from
     * "0" to "6" or an asset path belonging to the preceding index. nowWeather must be non-null
     * because it is dereferenced.
     */
    public static List<String> buildVoicePlaylist(final AddedRegion region, final NowWeather nowWeather) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // 数字项为段落序号，其后是该段的语音文件
        List<String> playlist = new ArrayList<>();
        boolean isEvening = false;
        playlist.add("0");
        // Hour ranges match the DayPeriodHelper slots: before 6, 6 to 8, 8 to 12, 12 to 14, 14 to
        // 18, and 18 onward, which also selects the evening branch.
        if (hour < 6) {
            playlist.add("voice/t01.mp3");
        } else if (hour < 8) {
            playlist.add("voice/t02.mp3");
        } else if (hour < 12) {
            playlist.add("voice/t03.mp3");
        } else if (hour < 14) {
            playlist.add("voice/t04.mp3");
        } else if (hour < 18) {
            playlist.add("voice/t05.mp3");
        } else {
            playlist.add("voice/t06.mp3");
            isEvening = true;
        }

        playlist.add("1");
        playlist.add("voice/name_tz.mp3");

        playlist.add("2");
        // Section 2 reads the clock as t07, the hour clip, t08, the minute clip, then t09.
        playlist.add("voice/t07.mp3");

        playlist.add("voice/number/n" + DateUtils.getCurrentHour() + ".mp3");
        playlist.add("voice/t08.mp3");

        playlist.add("voice/number/n" + DateUtils.getCurrentMinute() + ".mp3");
        playlist.add("voice/t09.mp3");

        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        NowWeather.TomorrowWeather tomorrowWeather = nowWeather.getTomorrow();

        // In the evening, sections 3 and 4 describe tonight and sections 5 and 6 describe
        // tomorrow's daytime. Each half is skipped on its own when its record is null.
        if (isEvening) {
            if (todayWeather != null) {
                playlist.add("3");
                playlist.add("voice/t11.mp3");
                playlist.add("voice/weather/w" + todayWeather.getNightWeatherCode() + ".mp3");

                playlist.add("4");
                playlist.add("voice/t14.mp3");
                // Replacing "-" with "0" maps a negative reading to a zero-prefixed file name, so
                // "-3" becomes voice/number/n03.mp3. Positive values keep their digits.
                playlist.add("voice/number/n" + todayWeather.getNightTemperature().replace("-", "0") + ".mp3");
                playlist.add("voice/t15.mp3");
            }

            if (tomorrowWeather != null) {
                playlist.add("5");
                playlist.add("voice/t12.mp3");
                playlist.add("voice/weather/w" + tomorrowWeather.getDayWeatherCode() + ".mp3");

                playlist.add("6");
                playlist.add("voice/t13.mp3");
                playlist.add("voice/number/n" + tomorrowWeather.getDayTemperature().replace("-", "0") + ".mp3");
                playlist.add("voice/t15.mp3");
            }
        } else {
            // During the day all four sections come from today's record, so a null today leaves
            // only sections 0 to 2.
            if (todayWeather != null) {
                playlist.add("3");
                playlist.add("voice/t10.mp3");
                playlist.add("voice/weather/w" + todayWeather.getDayWeatherCode() + ".mp3");

                playlist.add("4");
                playlist.add("voice/t13.mp3");
                playlist.add("voice/number/n" + todayWeather.getDayTemperature().replace("-", "0") + ".mp3");
                playlist.add("voice/t15.mp3");

                playlist.add("5");
                playlist.add("voice/t11.mp3");
                playlist.add("voice/weather/w" + todayWeather.getNightWeatherCode() + ".mp3");

                playlist.add("6");
                playlist.add("voice/t14.mp3");
                playlist.add("voice/number/n" + todayWeather.getNightTemperature().replace("-", "0") + ".mp3");
                playlist.add("voice/t15.mp3");
            }
        }

        return playlist;
    }

    /**
     * aqi must be non-null. Sections 0 to 3 speak AQI, PM2.5, PM10 and NO2, each number placed
     * between fixed label clips, and an empty value simply adds no number clips.
     */
    public static List<String> buildAqiVoices(NowWeather.AQIInfo aqi) {
        List<String> playlist = new ArrayList<>();
        playlist.add("0");
        playlist.add("voice/t23.mp3");
        appendNumberVoices(playlist, aqi.getAqi());
        playlist.add("1");
        playlist.add("voice/t24.mp3");

        playlist.add("voice/t27.mp3");
        appendNumberVoices(playlist, aqi.getPm2p5());
        playlist.add("voice/t28.mp3");


        playlist.add("2");
        playlist.add("voice/t25.mp3");
        playlist.add("voice/t27.mp3");
        appendNumberVoices(playlist,aqi.getPm10());
        playlist.add("voice/t28.mp3");


        playlist.add("3");
        playlist.add("voice/t26.mp3");
        playlist.add("voice/t27.mp3");
        appendNumberVoices(playlist, aqi.getNo2());
        playlist.add("voice/t28.mp3");


        playlist.add("4");
        // The health description is matched by keyword in this order. The first hit picks both the
        // section 4 clips and the section 5 advice; with no hit, section 5 is absent.
        if (aqi.getJkDesc().contains("优秀")) {
            playlist.add("voice/t38.mp3");
            playlist.add("voice/t44.mp3");

            playlist.add("5");
            playlist.add("voice/t50.mp3");
        } else if (aqi.getJkDesc().contains("良好")) {
            playlist.add("voice/t39.mp3");
            playlist.add("voice/t45.mp3");

            playlist.add("5");
            playlist.add("voice/t51.mp3");
        } else if (aqi.getJkDesc().contains("轻度")) {
            playlist.add("voice/t40.mp3");
            playlist.add("voice/t46.mp3");

            playlist.add("5");
            playlist.add("voice/t52.mp3");
            playlist.add("voice/t53.mp3");
        } else if (aqi.getJkDesc().contains("中度")) {
            playlist.add("voice/t41.mp3");
            playlist.add("voice/t47.mp3");

            playlist.add("5");
            playlist.add("voice/t54.mp3");
            playlist.add("voice/t53.mp3");
        } else if (aqi.getJkDesc().contains("重度")) {
            playlist.add("voice/t42.mp3");
            playlist.add("voice/t48.mp3");

            playlist.add("5");
            playlist.add("voice/t55.mp3");
        } else if (aqi.getJkDesc().contains("严重")) {
            playlist.add("voice/t43.mp3");
            playlist.add("voice/t49.mp3");

            playlist.add("5");
            playlist.add("voice/t56.mp3");
        }

        // Section 6 is added only when the description contains one of the three keywords.
        if (aqi.getKcDesc().contains("适宜")) {
            playlist.add("6");
            playlist.add("voice/t57.mp3");
            playlist.add("voice/t58.mp3");
        } else if (aqi.getKcDesc().contains("可以")) {
            playlist.add("6");
            playlist.add("voice/t59.mp3");
        } else if (aqi.getKcDesc().contains("不宜")) {
            playlist.add("6");
            playlist.add("voice/t60.mp3");
        }

        return playlist;
    }

    /**
     * Returns seven strings in fixed order: four labelled values followed by the three
     * descriptions as given.
     */
    public static List<String> buildAqiTexts(NowWeather.AQIInfo aqi) {
        List<String> aqiTexts = new ArrayList<>();
        aqiTexts.add("今日空气指数" + aqi.getAqi());
        aqiTexts.add("PM2.5每立方米" + aqi.getPm2p5() + "微克");
        aqiTexts.add("PM10每立方米" + aqi.getPm10() + "微克");
        aqiTexts.add("二氧化氮每立方米" + aqi.getNo2() + "微克");
        aqiTexts.add(aqi.getJkDesc());
        aqiTexts.add(aqi.getCsDesc());
        aqiTexts.add(aqi.getKcDesc());

        return aqiTexts;
    }

    /**
     * Checks the four numeric fields spoken by buildAqiVoices; a null record or any null or empty
     * field gives false.
     */
    public static boolean hasCompleteAqi(NowWeather.AQIInfo aqiInfo) {
        if (aqiInfo == null) {
            return false;
        }

        if (TextUtils.isEmpty(aqiInfo.getAqi())) {
            return false;
        }
        if (TextUtils.isEmpty(aqiInfo.getNo2())) {
            return false;
        }
        if (TextUtils.isEmpty(aqiInfo.getPm2p5())) {
            return false;
        }
        if (TextUtils.isEmpty(aqiInfo.getPm10())) {
            return false;
        }

        return true;
    }

    /**
     * Reads the thousands and hundreds digits by position, then the last two digits as one value.
     * Traces: "1234" gives n1, nthousandth, n200, n34; "105" gives n100, n0, n5; "115" gives n100,
     * ten, n5; "15" stays one clip, n15; "100" adds only n100.
     */
    private static void appendNumberVoices(List<String> voices, String num) {
        try {
            if (TextUtils.isEmpty(num)) {
                return;
            }

            int len = num.length();

            // 千
            if (len >= 4) {
                voices.add("voice/number/n" + num.charAt(len - 4) + ".mp3");
                voices.add("voice/number/nthousandth.mp3");
            }

            // 百
            if (len >= 3) {
                // The hundreds clip name is the digit followed by "00", so the digit 3 gives
                // n300.mp3.
                voices.add("voice/number/n" + num.charAt(len - 3) + "00.mp3");
            }

            // A parse failure, such as a non-digit value, is caught below. Clips appended before
            // the failure stay in the list.
            int n = Integer.parseInt(num) % 100;
            // 末两位
            if (n != 0) {
                // After a hundreds part, a value under 10 is read with a linking zero clip, while
                // a standalone small number uses one clip.
                if (n < 10) {
                    if (num.length() >= 3) {
                        voices.add("voice/number/n0.mp3");
                        voices.add("voice/number/n" + n + ".mp3");
                    } else {
                        voices.add("voice/number/n" + n + ".mp3");
                    }
                } else if (n == 10) {
                    if (num.length() >= 3) {
                        voices.add("voice/number/ten.mp3");
                    } else {
                        voices.add("voice/number/n" + n + ".mp3");
                    }
                } else if (n < 20) {
                    if (num.length() >= 3) {
                        voices.add("voice/number/ten.mp3");
                        voices.add("voice/number/n" + n % 10 + ".mp3");
                    } else {
                        voices.add("voice/number/n" + n + ".mp3");
                    }
                } else {
                    voices.add("voice/number/n" + n + ".mp3");
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns display text lines only: the greeting, the app name line, the time line, then two or
     * four summary lines depending on the period. The hour is read directly, as in
     * buildVoicePlaylist.
     */
    public static List<String> buildBroadcastTexts(AddedRegion region, final NowWeather nowWeather) {
        List<String> texts = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        boolean isEvening = false;
        String hello;
        if (hour < 6) {
            hello = "凌晨好";
        } else if (hour < 8) {
            hello = "早上好";
        } else if (hour < 12) {
            hello = "上午好";
        } else if (hour < 14) {
            hello = "中午好";
        } else if (hour < 18) {
            hello = "下午好";
        } else {
            hello = "晚上好";
            isEvening = true;
        }

        texts.add(hello);

        List<String> playlist = new ArrayList<>();
        DayPeriodHelper helper = new DayPeriodHelper();
        playlist.add(helper.getPeriodVoice());

        playlist.add("name_tz.mp3");

        playlist.add("t07");

        playlist.add("n" + DateUtils.getCurrentHour() + ".mp3");
        playlist.add("t08");
        playlist.add("n" + DateUtils.getCurrentMinute() + ".mp3");
        playlist.add("t09");

        String summary;
        // Uses the voice_app_name resource, as buildBroadcastText does.
        texts.add(WeatherApplication.getInstance().getResources().getText(R.string.voice_app_name) + "为您播报");
        texts.add("现在时间" + DateUtils.getCurrentTimeText());
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        NowWeather.TomorrowWeather tomorrowWeather = nowWeather.getTomorrow();
        // Evening lines come in pairs: weather then low temperature for tonight, and weather then
        // high temperature for tomorrow. Each pair appears only when its record exists.
        if (isEvening) {
            if (todayWeather != null) {
                summary = "今天夜间" + todayWeather.getNightWeather();
                texts.add(summary);

                playlist.add("t11");
                playlist.add("weather/w" + todayWeather.getNightWeatherCode() + ".mp3");

                playlist.add("t14");
                playlist.add("n" + todayWeather.getNightTemperature() + ".mp3");
                playlist.add("t15");

                summary = "最低气温" + todayWeather.getNightTemperature() + "摄氏度";
                texts.add(summary);
            }

            if (tomorrowWeather != null) {
                playlist.add("t12");
                playlist.add("weather/w" + tomorrowWeather.getDayWeatherCode() + ".mp3");

                playlist.add("t13");
                playlist.add("n" + tomorrowWeather.getDayTemperature() + ".mp3");
                playlist.add("t15");

                summary = "明天白天" + tomorrowWeather.getDayWeather();
                texts.add(summary);

                summary = "最高气温" + tomorrowWeather.getDayTemperature() + "摄氏度";
                texts.add(summary);
            }
        } else {
            if (todayWeather != null) {
                playlist.add("t10");
                playlist.add("weather/w" + todayWeather.getDayWeatherCode() + ".mp3");

                playlist.add("t13");
                playlist.add("n" + todayWeather.getDayTemperature() + ".mp3");
                playlist.add("t15");

                playlist.add("t11");
                playlist.add("weather/w" + todayWeather.getNightWeatherCode() + ".mp3");

                playlist.add("t14");
                playlist.add("n" + todayWeather.getNightTemperature() + ".mp3");
                playlist.add("t15");

                summary = "今天白天" + todayWeather.getDayWeather();
                texts.add(summary);

                summary = "最高气温" + todayWeather.getDayTemperature() + "摄氏度";
                texts.add(summary);

                summary = "今天夜间" + todayWeather.getNightWeather();
                texts.add(summary);

                summary = "最低气温" + todayWeather.getNightTemperature() + "摄氏度";
                texts.add(summary);
            }

        }

        return texts;
    }

    /**
     * Delegates to buildVoicePlaylist with the same arguments, as buildPlaylistForWeather does.
     */
    public static List<String> buildPlaylistForRegion(final AddedRegion region,
                                                      final NowWeather nowWeather) {
        return buildVoicePlaylist(region, nowWeather);
    }

    public static List<String> buildPlaylistForWeather(final AddedRegion region, final NowWeather weather) {
        return buildVoicePlaylist(region, weather);
    }

    /**
     * Unlike the instance methods, this has no null checks, so region, nowWeather and its today
     * record must all be present. It always gives the daytime summary, whatever the hour.
     */
    public static String buildTodayBroadcast(final AddedRegion region, final NowWeather nowWeather) {
        DayPeriodHelper dayPeriod = new DayPeriodHelper();

        StringBuilder intro = new StringBuilder();

        // 构建播报开头
        String timePeriod = dayPeriod.getPeriodName();
        if (!timePeriod.isEmpty()) {
            intro.append(timePeriod);
            intro.append("好，");
        }

        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        intro.append(WeatherApplication.getInstance().getResources().getText(R.string.jijia_app_name));
        intro.append("为您播报")
                .append("，现在时间")
                .append(DateUtils.getCurrentTimeText())
                .append("，")
                .append(region.getDisplayLocation() + ",")
                .append("今天白天" + todayWeather.getDayWeather() + "，"
                + "最高气温" + todayWeather.getDayTemperature() + "摄氏度，"
                + "今天夜间" + todayWeather.getNightWeather() + "，"
                + "最低气温" + todayWeather.getNightTemperature() + "摄氏度。");

        return intro.toString();
    }
}
