package com.smart.system.push.mi;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.data.AppDataManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

import server.WeatherServer;
import starter.AppStart;

@RunWith(RobolectricTestRunner.class)
public class MiPushTokenTest {

    /** Job 6: the token of a successful Xiaomi registration reaches the server for the logged-in user. */
    @Test
    public void registrationTokenIsBoundOnTheServer() throws Exception {
        AppStart.server();
        Application app = RuntimeEnvironment.getApplication();
        CommonLibConfig.getInstance().init(app, "test-app", "xiaomi");

        new MiPushBroadcastReceiver().onReceiveRegisterResult(app,
                new MiPushCommandMessage("register", Collections.singletonList("mi-token-1"), 0L));

        Map<String, Object> bound = null;
        long end = System.currentTimeMillis() + 10000;
        while (bound == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            String uid = AppDataManager.getLoginInfoModel().getLoginInfo() == null ? null
                    : AppDataManager.getLoginInfoModel().getLoginInfo().getUserId();
            bound = uid == null ? null : WeatherServer.getPushToken(uid);
        }
        assertEquals("mi-token-1", bound.get("token"));
        assertEquals(MiPushRegister.MI_TOKEN, bound.get("vendor"));
    }
}
