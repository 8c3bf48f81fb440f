// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush): the app's receiver base. The intent carries the
// message as the Serializable extra "key_message": a MiPushCommandMessage (register results and other commands),
// or a MiPushMessage with the extra "message_type" = "pass_through", "arrived" or "clicked".
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable extra = intent.getSerializableExtra("key_message");
        if (extra instanceof MiPushCommandMessage) {
            MiPushCommandMessage cmd = (MiPushCommandMessage) extra;
            if ("register".equals(cmd.getCommand())) {
                onReceiveRegisterResult(context, cmd);
            }
            onCommandResult(context, cmd);
        } else if (extra instanceof MiPushMessage) {
            MiPushMessage msg = (MiPushMessage) extra;
            String type = intent.getStringExtra("message_type");
            if ("arrived".equals(type)) {
                onNotificationMessageArrived(context, msg);
            } else if ("clicked".equals(type)) {
                onNotificationMessageClicked(context, msg);
            } else {
                onReceivePassThroughMessage(context, msg);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
