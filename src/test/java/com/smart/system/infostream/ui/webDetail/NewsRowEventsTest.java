package com.smart.system.infostream.ui.webDetail;

import static com.smart.system.infostream.ui.webDetail.NewsRowDetailTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.infostream.R;
import com.smart.system.infostream.entity.InfoNewsApiBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.ui.newscard.RecyclerViewAdapter;
import com.smart.system.infostream.ui.newscard.StrictVisibleToUserRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.WeatherServer;
import starter.AppStart;
import testsupport.WaitFor;
import testsupport.ShadowRetrofitPlatform;

/**
 * Job 1 of the news rows: a row shows its item; rows on screen ping their exposure URLs once; [X] and a reason in
 * the feedback dialog upload the feedback and take the row out of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class NewsRowEventsTest {

    /** The uploads the server stand-in kept of this kind whose query or body has this id. */
    private static long uploads(String kind, String key, String id) {
        return WeatherServer.getUploads().stream().filter(u -> kind.equals(u.get("kind"))
                && (u.get("query") instanceof Map && id.equals(((Map<?, ?>) u.get("query")).get(key))
                || u.get("body") instanceof Map && id.equals(((Map<?, ?>) u.get("body")).get(key)))).count();
    }

    @Test
    public void rowsPingExposureOnceAndNotInterestedRemovesRow() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        View root = main.getWindow().getDecorView();
        assertEquals("no row is on screen yet", 0, uploads("monitor/exp", "id", "n1"));

        RecyclerView home = shown(root, RecyclerView.class);
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        WaitFor.until("the second news row", () -> AppStart.find(root, "周末出行天气提示") != null);
        RecyclerView news = shown(root, StrictVisibleToUserRecyclerView.class);
        View row = news.findContainingItemView(AppStart.find(root, "周末出行天气提示"));
        assertNotNull(AppStart.find(row, "天气资讯"));
        WaitFor.until("the exposure pings of both rows", () -> uploads("monitor/exp", "id", "n1") > 0 && uploads("monitor/exp", "id", "n2") > 0);
        // the rows leave the screen and come back: no second ping
        home.scrollToPosition(0);
        AppStart.waitMs(500);
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        AppStart.waitMs(1000);
        assertEquals(1, uploads("monitor/exp", "id", "n1"));
        assertEquals(1, uploads("monitor/exp", "id", "n2"));

        // [X] on the second row, then a reason in the feedback dialog
        row = news.findContainingItemView(AppStart.find(root, "周末出行天气提示"));
        row.findViewById(R.id.comBoxClose).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppStart.click(dialog.getWindow().getDecorView(), "不感兴趣");
        WaitFor.until("the feedback upload", () -> uploads("feedback", "newsId", "n2") == 1);
        WaitFor.until("the row to leave", () -> AppStart.find(root, "周末出行天气提示") == null);
        assertNotNull(AppStart.find(root, "寒潮来袭 北方多地降温超过8度"));
    }

    /** The last row taken out of the list takes the load-more row with it, and the list is told of both. */
    @Test
    public void removingTheOnlyRowAnnouncesTheLoadMoreRowToo() {
        NewsCardItem only = new InfoStreamNewsBean(new InfoNewsApiBean(), null, false);
        List<NewsCardItem> rows = new ArrayList<>();
        rows.add(only);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(RuntimeEnvironment.getApplication(), rows, null, false, null, null);
        adapter.setRecyclerView(new RecyclerView(RuntimeEnvironment.getApplication()));
        int[] announced = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                announced[0] -= itemCount;
            }
        });
        adapter.removeItem(only);
        assertEquals(0, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), announced[0]);
    }
}
