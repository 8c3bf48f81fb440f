/*
 * Starts a paid combo purchase: it requests an order for the combo and pay mode, then either
 * reports a failure result or launches Alipay (mode 2) or WeChat (any other mode) with the
 * returned order fields. The caller's callback can be invoked several times for one purchase, with
 * interim messages such as "getOrderInfoComplete" and later final results. Callers must therefore
 * tell results apart by message, code and status.
 */
package payment;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import reward.PayDataModel;

import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.ResultCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.weather.ad.AppConfigManager;

public class PayHelper {
    public static void pay(Activity activity, String tid, ComboBean combo, int mode, @Nullable ResultCallback<PayResult> callback) {
        PayDataModel.requestOrderReward(combo, mode, new ResultCallback<ResponseOrderInfo>() {
            @Override
            public void call(ResponseOrderInfo orderInfo) {
                // An order without an order string counts as a failure, since both payment paths
                // need it: Alipay passes it to payV2 and WeChat sends it as prepayId.
                if (orderInfo == null || TextUtils.isEmpty(orderInfo.orderStr)) {
                    PayResult result = new PayResult();
                    result.mode = mode;
                    result.comboId = combo.id;
                    if (orderInfo != null) {
                        // This response code also triggers a user info refresh before the failure
                        // is reported; the refresh is not awaited.
                        if (orderInfo.responseCode.equals(1002001)) {
                            AppConfigManager.getTimerHelper().refreshUserInfo(false, null);
                        }
                        result.status = 4;
                        result.message = orderInfo.responseMessage;
                        // Code -1 marks a server refusal carrying its message, while -100 below
                        // marks a missing order reply.
                        result.code = "-1";
                    } else {
                        result.code = "-100";
                        result.message = "unknow";
                    }
                    if (callback != null) {
                        callback.call(result);
                    }
                } else {
                    // Launching only starts or queues the payment, and the getOrderInfoComplete
                    // result below is sent right after. When WeChat is missing, its failure result
                    // reaches the callback before that one.
                    if (mode == 2) {
                        payWithAlipay(combo, orderInfo, activity, callback);
                    } else {
                        payWithWeChat(combo, orderInfo, activity, callback);
                    }
                    PayResult result = new PayResult();
                    result.message = "getOrderInfoComplete";
                    if (callback != null) {
                        callback.call(result);
                    }
                }
            }
        });
    }

    private static void payWithWeChat(ComboBean combo, ResponseOrderInfo orderInfo, Activity activity, @Nullable ResultCallback<PayResult> callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        boolean isInstalled = api.isWXAppInstalled();
        if (isInstalled) {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = orderInfo.mchId;
            request.prepayId = orderInfo.orderStr;
            request.packageValue = orderInfo.packageStr;
            request.nonceStr = orderInfo.nonceStr;
            request.timeStamp = orderInfo.timestampStr;
            request.sign = orderInfo.sign;
            // extData carries the tid and combo id joined by a comma, e.g. tid t1 and combo 5 give
            // "t1,5".
            request.extData = orderInfo.tid + "," + combo.id;
            api.sendReq(request);
        } else {
            PayResult result = new PayResult();
            // Without the WeChat app no request is sent; the failure is reported with mode 1,
            // status 10 and code -111.
            result.mode = 1;
            result.comboId = combo.id;
            result.status = 10;
            result.code = "-111";
            result.message = "uninstall weixin app";
            if (callback != null) {
                callback.call(result);
            }
        }
    }

    private static void payWithAlipay(ComboBean combo, ResponseOrderInfo orderInfo, Activity activity, @Nullable ResultCallback<PayResult> callback) {
        // Because PayTask.payV2 blocks, the Alipay step runs through BackgroundTaskRunner rather
        // than on the caller's thread.
        BackgroundTaskRunner.execute(new AlipayTask(activity, orderInfo, callback, combo));
    }
}
