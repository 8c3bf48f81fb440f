/*
 * Home-page row that shows the current feels-like temperature, humidity, wind and air quality,
 * plus a one-line precipitation outlook for the next two hours. The constructor wires two taps.
 * The card opens TodayWeatherActivity for the item's added region. The fourth tile either shows
 * ExperienceActivity's exit dialog or asks MainActivity to apply "backToHome". On bind,
 * bindWeather fills the tiles, findHourIndex locates the current hour in the hourly list, and
 * buildForecastText picks the message. buildForecastText and describePrecipitation also change the
 * shared reminder icon, background and text color as a side effect, so the text and icon are
 * decided together.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.TodayWeatherRemindBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;

import weather.WeatherData;

import java.util.List;

public class WeatherRemindViewHolder extends BaseViewHolder<WeatherData> {
    final TodayWeatherRemindBinding binding;
    /**
     * Filled from today's sunrise and sunset times on each bind.
     */
    String sunrise, sunset;
    /**
     * Kept for the color lookup in buildForecastText.
     */
    Context holderContext;

    public WeatherRemindViewHolder(Context context, @NonNull View itemView, int viewModelType) {
        super(context, itemView, viewModelType);
        this.holderContext = context;
        this.binding = TodayWeatherRemindBinding.bind(itemView);
        binding.weatherRemind.setSelected(true);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported only when built with a MainActivity. The
                // TodayWeatherActivity launch happens for any context.
                if (context instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create()
                            .putString("page", "homeFragment")
                            .putString("modelName", "nowWeather"));
                }


                TodayWeatherActivity.start(getContext(), getItem().getAddedRegion());
            }
        });
        binding.weatherRemindLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ExperienceActivity is checked first. A context that is neither activity makes
                // this tap do nothing.
                Context context1 = getContext();
                if (context1 instanceof ExperienceActivity) {
                    ((ExperienceActivity) getContext()).showExitDialog();
                } else if (context1 instanceof MainActivity) {
                    EventReporter.onEvent("model_click", DataMap.create()
                            .putString("page", "homeFragment")
                            .putString("modelName", "nowWeatherAqi"));
                    ((MainActivity) getContext()).applyWeatherData("backToHome");
                }
            }
        });
    }

    private void bindWeather() {
        // Any exception in the body, including one from a missing part of the weather data or a
        // short hourly list, ends binding silently. Views already set keep their new values and
        // the rest keep their old ones.
        try {
            if (getContext() == null) {
                return;
            }
            NowWeather weather = getItem().getNowWeather();
            sunrise = weather.getToday().getSunup();
            sunset = weather.getToday().getSunset();
            NowWeather.Current todyWeather = weather.getCurrent();

            binding.des1.setText(todyWeather.getHeatIndex() + "°");
            binding.des1.getPaint().setFakeBoldText(true);
            binding.des2.setText(todyWeather.getHumidity());
            binding.des2.getPaint().setFakeBoldText(true);
            binding.title3.setText(todyWeather.getWindDirection());
            binding.des3.setText(todyWeather.getWindPower());
            binding.des3.getPaint().setFakeBoldText(true);

            NowWeather.AQIInfo info = getItem().getNowWeather().getAqiInfo();
            binding.des4.setText(info.getQuality());
            binding.des4.getPaint().setFakeBoldText(true);
            // findHourIndex may return -1, which buildForecastText turns into its not-found
            // message without touching the icon.
            binding.weatherRemind.setText(buildForecastText(weather.getHour24List(), findHourIndex(weather.getHour24List(), DateUtils.getCurrentHourString())));
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the text before the first colon is compared, and the comparison is between strings.
     * "08:30" matches an entry "08:00", but "8:00" would not match "08". The first matching
     * entry's index is returned, or -1 when none match.
     */
    public static int findHourIndex(List<NowWeather.Hour24List> list, String currentTime) {
        String currentHour = currentTime.split(":")[0];
        for (int i = 0; i < list.size(); i++) {
            String time = list.get(i).getTime();
            String hour = time.split(":")[0];
            if (hour.equals(currentHour)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * "14:00" parses to 14 and gives the label "预计14点". A leading zero is dropped, so "08:00"
     * gives 8. Null or unparsable input yields "".
     */
    private String formatHourLabel(String time) {
        try {
            int hour = Integer.parseInt(time.split(":")[0]);
            return "预计" + hour + "点";
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Sets the icon for rain-and-snow, rain, or snow and makes it visible, then returns the
     * matching wording. Both callers in buildForecastText invoke it only when the hour has rain or
     * snow, so the "晴天" fallback is not reached from there.
     */
    private String describePrecipitation(NowWeather.Hour24List hour) {
        boolean rainy = hour.isRainy();
        boolean snowy = hour.isSnowy();
        if (rainy && snowy) {
            binding.weatherRemindIcon.setImageResource(R.drawable.i_06_d);
            binding.weatherRemindIcon.setVisibility(View.VISIBLE);
            return "雨夹雪，外出请注意";
        } else if (rainy) {
            binding.weatherRemindIcon.setImageResource(R.drawable.i_10_d);
            binding.weatherRemindIcon.setVisibility(View.VISIBLE);
            return "降雨，外出请注意";
        } else if (snowy) {
            binding.weatherRemindIcon.setImageResource(R.drawable.i_28);
            binding.weatherRemindIcon.setVisibility(View.VISIBLE);
            return "降雪，外出请注意";
        }
        return "晴天";
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        notifyItemAttached();

        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    /**
     * The caller must supply a list holding at least currentHourIndex + 3 entries. A shorter list
     * throws, and bindWeather catches it. The branches are ordered: dry now (all-clear message, or
     * the first wet hour ahead); wet now with both later hours dry (when it stops); wet now with
     * only snow ahead; otherwise rain ahead.
     */
    public String buildForecastText(List<NowWeather.Hour24List> list, int currentHourIndex) {
        // 如果找不到当前时间对应的天气数据
        if (currentHourIndex == -1) {
            return "无法找到当前时间对应的天气数据";
        }

        // 获取当前小时和接下来两小时的天气数据
        NowWeather.Hour24List currentHour = list.get(currentHourIndex);
        NowWeather.Hour24List nextHour = list.get(currentHourIndex + 1);
        NowWeather.Hour24List twoHoursLater = list.get(currentHourIndex + 2);

        // 提取当前时间、未来一小时和未来两小时的降水信息
        boolean currentRain = currentHour.isRainy();
        boolean currentSnow = currentHour.isSnowy();
        boolean nextHourRain = nextHour.isRainy();
        boolean nextHourSnow = nextHour.isSnowy();
        boolean twoHoursLaterRain = twoHoursLater.isRainy();
        boolean twoHoursLaterSnow = twoHoursLater.isSnowy();

        // 判断降水情况
        StringBuilder result = new StringBuilder();

        // The icon is hidden up front, so any branch that does not show it leaves it hidden.
        binding.weatherRemindIcon.setVisibility(View.GONE);
        if (!currentRain && !currentSnow) {
            // 当前时间无降水或降雪
            if (!nextHourRain && !nextHourSnow && !twoHoursLaterRain && !twoHoursLaterSnow) {
                // 如果未来两小时都无降水或降雪
                binding.weatherRemindLayout.setBackgroundResource(R.drawable.rounded_corner_radius_8_color_e9e9e9);
                binding.weatherRemind.setTextColor(holderContext.getResources().getColor(R.color.color_666666));
                return "预计未来两小时不会出现降水可能";
            }
            // The next hour takes precedence over two hours later. With nextHour at "15:00" and
            // rain, the text is "预计15点后将出现降雨，外出请注意".
            if (nextHourRain || nextHourSnow) {
                result.append(formatHourLabel(nextHour.getTime()));
                result.append("后将出现");
                result.append(describePrecipitation(nextHour));
            } else if (twoHoursLaterRain || twoHoursLaterSnow) {
                result.append(formatHourLabel(twoHoursLater.getTime()));
                result.append("后将出现");
                result.append(describePrecipitation(twoHoursLater));
            }
        } else if (!nextHourRain && !nextHourSnow && !twoHoursLaterRain && !twoHoursLaterSnow) {
            // 当前时间出现降水或降雪，未来两小时都无降水或降雪
            if (!nextHourRain && currentRain) {
                result.append(formatHourLabel(nextHour.getTime()));
                result.append("后降雨将会停止");

                binding.weatherRemindIcon.setImageResource(R.drawable.i_10_d);
                binding.weatherRemindIcon.setVisibility(View.VISIBLE);
            }

            if (!nextHourSnow && currentSnow) {
                result.append(formatHourLabel(nextHour.getTime()));
                result.append("后降雪将会停止");

                binding.weatherRemindIcon.setImageResource(R.drawable.i_28);
                binding.weatherRemindIcon.setVisibility(View.VISIBLE);
            }
            // This appends only when the snow clause above was written, so only when rain and snow
            // both fall now. In that case all four stop clauses are appended and the snow icon,
            // set last, remains.
            if (!twoHoursLaterRain && currentRain) {
                if (result.toString().contains("降雪")) {
                    result.append(", ");
                    result.append(formatHourLabel(twoHoursLater.getTime()));
                    result.append("后降雨将会停止");
                    binding.weatherRemindIcon.setImageResource(R.drawable.i_10_d);
                    binding.weatherRemindIcon.setVisibility(View.VISIBLE);
                }
            }
            if (!twoHoursLaterSnow && currentSnow) {
                if (result.toString().contains("降雨")) {
                    result.append(", ");
                    result.append(formatHourLabel(twoHoursLater.getTime()));
                    result.append("后降雪将会停止");
                    binding.weatherRemindIcon.setImageResource(R.drawable.i_28);
                    binding.weatherRemindIcon.setVisibility(View.VISIBLE);
                }
            }
        } else if (!nextHourRain && !twoHoursLaterRain) {
            // 当前时间出现降水或降雪，未来两小时只会出现降雪
            result.append("预计未来两小时仍会出现降雪，外出请注意");
            binding.weatherRemindIcon.setImageResource(R.drawable.i_28);
            binding.weatherRemindIcon.setVisibility(View.VISIBLE);
        } else {
            // 当前时间出现降水或降雪，未来两小时仍会出现降雨
            result.append("预计未来两小时仍会出现降水，外出请注意");
            binding.weatherRemindIcon.setImageResource(R.drawable.i_10_d);
            binding.weatherRemindIcon.setVisibility(View.VISIBLE);
        }
        return result.toString();
    }

    @Override
    public void onBindViewHolder(WeatherData weatherData, int position) {
        super.onBindViewHolder(weatherData, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        // bindWeather runs only with current weather present. Otherwise the views keep their
        // earlier content.
        if ((weatherData != null) && (weatherData.getNowWeather() != null)) {
            bindWeather();
        }
    }
}
