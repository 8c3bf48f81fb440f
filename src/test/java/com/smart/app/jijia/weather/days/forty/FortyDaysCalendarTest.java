/*
 * Robolectric tests that start the app with 北京 as its city and drive the fifteen-day forecast
 * page, the calendar tab's forty-day trend with its rain/snow and high-temperature lists, the
 * almanac page and the festival and solar-term card, asserting on the text of views found by id.
 * The recursive texts helper gathers the visible strings under a root for one id, and is the main
 * way the tests read a page. open and root, imported from the home weather tests, start a page
 * from a tapped view and give its view tree. Most tests pause with AppStart.waitMs after a tap or
 * a page start, so that data loaded after the tap is on screen before the asserts run.
 */
package com.smart.app.jijia.weather.days.forty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherView;
import com.smart.app.jijia.weather.days.fifteen.FIfteenDaysActivty;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.FestivalSolarTermActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysHighTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.festival.FestivalCardLoader;
import app.weather.model2.DailyWeatherItem;
import app.solar.SolarTermProvider;
import calendar.CalendarDay;
import starter.AppStart;

import static com.smart.app.jijia.weather.homeweather.HomeWeatherCardsTest.open;
import static com.smart.app.jijia.weather.homeweather.HomeWeatherCardsTest.root;

/** 15 days, the calendar tab with its 40-day trend, the 40-day detail pages, almanac and solar terms (北京, server stand-in data). */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class, qualifiers = "w360dp-h5000dp")
public class FortyDaysCalendarTest {

    /**
     * Depth-first walk that adds v's text when its id matches and it is VISIBLE, then descends
     * into a ViewGroup's children. A hidden view is skipped, but its children are still visited. A
     * matching view that is not a TextView throws ClassCastException. The same list is returned,
     * so callers can pass a fresh list inline and read the result at once.
     */
    static List<String> texts(View v, int id, List<String> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    @Test
    public void fifteenDaysPageSwitchesToTheTappedDay() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        Activity days = open(main, main.findViewById(R.id.top_view), FIfteenDaysActivty.class);
        // Before any tap exactly one weekday label is visible, and it is today's, so the page
        // opens on today.
        assertEquals(1, texts(root(days), R.id.tv_weekday, new ArrayList<>()).size());
        assertTrue(texts(root(days), R.id.tv_weekday, new ArrayList<>()).contains("今天"));
        // The tap moves the selection to tomorrow; after the wait the single label, its day
        // temperature and its weather text all come from tomorrow's entry (7° and 晴).
        AppStart.click(root(days), "明天");
        AppStart.waitMs(1000);
        assertTrue(texts(root(days), R.id.tv_weekday, new ArrayList<>()).contains("明天"));
        assertTrue(texts(root(days), R.id.tv_day_temperature, new ArrayList<>()).contains("7°"));
        assertTrue(texts(root(days), R.id.tv_day_weather, new ArrayList<>()).contains("晴"));
    }

    @Test
    public void fifteenDaysRowShowsTheNightIconAtNight() {
        Weather15DayBean bean = new Weather15DayBean();
        // Both codes are "00"; the day slot is expected to use the drawable with the _d suffix and
        // the night slot the plain one, and each is checked by the resource id the drawable was
        // created from.
        bean.setDayWeatherCode("00");
        bean.setNightWeatherCode("00");
        WeatherView view = new WeatherView(RuntimeEnvironment.getApplication());
        view.setWeather(new DailyWeatherItem(bean));
        ImageView day = view.findViewById(R.id.iv_day_icon), night = view.findViewById(R.id.iv_night_icon);
        assertEquals(R.drawable.i_00_d, Shadows.shadowOf(day.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.i_00, Shadows.shadowOf(night.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fifteenDaysPageKeepsOneForecastWhenRecreated() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        View top = main.findViewById(R.id.top_view);
        // Climbs from top_view to its first clickable ancestor, since that ancestor is the view
        // that takes the click.
        while (!top.isClickable()) {
            top = (View) top.getParent();
        }
        top.performClick();
        AppStart.idle();
        // The page is built from the intent the main screen asked to start, rather than with open,
        // so the controller stays at hand for recreate.
        ActivityController<FIfteenDaysActivty> days = Robolectric.buildActivity(FIfteenDaysActivty.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        AppStart.waitMs(1000);
        // recreate destroys and rebuilds the page; the assert then expects one title_text and not
        // a second copy added on rebuild.
        days.recreate();
        AppStart.waitMs(1000);
        assertEquals(1, texts(root(days.get()), R.id.title_text, new ArrayList<>()).size());
    }

    @Test
    public void calendarTrendOpensTheRainSnowDaysAndHighTempListsNone() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        AppStart.click(root(main), "日历");
        AppStart.waitMs(2000);
        // "0天高温" means the trend counts no hot days in these forty days; the "25天降雨" row is the
        // one that opens the rain/snow list.
        assertNotNull(AppStart.find(root(main), "0天高温"));
        Activity rain = open(main, AppStart.find(root(main), "25天降雨"), FortydaysRainSnowDateActivity.class);
        List<String> weather = texts(root(rain), R.id.tv_weather, new ArrayList<>());
        assertFalse(weather.isEmpty());
        for (String w : weather) {
            assertTrue(w, w.contains("雨") || w.contains("雪"));
        }
        // The forty-day data the rain page got under "fortyRainSnowData" is handed to the
        // high-temperature page under its own key, so both pages read the same days; with zero hot
        // days that page has no tv_tem rows.
        Serializable forty = rain.getIntent().getSerializableExtra("fortyRainSnowData");
        Intent high = new Intent(main, FortydaysHighTemDateActivity.class).putExtra("fortyHighTempData", forty);
        Activity hot = Robolectric.buildActivity(FortydaysHighTemDateActivity.class, high).setup().get();
        AppStart.waitMs(500);
        assertTrue(texts(root(hot), R.id.tv_tem, new ArrayList<>()).isEmpty());
    }

    @Test
    public void almanacPagesToTheNextAndPreviousDay() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        Activity almanac = open(main, main.findViewById(R.id.chinese_calendar), HuangliActivity.class);
        // The navigation row is reached by position: the content's first child, its second child,
        // then that child's first child, whose children 0 and 2 are tapped as previous and next. A
        // change in layout order breaks this path.
        ViewGroup nav = (ViewGroup) ((ViewGroup) ((ViewGroup) almanac.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        nav = (ViewGroup) nav.getChildAt(0);
        // A new Lunar is today, so next(1) is tomorrow; its label reads month + "月" + day, e.g. 3
        // and 5 give "3月5".
        Solar next = new Lunar().getSolar().next(1);
        nav.getChildAt(2).performClick();
        AppStart.waitMs(200);
        assertNotNull(AppStart.find(root(almanac), next.getMonth() + "月" + next.getDay()));
        // Two taps back from tomorrow land on yesterday, which is why the expected date is
        // next.next(-2).
        nav.getChildAt(0).performClick();
        nav.getChildAt(0).performClick();
        AppStart.waitMs(200);
        Solar previous = next.next(-2);
        assertNotNull(AppStart.find(root(almanac), previous.getMonth() + "月" + previous.getDay()));
    }

    @Test
    public void festivalSolarTermCardListsOnlyUpcomingDays() throws Exception {
        // Both providers are checked directly before the page, so a past day is caught at its
        // source as well as on screen.
        for (CalendarDay day : new SolarTermProvider().getUpcoming()) {
            assertFalse(day.weekday + " " + day.dayOffset, day.isPast());
        }
        for (CalendarDay day : new FestivalCardLoader().getWeekCards()) {
            assertFalse(day.weekday + " " + day.dayOffset, day.isPast());
        }
        Activity main = AppStart.mainWithCity("北京").get();
        AppStart.click(root(main), "日历");
        AppStart.waitMs(2000);
        Activity terms = open(main, AppStart.find(root(main), "节日节气"), FestivalSolarTermActivity.class);
        List<String> offsets = texts(root(terms), R.id.day_text, new ArrayList<>());
        assertFalse(offsets.isEmpty());
        // A past day would show a negative offset, so no day_text may start with "-".
        for (String offset : offsets) {
            assertFalse(offset, offset.startsWith("-"));
        }
        // getYear() - 1 is computed before the string is joined, so for a current year Y the
        // search is for the text of Y - 1 followed by "年"; the card must show no day from last
        // year.
        assertNull(AppStart.find(root(terms), new Lunar().getSolar().getYear() - 1 + "年"));
    }
}
