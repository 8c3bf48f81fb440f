/*
 * Turns a parsed CustomAction into an activity start, and launches the app when nothing opens.
 * Type 1 builds or fills an in-app detail deeplink; every other type opens its deeplink as given.
 * hasActionTarget is checked before a notification is shown, and openCustomAction runs on click.
 */
package com.smart.system.commonlib.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.CommonUtils2;

/**
 * 自定义消息打开路由
 */
public class CustomActionRouter {

    /**
     * A null action, an unknown type with an empty deeplink, or a failed start all leave open
     * false, and each of these ends in CommonUtils2.launchApp.
     */
    public static void openCustomAction(Context context, CustomAction action) {
        boolean open = false;
        if (action != null) {
            switch (action.getType()) {
                case 1: { // sdk推荐详情
                    open = openSmartInfoDetail(context, action);
                    break;
                }
                case 2: { // deeplink
                    open = openUri(context, action.getDeeplink());
                    break;
                }
                default: { // 其它类型默认直接按deeplink处理
                    if (!TextUtils.isEmpty(action.getDeeplink())) {
                        open = openUri(context, action.getDeeplink());
                    }
                }
            }
        }
        if (!open) {
            CommonUtils2.launchApp(context);
        }
    }


    private static boolean openUri(Context context, String deeplink) {
        Intent intent = CommonUtils2.parseIntent(deeplink);
        if (intent != null && deeplink.startsWith("smartapp://smartinfo/")) { // 限定由本应用处理
            intent.setPackage(context.getPackageName());
        }
        return CommonUtils2.startActivity(context, intent);
    }

    public static boolean openSmartInfoDetail(Context context, @NonNull CustomAction customAction) {
        String deeplink = customAction.getDeeplink();
        String url = customAction.getUrl();
        PushConfig pushConfig = PushHelper.getInstance().getConfig();
        String posId = pushConfig != null ? pushConfig.getPosId() : null;
        if (!TextUtils.isEmpty(deeplink)) {
            if (deeplink.startsWith("smartapp://smartinfo/detail")) { // 替换详情 deeplink 中的占位符
                String encUrl = CommonUtils2.urlEncode(url);
                deeplink = deeplink.replace("__POS_ID__", posId != null ? posId : "")
                        .replace("__URL__", encUrl != null ? encUrl : "");
            }
        } else if (!TextUtils.isEmpty(url)) {
            deeplink = String.format("smartapp://smartinfo/detail?pos_id=%s&url=%s", posId, CommonUtils2.urlEncode(url));
        }
        return openUri(context, deeplink);
    }

    /**
     * 是否包含有效的跳转地址
     */
    public static boolean hasActionTarget(CustomAction action) {
        // Type 1 needs either field, since openSmartInfoDetail can build a deeplink from the url
        // alone; every other type needs a deeplink.
        switch (action.getType()) {
            case 1: {
                return !TextUtils.isEmpty(action.getUrl())
                        || !TextUtils.isEmpty(action.getDeeplink());
            }
            case 2: {
                return !TextUtils.isEmpty(action.getDeeplink());
            }
            default: {
                return !TextUtils.isEmpty(action.getDeeplink());
            }
        }

    }
}
