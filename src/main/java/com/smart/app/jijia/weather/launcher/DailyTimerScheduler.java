/*
 * Holds a context and creates a java.util.Timer at construction; no task is scheduled on it.
 */
package com.smart.app.jijia.weather.launcher;

import android.content.Context;

import java.util.Timer;

public class DailyTimerScheduler {
    private Timer timer;
    private Context context;

    public DailyTimerScheduler(Context context) {
        this.context = context;
        timer = new Timer();
    }


}
