package com.smart.app.jijia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's R$id and R$drawable numbers name the app's own resources at run time. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void firstCommitNumbersResolveToTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("text_layout", context.getResources().getResourceEntryName(R$id.text_layout));
        assertEquals("zhongwuran_red", context.getResources().getResourceEntryName(R$drawable.zhongwuran_red));
        assertNotNull(context.getDrawable(R$drawable.zhongwuran_red));
    }
}
