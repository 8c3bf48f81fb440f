/*
 * Drives the add-city flow with Robolectric, starting from a main screen set to 北京. Each screen is
 * reached by building the activity the previous one asked to start: the city manager, then the
 * add-city screen. A city is then added by typed search or by tapping through province, city,
 * county and township screens. The saved region names and the home tab are then checked. After
 * each test, keepOnly deletes every saved region except 北京 and clears the cached regions, because
 * the store persists between tests in one JVM.
 */
package com.smart.app.jijia.weather.city.addition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.homeweather.HomeWeatherDaoProvider;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.weather.ad.RegionWeatherModel;
import starter.AppStart;
import testsupport.WaitFor;

/** Adding a second city from the home tab's city list: by typed search, and by province → city → county → township. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class AddCityActivityTest {

    @Test
    public void typedSearchAddsTheCity() throws Exception {
        ActivityController<? extends Activity> main = AppStart.mainWithCity("北京");
        Activity add = openAddCity(main.get());

        type(add, "杭州");
        AppStart.click(add.findViewById(R.id.city_search_result_rv_list), "杭州");
        // The screen finishing is taken as the sign that the pick was saved; the region names are
        // read only after that.
        WaitFor.until("the add-city screen closes", add::isFinishing);

        String names = regionNames();
        // The new city must come first in the saved order, with 北京 still present after it.
        assertTrue(names, names.startsWith("[杭州, ") && names.contains("北京"));
    }

    @Test
    public void searchWithoutMatchShowsNoResult() throws Exception {
        ActivityController<? extends Activity> main = AppStart.mainWithCity("北京");
        Activity add = openAddCity(main.get());

        type(add, "无此地");

        // With no match the scroll area shows the 未找到相关城市 notice and the result list is hidden, so
        // a stale list cannot pass.
        assertNotNull(AppStart.find(add.findViewById(R.id.city_search_scrv_search_result), "未找到相关城市"));
        assertEquals(View.GONE, add.findViewById(R.id.city_search_result_rv_list).getVisibility());
    }

    @Test
    public void drillDownAddsTheTownshipAndShowsItOnTheHomeTab() throws Exception {
        ActivityController<? extends Activity> main = AppStart.mainWithCity("北京");
        Activity add = openAddCity(main.get());

        AppStart.click(add.findViewById(R.id.city_addition_rv_provinces), "广东");
        // Each next call builds the activity that the last tap asked to start, moving one level
        // down: city, county, then township.
        Activity city = next(add);
        AppStart.click(city.getWindow().getDecorView(), "深圳");
        Activity county = next(city);
        AppStart.click(county.getWindow().getDecorView(), "南山区");
        Activity township = next(county);
        // The township screen's header must carry the county picked one step before.
        assertEquals("南山区", ((TextView) township.findViewById(R.id.city_selection_township_tv_county)).getText().toString());
        AppStart.click(township.getWindow().getDecorView(), "粤海街道");
        // Peeking leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        WaitFor.until("the township saved, then the home screen", () -> Shadows.shadowOf(township).peekNextStartedActivity() != null);

        String names = regionNames();
        // The saved name joins the county and township, 南山区 plus 粤海街道, and it comes first in the
        // order.
        assertTrue(names, names.startsWith("[南山区粤海街道, ") && names.contains("北京"));
        Intent back = Shadows.shadowOf(township).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The existing main screen is restarted rather than a new one being built, which checks
        // that the home tab picks up the new region on return.
        main.restart().resume();
        WaitFor.until("the home tab shows the township", () -> "南山区粤海街道".contentEquals(
                ((TextView) main.get().findViewById(R.id.tv_location)).getText()));
    }

    /** The region store outlives a test in this JVM: take out the cities a test added (all but 北京). */
    @After
    public void removeAddedCities() {
        keepOnly("北京");
    }

    public static void keepOnly(String name) {
        AddedRegionDao dao = HomeWeatherDaoProvider.getDaoSession().getAddedRegionDao();
        for (AddedRegion r : dao.loadAll()) {
            // Regions are matched on their location field only, so every entry named 北京 is kept
            // and each other entry is deleted.
            if (!name.equals(r.location)) {
                dao.delete(r);
            }
        }
        // The cached regions are cleared as well, so the next read does not still see the deleted
        // cities.
        RegionWeatherModel.getInstance().clearCachedRegions();
    }

    /** Home tab's city list button, then its add-city button. */
    public static Activity openAddCity(Activity main) throws Exception {
        main.findViewById(R.id.iv_add_city).performClick();
        Activity manage = next(main);
        AppStart.click(manage.getWindow().getDecorView(), "添加城市");
        return next(manage);
    }

    /** Starts the activity that this one started, as the system would. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each call moves one step;
        // if nothing was started, the intent is null and getComponent throws.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The fixed 500 ms wait lets the new screen's posted work run before the caller reads its
        // views.
        AppStart.waitMs(500);
        return next;
    }

    public static void type(Activity add, String text) {
        ((EditText) add.findViewById(R.id.city_search_et_search)).setText(text);
        // The 300 ms wait gives the search, which reacts to the text change, time to show its
        // results before the caller asserts.
        AppStart.waitMs(300);
    }

    /** The saved regions' names, in their order (the app's region store lives on from the tests before). */
    public static String regionNames() throws Exception {
        List<String> names = new ArrayList<>();
        // The names are joined by List.toString, for example [杭州, 北京], which the tests match with
        // startsWith and contains.
        for (AddedRegion r : AppStart.regions(true)) {
            names.add(r.location);
        }
        return names.toString();
    }
}
