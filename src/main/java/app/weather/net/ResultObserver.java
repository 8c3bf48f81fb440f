/*
 * Adapts an RxJava Observer of Result so that subclasses receive either the unwrapped data through
 * onSuccess or a message string through onFailure. Subscribe and completion events are ignored.
 */
package app.weather.net;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.net.network.resp.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<DATA> implements Observer<Result<DATA>> {
    private static final String TAG = "";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<DATA> dataResult) {
        // A null item is logged and dropped, so neither callback runs for it.
        if (dataResult == null) {
            DebugLogUtil.warn(TAG, "network response body is null");
            return;
        }

        if (dataResult.isSuccessful()) {
            onSuccess(dataResult.data);
        } else {
            onFailure(dataResult.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can return null, so onFailure must accept a null error.
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(DATA data);

    public void onFailure(String error) {

    }
}
