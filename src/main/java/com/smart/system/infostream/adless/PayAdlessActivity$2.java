/*
 * Receives the server's reply to the order that handleApply posts, and either starts the SDK
 * payment or offers a retry. It holds the progress dialog together with the activity, pay type and
 * combo of that request, so both the retry and the next step reuse the same choice.
 */
package com.smart.system.infostream.adless;

import android.app.Activity;
import android.app.Dialog;

import app.stats.AppError;
import app.stats.ErrorCodes;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.infostream.R;
import com.smart.system.infostream.adless.bean.ComboBean;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.system.infostream.adless.dialog.CommonDialog;
import com.smart.app.jijia.weather.DebugLogUtil;

class PayAdlessActivity$2 extends ResultCallback<JsonResult<ResponseOrderInfo>> {
    final PayAdlessActivity outer;
    final Dialog dialog;
    final Activity activity;
    final int payType;
    final ComboBean comboBean;

    PayAdlessActivity$2(
            PayAdlessActivity outer,
            Dialog dialog,
            Activity activity,
            int payType,
            ComboBean comboBean
    ) {
        this.outer = outer;
        this.dialog = dialog;
        this.activity = activity;
        this.payType = payType;
        this.comboBean = comboBean;
    }

    @Override
    public void onError(AppError error) {
        // The progress dialog is dismissed before the retry dialog opens; the retry button runs
        // handleApply again, which posts a fresh order.
        dialog.dismiss();
        CommonDialog.show(
                activity, "网络异常",
                "请刷新重试", "刷新重试",
                R.drawable.smart_info_adless_img_open_fail, new PayAdlessActivity$2$2(this)
        );
    }

    @Override
    public void onSuccess(JsonResult<ResponseOrderInfo> result) {
        // A reply the server marks unsuccessful is passed to onError with an HTTP response error
        // built from its code, so it also ends in the retry dialog.
        if (result.isSuccessful()) {
            dialog.dismiss();
            ResponseOrderInfo orderInfo = result.getData();
            DebugLogUtil.d(outer.TAG, "handleApply orderInfo:%s", orderInfo);
            // The order reply goes to handlePay together with a PayAdlessActivity$2$1 built from
            // this callback and the order.
            outer.handlePay(activity, payType, comboBean, orderInfo, new PayAdlessActivity$2$1(this, orderInfo));
        } else {
            onError(ErrorCodes.createHttpResponseError(result.getCode()));
        }
    }
}
