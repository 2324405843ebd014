/*
 * Adapts RxJava Observer events to underscore-prefixed hooks and turns an error into a user-facing
 * message. onSubscribe and onNext pass straight through, and onComplete does nothing. onError logs
 * the failure and chooses a message by checking connectivity first, then the exception type. It
 * then calls _onErrorResult with the raw description, followed by _onError with the chosen
 * message.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.network.ApiException;
import com.torvelio.base.network.ServerException;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.NetWorkUtils;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class UploadForensicsObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // errorResult keeps the throwable's raw text. Only the HTTP branch rewrites it, putting
        // the status code first: a 500 response gives "500," followed by the exception text.
        String errorResult = e.toString();
        String msg = e.getMessage();
        LogUtil.eSuper("接口报错 -> " + e.getClass() + " -> " + msg);
        Context context = BaseApplication.getAppContext();
        // 网络错误
        if (!NetWorkUtils.isNetConnected(context)) {
            msg = context.getString(R.string.no_net);
        }

        // 连接超时
        else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            msg = "请求超时,请稍后再试";
        }
        // 服务端异常解析
        else if (e instanceof ServerException) {
            msg = context.getString(R.string.service_error);
        }
        // 数据异常
        else if (e instanceof HttpException) {
            errorResult = ((HttpException) e).code() + "," + e.toString();
            msg = "服务器异常,请稍后再试";
        }
        // json解析出错
        else if (e instanceof JsonSyntaxException) {
            msg = "解析出错";
        }
        // 对接口中的异常code处理
        else if (e instanceof ApiException) {
            ApiException ae = (ApiException) e;
            Log.e("apiException=", ae.getCode() + "==" + ae.getMessage());
            msg = ae.getErrorMsg();
            // Only this branch calls _onErrorCode, passing the response data and error text to
            // subclasses. _onErrorResult and _onError still run after it.
            _onErrorCode(ae.getResponseData(), ae.getErrorMsg());
        }
        // 调用失败
        else if (!StringUtils.isEmpty(msg) && msg.contains("报错")) {
            msg = msg.replace("报错", "");
            if (StringUtils.isEmpty(msg)) {
                msg = "接口返回错误";
            }
        }
        // 其他错误
        else {
            msg = context.getString(R.string.net_error);
        }
        _onErrorResult(errorResult);
        _onError(msg);
    }


    @Override
    public void onComplete() {

    }

    // 具体错误，子类按需自行处理
    protected void _onErrorCode(String responseDate, String errorDate) {

    }

    /**
     * 具体返回的错误信息，子类实现后自行处理
     */
    protected abstract void _onErrorResult(String errorResult);

    protected abstract void _onError(String msg);

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);
}
