/*
 * Base RxJava observer that hands the subscription and each item to abstract hooks and turns any
 * error into one user-facing message. onError checks the error in a fixed order and ends in
 * _onError(String), except for ApiException, which goes through the code-aware hook and
 * _onErrorCode and then returns. Subclasses must implement _onSubscribe, _onNext and
 * _onError(String); the other two hooks are optional. Completion does nothing.
 */
package com.torvelio.base.network;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.torvelio.base.R;
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.NetWorkUtils;
import com.torvelio.base.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class CommonObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable disposed) {
        _onSubscribe(disposed);
    }

    protected abstract void _onSubscribe(Disposable disposable);

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    protected abstract void _onNext(T models);

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        String errMsg;
        String temp = e.getMessage();
        LogUtil.eSuper("接口报错 -> " + e.getClass() + " -> " + temp);
        // Connectivity is checked before the exception type, so while offline every error,
        // ApiException included, yields only the no-network message and the code hooks are not
        // called.
        if (!NetWorkUtils.isNetConnected(
                BaseApplication.getAppContext())) {//如果没有网络
            errMsg = BaseApplication.getAppContext().getString(R.string.no_net);
        } else if (e instanceof SocketTimeoutException
                || e instanceof ConnectException) {
            errMsg = "请求超时,请稍后再试";
        } else if (e instanceof ServerException) {
            errMsg = BaseApplication.getAppContext().getString(R.string.service_error);
        } else if (e instanceof HttpException) {
            //http 请求异常
            errMsg = "服务器异常,请稍后再试";
        } else if (e instanceof JsonSyntaxException) {
            errMsg = "解析出错";
        } else if (e instanceof ApiException) {
            // The early return skips the final _onError(errMsg); the plain-message hook runs only
            // when the code-aware overload returns false, while _onErrorCode always gets the
            // response data.
            ApiException httpException = (ApiException) e;
            Log.e("apiException=", "" + httpException.getCode() + "==" + httpException.getMessage());
            if (!_onError(httpException.getCode(), httpException.getErrorMsg())) {
                _onError(httpException.getErrorMsg());
            }
            _onErrorCode(httpException.getResponseData(), httpException.getErrorMsg());
            return;
        } else {

            // Other types: a message containing the marker word has it removed and the rest is
            // shown; a message equal to the marker becomes empty and gets the fixed fallback text;
            // any other message is prefixed with the generic network-error string.
            if (StringUtils.isEmpty(temp)) {
                errMsg = BaseApplication.getAppContext().getString(R.string.net_error) + ": " + temp;
            } else {
                if (temp.contains("报错")) {
                    errMsg = temp.replace("报错", "");
                    if (StringUtils.isEmpty(errMsg)) {
                        errMsg = "接口返回错误";
                    }
                } else {
                    errMsg = BaseApplication.getAppContext().getString(R.string.net_error) + ": " + temp;
                }
            }
        }
        _onError(errMsg);
    }

    protected abstract void _onError(String message);

    /**
     * Returning true tells onError the code was handled, so the plain-message _onError is skipped;
     * the default false keeps it.
     */
    protected boolean _onError(String code, String message) {
        return false;
    }

    protected void _onErrorCode(String result, String msg) {

    }
}
