/*
 * Builds the app's scheduled tasks once and posts each to the given Handler when execute is
 * called. It currently holds a single DeviceIdTask that starts at once and retries every 15
 * seconds.
 */
package app.schedule;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

public final class ScheduleTaskManager {
    private List<ScheduledTask> tasks = new ArrayList<>(3);

    private ScheduleTaskManager(Handler handler, Context context) {
        tasks.add(new DeviceIdTask(handler, 0, 15 * DateUtils.SECOND_IN_MILLIS));
    }

    /**
     * The private constructor makes this factory the only way to build a manager.
     */
    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    public void execute() {
        Logger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        // Each task is scheduled in its own try block, so a throw from one is swallowed and does
        // not stop the rest.
        for (ScheduledTask task : tasks) {
            try {
                task.schedule();
            } catch (Throwable t) {
            }
        }
    }
}
