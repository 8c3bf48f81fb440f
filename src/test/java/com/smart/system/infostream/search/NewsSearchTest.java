/*
 * Robolectric tests of the info stream's search pages, run with a shadow of Retrofit's platform
 * and with retrofit2 instrumented, so that requests are answered from the test's server data. The
 * two page tests start the app, build the search home, wait for a hot word, type a word, tap
 * search and build the results page from the intent the home asked to start. The third test checks
 * the results adapter's insert notices on its own, with no page.
 */
package com.smart.system.infostream.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.infostream.R;
import com.smart.system.infostream.search.data.SearchResultItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import starter.AppStart;
import testsupport.ShadowRetrofitPlatform;
import testsupport.WaitFor;

/** Job 5: the search home lists the server's hot words; a typed word opens the results page with the server's items that hold it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class NewsSearchTest {

    @Test
    public void typedWordShowsItsResults() throws Exception {
        AppStart.launch();
        Activity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        // Waiting for a hot word shows the home has loaded before the word is typed.
        WaitFor.until("a hot word on the search home", () -> AppStart.find(home.getWindow().getDecorView(), "周末出行天气提示") != null);
        ((EditText) home.findViewById(R.id.tvSearchHint)).setText(" 降温 ");
        // The typed word has spaces on both sides; the asserts still expect the item whose title
        // holds 降温, and not the hot-word item, which lacks it.
        AppStart.click(home.getWindow().getDecorView(), "搜索");

        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        View results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get().getWindow().getDecorView();
        // The end-of-list text appears once loading is done, so both asserts see the whole result
        // list.
        WaitFor.until("the end of the results list", () -> AppStart.find(results, "已经到底了") != null);
        assertNotNull(AppStart.find(results, "寒潮来袭 北方多地降温超过8度"));
        assertNull(AppStart.find(results, "周末出行天气提示"));
    }

    /** Job 5: a word without results shows the error page; a tap on it searches again and shows what the server now has. */
    @Test
    public void tapOnErrorPageSearchesAgain() throws Exception {
        AppStart.launch();
        Activity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        WaitFor.until("a hot word on the search home", () -> AppStart.find(home.getWindow().getDecorView(), "周末出行天气提示") != null);
        ((EditText) home.findViewById(R.id.tvSearchHint)).setText("暴雨");
        AppStart.click(home.getWindow().getDecorView(), "搜索");

        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        View results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get().getWindow().getDecorView();
        WaitFor.until("the error page", () -> AppStart.find(results, "加载失败，请点击重试") != null);
        // The data file is read relative to the working directory; one title is changed to hold 暴雨
        // and served, so the retry has a result that the first search did not.
        String data = new String(Files.readAllBytes(Paths.get("stubs/data/server-data.json")), StandardCharsets.UTF_8);
        AppStart.serve(data.replace("今冬首场降雪即将到来", "暴雨即将到来"));
        AppStart.click(results, "加载失败，请点击重试");
        WaitFor.until("the result found on the second search", () -> AppStart.find(results, "暴雨即将到来") != null);
    }

    /** Job 5: the first results added to the empty list bring its load-more row, and the list is told of every new row. */
    @Test
    public void firstAddedResultsAnnounceTheLoadMoreRowToo() {
        SearchResultAdapter adapter = new SearchResultAdapter(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous observer change the count; it starts at the empty
        // adapter's own item count.
        int[] announced = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }
        });
        adapter.addData(Arrays.asList(new SearchResultItemBean(), new SearchResultItemBean()));
        assertEquals(3, adapter.getItemCount()); // two results and the load-more row
        // The starting count plus every inserted range must equal the final count; starting from
        // 0, two results and the load-more row must be announced as 3 rows in all.
        assertEquals(adapter.getItemCount(), announced[0]);
    }
}
