/*
 * Push-notification click screen that routes every custom push action to a new PushClickHandler
 * and returns true to mark it handled.
 */
package com.smart.app.zhangtu.xin.greatWorldWeather;

import androidx.annotation.NonNull;

import app.push.PushMessage;
import push.PushClickHandler;

public class SmartPushNotifyClickActivity extends com.smart.system.commonlib.push.SmartPushNotifyClickActivity {

    @Override
    protected boolean dealWithCustomAction(@NonNull PushMessage pushMessage) {
        new PushClickHandler().handleClick(this, pushMessage);
        return true;
    }
}
