/*
 * Registers with OPPO's HeytapPushManager after the same notification-enabled and SDK-class gates,
 * plus HeytapPushManager.isSupportPush. init is called before register, and when
 * NotifyUtils.isPushSupported holds, an OppoNotifyListener is added to Agoo's click listeners
 * first. The callback results are only logged, except onRegister: with a non-empty id it reports
 * that id under OPPO_TOKEN to SmartPushAgent and, under the same support check, to a new
 * NotifManager. getToken and unregister do nothing unless the SDK class is present.
 */
package com.smart.system.push.oppo;

import android.content.Context;
import android.text.TextUtils;

import pushcore.LogUtils;

import oppopush.OppoNotifyListener;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.push.SmartPushAgent;
import com.taobao.agoo.BaseNotifyClickActivity;

import org.android.agoo.control.NotifManager;

import app.push.NotifyUtils;

public class OppoRegister {
    public static final String TAG = "OppoPush";
    public static final String OPPO_TOKEN = "OPPO_TOKEN";
    private static Boolean OppoPushSdkIntegrated;

    /**
     * The class holds only static members, so it cannot be instantiated.
     */
    private OppoRegister() {}

    /**
     * Null means not checked yet; the first call caches whether HeytapPushManager can be loaded,
     * and later calls reuse that answer.
     */
    public static boolean isOppoPushSdkIntegrated() {
        if (OppoPushSdkIntegrated == null) {
            OppoPushSdkIntegrated = CommonUtils2.isClassAvailable("com.heytap.msp.push.HeytapPushManager");
        }
        return OppoPushSdkIntegrated;
    }

    public static void register(final Context context, final String appId, final String appKey) {
        if (!NotifyUtils.isNotificationEnabled(context)) {
            LogUtils.i(TAG, "not in main process, skipped.");
            return;
        }
        if (!isOppoPushSdkIntegrated()) {
            LogUtils.i(TAG, "没有集成 oppo push sdk, skipped.");
            return;
        }
        // HeytapPushManager is touched only after the class check, so an app without the SDK
        // returns before any reference to it is resolved.
        if (!HeytapPushManager.isSupportPush(context)) {
            LogUtils.i(TAG, "device check, skipped.");
            return;
        }

        // Every call that passes the gates runs init before register, so repeated register calls
        // also repeat init.
        HeytapPushManager.init(context, true);

        if (NotifyUtils.isPushSupported()) {
            //把三方平台上的消息并入友盟消息处理
            BaseNotifyClickActivity.addNotifyListener(new OppoNotifyListener());
        }

        // The anonymous callback captures context, which onRegister later uses to initialise
        // NotifManager.
        HeytapPushManager.register(context, appId, appKey, new ICallBackResultService() {

            @Override
            public void onError(int errorCode, String message, String packageName, String normalPushPkgName) {
                LogUtils.d(TAG, "onError errorCode:%d, message:%s ", errorCode, message);
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {
                LogUtils.d(TAG, "onGetNotificationStatus responseCode:%d, status:%d ", responseCode, status);
            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {
                LogUtils.d(TAG, "onGetPushStatus responseCode:%d, status:%d ", responseCode, status);
            }

            @Override
            public void onRegister(int responseCode, String registerId, String packageName, String normalPushPkgName) {
                LogUtils.d(TAG, "onRegister responseCode:%d, registerID:%s, packageName:%s, miniPackageName:%s",
                        responseCode, registerId, packageName, normalPushPkgName
                );
                // Reporting depends only on registerId being non-empty; responseCode is logged but
                // not tested, and onError only logs.
                if (!TextUtils.isEmpty(registerId)) {
                    //上报三方token给服务器
                    SmartPushAgent.getInstance().reportThirdPushToken(registerId, OppoRegister.OPPO_TOKEN);
                    if (NotifyUtils.isPushSupported()) {
                        // Each registration callback with an id creates and initialises its own
                        // NotifManager for the report.
                        NotifManager notifManager = new NotifManager();
                        notifManager.init(context);
                        //上报三方token给友盟服务器
                        notifManager.reportThirdPushToken(registerId, OppoRegister.OPPO_TOKEN);
                    }
                }
            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {
                LogUtils.d(TAG, "onSetPushTime responseCode:%d, pushTime:%s ", responseCode, pushTime);
            }

            @Override
            public void onUnRegister(int responseCode, String packageName, String normalPushPkgName) {
                LogUtils.d(TAG, "onUnRegister responseCode:%d, packageName:%s, miniPackageName:%s", responseCode, packageName, normalPushPkgName);
            }
        });
    }

    /**
     * The context argument is not used; without the SDK class this returns null, and otherwise it
     * returns whatever register id HeytapPushManager holds.
     */
    public static String getToken(Context context) {
        if (isOppoPushSdkIntegrated()) {
            return HeytapPushManager.getRegisterID();
        }
        return null;
    }

    public static void unregister() {
        // This does nothing when the SDK class is absent, so it can be called even if register
        // never ran.
        if (isOppoPushSdkIntegrated()) {
            HeytapPushManager.unRegister();
        }
    }
}
