/*
 * Repeating check that waits for a usable device id. While the id is empty or "0", it reposts
 * itself after its period and logs. Once a real id arrives, it passes the id to the registered
 * receiver and stops, because nothing posts it again.
 */
package app.schedule;

import android.os.Handler;
import android.text.TextUtils;

import app.core.ServiceRegistry;
import app.logging.Logger;

public class DeviceIdTask extends ScheduledTask {
    DeviceIdTask(Handler handler, long delay, long period) {
        super(handler, delay, period);
    }

    @Override
    public void run() {
        String deviceId = ServiceRegistry.deviceInfo().getDeviceId();
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            // With the 15 s period set by ScheduleTaskManager, an id that appears 40 s in is
            // delivered on the run at 45 s.
            scheduleDelayed(getPeriod());
            Logger.log("[DeviceIdTask] did is null, continue check.");
        } else {
            ServiceRegistry.deviceIdReceiver().onDeviceId(deviceId);
            Logger.log("[DeviceIdTask] did is " + deviceId);
        }
    }
}
