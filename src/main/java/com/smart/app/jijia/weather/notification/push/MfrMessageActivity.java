/*
 * Receives clicks on push messages delivered through the vendor channel, passes each to
 * PushClickHandler, and returns true so the base activity treats the action as handled.
 */
package com.smart.app.jijia.weather.notification.push;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.push.PushMfrMessageActivity;
import com.umeng.message.entity.UMessage;

import push.PushClickHandler;

/**
 * 友盟厂商通道消息处理入口
 */
public class MfrMessageActivity extends PushMfrMessageActivity {

    @Override
    protected boolean dealWithCustomAction(@NonNull UMessage umsg) {
        new PushClickHandler().handleUMessageClick(this, umsg);
        return true;
    }
}
