// Stand-in for the Umeng/Aliyun agoo vendor push channel (huawei): registration answers at once with a token made from
// the device, through PushAgent's third-token callback.
package org.android.agoo.huawei;

import android.content.Context;

import com.umeng.message.DeviceTokens;
import com.umeng.message.PushAgent;

public class HuaWeiRegister {

    public static void register(Context context) {
        PushAgent.getInstance(context).onThirdToken("huawei", DeviceTokens.make(context.getApplicationContext(), "huawei", 32));
    }
}
