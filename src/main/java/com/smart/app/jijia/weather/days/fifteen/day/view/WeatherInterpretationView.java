/*
 * Summarizes a 15-day forecast as short text pages in a flipper and offers two tappable entries.
 * bindForecast clears the flipper and runs four summaries in a fixed order: hot and cold day
 * counts, rain and snow day counts, the warmest date and the coldest date. Each summary adds one
 * centered TextView or nothing. A tap on the 15-day entry reports an event and, once a forecast
 * with a region has been bound, starts the voice broadcast screen for that region. A tap on the
 * 40-day entry reports an event and, when setHostFragment gave 1 or 2, calls applyWeatherCity on
 * the hosting MainActivity.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherInterpretationBinding;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SmartVoiceBroadcastActivity;
import com.smart.app.jijia.weather.utils.WeatherTypeUtil;
import com.smart.system.infostream.R;

import app.activeupload.EventReporter;

import java.util.List;

import interpret.TemperatureExtremes;
import weather.WeatherData;

/**
 * 天气解读,未做国际化兼容
 */
public class WeatherInterpretationView extends LinearLayout {

    /**
     * Last non-null forecast passed to bindForecast; openVoiceBroadcast reads its region from
     * here, and it stays null until the first such call.
     */
    private WeatherData forecast;
    private FifteenViewWeatherInterpretationBinding binding;
    /**
     * Only 1 and 2 let openHomeTab get past its gate, so with the default 0 a tap on the 40-day
     * entry only reports its event.
     */
    private int hostFragment;

    public WeatherInterpretationView(Context context) {
        super(context);
        initViews(context);
    }

    public WeatherInterpretationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * A null forecast or an empty 15-day list returns before adding anything, so the view keeps
     * what it showed before. Otherwise the flipper's old pages are cleared and up to four items
     * are appended.
     */
    public void bindForecast(WeatherData forecast) {
        if (forecast == null) {
            return;
        }

        // Stored before the list check, so a forecast with no daily items still updates the region
        // used by the voice tap.
        this.forecast = forecast;
        List<Weather15DayBean> daily = forecast.getForecast15Days();
        if (daily == null || daily.isEmpty()) {
            return;
        }

        // Old pages are removed only after both checks pass, so a repeated bind replaces the pages
        // instead of stacking new ones on top.
        binding.interpretationFlipper.removeAllViews();
        // Call order sets page order, and a summary that finds nothing adds no page, so the
        // flipper ends with zero to four pages.
        setTemperature(daily);
        setPrecipitation(daily);
        setTemperatureMax(daily);
        setTemperatureMin(daily);
    }

    /**
     * 气温
     */
    private void setTemperature(List<Weather15DayBean> daily) {
        int cntHot = 0;
        int cntCold = 0;
        for (Weather15DayBean item : daily) {
            // The day temperature must be an integer string. A value such as "23.5", or an empty
            // string, makes parseInt throw, which stops bindForecast after the flipper was already
            // cleared.
            int temperature = Integer.parseInt(item.getDayTemperature());
            // Both bounds are inclusive, so 35 counts as hot and 0 counts as cold; one day can
            // never be both.
            if (temperature >= 35) {
                ++cntHot;
            }

            if (temperature <= 0) {
                ++cntCold;
            }
        }

        // Example: 2 hot days and 1 cold day give 2天高温, a line break, then 1天低温. Only 1 cold day
        // gives just 1天低温, and no extreme day gives no page.
        if (cntHot > 0 || cntCold > 0) {
            String txt = "";
            if (cntHot > 0) {
                txt = cntHot + "天高温";
            }

            if (cntHot > 0 && cntCold > 0) {
                txt += "\n";
            }

            if (cntCold > 0) {
                txt += cntCold + "天低温";
            }
            addTextItem(txt);
        }
    }

    /**
     * 降水
     */
    private void setPrecipitation(List<Weather15DayBean> daily) {
        int cntDayRain = 0;
        int cntNightSnow = 0;
        for (Weather15DayBean item : daily) {
            // Rain is judged from the day code only and snow from the night code only. So one day
            // can add to both counts, while day snow or night rain adds to neither.
            if (WeatherTypeUtil.isRain(item.getDayWeatherCode())) {
                ++cntDayRain;
            }

            if (WeatherTypeUtil.isSnow(item.getNightWeatherCode())) {
                ++cntNightSnow;
            }
        }

        if (cntDayRain > 0 || cntNightSnow > 0) {
            String txt = "";
            if (cntDayRain > 0) {
                txt = cntDayRain + "天降雨";
            }

            if (cntDayRain > 0 && cntNightSnow > 0) {
                txt += "\n";
            }

            if (cntNightSnow > 0) {
                txt += cntNightSnow + "天降雪";
            }
            addTextItem(txt);
        }

    }

    /**
     * 最高温
     */
    private void setTemperatureMax(List<Weather15DayBean> daily) {
        // Each extreme method builds its own TemperatureExtremes from the list; an empty date from
        // it means no page is added.
        TemperatureExtremes parser = new TemperatureExtremes(daily);
        String date = parser.getMaxDate();
        String temp = parser.getMaxTemperature();
        if (date.isEmpty()) return;

        // The page holds the date on its first line and, on the second, the temperature text
        // exactly as the parser returns it.
        addTextItem(date + "\n" + temp);
    }

    /**
     * 最低温
     */
    private void setTemperatureMin(List<Weather15DayBean> daily) {
        TemperatureExtremes parser = new TemperatureExtremes(daily);
        String date = parser.getMinDate();
        String temp = parser.getMinTemperature();
        if (date.isEmpty()) return;

        addTextItem(date + "\n" + temp);
    }

    private void addTextItem(String text) {
        Context context = getContext();
        // Without a context the summary is dropped silently and the other summaries still run.
        if (context == null) {
            return;
        }

        TextView txtTemp = new TextView(context);
        txtTemp.setTextColor(ContextCompat.getColor(context, R.color.weather_black));
        // getDimension already returns pixels, so the unit is set to PX to keep the size from
        // being scaled a second time.
        txtTemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.smart.app.zhangzhong.listenPreciseWeather.R.dimen.city_weather_interpretation_text));
        txtTemp.setText(text);

        // Frame layout params center each page inside the flipper.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        binding.interpretationFlipper.addView(txtTemp, layoutParams);

    }

    public void setHostFragment(int fragment) {
        hostFragment = fragment;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, com.smart.app.zhangzhong.listenPreciseWeather.R.layout.fifteen_view_weather_interpretation, this, true);

        // RelativeSizeSpan(2f) over the first two characters draws the day count twice as large as
        // the rest of the label; the 40-day label below gets the same treatment.
        SpannableString ss = new SpannableString("15 天预报");
        ss.setSpan(new RelativeSizeSpan(2f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.text15Days.setText(ss);

        ss = new SpannableString("40 天预报");
        ss.setSpan(new RelativeSizeSpan(2f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.text40Days.setText(ss);

        // These animations run whenever the flipper switches from one page to the next.
        Animation in = AnimationUtils.loadAnimation(context, com.smart.app.zhangzhong.listenPreciseWeather.R.anim.interpretation_view_in);
        binding.interpretationFlipper.setInAnimation(in);

        Animation out = AnimationUtils.loadAnimation(context, com.smart.app.zhangzhong.listenPreciseWeather.R.anim.interpretation_view_out);
        binding.interpretationFlipper.setOutAnimation(out);

        // The 15-day entry leads to the voice broadcast and the 40-day entry to openHomeTab.
        binding.layout15Days.setOnClickListener(v -> this.onVoiceClick(v));
        binding.layout40Days.setOnClickListener(v -> this.onBackClick(v));
    }

    private void onVoiceClick(View v) {
        openVoiceBroadcast();
    }

    private void onBackClick(View v) {
        openHomeTab();
    }

    private void openVoiceBroadcast() {
        // The event is reported before any check, so taps are counted even when nothing opens.
        trackEvent("15daystate");
        if (forecast == null) return;

        AddedRegion region = forecast.getAddedRegion();
        if (region == null) return;

        Context context = getContext();
        if (context == null) return;

        Intent intent = new Intent(context, SmartVoiceBroadcastActivity.class);
        // The region id and a fixed playing position go to the started activity as extras.
        intent.putExtra("voiceRegionId", region.getId());
        intent.putExtra("voicePlayingPosition", 2);
        context.startActivity(intent);
    }

    private void openHomeTab() {
        trackEvent("40daystate");
        Context context = getContext();
        if (context == null) {
            return;
        }

        // param only acts as a gate: both accepted values lead to the same applyWeatherCity call,
        // and its text is not passed on.
        String param = "";
        if (hostFragment == 2) {
            param = "backTo15Weather";
        } else if (hostFragment == 1) {
            param = "backToHome";
        }

        if (param.isEmpty()) {
            return;
        }

        // The cast needs the view's context to be a MainActivity; any other context throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) context;
        activity.applyWeatherCity("3");
    }

    private void trackEvent(String scene) {
        // Every tap reports a model_click event tagged with this page name and the given scene.
        EventReporter.onEvent("model_click", DataMap.create()
                .putString("page", "weatherinterpret")
                .putString("sence", scene));
    }
}
