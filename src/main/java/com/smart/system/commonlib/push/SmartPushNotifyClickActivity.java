/*
 * Handles notification clicks for messages delivered as PushMessage. Like the vendor-channel
 * activity, it reports the click, dispatches on afterOpen on the UI thread and then finishes. The
 * go_activity, go_app and go_url cases are left to NotifyUtils.
 */
package com.smart.system.commonlib.push;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.smart.system.push.SmartPushBaseNotifyClickActivity;

import app.push.NotifyUtils;
import app.push.PushMessage;
import app.stats.StatsReporter;
import logging.Logger2;

public class SmartPushNotifyClickActivity extends SmartPushBaseNotifyClickActivity {

    private static final String TAG = "SmartPushNotifyClickActivity";

    @Override
    protected void onMessage(PushMessage msg) {
        super.onMessage(msg);
        Logger2.logFormat(TAG, "onMessage :%s", msg);
        runOnUiThread(() -> handleMessage(msg));
    }

    private void handleMessage(PushMessage msg) {
        if (msg != null) {
            handleAfterOpen(msg);
        }
        finish();
    }

    private void handleAfterOpen(@NonNull PushMessage msg) {
        StatsReporter.reportPushClick(this, "smartPush", msg.msgId, msg.afterOpen);
        // go_custom tries the overridable hook first and routes through CustomActionRouter only
        // when it returns false; unknown afterOpen values open nothing.
        if ("go_custom".equals(msg.afterOpen)) {
            if (!dealWithCustomAction(msg)) { // 外部不处理，这里仍需要处理
                CustomAction customAction = CustomAction.fromJson(msg.custom);
                CustomActionRouter.openCustomAction(this, customAction);
            }
        } else if ("go_activity".equals(msg.afterOpen)) {
            NotifyUtils.openActivity(this, msg);
        } else if ("go_app".equals(msg.afterOpen)) {
            NotifyUtils.launchApp(this, msg);
        } else if ("go_url".equals(msg.afterOpen)) {
            NotifyUtils.openUrl(this, msg);
        }
    }


    /**
     * Returns false by default; a subclass overrides it and returns true to take over go_custom
     * clicks.
     */
    @Keep
    protected boolean dealWithCustomAction(@NonNull PushMessage msg) {
        return false;
    }

}
