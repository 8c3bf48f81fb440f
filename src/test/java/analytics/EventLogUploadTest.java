package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.smart.system.analysis.dao.EventBeanDao;
import com.smart.system.commonlib.CommonLibConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.WeatherServer;
import starter.AppStart;

@RunWith(RobolectricTestRunner.class)
public class EventLogUploadTest {

    @Before
    public void setUp() throws Exception {
        AppStart.server();
        Application app = RuntimeEnvironment.getApplication();
        CommonLibConfig.getInstance().init(app, "test-app", "xiaomi");
    }

    /** Job 4: an event is stored in the EVENTS table, the upload sends it to the server and empties the table. */
    @Test
    public void storedEventsAreUploadedAndRemoved() throws Exception {
        Map<String, String> values = new HashMap<>();
        values.put("channel", "推荐");
        StatsAgent.onEvent("news_card_exp", values);

        EventBeanDao dao = DatabaseManager.getSession().getEventBeanDao();
        waitFor(() -> dao.count() >= 1);

        int before = logUploads().size();
        EventLoggerThread.getInstance().requestUpload();
        waitFor(() -> logUploads().size() > before && dao.count() == 0);

        String body = String.valueOf(logUploads().subList(before, logUploads().size()));
        assertTrue(body, body.contains("news_card_exp") && body.contains("推荐"));
        assertEquals(0, dao.count());
    }

    private static List<Map<String, Object>> logUploads() {
        List<Map<String, Object>> uploads = WeatherServer.getUploads();
        uploads.removeIf(m -> !"log".equals(m.get("kind")));
        return uploads;
    }

    interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }
}
