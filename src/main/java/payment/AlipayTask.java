/*
 * Runs the Alipay payment for one order, then passes a "seach_orderinfo" result and itself to
 * OrderQueryTask, which reports that interim result and asks the server for the order's final
 * state.
 */
package payment;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.kwad.sdk.utils.bw;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.system.commonlib.ResultCallback;

class AlipayTask implements Runnable {
    final Activity activity;
    final ResponseOrderInfo orderInfo;
    final ResultCallback<PayResult> callback;
    final ComboBean combo;

    AlipayTask(Activity activity, ResponseOrderInfo orderInfo, ResultCallback<PayResult> callback, ComboBean combo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
        this.combo = combo;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        // payV2 blocks until the Alipay flow ends, so this must not run on the main thread; the
        // final outcome is taken from the later order query.
        payTask.payV2(orderInfo.orderStr, true);
        PayResult result = new PayResult();
        result.message = "seach_orderinfo";
        bw.runOnUiThread(new OrderQueryTask(this, result));
    }
}
