/*
 * Receives WeChat callbacks for this app: onCreate and onNewIntent hand the incoming intent to the
 * WeChat API, which calls back onReq or onResp on this activity. onReq does no work for either
 * request type and just closes the screen. onResp turns a pay response into a PayResult posted on
 * the default EventBus. For a reported success it first asks the cache helper for the order's real
 * status, and refreshes user info, before posting. Every callback ends with finish(), so the
 * activity lives only as long as one callback.
 */
package com.smart.app.jijia.weather.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;
import app.weather.ad.AppConfigManager;

import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.system.commonlib.ResultListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "WXPayEntry";

    /**
     * Created in onCreate; onNewIntent relies on it being set, since a new intent only reaches an
     * activity that already exists.
     */
    private IWXAPI wxApi;
    private WeakHandler handler;
    /**
     * Combo id parsed from the pay response's extData; -1 means none was given or it was not a
     * number.
     */
    private int comboId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new WeakHandler(this);
        // An exception from handleIntent is only printed; finish() is reached only through onReq
        // or onResp.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.d(TAG, "onNewIntent,errCode=" + intent);
        wxApi.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                handleOtherReq();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessageReq((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // Closes the activity whatever the request type, including types the switch ignores.
        finish();
    }

    private void handleShowMessageReq(ShowMessageFromWX.Req showReq) {
    }

    private void handleOtherReq() {

    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String orderId = "";
            PayResp payResp = (PayResp) resp;
            String extData = payResp.extData;
            Log.d(TAG, "onPayFinish,errCode=" + resp.openId);
            Log.d(TAG, "onPayFinish,errCode=" + payResp.extData);
            Log.d(TAG, "onPayFinish,errCode=" + resp.errCode + "..." + resp.errStr);
            // Reset before parsing so an earlier response's combo id never carries over into this
            // one.
            comboId = -1;
            // extData is read as "orderId,comboId": for "A12,7" orderId is "A12" and comboId is 7,
            // while for "A12" or "A12,x" comboId stays -1. When extData is empty, orderId stays ""
            // and is still used for the order query below.
            if (!TextUtils.isEmpty(extData)) {
                String[] datas = extData.split(",");
                orderId = datas[0];
                if (datas.length >= 2){
                    try {
                        comboId = Integer.parseInt(datas[1]);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            // Each branch posts a PayResult with mode 1 and the combo id. Cancel gives status 5
            // and code "-2", errCode -1 gives status 6 and code "-3", and any other non-OK code
            // gives status 4 and code "-4".
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    PayResult payResult = new PayResult();
                    // Posted right away so subscribers learn the order status is being looked up
                    // before the asynchronous result arrives.
                    payResult.message = "seach_orderinfo";
                    EventBus.getDefault().post(payResult);

                    // WeChat's OK is not taken as final: the order is queried by id, and only a
                    // returned status of 3 counts as success. The callback reads the comboId field
                    // when it runs.
                    AppConfigManager.getCacheHelper().requestOrderInfo(orderId, new ResultListener<PayResult>() {
                        @Override
                        public void call(PayResult newPayResult) {
                            newPayResult.mode = 1;
                            newPayResult.comboId = comboId;
                            if (newPayResult.status == 3){
                                newPayResult.code = "200";
                                newPayResult.message = "success";
                                // The success result is posted only after the refresh callback
                                // runs, whatever info it returns, even null.
                                AppConfigManager.getTimerHelper().refreshUserInfo(false, new CallbackRunnable<UserInfo>() {
                                    @Override
                                    public void call(@Nullable UserInfo info) {
                                        EventBus.getDefault().post(newPayResult);
                                    }
                                });
                            } else {
                                newPayResult.message = "fail";
                                newPayResult.code = "-111111";
                                EventBus.getDefault().post(newPayResult);
                            }
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    payResult = new PayResult();
                    payResult.comboId = comboId;
                    payResult.status = 5;
                    payResult.mode = 1;
                    payResult.code = "-2";
                    payResult.message = "user_cancel";
                    EventBus.getDefault().post(payResult);
                    break;
                case -1:
                    payResult = new PayResult();
                    payResult.status = 6;
                    payResult.comboId = comboId;
                    payResult.mode = 1;
                    payResult.code = "-3";
                    payResult.message = "error_combo";
                    EventBus.getDefault().post(payResult);
                    break;
                default:
                    payResult = new PayResult();
                    payResult.status = 4;
                    payResult.comboId = comboId;
                    payResult.mode = 1;
                    payResult.code = "-4";
                    payResult.message = "pay_failed";
                    EventBus.getDefault().post(payResult);
                    break;
            }

        }
        // Runs for every response type, not just pay responses.
        finish();
    }

    private static class WeakHandler extends Handler {
        private final WeakReference<WXPayEntryActivity> activityRef;

        public WeakHandler(WXPayEntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    }
}
