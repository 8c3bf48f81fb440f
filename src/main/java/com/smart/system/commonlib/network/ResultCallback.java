package com.smart.system.commonlib.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.SocketTimeoutException;

import app.stats.AppError;
import app.stats.ErrorCodes;
import utils.Logger2;
import v9.v_2;

public abstract class ResultCallback<T> implements v9.d_2<T> {
    abstract public void onSuccess(T result);

    void onSuccess(v_2<T> response, T result) {
        onSuccess(result);
    }

    abstract public void onError(AppError appError);

    void onError(@Nullable v_2<T> response, AppError appError) {
        onError(appError);
    }

    @Override
    public final void onFailure(@NonNull v9.b_2<T> call, Throwable t) {
        Logger2.error("ReqResult", "onFailure", t);
        AppError appError = ErrorCodes.HTTP_REQ_ERROR;

        if(t instanceof SocketTimeoutException){
            appError = ErrorCodes.HTTP_REQ_TIMEOUT;
        }else if(t != null){
            appError = ErrorCodes.fromThrowable(t);
        }
        onError(null, appError);
    }

    @Override
    public final void onResponse(@NonNull v9.b_2<T> call, v_2<T> response) {
        if (response.d()) { //服务器请求成功
            onSuccess(response, response.a());
        } else {//服务器请求表示失败
            AppError appError = ErrorCodes.createHttpResponseError(response.b());
            onError(response, appError);
        }
    }
}
