/*
 * Started service that kills a given process id and then opens RestartActivity in a new task.
 * killPid is the entry point: it passes the pid as an intent extra, and onStartCommand does the
 * kill and launch. The service then stops itself two seconds later through a handler on the main
 * looper.
 */
package com.smart.system.infostream;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import com.smart.system.infostream.activity.RestartActivity;
import com.smart.app.jijia.weather.DebugLogUtil;

/**
 * 杀掉指定进程后重新打开 RestartActivity，具体看<br>
 * {@link RestartService#killPid(Context, int) killPid}
 */

public class RestartService extends Service {

    private Handler mH;

    public static void killPid(Context context, int pid) {
        Intent intent = new Intent(context, RestartService.class);
        intent.putExtra("pid", pid);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Main-looper handler that runs the delayed stopSelf.
        mH = new android.os.Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending stopSelf once the service is already being destroyed.
        mH.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // -1 marks a missing extra: nothing is killed or launched, but the stop is still
            // scheduled.
            int pid = intent.getIntExtra("pid", -1);
            DebugLogUtil.d("RestartService", "onStartCommand pid:" + pid);
            if (pid != -1) {
                // Android only allows killing processes that share the caller's uid.
                Process.killProcess(pid);

                Intent mainIntent = new Intent(this, RestartActivity.class);
                // NEW_TASK is required to start an activity from a service context.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
            }
            // Scheduled for any non-null intent; a null intent schedules no stop.
            mH.postDelayed(RestartService.this::stopSelf,2_000);
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
