/*
 * Sends three requests through the model and reports each outcome to the view: fetching a
 * FarmerEviListBean, an acreage verification, and a sign verification posted as a multipart form.
 * The constructor pairs the view with a new model through setVM. Each request method asks the
 * model for an observable and subscribes a CommonObserver. That observer registers its disposable
 * with mRxManage, shows a loading message, then stops loading before calling one success or error
 * callback on the view. getMultipartBody prepares the body that verifySign takes.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.FarmerEviListBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GetEvidenceRecordVillageLevelPresenter extends BasePresenter<GetEvidenceRecordVillageLevelView, GetEvidenceRecordVillageLevelModel> {

    public GetEvidenceRecordVillageLevelPresenter(GetEvidenceRecordVillageLevelView mView) {
        this.setVM(mView, new GetEvidenceRecordVillageLevelModel());
    }


    /**
     * Params go to the model unchanged; on success the parsed bean is handed straight to
     * farmerEviListSuc.
     */
    public void farmerEviList(Map<String, String> params) {
        mModel.farmerEviList(params)
                .subscribe(new CommonObserver<FarmerEviListBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The disposable goes to mRxManage before the loading message appears;
                        // both _onNext and _onError call stopLoading first, so the indicator is
                        // cleared on either outcome.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(FarmerEviListBean result) {
                        mView.stopLoading();
                        mView.farmerEviListSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.farmerEviListError(message);
                    }
                });
    }


    public void verifyAcre(Map<String, String> params) {
        mModel.verifyAcre(params)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        // The returned string is not read; success is signalled by verifyAcreSuc
                        // with no data.
                        mView.stopLoading();
                        mView.verifyAcreSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // Failures go to farmerEviListError, the same callback the list request
                        // uses, so the view handles both errors in one place.
                        mView.farmerEviListError(message);
                    }
                });
    }

    /**
     * Every map entry becomes a text part, and a non-null file becomes a part named pic that
     * carries its file name. For example, params {id=5} with a file a.jpg give two parts: id=5,
     * and pic with filename a.jpg. A null map or a null file simply leaves those parts out. The
     * map is logged as JSON before the body is built.
     */
    public MultipartBody getMultipartBody(Map<String, String> params, File homePicFile) {
        LogUtil.eSuper(JsonUtil.toJSONString(params));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        if (homePicFile != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), homePicFile);
            builder.addFormDataPart("pic", homePicFile.getName(), fileBody);
        }
        return builder.build();
    }


    /**
     * Takes a body such as one from getMultipartBody; the returned string is ignored, and errors
     * go to showErrorTip rather than a screen-specific callback.
     */
    public void verifySign(MultipartBody body) {
        mModel.verifySign(body)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.verifySignSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
