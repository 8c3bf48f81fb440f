// Stand-in for the Umeng/Aliyun agoo vendor push channel (vivo): registration answers at once with a token made from
// the device, through PushAgent's third-token callback.
package org.android.agoo.vivo;

import android.content.Context;

import com.umeng.message.DeviceTokens;
import com.umeng.message.PushAgent;

public class VivoRegister {

    public static void register(Context context) {
        PushAgent.getInstance(context).onThirdToken("vivo", DeviceTokens.make(context.getApplicationContext(), "vivo", 32));
    }
}
