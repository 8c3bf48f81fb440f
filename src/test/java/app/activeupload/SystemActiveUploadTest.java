package app.activeupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.smart.app.jijia.weather.WeatherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.WeatherServer;
import starter.AppStart;

/** Job 3: once the user agrees on the first start, the system activation (type 101) reaches the server with the device id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class)
public class SystemActiveUploadTest {

    @Test
    public void firstStartUploadsTheSystemActivation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("860000000000017");
        AppStart.launch();

        Map<String, Object> active = null;
        for (int i = 0; i < 100 && active == null; i++) {
            AppStart.waitMs(100);
            for (Map<String, Object> m : WeatherServer.getUploads()) {
                if ("transform".equals(m.get("kind")) && String.valueOf(m.get("body")).contains("860000000000017")) {
                    active = m;
                }
            }
        }
        assertTrue("no activation upload", active != null);
        assertEquals(101, ((Number) ((Map<?, ?>) active.get("body")).get("type")).intValue());
    }
}
