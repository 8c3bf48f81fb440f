/*
 * Receives the server's order query reply for an Alipay purchase, stamps it with the combo id and
 * mode 2, and forwards it to the caller's callback. When status is 3 it first refreshes user info.
 */
package payment;

import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.system.commonlib.ResultCallback;

import app.weather.ad.AppConfigManager;

class PayResultCallback extends ResultCallback<PayResult> {
    final OrderQueryTask orderQueryTask;

    PayResultCallback(OrderQueryTask orderQueryTask) {
        this.orderQueryTask = orderQueryTask;
    }

    @Override
    public void call(PayResult payResult) {
        AlipayTask alipayTask = orderQueryTask.alipayTask;
        payResult.comboId = alipayTask.combo.id;
        payResult.mode = 2;
        // For status 3 the result is delivered only after the refresh answers, through
        // UserRefreshCallback.
        if (payResult.status == 3) {
            AppConfigManager.getTimerHelper().refreshUserInfo(false, new UserRefreshCallback(this, payResult));
        } else if (alipayTask.callback != null) {
            alipayTask.callback.call(payResult);
        }
    }
}
