/*
 * Fires a broadcast at each coming midnight and runs the day-change work when it arrives. init, on
 * SafeTaskDispatcher, registers a receiver for the midnight action and arms a one-shot
 * AlarmManager alarm; the receiver hands each broadcast to TaskDispatcher, which re-arms the alarm
 * for the following midnight and calls DailyTaskManager.onMidnight. midnightTime, shared by both
 * paths, remembers the last time armed so the same midnight is not set twice.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import daily.DailyTaskManager;

import java.util.Date;

import logging.Logger2;
import task2.CancellableTask;
import task2.SafeTaskDispatcher;
import task2.TaskDispatcher;
import com.smart.app.jijia.weather.utils.TimeUtils;

public class AlarmScheduler {
    private static volatile AlarmScheduler instance;
    private AlarmManager alarmManager;
    private long midnightTime = 0L;
    private Context appContext;
    private BroadcastReceiver receiver;

    private AlarmScheduler(final Context appContext) {
        this.appContext = appContext;
        this.alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Only the first caller's context is kept; later calls return the existing instance whatever
     * context they pass.
     */
    public static AlarmScheduler getInstance(final Context context) {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler(context);
                }
            }
        }

        return instance;
    }

    private void onMidnightAction(final String action) {
        TaskDispatcher.getInstance().execute(new CancellableTask() {
            @Override
            protected void performWork() {
                if ("com.smart.system.adsdk.action.MIDNIGHT".equals(action)) {
                    // set() arms a single firing, so each midnight has to arm the next one;
                    // without this the work would run only on the first night.
                    scheduleMidnightAlarm();
                    DailyTaskManager.getInstance(appContext.getApplicationContext()).onMidnight();
                }
            }
        });
    }

    private void registerReceiver(final Context context) {
        Logger2.info("AlarmManager", "initBroadcastReceiver ->");

        try {
            //注册广播之前先将原来的广播注销，避免重复注册广播接收及处理
            if (receiver != null) {
                // Unregistering uses the context passed now; if the receiver was registered on
                // another one the call can throw, which is logged and registration goes on.
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            Logger2.warn("AlarmManager", "initBroadcastReceiver unregisterReceiver, exception:" + e);
        }

        //创建并注册广播接收
        receiver = new MidnightReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.smart.system.adsdk.action.MIDNIGHT");
        context.registerReceiver(receiver, intentFilter);
    }

    public void scheduleMidnightAlarm() {
        Intent midnightIntent = new Intent("com.smart.system.adsdk.action.MIDNIGHT");
        // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent each time,
        // so a new set() replaces the earlier alarm instead of adding a second one.
        PendingIntent mMidnightAlarm = PendingIntent.getBroadcast(appContext, 1, midnightIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        long alarmTime = TimeUtils.nextMidnightTime();
        Logger2.info("AlarmManager", String.format("startMidnightAlarm is called,mMidnightAlarm:%s, alarmTime:%s", new Date(midnightTime), new Date(alarmTime)));

        // Calling this twice on the same day computes the same next midnight the second time and
        // does nothing.
        if (alarmTime != midnightTime) {
            // RTC counts wall-clock time and does not wake a sleeping device, so the broadcast may
            // arrive only when the device next wakes.
            alarmManager.set(AlarmManager.RTC, alarmTime, mMidnightAlarm);
            midnightTime = alarmTime;
        }
    }

    public void init(final Context context) {
        Logger2.info("AlarmManager", "initAlarm ->");
        SafeTaskDispatcher.getInstance().execute(new CancellableTask() {
            @Override
            protected void performWork() {
                registerReceiver(context);
                scheduleMidnightAlarm();
            }
        });
    }

    private class MidnightReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            onMidnightAction(intent.getAction());
        }
    }
}
