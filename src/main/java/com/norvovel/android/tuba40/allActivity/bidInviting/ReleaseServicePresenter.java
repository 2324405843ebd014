/*
 * Drives the release-service screen. Each request method subscribes a CommonObserver to the
 * matching ReleaseServiceModel Observable and shows a loading dialog when the subscription starts.
 * On the single result or error it stops the dialog and calls back into ReleaseServiceView, and
 * each Disposable goes into mRxManage as it is created. getMultipartBody builds a form body from
 * maps, which callers can pass to addServiceBidInviting or updateServiceBidInviting. The emergency
 * request instead takes loose fields and lets the model build its body.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 发布需求
 */
public class ReleaseServicePresenter extends BasePresenter<ReleaseServiceView, ReleaseServiceModel> {
    public ReleaseServicePresenter(ReleaseServiceView mView) {
        // The view and a new ReleaseServiceModel are handed to the base class here before any
        // request method runs.
        setVM(mView, new ReleaseServiceModel());
    }

    //添加作业信息（正文）
    public void addServiceBidInviting(MultipartBody requestBody) {
        mModel.addServiceBidInviting(requestBody)
                .subscribe(new CommonObserver<List<ReleaseResultBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The Disposable is stored in mRxManage before the dialog is shown, so the
                        // request is tracked from its first moment. The dialog stays up until
                        // _onNext or _onError stops it.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<ReleaseResultBean> bean) {
                        mView.stopLoading();
                        // The parsed list goes to the view unchanged.
                        mView.addServiceBidInvitingSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    //我的服务-信息管理—修改服务需求信息
    public void updateServiceBidInviting(MultipartBody requestBody) {
        mModel.updateServiceBidInviting(requestBody)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        // The returned String is discarded; the view only learns that the update
                        // succeeded.
                        mView.updateServiceBidInvitingSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    //-信息管理—收费用处理。
    public void getFee(String name) {
        mModel.getFee(name)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        // Unlike the update call, the fee String itself is passed on to the view.
                        mView.getFeeSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 组装文本与文件的 multipart 请求体
     */
    public MultipartBody getMultipartBody(Map<String, String> textParts, Map<String, File> fileParts) {
        // The text parts are logged as JSON before the body is built; file parts are not logged.
        LogUtil.eSuper(JsonUtil.toJSONString(textParts));
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (textParts != null) {
            // Parts follow the map's key iteration order, so a LinkedHashMap keeps fields in
            // insertion order. Each value must be non-null for OkHttp to build the text part.
            for (String key : textParts.keySet()) {
                multipartBuilder.addFormDataPart(key, textParts.get(key));
            }
        }
        if (fileParts != null) {
            for (String key : fileParts.keySet()) {
                File file = fileParts.get(key);
                // Null file entries are skipped, so their key is absent from the body. For
                // example, textParts {mid=7} with fileParts {photo=null} yields a body with the
                // single part mid.
                if (file != null) {
                    multipartBuilder.addFormDataPart(key, fileParts.get(key).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
                }
            }
        }
        return multipartBuilder.build();
    }

    //添加紧急服务需求
    public void addEmergDemandGate(
            String mid,
            String serviceType,
            String serviceItem,
            String crop,
            String quantity,
            String qtyUnit,
            String workload,
            String loadUnit,
            String price,
            String priceUnit,
            String planDateFrom,
            String planDateTo,
            String pubFee, String addrStr, String expln,
            File explnAudio) {
        // Errors here go to addReleaseFourEmergencyFail instead of showErrorTip, so the view
        // handles the emergency-release failure itself.
        mModel.requestaddEmergDemandGate(
                mid,
                serviceType,
                serviceItem,
                crop,
                quantity,
                qtyUnit,
                workload,
                loadUnit,
                price,
                priceUnit,
                planDateFrom,
                planDateTo,
                pubFee,
                addrStr,
                expln,
                explnAudio).subscribe(new CommonObserver<List<ReleaseResultBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<ReleaseResultBean> bean) {
                mView.stopLoading();
                mView.addReleaseFourEmergencySuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.addReleaseFourEmergencyFail(message);
            }
        });
    }
}
