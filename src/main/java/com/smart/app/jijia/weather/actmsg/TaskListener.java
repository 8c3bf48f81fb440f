/*
 * Callbacks a PendingTask sends when it starts and when it finishes inside an activity.
 */
package com.smart.app.jijia.weather.actmsg;

import com.smart.app.jijia.weather.activity.BaseActivity;

public interface TaskListener {
    void onTaskEnd(BaseActivity activity, String taskName, boolean doNextTask);

    void onTaskStart(BaseActivity activity, String taskName);
}
