/*
 * Turns a raw HTTP response string into a callback result. onResponse parses the text through
 * json2Obj, which tries the caller's result class first and then a bare BaseBean. A "0000" code
 * reaches the callback as success, and any other code as an error with the server message. Empty
 * or unparsable bodies become "404", and thrown exceptions become "-1".
 */
package com.torvelio.base.data;

import android.text.TextUtils;

import com.torvelio.base.network.BaseBean;
import com.torvelio.base.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class IStringCallback<T> extends StringCallback {
    public static final String NULL_CODE = "404";
    public static final String ERROR_CODE = "-1";
    public static final String SUCCESS_CODE = "0000";

    ICallback<T> callback;

    /**
     * The result class of this callback's own request.
     */
    Class<?> cls;

    /**
     * obj should be a BaseBean subtype, because onResponse casts the parsed result to BaseBean;
     * any other class fails that cast and ends as an ERROR_CODE error.
     */
    public IStringCallback(ICallback<T> callback, Class<?> obj) {
        this.callback = callback;
        cls = obj;
    }


    @Override
    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            callback.onError(NULL_CODE, null);
        } else {
            try {
                BaseBean baseBean = (BaseBean) json2Obj(response);
                if (baseBean != null) {
                    if (baseBean.getCode().equals(SUCCESS_CODE)) {
                        callback.onResponse((T) baseBean);
                    } else {
                        callback.onError(baseBean.getCode(), baseBean.getMsg());
                    }
                } else {
                    callback.onError(NULL_CODE, null);
                }
            } catch (Exception e) {
                callback.onError(ERROR_CODE, e.toString());
            }
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onError(ERROR_CODE, e.toString());
    }


    public Object json2Obj(String json) {
        try {
            return JsonUtil.getObject(json, cls);
        } catch (Exception e) {
            // Returns null only when both parses fail, which onResponse reports as NULL_CODE.
            return getBaseJson(json);
        }
    }

    public static BaseBean getBaseJson(String json) {
        try {
            return JsonUtil.getObject(json, BaseBean.class);
        } catch (Exception e1) {
            return null;
        }
    }
}
