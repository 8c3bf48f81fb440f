/*
 * Sends the ad-free feature's analytics events. Each method builds a DataMap of parameters and
 * passes it, with the library's application context, to StatsAgent.onEvent under a fixed event
 * name.
 */
package com.smart.system.infostream.adless;

import app.stats.StatsAgent;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.analysis.DataMap;

public class AdlessStatsUtils {


    //点击购买按钮
    public static void no_ad_buybtn_click(String from, String menu, int payType) {
        // The platform is "alipay" only for PAY_TYPE_ZFB; any other payType, including
        // PAY_TYPE_WX, is reported as "wechat".
        StatsAgent.onEvent(CommonLibConfig.getContext(), "no_ad_buybtn_click", DataMap.create()
                        .putString("from", from)    //从哪里点击进去
                        .putString("menu", menu)    //套餐名称
                        .putString("platform", payType == AdlessUtils.PAY_TYPE_ZFB? "alipay": "wechat"));
    }

    //点击免广告按钮
    public static void no_ad_click(String from) {
        StatsAgent.onEvent(CommonLibConfig.getContext(), "no_ad_click", DataMap.create()
                        .putString("from", from));    //从哪里点击进去
    }

    //展示每个入口
    public static void no_ad_menu_exp(String from) {
        StatsAgent.onEvent(CommonLibConfig.getContext(), "no_ad_menu_exp", DataMap.create()
                .putString("from", from));  //从哪里点击进去
    }

    //支付回调
    public static void pay_response(String from, String menu, int payType, PayAdlessActivity.PaySDkStatus status) {
        // status must be non-null because its fields are read directly. paySDkStatus carries the
        // SDK's raw resultStatus, while errorMessage is reduced to "success" or "failure" from
        // status.success.
        StatsAgent.onEvent(CommonLibConfig.getContext(), "pay_response", DataMap.create()
                .putString("from", from)    //从哪里点击进去
                .putString("menu", menu)    //套餐名称
                .putString("platform", payType == AdlessUtils.PAY_TYPE_ZFB? "alipay": "wechat") //wechat, alipay
                .putString("paySDkStatus", status.resultStatus)   //支付SDK返回的值
                .putString("errorMessage", status.success? "success": "failure")    //”success” 或 “failure”
        );
    }

    //续费弹窗展示
    public static void no_ad_renew_popup_exp(long remainingDays) {
        // remainingDays is the value checkExpirationReminder got from getDiffDays, so a shown
        // popup reports 0, 1 or 2.
        StatsAgent.onEvent(CommonLibConfig.getContext(), "no_ad_renew_popup_exp", DataMap.create()
                .putLong("remaining_days", remainingDays));   //剩余免广告天数
    }

    //续费弹窗点击
    public static void no_ad_renew_popup_click(long remainingDays, String action) {
        // action is the string passed in by the dialog's click handler: "cancel" for the negative
        // button, "continue" for the positive one.
        StatsAgent.onEvent(CommonLibConfig.getContext(), "no_ad_renew_popup_click", DataMap.create()
                .putLong("remaining_days", remainingDays)   //剩余免广告天数
                .putString("action", action));
    }



}
