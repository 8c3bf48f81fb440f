package com.smart.system.commonlib;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

/** Results computed off the main thread reach the callback on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {

    @Test
    public void backgroundResultIsDeliveredOnMainThread() throws Exception {
        AtomicReference<String> value = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        BackgroundTaskRunner.execute(21, input -> "v" + (input * 2), new ResultCallback<String>() {
            @Override
            public void call(String result) {
                value.set(result);
                thread.set(Thread.currentThread());
            }
        });
        for (int i = 0; i < 100 && value.get() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("v42", value.get());
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }
}
