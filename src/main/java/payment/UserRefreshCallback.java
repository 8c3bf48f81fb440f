/*
 * Final link of the Alipay chain: once the user info refresh answers, it delivers the saved
 * PayResult to the original callback, reached through PayResultCallback, OrderQueryTask and
 * AlipayTask.
 */
package payment;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.system.commonlib.ResultCallback;

import app.launch.CallbackRunnable;

class UserRefreshCallback extends CallbackRunnable<UserInfo> {
    final PayResultCallback payResultCallback;
    final PayResult result;

    UserRefreshCallback(PayResultCallback payResultCallback, PayResult result) {
        this.payResultCallback = payResultCallback;
        this.result = result;
    }

    @Override
    public void call(@Nullable UserInfo userInfo) {
        ResultCallback<PayResult> callback = payResultCallback.orderQueryTask.alipayTask.callback;
        if (callback != null) {
            callback.call(result);
        }
    }
}
