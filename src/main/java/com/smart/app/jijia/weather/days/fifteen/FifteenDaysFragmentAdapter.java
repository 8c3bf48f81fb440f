/*
 * Pager adapter that turns a list of fifteen-day entries into one day-forecast fragment per page,
 * passing each fragment its index and entry as arguments. A null or empty list gives a count of
 * zero. Only the current page's fragment is resumed; the others stay at most started.
 */
package com.smart.app.jijia.weather.days.fifteen;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.days.fifteen.day.DayWeatherForecastFragment;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class FifteenDaysFragmentAdapter extends FragmentPagerAdapter {
    private final List<Weather15DayBean> days = new ArrayList<>();

    public FifteenDaysFragmentAdapter(FragmentManager fm, @Nullable List<Weather15DayBean> days) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (days != null && days.size() > 0) {
            this.days.clear();
            CommonUtils2.addAll(this.days, days);
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment for the
        // position, so a page's arguments are fixed when it is first created.
        DayWeatherForecastFragment fragment = new DayWeatherForecastFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("weather", days.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String date = days.get(position).getDate();
        // Same two-line format that the forecast fragment uses for its tab titles.
        return DateUtils.getRelativeDayName(date) + "\n" + DateUtils.toSlashMonthDay(date);
    }

}
