// Stand-in for the Umeng/Aliyun agoo push SDK (org.android.agoo): reports a vendor channel's token to the Umeng
// side (kept by PushAgent and logged; no server).
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;

public class NotifManager {

    private Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void reportThirdPushToken(String token, String type) {
        Log.d("NotifManager", "third push token " + type + " " + token);
        if (context != null) {
            PushAgent.getInstance(context).onThirdToken(type, token);
        }
    }
}
