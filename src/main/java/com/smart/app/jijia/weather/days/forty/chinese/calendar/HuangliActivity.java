package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.activeupload.EventReporter;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.ActivityLunerBinding;
import com.smart.app.jijia.weather.ui.dialog.DatePickerHelper;

import java.util.List;

import lunar.LunarCalendar;
import lunar.SolarDate;

/**
 * The lunar field always holds the date on screen; next, previous and the picker all start from
 * it.
 */
public class HuangliActivity extends BaseActivity {
    private ActivityLunerBinding binding;
    private LunarCalendar lunar;

    public static void start(Context context) {
        Intent intent = new Intent(context, HuangliActivity.class);
        context.startActivity(intent);
    }

    /**
     * Every date change goes through here so the field and the displayed values stay in step.
     */
    private void bindLunar(LunarCalendar lunar) {
        this.lunar = lunar;

        // 调用set方法绑定，绑定后布局中即可显示内容
        binding.setAlmanac(lunar);

        // Binding variable names differ from their content: tomorrowText holds the lunar date,
        // suitText the solar month/day, lunarText 宜 and weekText 忌.
        binding.setTomorrowText(lunar.getGanzhiYear() + " [" + lunar.getZodiac() + "] 年 " + lunar.getLunarMonth() + "月" + " " + lunar.getLunarDay() + "日 ");

        // 干支日、冲、煞
        String stem = lunar.getGanzhiDay() + "日 冲" + lunar.getClash() + " 煞" + lunar.getSha();
        binding.setDetailText(stem);

        // 公历日期与星期
        SolarDate solarDate = lunar.toSolarDate();
        String solarDateString = solarDate.getYear() + "年" + solarDate.getMonth() +"月" + solarDate.getDay()+ "日 星期" + solarDate.getWeekday();
        binding.setDayText(solarDateString);

        binding.setSuitText(lunar.getSolarMonth() + "月" + lunar.getSolarDay());

        // 宜
        String yi = buildTabooText(lunar.getYi());
        binding.setLunarText(yi);

        // 忌
        String ji = buildTabooText(lunar.getJi());
        binding.setWeekText(ji);
    }

    /**
     * Unlike ChineseCalendarView.formatList, null or empty input shows "无" instead of an empty
     * string.
     */
    private String buildTabooText(List<String> yiList) {
        DebugLogUtil.b("HuangliActivity", "buildAppropriateTabooContent...." + yiList);
        String resultText = "无";
        if (yiList != null && !yiList.isEmpty()) {
            resultText = String.valueOf(yiList);
            resultText = resultText.replace("[", "");
            resultText = resultText.replace("]", "");
            resultText = resultText.replace(",", " ");
        }
        DebugLogUtil.b("HuangliActivity", "buildAppropriateTabooContent...." + resultText);
        return resultText;
    }

    @Override
    protected ViewGroup getContentRootView() {
        // binding is null until onCreate inflates it.
        return binding.rootLayout;
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.rootLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();
        setLightStatusBar(true);

        // setImportantForAutofill is only available from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            // 整个页面不参与自动填充
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = ActivityLunerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The no-argument calendar is the starting date; later dates come from shiftDays or the
        // picker.
        lunar = new LunarCalendar();
        DebugLogUtil.b("HuangliActivity", lunar.getClashGanzhi() + "冲生肖" + lunar.getClashZodiac());
        DebugLogUtil.b("HuangliActivity", "" + lunar.getDescription());

        bindLunar(lunar);
        binding.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not only on first creation.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "almanac"));
    }

    public void close() {
        finish();
    }

    public void showNextDay() {
        // The shifted calendar is rebound, so repeated taps move one day at a time from the shown
        // date.
        LunarCalendar lunarCalendar = lunar.shiftDays(1);
        bindLunar(lunarCalendar);
    }

    public void showPreviousDay() {
        LunarCalendar lunarCalendar = lunar.shiftDays(-1);
        bindLunar(lunarCalendar);
    }

    public void showDatePicker() {
        // The picker opens on the displayed solar date; cancelling leaves the page unchanged.
        SolarDate currentDate = lunar.toSolarDate();
        new DatePickerHelper().showDatePicker(this, currentDate, new DatePickerHelper.DatePickerCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(SolarDate newDate) {
                bindLunar(newDate.toLunarCalendar());
            }
        });
    }
}
