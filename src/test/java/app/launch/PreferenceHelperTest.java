package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.init(app);
    }

    /** The callers write under one name and read under the other (user_auth, upload_active_date, no_ad_time). */
    @Test
    public void writersAndReadersShareOneStoreUnderTheCallersKeys() {
        assertFalse(PreferenceHelper.getBoolean("user_auth", false));
        PreferenceHelper.putBooleanAsync("user_auth", true);
        assertTrue(PreferenceHelper.getBoolean("user_auth", false));
        assertTrue(PreferenceHelper.getBoolean2("user_auth", false));

        PreferenceHelper.putStringSync("upload_active_date", "2025-01-02");
        assertEquals("2025-01-02", PreferenceHelper.getString2("upload_active_date", null));

        assertEquals(0L, PreferenceHelper.getNoAdTime());
        PreferenceHelper.putLongAsync("no_ad_time", 1234L);
        assertEquals(1234L, PreferenceHelper.getNoAdTime());

        // Same file as PrefsUtil, so both helpers see each other's values.
        SharedPreferences file = app.getSharedPreferences("custom_preferences", Context.MODE_PRIVATE);
        assertTrue(file.getBoolean("user_auth", false));
        assertEquals(1234L, file.getLong("no_ad_time", 0L));
    }
}
