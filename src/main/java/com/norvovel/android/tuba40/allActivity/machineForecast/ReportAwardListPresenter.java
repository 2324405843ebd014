/*
 * Connects ReportAwardListView to ReportAwardListModel. Each request subscribes to the model's
 * Observable, records its Disposable in mRxManage and shows a loading dialog; on a result it stops
 * loading, then calls the matching view callback or showErrorTip. setVM in the constructor must
 * run first, because every method reads mModel and mView. getMultipartBody builds the form body
 * that addReportAward sends.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.ReportAwardListBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportAwardListPresenter extends BasePresenter<ReportAwardListView,ReportAwardListModel>{
    public ReportAwardListPresenter(ReportAwardListView mView) {
        setVM(mView,new ReportAwardListModel());
    }

    public void reportQuery(Map<String, String> map) {
        mModel.reportQuery(map).subscribe(new CommonObserver<ReportAwardListBean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The disposable is stored in mRxManage before loading starts, so the request is
                // tracked from the moment of subscription.
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ReportAwardListBean bean) {
                // In both outcomes loading stops first and only then is the view told the result.
                mView.stopLoading();
                mView.reportQuerySuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Every map entry becomes a text form part, and a given file is added as part "pic" under its
     * own file name. A null map or null file simply leaves those parts out: a two-entry map plus a
     * photo yields three parts.
     */
    public MultipartBody getMultipartBody(Map<String, String> map, File uploadFile) {
        // The form fields are logged as JSON before the body is built.
        LogUtil.eSuper(JsonUtil.toJSONString(map));
        MultipartBody.Builder builder = new
                MultipartBody.Builder().setType(MultipartBody.FORM);

        //map里面存入表单中参数
        if (map != null) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        //添加图片
        if (uploadFile != null) {
            // The file part is sent with a multipart/form-data content type carrying a UTF-8
            // charset parameter.
            builder.addFormDataPart("pic", //后台接收图片流的参数名
                    uploadFile.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), uploadFile));
        }
        return builder.build();
    }

    public void addReportAward(MultipartBody multipartBody) {
        mModel.addReportAward(multipartBody).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.addReportAwardSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Follows the same flow as reportQuery, but success only calls reportDeleteSuc and leaves the
     * view to decide which row to drop.
     */
    public void reportDelete(Map<String, String> map) {
        mModel.reportDelete(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.reportDeleteSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });

    }
}
