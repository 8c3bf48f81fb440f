/*
 * Tracks whether the app has any visible activity and turns that into one foreground/background
 * flag. The callbacks are registered on the application through register. Resume adds an activity
 * key and marks the app foreground. Pause, stop and destroy remove the key, and stop marks the app
 * background once no key is left. A real change of the flag stores the background time, refreshes
 * app data and uploads device stats when the app returns after more than 30 seconds, then notifies
 * listeners. Push-click and deep-link handler activities are ignored, and resume, pause and
 * destroy are also forwarded to the ad lifecycle manager.
 */
package com.smart.system.commonlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger2;
import app.stats.StatsReporter;
import com.smart.system.commonlib.base.BaseDeepLinkHandlerActivity;
import com.smart.system.commonlib.data.AppDataManager;
import com.smart.system.commonlib.module.ad.AdLifecycleManager;
import com.smart.system.commonlib.push.PushMfrMessageActivity;
import com.smart.system.commonlib.push.SmartPushNotifyClickActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {

        void onForegroundChanged(boolean foreground);
    }

    private static ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();

    public static String getActivityKey(Activity activity) {
        // Appending the hex hash code to the class name keeps two instances of one activity class
        // as separate keys.
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    private boolean foreground = false;
    private long lastBackgroundTime;

    private final ArrayList<String> activeActivities = new ArrayList<>();

    private List<ForegroundListener> foregroundListeners;

    private ActivityLifecycleManager() {
    }

    private void handleForegroundChanged(boolean foreground) {
        // Only a real change does anything, so the repeated resumes of an already foreground app
        // log and notify nothing.
        if (this.foreground != foreground) {
            this.foreground = foreground;
            Logger2.logf("ActivityLifecycleManager", "handleForegroundChanged %s", foreground);
            long now = TimeUtils.currentTimeMillis();
            if (foreground) {
                // The time stays 0 until the first move to background, so the foreground change at
                // launch never triggers a refresh.
                if (this.lastBackgroundTime > 0) {
                    long diffTime = now - this.lastBackgroundTime;
                    Logger2.logf("ActivityLifecycleManager", "handleForegroundChanged diffTime:%d", diffTime);
                    // For example, background at 100000 ms and foreground at 131000 ms gives
                    // 31000, which refreshes; a gap of exactly 30000 does not.
                    if (diffTime > 30 * 1000) {
                        AppDataManager.getInstance().update(CommonLibConfig.getContext(), true);
                        StatsReporter.uploadMyDevice(CommonLibConfig.getContext());
                    }
                }
            } else {
                this.lastBackgroundTime = now;
            }
            if (this.foregroundListeners != null) {
                // Walking from last to first means a listener that removes itself during its
                // callback does not shift an entry still to be visited.
                for (int i = this.foregroundListeners.size() - 1; i >= 0; i--) {
                    this.foregroundListeners.get(i).onForegroundChanged(foreground);
                }
            }
        }
    }

    /**
     * These activities can open and close briefly without the user staying in the app, so they
     * never change the tracked state.
     */
    private boolean isExcludedActivity(Activity activity) {
        return activity instanceof SmartPushNotifyClickActivity
                || activity instanceof BaseDeepLinkHandlerActivity
                || activity instanceof PushMfrMessageActivity;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Logger2.logf("ActivityLifecycleManager", "%s.onActivityCreated Configuration:%s", activity, activity.getResources().getConfiguration());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (!isExcludedActivity(activity)) {
            WeatherColorUtil.addToList(activeActivities, getActivityKey(activity));
            handleForegroundChanged(true);
            AdLifecycleManager.getInstance().onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (!isExcludedActivity(activity)) {
            // The key is dropped on pause, but background is only decided at stop.
            WeatherColorUtil.removeFromList(activeActivities, getActivityKey(activity));
            AdLifecycleManager.getInstance().onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (!isExcludedActivity(activity)) {
            WeatherColorUtil.removeFromList(activeActivities, getActivityKey(activity));
            // Android resumes the next activity before it stops the previous one, so switching
            // activities leaves the list non-empty here and the app stays foreground.
            if (activeActivities.isEmpty()) {
                handleForegroundChanged(false);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (!isExcludedActivity(activity)) {
            WeatherColorUtil.removeFromList(activeActivities, getActivityKey(activity));
            AdLifecycleManager.getInstance().onActivityDestroyed(activity);
        }
    }
}
