/*
 * Sets up push delivery in the app's main process. The PushAgent SDK is configured with message
 * and click handlers and registered, then device-vendor channels are registered where their
 * classes and brand checks allow. One singleton holds the PushConfig given to init, and later
 * callbacks read it for the user callback, the token-report switch and the optional
 * PushMessageHandler. Third-party tokens go to the callback and, when enabled, are bound to the
 * logged-in user on the server; a successful registration also adds any missing default tags.
 * Custom-action notifications are shown only when they can be routed, and clicks go to the
 * external handler first, then to CustomActionRouter.
 */
package com.smart.system.commonlib.push;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.smart.system.commonlib.CommonLibPlatformUtils;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.data.AppDataManager;
import com.smart.system.commonlib.network.ApiService;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;
import java.util.List;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import app.stats.AppError;
import app.stats.StatsReporter;
import logging.Logger2;

/**
 * 推送sdk统一处理
 */
public class PushHelper {

    /**
     * Tags every registered device should carry; setUmengPushTags adds each one the server does
     * not already list.
     */
    private static final String[] defaultTags = new String[]{
            "smartpush_1"
    };
    /**
     * Tags to delete when the server lists them; a null array makes setUmengPushTags delete
     * nothing.
     */
    private static final String[] removeTags = null;

    /**
     * The JVM initializes the holder class on first access, so the instance is created lazily and
     * once, without locking.
     */
    public static PushHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Null until init runs. It is read from SDK callbacks and by CustomActionRouter through
     * getConfig, so every reader must handle null.
     */
    private PushConfig config;

    private PushHelper() {
    }

    /**
     * config is stored before the process check, so getConfig and getMessageHandler return it in
     * every process. SDK setup and channel registration run only in the main process, with
     * PushAgent set up before the vendor channels.
     */
    public void init(Context context, @NonNull PushConfig config) {
        this.config = config;
        if (!CommonUtils2.isMainProcess(context)) {
            return;
        }
        initUmengPushSDK(context, config);
        registerDeviceChannels(context, config);
    }

    private static class SingletonHolder {
        private static PushHelper INSTANCE = new PushHelper();
    }

    /**
     * umeng推送
     */
    private void initUmengPushSDK(Context context, PushConfig config) {
        // Returns early when the SDK class is not on the classpath, before any PushAgent call is
        // made.
        if (!CommonUtils2.classExists("com.umeng.message.PushAgent")) { // 未集成U-push
            Logger2.log("PushHelper", "没有集成 umeng push sdk");
            return;
        }
        PushAgent instance = PushAgent.getInstance(context);
        instance.setResourcePackageName(config.getResourcePackageName());

        // Message and click handlers and the token callback are all installed before register() is
        // called.
        initUmengMessageHandler(context);
        instance.setThirdTokenCallback(new UPushThirdTokenCallback() {
            @Override
            public void onToken(String type, String token) {
                // Each third-party token goes to the app callback first; reportPushToken then
                // decides from the config whether it is sent to the server.
                Logger2.log("PushHelper", "initUmengPushSDK push type:" + type + " token:" + token);
                final PushCallback callback = config.getCallback();
                if (callback != null) {
                    callback.onToken(type, token);
                }
                reportPushToken(type, token);
            }
        });

        Logger2.log("PushHelper", "initUmengPushSDK register");
        // On success the device token goes to the callback and default tags are synced. On failure
        // only the callback is told, and tags are not touched.
        instance.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger2.log("PushHelper", "initUmengPushSDK deviceToken --> " + deviceToken);
                final PushCallback callback = config.getCallback();
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
                setUmengPushTags(context);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Logger2.log("PushHelper", "initUmengPushSDK register failure：--> code:" + errCode + ",desc:" + errDesc);
                final PushCallback callback = config.getCallback();
                if (callback != null) {
                    callback.onFailure(errCode, errDesc);
                }
            }
        });
    }

    private void initUmengMessageHandler(Context context) {
        PushAgent instance = PushAgent.getInstance(context);
        instance.setDisplayNotificationNumber(0);
        instance.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Logger2.log("PushHelper", "getNotification:" + msg.getRaw().toString() + ", msg.builder_id:" + msg.builder_id);
                Notification notification = super.getNotification(context, msg);
                return notification;
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Logger2.log("PushHelper", "dealWithCustomMessage:" + uMessage.getRaw().toString());
            }

            // Only go_custom messages whose payload parses are checked. They are shown when there
            // is no external handler or it supports the message, and hasActionTarget finds a
            // target. Every other message is shown, including go_custom with unparsable custom
            // text, since customAction is null then. For example, go_custom with type 2 and an
            // empty deeplink is not shown, yet it is still reported.
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // 自定义打开方式的通知，仅在可处理时展示
                PushMessageHandler messageHandler = getMessageHandler();
                CustomAction customAction = CustomAction.fromJson(uMessage.custom);
                boolean dealWith = false;
                if ("go_custom".equals(uMessage.after_open)
                        && customAction != null) { // 仅自定义打开方式需判断是否处理，其它方式默认处理
                    if ((messageHandler == null || messageHandler.supportCustomOpenType(uMessage)) // 无外部处理器，或外部处理器支持该自定义打开方式
                            && CustomActionRouter.hasActionTarget(customAction)) { // 消息需有有效的跳转目标
                        dealWith = true;
                    }
                } else {
                    dealWith = true;
                }
                if (dealWith) {
                    super.dealWithNotificationMessage(context, uMessage);
                }
                // 上报push消息收到
                boolean isNotificationsEnables = NotificationManagerCompat.from(context).areNotificationsEnabled();
                Logger2.log("PushHelper", "dealWithNotificationMessage:" + uMessage.getRaw().toString() + ", dealWith:" + dealWith + ", areNotificationsEnabled:" + isNotificationsEnables);
                // The receipt is reported whether or not the notification was shown, together with
                // dealWith and the system notification setting.
                StatsReporter.reportPushReceived(context, uMessage.msg_id, uMessage.after_open, dealWith, isNotificationsEnables);
            }
        });

        // 通知点击事件
        instance.setNotificationClickHandler(new UmengNotificationClickHandler() {
            // Both launch paths report the click after the SDK's default handling;
            // dismissNotification reports nothing.
            @Override
            public void launchApp(Context context, UMessage msg) {
                Logger2.log("PushHelper", "click launchApp: " + msg.getRaw().toString());
                super.launchApp(context, msg);
                StatsReporter.reportPushClick(context, "umeng", msg.msg_id, msg.after_open);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                Logger2.log("PushHelper", "click openActivity: " + msg.getRaw().toString());
                super.openActivity(context, msg);
                StatsReporter.reportPushClick(context, "umeng", msg.msg_id, msg.after_open);
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                Logger2.log("PushHelper", "click dismissNotification: " + msg.getRaw().toString());
                super.dismissNotification(context, msg);
            }

            // The click is reported first, then the external handler gets the message. The payload
            // is parsed and routed only when that handler is absent or returns false, and the
            // router launches the app if nothing else opens.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Logger2.log("PushHelper", "dealWithCustomAction: " + msg.getRaw().toString());
                StatsReporter.reportPushClick(context, "umeng", msg.msg_id, msg.after_open);
                PushMessageHandler messageHandler = getMessageHandler();
                if (messageHandler == null || !messageHandler.dealWithCustomAction(context, msg)) {
                    CustomAction customAction = CustomAction.fromJson(msg.custom);
                    CustomActionRouter.openCustomAction(context, customAction);
                }
            }
        });
    }


    /**
     * 注册设备厂商推送通道
     */
    private static void registerDeviceChannels(Context context, PushConfig config) {
        // 小米
        if (CommonLibPlatformUtils.isXiaomi() && CommonUtils2.classExists("org.android.agoo.xiaomi.MiPushRegistar")) {
            // Each vendor channel registers only when the device brand matches and its register
            // class is present; otherwise the branch just logs. This channel takes its id and key
            // from config.
            Logger2.log("PushHelper", "registerDeviceChannel xiaomi");
            MiPushRegistar.register(context, config.getMiAppId(), config.getMiAppKey());
        } else {
            Logger2.log("PushHelper", "registerDeviceChannel 非xiaomi环境");
        }

        // 华为
        if (CommonLibPlatformUtils.isHuawei() && CommonUtils2.classExists("org.android.agoo.huawei.HuaWeiRegister")) {
            Logger2.log("PushHelper", "registerDeviceChannel huawei");
            HuaWeiRegister.register(context.getApplicationContext());
        } else {
            Logger2.log("PushHelper", "registerDeviceChannel 非huawei环境");
        }

        // oppo
        if (CommonLibPlatformUtils.isOppo() || CommonLibPlatformUtils.isOppoSubBrand() || CommonLibPlatformUtils.isOppoAffiliate()) {
            // Three brand checks together select this branch, and the class check is made
            // separately inside it. Both negative paths log the same message, and the key and
            // secret come from config.
            if (CommonUtils2.classExists("org.android.agoo.oppo.OppoRegister")) {
                Logger2.log("PushHelper", "registerDeviceChannel oppo");
                OppoRegister.register(context, config.getOppoAppKey(), config.getOppoAppSecret());
            } else {
                Logger2.log("PushHelper", "registerDeviceChannel 非oppo系环境");
            }
        } else {
            Logger2.log("PushHelper", "registerDeviceChannel 非oppo系环境");
        }

        // vivo
        if (CommonLibPlatformUtils.isVivo() && CommonUtils2.classExists("org.android.agoo.vivo.VivoRegister")) {
            Logger2.log("PushHelper", "registerDeviceChannel vivo");
            VivoRegister.register(context);
        } else {
            Logger2.log("PushHelper", "registerDeviceChannel 非vivo环境");
        }

        // honor
        if (CommonUtils2.classExists("org.android.agoo.honor.HonorRegister")) {
            // Unlike the other channels, this one has no brand check: it registers whenever
            // HonorRegister is on the classpath.
            Logger2.log("PushHelper", "registerDeviceChannel honor");
            HonorRegister.register(context);
        } else {
            Logger2.log("PushHelper", "registerDeviceChannel 非honor环境");
        }
    }

    /**
     * 设置友盟推送默认tags
     */
    private void setUmengPushTags(Context context) {
        // Reads the server's current tags and applies only the difference: defaults missing from
        // the list are added, and listed removeTags are deleted. For example, current tags [a]
        // give add [smartpush_1]; if smartpush_1 is already present, the add list is empty and
        // addTags is not called.
        TagManager tagManager = PushAgent.getInstance(context).getTagManager();
        tagManager.getTags(new UPushTagCallback<List<String>>() {
            @Override
            public void onMessage(boolean b, List<String> tags) {
                Logger2.logFormat("PushHelper", "setUmengPushTag getTags: %s, result:%s", b, tags);
                List<String> tagList = new ArrayList<>();
                List<String> removeList = new ArrayList<>();
                if (defaultTags != null) {
                    for (int i = 0; i < defaultTags.length; i++) {
                        String tag = defaultTags[i];
                        if (!CommonUtils2.contains(tags, tag)) {
                            tagList.add(tag);
                        }
                    }
                }
                if (removeTags != null) {
                    for (int i = 0; i < removeTags.length; i++) {
                        String tag = removeTags[i];
                        if (CommonUtils2.contains(tags, tag)) {
                            removeList.add(tag);
                        }
                    }
                }
                Logger2.logFormat("PushHelper", "setUmengPushTag add:%s, delete:%s ", tagList, removeList);
                // Each SDK call is skipped when its list is empty; results are only logged.
                if (!CommonUtils2.isEmpty(tagList)) {
                    String[] addTags = tagList.toArray(new String[tagList.size()]);
                    tagManager.addTags(new UPushTagCallback<ITagManager.Result>() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {
                            Logger2.logFormat("PushHelper", "setUmengPushTag addTags: %s --> %s, result:%s", tagList, b, result);
                        }
                    }, addTags);
                }
                if (!CommonUtils2.isEmpty(removeList)) {
                    String[] removeTags = removeList.toArray(new String[removeList.size()]);
                    tagManager.deleteTags(new UPushTagCallback<ITagManager.Result>() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {
                            Logger2.logFormat("PushHelper", "setUmengPushTag deleteTags: %s --> %s, result:%s", removeList, b, result);
                        }
                    }, removeTags);
                }
            }
        });
    }


    /**
     * 上报push token至业务服务端
     */
    private void reportPushToken(String type, String token) {
        // Does nothing unless init supplied a config with enabled set. Login info is fetched
        // asynchronously, and the token is bound only when a non-null result arrives, using its
        // user id with the channel type and token. The server's reply is not acted on.
        PushConfig config;
        if ((config = this.config) == null || !config.isEnabled()) {
            return;
        }
        AppDataManager.getLoginInfoModel().getLoginInfo(false, new ResultCallback<LoginInfoBean>() {
            @Override
            public void call(@Nullable LoginInfoBean result) {
                if (result != null) {
                    String userId = result.getUserId();
                    ServiceUtils.callAsync(ApiService.api.bindPushToken(userId, type, token, CommonParams.getDefaultParams()), new NetworkCallback<JsonResult<Void>>() {
                        @Override
                        public void onSuccess(JsonResult<Void> result) {
                        }

                        @Override
                        public void onError(AppError error) {
                        }
                    });
                }
            }
        });
    }

    /**
     * @return 推送SDK配置信息
     */
    @Nullable
    public PushConfig getConfig() {
        return config;
    }

    /**
     * Null before init or when no handler was set; callers read null as use default handling.
     */
    PushMessageHandler getMessageHandler() {
        if (config != null) {
            return config.getMessageHandler();
        }
        return null;
    }
}
