/*
 * Compound view that inflates its own data-binding layout and fills four text fields from a
 * lunar-java Lunar: the solar month and day, a lunar year-month-day line, and the day's suitable
 * (yi) and unsuitable (ji) activity lists. Each public binder builds its Lunar in its own way and
 * then runs the same formatting steps, and both share formatList. A change to the displayed text
 * therefore has to be made in both binders.
 */
package com.smart.app.jijia.weather.days.forty.chinese.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.FortyViewChineseCalendarBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.List;

import com.nlf.calendar.Lunar;

public class ChineseCalendarView extends LinearLayout {
    /**
     * Assigned once by initBinding from either constructor; both binders write through it and
     * assume it is non-null.
     */
    private FortyViewChineseCalendarBinding binding;

    public ChineseCalendarView(Context context) {
        super(context);
        initBinding(context);
    }

    public ChineseCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attachToParent set to true makes the inflated layout a child of this
        // LinearLayout, so the view needs no separate addView.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_chinese_calendar, this, true);
    }

    /**
     * Uses the no-argument Lunar, the same default date HuangliActivity opens on.
     */
    public void bindTodayLunar() {
        Lunar lunar = new Lunar();

        // Only the solar part is shown here, with no 日 suffix; for example, solar month 3 and day
        // 5 produce "3月5".
        String dayText = lunar.getSolar().getMonth() + "月" + lunar.getSolar().getDay();
        binding.dateView.setText(dayText);

        String dateString = lunar.getYearInGanZhi() + " [" + lunar.getYearShengXiao() + "] 年 " + lunar.getMonthInChinese() + "月" + " " + lunar.getDayInChinese() + "日 ";
        binding.lunarDateView.setText(dateString);

        List<String> yiList = lunar.getDayYi();
        String yiString = formatList(yiList);
        binding.yiView.setText(yiString);

        List<String> jiList = lunar.getDayJi();
        String jiString = formatList(jiList);
        binding.jiView.setText(jiString);
    }

    /**
     * Turns the list's toString form into space-separated words. For example, [祭祀, 出行] becomes
     * "[祭祀, 出行]", then "祭祀, 出行" without brackets, then "祭祀  出行", with two spaces because each
     * comma is followed by a space. Any bracket or comma inside an item is stripped the same way.
     * A null or empty list yields "".
     */
    private String formatList(List<String> list) {
        String s = "";
        if (list != null && !list.isEmpty()) {
            s = String.valueOf(list);
            s = s.replace("[", "");
            s = s.replace("]", "");
            s = s.replace(",", " ");
        }
        return s;
    }

    public void setLunarDate(int lunarYear, int lunarMonth, int lunarDay) {
        DebugLogUtil.d("HuangliActivity", "lunarYear:" + lunarYear + ";lunarMonth:" + lunarMonth + ";lunarDay:" + lunarDay);
        // The three ints are taken as a lunar date; the solar text below is derived from it
        // through getSolar().
        Lunar lunar = new Lunar(lunarYear, lunarMonth, lunarDay);

        String dayText = lunar.getSolar().getMonth() + "月" + lunar.getSolar().getDay();
        binding.dateView.setText(dayText);

        String dateString = lunar.getYearInGanZhi() + " [" + lunar.getYearShengXiao() + "] 年 " + lunar.getMonthInChinese() + "月" + " " + lunar.getDayInChinese() + "日 ";
        binding.lunarDateView.setText(dateString);

        List<String> yiList = lunar.getDayYi();
        String yiString = formatList(yiList);
        binding.yiView.setText(yiString);

        List<String> jiList = lunar.getDayJi();
        String jiString = formatList(jiList);
        binding.jiView.setText(jiString);
    }
}
