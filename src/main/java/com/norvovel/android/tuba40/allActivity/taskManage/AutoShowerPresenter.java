/*
 * Runs the data requests behind AutoShowerView. The remote record detail comes through
 * AutoShowerModel; track parameters, upload tokens and uploads go through
 * AutoForensicsAddressModel; local work-history rows come through WorkHistoryModel. Each request
 * registers its Disposable in mRxManage when subscribed and reports back through a view callback.
 * queryList and queryLocalWorkHistoryBlockBean both end in queryListSucc, so the view handles
 * remote and local photos the same way. The requests that show a loading dialog stop it before
 * passing on either the result or the error.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AutoShowerPresenter extends BasePresenter<AutoShowerView, AutoShowerModel> {

    /**
     * Reads and clears locally stored work-history records by id.
     */
    private final WorkHistoryModel mWorkHistoryModel;
    /**
     * Serves track parameters and upload tokens, and uploads a record.
     */
    private AutoForensicsAddressModel mAutoForensicsAddressModel;

    public AutoShowerPresenter(AutoShowerView view) {
        setVM(view, new AutoShowerModel());
        mAutoForensicsAddressModel = new AutoForensicsAddressModel();
        mWorkHistoryModel = new WorkHistoryModel();
    }

    /**
     * Loads a remote record's detail by its bid id, with the loading dialog opened on subscribe.
     */
    public void queryList(String bidid) {
        mModel.getAutoForensicsDetail(bidid)
                .subscribe(new CommonObserver<ActualBlockDiagramAutoBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription is kept alongside the presenter's other requests in
                        // mRxManage.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ActualBlockDiagramAutoBean result) {
                        Log.d("MYTAG", "_onNext: 详情" + result.toString());
                        mView.stopLoading();
                        mView.queryListSucc(result);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        // On the activity, showErrorTip shows a toast and reports the current row
                        // count as a failure.
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * The result goes to trackParamsSuc; an error produces no view callback at all.
     */
    public void trackParams() {
        mAutoForensicsAddressModel
                .trackParams()
                .subscribe(new CommonObserver<AutoTrackParamsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AutoTrackParamsBean result) {
                        mView.trackParamsSuc(result);
                    }

                    @Override
                    protected void _onError(String errorMsg) {

                    }
                });
    }


    /**
     * Shows the loading dialog while fetching, and a failure's message gets a fixed prefix before
     * it reaches showErrorTip.
     */
    public void getUploadToken() {

        mAutoForensicsAddressModel
                .getUploadToken()
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String token) {
                        mView.stopLoading();
                        mView.getUploadTokenSuc(token);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip("获取上传凭证失败：" + errorMsg);
                    }
                });
    }


    public void uploadLocalWorkHistory(ActualBlockDiagramAutoBean bean) {
        // The device serial is written into the bean before serialization, so it is part of the
        // uploaded JSON.
        bean.serial = Build.SERIAL;
        Log.d("MYTAG", "上传bean" + bean.toString());
        // The whole bean is sent as a Gson-serialized JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean));
        // No loading dialog is shown here. The outcome reaches the view only through
        // onUploadLocalWorkHistorySuccess or onUploadLocalWorkHistoryFail.
        mAutoForensicsAddressModel
                .uploadAutoForensics(body)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String result) {
                        Log.d("MYTAG", "上传成功" + result);
                        mView.onUploadLocalWorkHistorySuccess();
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.onUploadLocalWorkHistoryFail(errorMsg);
                    }
                });
    }

    public void queryLocalWorkHistoryDetail(long localID) {
        mWorkHistoryModel.queryWorkHistoryById(localID)
                .subscribe(new SingleObserver<WorkHistory>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onSuccess(WorkHistory workHistory) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * The local counterpart of queryList: the same loading dialog and queryListSucc callback, with
     * the exception message appended to a fixed prefix on failure.
     */
    public void queryLocalWorkHistoryBlockBean(long localID) {
        mWorkHistoryModel.queryLocalWorkBlockBean(localID)
                .subscribe(new SingleObserver<ActualBlockDiagramAutoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    public void onSuccess(ActualBlockDiagramAutoBean bean) {
                        mView.stopLoading();
                        mView.queryListSucc(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.stopLoading();
                        mView.showErrorTip("查询本地监控记录详情失败: " + e.getMessage());
                    }
                });
    }

    /**
     * Success and failure both end in onClearLocalWorkHistoryFinish, and the returned Boolean is
     * not inspected, so the view learns only that the attempt ended.
     */
    public void clearLocalWorkHistory(long localId) {
        mWorkHistoryModel.clearWorkHistoryRecord(localId)
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        mView.onClearLocalWorkHistoryFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onClearLocalWorkHistoryFinish();
                    }
                });
    }
}
