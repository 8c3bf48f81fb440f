/*
 * Turns an Intent that carries a serialized MiPushMessage under "key_message" into a PushMsg
 * tagged "xiaomi", with the content passed through CommonUtils2.decodeContent. The result is null
 * when the SDK class is absent, the extra is missing, the decoded content is empty, or anything
 * throws.
 */
package com.smart.system.push.mi;

import android.content.Intent;
import android.text.TextUtils;

import pushcore.PushMsg;
import pushcore.PushMsgParser;
import pushcore.LogUtils;

import com.smart.system.commonlib.CommonUtils2;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushMessageParser implements PushMsgParser {

    /**
     * Null means not checked yet; the first call stores the class-availability result and later
     * calls reuse it.
     */
    private Boolean miPushMessageIntegrated;

    private boolean isMiPushMessageIntegrated() {
        if (miPushMessageIntegrated == null) {
            miPushMessageIntegrated = CommonUtils2.isClassAvailable("com.xiaomi.mipush.sdk.MiPushMessage");
        }
        return miPushMessageIntegrated;
    }

    @Override
    public PushMsg parseMsgFromIntent(Intent intent) {
        PushMsg result = null;
        if (isMiPushMessageIntegrated()) {
            try {
                // A Serializable of another type under this key fails the cast, which is caught
                // below and yields null.
                MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
                if (miPushMessage != null) {
                    LogUtils.d("MiMsgParseImpl", "content:%s", new Object[]{miPushMessage.getContent()});
                    String content = CommonUtils2.decodeContent(miPushMessage.getContent());
                    LogUtils.d("MiMsgParseImpl", "content decode:%s", new Object[]{content});
                    if (!TextUtils.isEmpty(content)) {
                        result = new PushMsg(content, "xiaomi");
                    }
                }
            } catch (Throwable e) {
                LogUtils.e("MiMsgParseImpl", "parseMsgFromIntent", e);
            }
        }
        LogUtils.d("MiMsgParseImpl", "parseMsgFromIntent %s", new Object[]{result});
        return result;
    }

}
