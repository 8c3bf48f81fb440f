package com.smart.system.infostream.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.infostream.R;
import com.smart.system.infostream.search.data.SearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import starter.AppStart;

/** Job 5: the search home lists the server's hot words; a typed word or a hot word opens the results page for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class NewsSearchTest {

    private Activity searchHome() throws Exception {
        AppStart.launch();
        Activity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        AppStart.waitMs(1500);
        return home;
    }

    @Test
    public void typedWordOpensResultsAndIsRemembered() throws Exception {
        Activity home = searchHome();
        ((EditText) home.findViewById(R.id.tvSearchHint)).setText(" 降温 ");
        AppStart.click(home.getWindow().getDecorView(), "搜索");

        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("降温", next.getStringExtra("title"));
        assertEquals("input_word", next.getStringExtra("scene"));
        assertEquals("降温", SearchModel.getInstance().getHistoryWords().get(0));
        // the history header shows the word
        assertNotNull(AppStart.find(home.findViewById(R.id.flowLayout), "降温"));
    }

    @Test
    public void hotWordClickSearchesIt() throws Exception {
        Activity home = searchHome();
        AppStart.click(home.getWindow().getDecorView(), "周末出行天气提示");

        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("周末出行天气提示", next.getStringExtra("title"));
        assertEquals("hot_list", next.getStringExtra("scene"));
    }
}
