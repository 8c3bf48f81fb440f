package com.smart.system.commonlib.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The ad views' compliance links open the app's own in-app browser page with the link. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void startOpensAppBrowserWithUrl() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(BrowserActivity.start(app, BrowserActivityParams.create()
                .setUrl("https://127.0.0.1/privacy.html").setTitle("隐私政策")));

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("https://127.0.0.1/privacy.html", started.getDataString());
        ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull(info);
        assertEquals("com.smart.app.jijia.weather.activity.BrowserActivity", info.activityInfo.name);
    }

    @Test
    public void startWithoutUrlOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(BrowserActivity.launch(app, BrowserActivityParams.newInstance().url(null)));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
