/*
 * Registers the app with Xiaomi push after several gates: NotifyUtils.isNotificationEnabled, the
 * presence of the MiPushClient class (checked once and cached), and optionally the device brand.
 * When NotifyUtils.isPushSupported holds, it adds a MiPushNotifyListener to Agoo's click listeners
 * before calling MiPushClient.registerPush, then sends SDK log output to LogUtils. MI_TOKEN is the
 * token type that MiPushBroadcastReceiver uses when it reports the regId.
 */
package com.smart.system.push.mi;

import android.content.Context;
import android.os.Build;

import pushcore.LogUtils;

import com.smart.system.commonlib.CommonUtils2;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.push.NotifyUtils;

public class MiPushRegister {
    public static final String TAG = "MiPushRegister";
    public static final String MI_TOKEN = "MI_TOKEN";
    private static Boolean MiPushSdkIntegrated;

    /**
     * 当前设备是否支持小米推送
     */
    public static boolean checkDevice() {
        final String brand = Build.BRAND;
        // The brand match ignores case, so "REDMI" passes and any other brand returns false.
        if (!("Xiaomi".equalsIgnoreCase(brand) || "Redmi".equalsIgnoreCase(brand) || "blackshark".equalsIgnoreCase(brand))) {
            return false;
        }
        return true;
    }

    private static boolean isMiPushSdkIntegrated() {
        if (MiPushSdkIntegrated == null) {
            MiPushSdkIntegrated = CommonUtils2.isClassAvailable("com.xiaomi.mipush.sdk.MiPushClient");
        }
        return MiPushSdkIntegrated;
    }

    public static void register(final Context context, final String mi_user, final String mi_key) {
        // This overload skips the brand check.
        register(context, mi_user, mi_key, false);
    }

    public static void register(final Context context, final String mi_user, final String mi_key, final boolean DeviceCheck) {
        if (!NotifyUtils.isNotificationEnabled(context)) {
            LogUtils.i(TAG, "非主进程, skipped.");
            return;
        }
        if (!isMiPushSdkIntegrated()) {
            LogUtils.i(TAG, "没有集成 mi push sdk, skipped.");
            return;
        }
        // The brand gate applies only when DeviceCheck is true.
        if (DeviceCheck && !checkDevice()) {
            LogUtils.i(TAG, "device check, skipped.");
            return;
        }

        if (NotifyUtils.isPushSupported()) {
            //把三方平台上的消息并入友盟消息处理
            BaseNotifyClickActivity.addNotifyListener(new MiPushNotifyListener());
        }

        LogUtils.d(TAG, "register appId:%s", mi_user);

        MiPushClient.registerPush(context, mi_user, mi_key);

		/*小米推送的日志*/
        Logger.setLogger(context, new LoggerInterface() {

            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String msg, Throwable e) {
                LogUtils.e(TAG, msg, e);
            }

            @Override
            public void log(String s) {
                LogUtils.i(TAG, s);
            }
        });
    }
}
