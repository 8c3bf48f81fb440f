/*
 * Lets Agoo notification-click handling read Xiaomi messages: it names "xiaomi" as the source and
 * returns the raw, undecoded content of the MiPushMessage found under "key_message". It returns
 * null when that extra is absent or an exception is raised while reading it.
 */
package com.smart.system.push.mi;

import android.content.Intent;

import pushcore.LogUtils;

import com.taobao.agoo.BaseNotifyClickActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushNotifyListener implements BaseNotifyClickActivity.INotifyListener {

    @Override
    public String getMsgSource() {
        return "xiaomi";
    }

    @Override
    public String parseMsgFromIntent(Intent intent) {
        String result = null;
        try {
            MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
            if (miPushMessage != null) {
                result = miPushMessage.getContent();
            }
        } catch (Exception e) {
            LogUtils.e("UmengMiMsgParseImpl", "parseMsgFromIntent", e);
        }
        LogUtils.d("UmengMiMsgParseImpl", "parseMsgFromIntent %s", result);
        return result;
    }

}
