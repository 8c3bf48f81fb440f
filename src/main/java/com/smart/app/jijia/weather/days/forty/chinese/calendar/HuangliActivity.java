/*
 * Almanac page that shows a single day at a time. onCreate inflates the binding, seeds the lunar
 * field with the current date and calls bindLunar, which pushes every text variable into the
 * layout. The lunar field is the only state. bindLunar overwrites it, and showNextDay,
 * showPreviousDay and showDatePicker all read it, so each step is relative to the day last bound.
 * binding must exist before any bindLunar call, because bindLunar writes all of its variables.
 */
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

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class HuangliActivity extends BaseActivity {
    private ActivityLunerBinding binding;
    /**
     * Day currently displayed; replaced on every bindLunar call.
     */
    private Lunar lunar;

    /**
     * Starts the page with no extras, so it always opens on the current date set in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HuangliActivity.class);
        context.startActivity(intent);
    }

    private void bindLunar(Lunar lunar) {
        // Stored first so that the next, previous and picker actions start from this day.
        this.lunar = lunar;

        // 调用set方法绑定，绑定后布局中即可显示内容
        binding.setAlmanac(lunar);

        // The tomorrowText variable receives the lunar date line, in the form year GanZhi + " [" +
        // zodiac animal + "] 年 " + Chinese month + "月 " + Chinese day + "日 ".
        binding.setTomorrowText(lunar.getYearInGanZhi() + " [" + lunar.getYearShengXiao() + "] 年 " + lunar.getMonthInChinese() + "月" + " " + lunar.getDayInChinese() + "日 ");

        // 干支日、冲、煞
        String stem = lunar.getDayInGanZhi() + "日 冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha();
        binding.setDetailText(stem);

        // 公历日期与星期
        Solar solarDate = lunar.getSolar();
        // Formed as year年month月day日 星期 followed by the Chinese weekday character; numbers are not
        // zero-padded.
        String solarDateString = solarDate.getYear() + "年" + solarDate.getMonth() +"月" + solarDate.getDay()+ "日 星期" + solarDate.getWeekInChinese();
        binding.setDayText(solarDateString);

        // The suitText variable receives the short solar "M月D" form, such as "3月5".
        binding.setSuitText(lunar.getSolar().getMonth() + "月" + lunar.getSolar().getDay());

        // 宜
        String yi = buildTabooText(lunar.getDayYi());
        // The lunarText variable receives the yi list and weekText receives the ji list; both go
        // through buildTabooText.
        binding.setLunarText(yi);

        // 忌
        String ji = buildTabooText(lunar.getDayJi());
        binding.setWeekText(ji);
    }

    /**
     * Same bracket and comma stripping as ChineseCalendarView.formatList, but a null or empty list
     * gives "无" so the row is never blank. It is used for both the yi and the ji list, whatever
     * its parameter name says.
     */
    private String buildTabooText(List<String> yiList) {
        DebugLogUtil.d("HuangliActivity", "buildAppropriateTabooContent...." + yiList);
        String resultText = "无";
        if (yiList != null && !yiList.isEmpty()) {
            resultText = String.valueOf(yiList);
            resultText = resultText.replace("[", "");
            resultText = resultText.replace("]", "");
            resultText = resultText.replace(",", " ");
        }
        DebugLogUtil.d("HuangliActivity", "buildAppropriateTabooContent...." + resultText);
        return resultText;
    }

    @Override
    protected ViewGroup getContentRootView() {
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

        // setImportantForAutofill exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            // 整个页面不参与自动填充
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // getContentRootView and getAdContainer both return binding.rootLayout, so they depend on
        // this assignment having happened.
        binding = ActivityLunerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The no-argument Lunar represents the current date.
        lunar = new Lunar();
        DebugLogUtil.d("HuangliActivity", lunar.getDayChong() + "冲生肖" + lunar.getDayChongShengXiao());
        DebugLogUtil.d("HuangliActivity", "" + lunar.toFullString());

        bindLunar(lunar);
        // Exposes this activity to layout expressions, which makes close and the show methods
        // reachable from the layout.
        binding.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, so returning to the page counts as another exposure.
        EventReporter.onEvent("page_exp", DataMap.create().putString("page", "almanac"));
    }

    public void close() {
        finish();
    }

    public void showNextDay() {
        // next(1) steps one day forward from the displayed day; showPreviousDay passes -1 to step
        // back.
        Lunar lunarCalendar = lunar.next(1);
        bindLunar(lunarCalendar);
    }

    public void showPreviousDay() {
        Lunar lunarCalendar = lunar.next(-1);
        bindLunar(lunarCalendar);
    }

    public void showDatePicker() {
        // The picker opens on the displayed solar date. On confirm, the chosen Solar is converted
        // to a Lunar and rebound; cancel leaves the page unchanged.
        Solar currentDate = lunar.getSolar();
        new DatePickerHelper().showDatePicker(this, currentDate, new DatePickerHelper.DatePickerCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(Solar newDate) {
                bindLunar(newDate.getLunar());
            }
        });
    }
}
