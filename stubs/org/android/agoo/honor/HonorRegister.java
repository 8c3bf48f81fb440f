// Stand-in for the Umeng/Aliyun agoo vendor push channel (honor): registration answers at once with a token made from
// the device, through PushAgent's third-token callback.
package org.android.agoo.honor;

import android.content.Context;

import com.umeng.message.DeviceTokens;
import com.umeng.message.PushAgent;

public class HonorRegister {

    public static void register(Context context) {
        PushAgent.getInstance(context).onThirdToken("honor", DeviceTokens.make(context.getApplicationContext(), "honor", 32));
    }
}
