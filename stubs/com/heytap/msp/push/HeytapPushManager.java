// Stand-in for the OPPO HeyTap push SDK (com.heytap.msp): supported on OPPO-family devices (by Build.BRAND);
// registration answers through the callback with a register id made from the device.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.umeng.message.DeviceTokens;

public class HeytapPushManager {

    private static Context appContext;
    private static String registerId = "";
    private static ICallBackResultService callback;

    public static boolean isSupportPush(Context context) {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        // This stub decides only by Build.BRAND, whereas the SDK checks whether the device's push
        // service is present.
        return brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus");
    }

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService cb) {
        final Context app = context.getApplicationContext();
        appContext = app;
        callback = cb;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This stub makes the id locally from the device, whereas the SDK receives it from
                // its push service after registering.
                registerId = DeviceTokens.make(app, "heytap/" + appKey, 32);
                if (callback != null) {
                    callback.onRegister(0, registerId, app.getPackageName(), app.getPackageName());
                }
            }
        });
    }

    public static String getRegisterID() {
        return registerId;
    }

    public static void unRegister() {
        registerId = "";
        if (callback != null && appContext != null) {
            callback.onUnRegister(0, appContext.getPackageName(), appContext.getPackageName());
        }
    }
}
