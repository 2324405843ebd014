/*
 * Packs form fields and an optional picture into a multipart body and runs the model's apply,
 * reapply and detail requests, reporting each outcome to the view. Every subscription adds its
 * Disposable to mRxManage from the base presenter and shows a loading message. Apply and reapply
 * report the same villageAuthenticationSuc callback, while the detail lookup passes its bean to
 * applyDetailByIdSuc. Callers build the body with getMultipartBody, then pass it to applyVillage
 * or reApplyVillage.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VillageAuthenticationPresenter  extends BasePresenter<VillageAuthenticationView, VillageAuthenticationModel> {



    public VillageAuthenticationPresenter(VillageAuthenticationView view) {
        super();
        // setVM hands the view and a new model to the base class, which exposes them as mView and
        // mModel to the request methods.
        setVM(view, new VillageAuthenticationModel());
    }

    /**
     * 构造MultipartBody类型的请求体
     *
     * @param params
     * @param f
     * @return
     */
    public MultipartBody getMultipartBody(Map<String, String> params, File f){
        LogUtil.eSuper(JsonUtil.toJSONString(params));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM); //表单类型
        // A null map adds no text fields; otherwise each entry becomes one form field, in the
        // map's key order.
        if (params != null){
            for (String key :
                    params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }

        // With no file and no fields, OkHttp's build() throws IllegalStateException, because a
        // multipart body needs at least one part.
        if (f != null){
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), f);
            //参数分别为  请求key  文件名称  RequestBody
            builder.addFormDataPart("pic", f.getName(), imageBody);
        }

        return builder.build();
    }

    /**
     * 申请兔巴村
     * @param multipartBody
     */
    public void applyVillage(MultipartBody multipartBody) {
        mModel.applyVillage(multipartBody).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Tracked in mRxManage before any result arrives, so it can be disposed later.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                // stopLoading runs on success and on error alike, so the loading message is closed
                // whichever way the request ends.
                mView.stopLoading();
                mView.villageAuthenticationSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 申请回显
     * @param villageId
     */
    public void applyDetailById(String villageId) {
        mModel.applyDetailById(villageId).subscribe(new CommonObserver<EviAuditoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(EviAuditoBean eviAuditoBean) {
                mView.stopLoading();
                // The bean is passed on unchanged; no field is checked here.
                mView.applyDetailByIdSuc(eviAuditoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 修改审核
     * @param multipartBody
     */
    public void reApplyVillage(MultipartBody multipartBody) {
        mModel.reApplyVillage(multipartBody).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                // Same success callback as applyVillage, so the view cannot tell a first
                // application from a resubmission by the callback alone.
                mView.villageAuthenticationSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
