/*
 * Drives the voice-service agreement form, which uploads an audio recording. getMultipartBody
 * packs the form fields and the file into one multipart body, and applyVoice or updataVoice sends
 * that body through the model. applyRelate sends a plain parameter map instead. Each request shows
 * loading and stores its Disposable in mRxManage on subscribe, then stops loading on either
 * outcome before calling the view.
 */
package com.norvovel.android.tuba40.allActivity.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.model.ApplyVoiceModel;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyVoiceView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类 名： 语音协议
 */
public class ApplyVoicePresenter extends BasePresenter<ApplyVoiceView, ApplyVoiceModel> {

    public ApplyVoicePresenter(ApplyVoiceView view) {
        setVM(view,new ApplyVoiceModel());
    }

    /**
     * Builds a form-type multipart body. Each params entry becomes a text part, and the file, if
     * any, is added last under the field name audio with its own file name. For example, params
     * {id=7} and a file rec.amr give two parts: id=7, and audio with filename rec.amr. A null map
     * or null file is skipped, but if no part is added at all, OkHttp's build throws
     * IllegalStateException, because a multipart body needs at least one part.
     */
    public MultipartBody getMultipartBody(Map<String, String> params, File file){
        LogUtil.eSuper(JsonUtil.toJSONString(params));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null){
            for(String key : params.keySet()){
                builder.addFormDataPart(key,params.get(key));
            }
        }

        if(file != null){
            builder.addFormDataPart("audio",file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
        }
        return builder.build();
    }
    /**申请语音服务协议*/
    public void applyVoice(MultipartBody body){
        // Sends the prebuilt body through the model's ApplySigning, and the ApplyFastBean result
        // goes to getApplyVoiceSuc.
        mModel.ApplySigning(body).subscribe(new CommonObserver<ApplyFastBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ApplyFastBean applyFastBean) {
                mView.stopLoading();
                mView.getApplyVoiceSuc(applyFastBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    //申请关联协议 applyRelate
    public void applyRelate(Map<String,String> params){
        // Unlike the two voice uploads, this request sends a plain map to the model's applySigning
        // and gets a String back.
        mModel.applySigning(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.applyRelateSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    //重新提交协议  updataSigning
    public void updataVoice(MultipartBody body){
        // Resubmission also takes a multipart body, so it can carry a new recording built by
        // getMultipartBody. The String reply goes to updataVoiceSuc.
        mModel.updataSigning(body).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.updataVoiceSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
