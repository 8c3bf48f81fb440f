package com.smart.system.commonlib.push;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * 应用对自定义打开方式（go_custom）推送的处理。
 */
public interface PushMessageHandler {

    /**
     * 是否支持该消息的自定义打开方式；不支持时通知不展示。
     */
    boolean supportCustomOpenType(UMessage msg);

    /**
     * 处理自定义打开方式的点击，返回 true 表示已处理，false 交给 CustomActionRouter。
     */
    boolean dealWithCustomAction(Context context, UMessage msg);
}
