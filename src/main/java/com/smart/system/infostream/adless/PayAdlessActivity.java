/*
 * Shows the ad-free purchase screen and drives a purchase from the chosen combo to the
 * confirmation dialog. onCreate fills BuyAdlessView from cached combo and user data, or finishes
 * at once if that data is missing. An apply event calls handleApply, which posts an order and
 * hands the reply to PayAdlessActivity$2; that callback passes the order to handlePay. handlePay
 * routes to the WeChat or Alipay SDK by pay type and reports a PaySDkStatus through a Callback.
 * handlePayComplete asks the server for an order's status by its tid and, on success, refreshes
 * user info, shows the expiry date and restarts the launch activity.
 */
package com.smart.system.infostream.adless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import app.wechat.WxEventDispatcher;
import app.wechat.WxEventListener;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.RequestTag;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.infostream.adless.bean.ComboBean;
import com.smart.system.infostream.adless.bean.ComboInfoBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.RequestOrderInfo;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.adless.dialog.CommonDialog;
import com.smart.system.infostream.adless.dialog.ProgressBarDialog;
import com.smart.system.infostream.adless.view.BuyAdlessView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.databinding.SmartInfoActivityPayAdlessBinding;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.ui.OnCustomClickListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.stats.AppError;
import app.stats.ErrorCodes;
import dialoglistener.PositiveClickListener;

import java.util.Map;

public class PayAdlessActivity extends BaseActivity implements View.OnClickListener {

    private SmartInfoActivityPayAdlessBinding mBinding;
    /**
     * Parsed in onCreate; its from value is passed to each stats call made on this screen.
     */
    IntentParams mIntentParams;

    /**
     * Closes with no exit animation, because overridePendingTransition(0, 0) runs right after
     * finish; used for back presses, backdrop taps and close events.
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Carries the launch source under the "from" extra; parse and toIntent use the same key, so a
     * value set before start comes back unchanged in onCreate.
     */
    static class IntentParams {
        private String from;

        /**
         * Private, so code outside the enclosing activity gets instances only from parse; start
         * can still call it because the class is nested here.
         */
        private IntentParams() {
        }

        /**
         * A missing extra leaves from null rather than failing.
         */
        public static IntentParams parse(Intent intent) {
            IntentParams params = new IntentParams();
            params.setFrom(intent.getStringExtra("from"));
            return params;
        }

        public String getFrom() {
            return from;
        }

        /**
         * Returns this so calls can be chained.
         */
        public IntentParams setFrom(String from) {
            this.from = from;
            return this;
        }

        public Intent toIntent(Context context) {
            Intent intent = new Intent(context, PayAdlessActivity.class);
            intent.putExtra("from", from);
            return intent;
        }
    }

    /**
     * Routes by pay type: 1 goes to WeChat and 2 goes to Alipay; any other value does nothing and
     * cb is not called.
     */
    final void handlePay(Activity activity, int payType, ComboBean comboBean, ResponseOrderInfo orderInfo, Callback<PaySDkStatus> cb) {
        if (payType == 1) {
            payWeiXin(activity, comboBean, orderInfo, cb);
        } else if (payType == 2) {
            payZhiFuBao(activity, orderInfo, cb);
        }
    }

    /**
     * Queries the server for order tId and reacts to its status; payType and comboBean are kept so
     * the retry and repay dialogs can call this method or handleApply again with the same choice.
     */
    final void handlePayComplete(Activity activity, String tId, int payType, ComboBean comboBean) {
        ServiceUtils.callAsync(
                Service.INSTANCE.getPayOrder(
                        tId,
                        Constants.getBaseQuery()
                ),
                new ResultCallback<JsonResult<PayResult>>() {
                    @Override
                    public void onError(AppError error) {
                        // A network failure, or an unsuccessful reply routed here from the else
                        // branch below, shows a retry dialog whose button repeats the same status
                        // query, with no limit on the number of retries.
                        CommonDialog.show(
                                activity, "网络异常",
                                "请刷新重试", "刷新重试",
                                R.drawable.smart_info_adless_img_open_fail,
                                new PositiveClickListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        handlePayComplete(activity, tId, payType, comboBean);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onSuccess(JsonResult<PayResult> result) {
                        if (result.isSuccessful()) {
                            PayResult payResult = result.getData();
                            DebugLogUtil.d(TAG, "handlePayComplete 查询支付结果:%s", payResult);
                            // Status 3 takes the success path and status 4 opens the failure
                            // dialog; any other status shows nothing.
                            if (payResult.status == 3) {
                                // The expiry date below is computed from the user info delivered
                                // to this callback, not from the copy cached when the screen
                                // opened.
                                InfoDataModel.getUserInfoModel().fetchIfNeed(
                                        "pay_complete",
                                        true,
                                        new Callback<UserInfoBean>() {
                                            @Override
                                            public void call(UserInfoBean userInfoBean) {
                                                DebugLogUtil.d(TAG, "handlePayComplete 刷新用户信息:%s", userInfoBean);
                                                // A null result ends the flow here, with no dialog
                                                // and no restart.
                                                if (userInfoBean != null) {
                                                    SmartInfoPrefs.get().l(CommonLibConfig.getContext(), "last_pay_combo_time", TimeUtils.currentTimeMillis());
                                                    String expirationDateString = AdlessUtils.getExpirationDateString(
                                                            userInfoBean.getUserComboBeans()
                                                    );
                                                    DebugLogUtil.d(TAG, "handlePayComplete 权益到期日期：%s", expirationDateString);
                                                    AdlessManager.getInstance().handleBuyAgain();
                                                    CommonDialog.show(
                                                            activity,
                                                            "无广告纯净版开通成功", "权益到期日期：" + expirationDateString,
                                                            "我知道了",
                                                            R.drawable.smart_info_adless_img_open_success,
                                                            new PositiveClickListener() {
                                                                @Override
                                                                public void onPositiveClick() {
                                                                    // The purchase screen closes first, and then the
                                                                    // launch activity is restarted through AdlessUtils.
                                                                    PayAdlessActivity.this.finish();
                                                                    DebugLogUtil.d(TAG, "handlePayComplete 重启应用");
                                                                    AdlessUtils.restartLaunchActivity(activity);
                                                                }
                                                            }
                                                    );
                                                }
                                            }
                                        }
                                );
                            } else if (result.getData().status == 4) {
                                CommonDialog.show(
                                        activity, "支付失败", "网络异常，请稍后再试", "重新支付",
                                        R.drawable.smart_info_adless_img_pay_fail,
                                        new PositiveClickListener() {
                                            @Override
                                            public void onPositiveClick() {
                                                DebugLogUtil.d(TAG, "handlePayComplete 点击【重新支付】");
                                                // Repaying goes through handleApply, so a new order
                                                // is posted instead of reusing tId.
                                                handleApply(activity, payType, comboBean);
                                            }
                                        }
                                );
                            }
                        } else {
                            // A reply the server marks unsuccessful becomes an HTTP response error
                            // built from its code and is handled like a network failure.
                            onError(ErrorCodes.createHttpResponseError(result.getCode()));
                        }
                    }
                }
        );
    }

    /**
     * 微信支付
     */
    private void payWeiXin(Activity activity, ComboBean comboBean, ResponseOrderInfo orderInfo, @Nullable Callback<PaySDkStatus> cb) {
        // If the WeChat app is missing, cb gets a failed status with "not_installed" and no
        // request is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, SmartInfoStream.getInfoGlobalSettings().getWxAppId(), true);
        if (wxapi.isWXAppInstalled()) {
            DebugLogUtil.d(TAG, "payWeiXin <start> %s", orderInfo);
            // extData tags this request; for example, tid "T1" and combo id 7 give "T1,7". The
            // response echoes it, so the shared listener can skip replies to other requests.
            final String extData = orderInfo.tid + "," + comboBean.id;
            PayReq req = new PayReq();
            req.appId = SmartInfoStream.getInfoGlobalSettings().getWxAppId();
            // Every request field except appId and extData is copied unchanged from the server's
            // order reply.
            req.partnerId = orderInfo.mchId;
            req.prepayId = orderInfo.orderStr;
            req.packageValue = orderInfo.packageStr;
            req.nonceStr = orderInfo.nonceStr;
            req.timeStamp = orderInfo.timestampStr;
            req.sign = orderInfo.sign;
            req.extData = extData;
            // The listener is registered before sendReq so that no reply can arrive before it is
            // in place. It removes itself only when a matching reply arrives, so it stays
            // registered until one does.
            WxEventDispatcher.getInstance().addListener(new WxEventListener() {
                @Override
                public void onResp(BaseResp resp) {
                    // Only responses of type 5 are cast to PayResp; other event types pass through
                    // untouched.
                    if (resp.getType() == 5) {
                        PayResp payResp = (PayResp) resp;
                        if (extData.equals(payResp.extData)) {
                            DebugLogUtil.d(TAG, "payWeiXin <end> onResp:%s", resp);
                            WxEventDispatcher.getInstance().removeListener(this);
                            // Only ERR_OK counts as success; cancel, ERR_COMM and every other code
                            // report failure, and each passes errCode on as its decimal string.
                            switch (resp.errCode) {
                                case BaseResp.ErrCode.ERR_OK: {
                                    // Results are posted through the BackgroundTaskRunner handler
                                    // rather than called directly from the dispatcher.
                                    Callback.call(BackgroundTaskRunner.getHandler(), cb,
                                            new PaySDkStatus(true, String.valueOf(resp.errCode)));
                                    break;
                                }
                                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                                    Callback.call(BackgroundTaskRunner.getHandler(), cb,
                                            new PaySDkStatus(false, String.valueOf(resp.errCode)));
                                    break;
                                }
                                case BaseResp.ErrCode.ERR_COMM: {
                                    Callback.call(BackgroundTaskRunner.getHandler(), cb,
                                            new PaySDkStatus(false, String.valueOf(resp.errCode)));
                                    break;
                                }
                                default: {
                                    Callback.call(BackgroundTaskRunner.getHandler(), cb,
                                            new PaySDkStatus(false, String.valueOf(resp.errCode)));
                                    break;
                                }
                            }
                        }
                    }
                }
            });
            wxapi.sendReq(req);
        } else {
            Callback.call(BackgroundTaskRunner.getHandler(), cb, new PaySDkStatus(false, "not_installed"));
        }
    }

    /**
     * 支付宝支付
     */
    private void payZhiFuBao(Activity activity, ResponseOrderInfo orderInfo, @Nullable Callback<PaySDkStatus> cb) {
        // payV2 blocks until the Alipay flow returns, so it runs as a background task and not on
        // the calling thread.
        BackgroundTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                DebugLogUtil.d(TAG, "payZhiFuBao <start> %s", orderInfo.orderStr);
                Map<String, String> resultMap = new PayTask(activity).payV2(orderInfo.orderStr, true);
                DebugLogUtil.d(TAG, "payZhiFuBao <end> %s", resultMap);
                // A map without resultStatus gives null, which matches none of the codes below and
                // is reported as failure.
                String resultStatus = resultMap.get("resultStatus");
                // Four status strings count as success and any other value, including null, gives
                // false; in either case the raw string is passed on in PaySDkStatus.
                boolean success = "9000".equals(resultStatus)
                        || "8000".equals(resultStatus)
                        || "6004".equals(resultStatus)
                        || "5000".equals(resultStatus);
                Callback.call(BackgroundTaskRunner.getHandler(), cb,
                        new PaySDkStatus(success, resultStatus));
            }
        });
    }

    /**
     * Builds the intent through IntentParams, so the from value uses the same extra key that
     * onCreate parses.
     */
    public static void start(Context context, String from) {
        IntentParams intentParams = new IntentParams();
        intentParams.setFrom(from);
        CommonUtils2.startActivity(context, intentParams.toIntent(context));
    }

    /**
     * Posts a new order for the chosen combo and pay method while a progress dialog is showing;
     * PayAdlessActivity$2 dismisses the dialog on both outcomes and, on success, goes on to
     * handlePay. Every call creates a new order, including retries from the failure dialogs.
     */
    public void handleApply(Activity activity, int payType, ComboBean comboBean) {
        // The order carries the combo's coupon price, its id and the pay type, in that constructor
        // order.
        RequestOrderInfo requestOrderInfo = new RequestOrderInfo(
                comboBean.getCouponPrice(),
                comboBean.getId(),
                payType
        );
        // The dialog is shown before the request starts, so it already exists when the callback
        // dismisses it.
        Dialog dialog = ProgressBarDialog.show(activity, false);
        DebugLogUtil.d(TAG, "handleApply 支付方式:%d, 选择套餐:%s", payType, comboBean);
        // The order request is tagged for HTTPS.
        ServiceUtils.callAsync(
                Service.INSTANCE.postOrderReward(
                        requestOrderInfo,
                        Constants.getBaseQuery(),
                        RequestTag.create().setHttps(true)
                ),
                new PayAdlessActivity$2(this, dialog, activity, payType, comboBean)
        );
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.getRoot()) {
            finishSelf();
        } else if (view == mBinding.buyAdlessView) {

        }
    }

    /**
     * Outcome of an SDK payment: a success flag plus the raw status, which is the WeChat errCode
     * as a string, "not_installed" when WeChat is missing, or the Alipay resultStatus, which may
     * be null.
     */
    public static class PaySDkStatus {
        final boolean success;
        final String resultStatus;

        public PaySDkStatus(boolean success, String resultStatus) {
            this.success = success;
            this.resultStatus = resultStatus;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Dark status-bar icons over a status bar with color 0, plus a white navigation bar.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .statusBarColorInt(0)
                .navigationBarColorInt(Color.WHITE)
                .init();

        // mIntentParams is set here, before the event listener below can fire, because onApply
        // reads it.
        mIntentParams = IntentParams.parse(getIntent());
        mBinding = SmartInfoActivityPayAdlessBinding.inflate(getLayoutInflater());
        // The content view is set even when the checks below close the screen at once.
        setContentView(mBinding.getRoot());
        UserInfoBean userInfoBean = InfoDataModel.getUserInfoModel().getUserInfoBean();
        ComboInfoBean comboInfoBean = InfoDataModel.getComboModel().getComboInfoBean();
        DebugLogUtil.d(TAG, "onCreate userInfoBean:%s", userInfoBean);
        DebugLogUtil.d(TAG, "onCreate comboInfoBean:%s", comboInfoBean);
        // Only cached data is used: if user info or combo info is absent, or the combo list is
        // empty, the screen closes without showing anything or logging exposure.
        if (userInfoBean == null || comboInfoBean == null || CommonUtils2.isEmpty(comboInfoBean.getComboList())) {
            finishSelf();
        } else {
            // Tapping the backdrop closes the screen through onClick.
            mBinding.getRoot().setOnClickListener(new OnCustomClickListener(this));
            // A click listener on buyAdlessView makes the panel consume its own taps, so taps
            // inside it do not reach the root and close the screen.
            mBinding.buyAdlessView.setOnClickListener(this);
            mBinding.buyAdlessView.setComboBeanList(comboInfoBean.getComboList());
            mBinding.buyAdlessView.setUserComboBeanList(userInfoBean.getUserComboBeans());
            mBinding.buyAdlessView.setOnEventListener(new BuyAdlessView.OnEventListener() {
                @Override
                public void onApply(int payType, ComboBean bean) {
                    // Each apply logs a button-click stat with the launch source, combo name and
                    // pay type, then starts the order flow on this activity.
                    super.onApply(payType, bean);
                    AdlessStatsUtils.no_ad_buybtn_click(
                            mIntentParams.getFrom(),
                            bean.getName(),
                            payType
                    );
                    handleApply(PayAdlessActivity.this, payType, bean);
                }

                @Override
                public void onClose() {
                    super.onClose();
                    finishSelf();
                }
            });
            // Exposure is logged only when the panel has actually been filled.
            AdlessStatsUtils.no_ad_menu_exp(mIntentParams.getFrom());
        }
    }
}
