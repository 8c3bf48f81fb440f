// Stand-in for the Umeng/Aliyun agoo push SDK (org.android.agoo): hands a message that a vendor channel passed
// through (Umeng message JSON) to the app's UmengMessageHandler.
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class AgooFactory {

    private Context context;

    public void init(Context context, NotifManager notifManager, Object messageService) {
        this.context = context.getApplicationContext();
    }

    public void msgRecevie(byte[] data, String source) {
        if (context == null || data == null) {
            return;
        }
        try {
            UMessage msg = new UMessage(new JSONObject(new String(data, StandardCharsets.UTF_8)));
            UmengMessageHandler handler = PushAgent.getInstance(context).getMessageHandler();
            Log.d("AgooFactory", "message from " + source + ": " + msg);
            if (handler == null) {
                return;
            }
            if ("notification".equals(msg.display_type)) {
                handler.dealWithNotificationMessage(context, msg);
            } else {
                handler.dealWithCustomMessage(context, msg);
            }
        } catch (Exception e) {
            Log.w("AgooFactory", "bad message from " + source, e);
        }
    }
}
