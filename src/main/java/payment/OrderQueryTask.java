/*
 * Second step of the Alipay flow: forwards the interim result to the caller's callback, then
 * requests the order by its tid and hands the reply to PayResultCallback.
 */
package payment;

import com.smart.app.jijia.weather.reward.beans.PayResult;

import app.weather.ad.AppConfigManager;

class OrderQueryTask implements Runnable {
    final AlipayTask alipayTask;
    final PayResult result;

    OrderQueryTask(AlipayTask alipayTask, PayResult result) {
        this.alipayTask = alipayTask;
        this.result = result;
    }

    @Override
    public void run() {
        if (alipayTask.callback != null) {
            alipayTask.callback.call(result);
        }
        AppConfigManager.getCacheHelper().requestOrderInfo(alipayTask.orderInfo.tid, new PayResultCallback(this));
    }
}
