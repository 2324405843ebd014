/*
 * Connects GrainWeightView to GrainWeightModel: each public method subscribes to one model
 * Observable with its own CommonObserver. In every observer, _onSubscribe registers the Disposable
 * with mRxManage, and both _onNext and _onError call stopLoading. _onNext then forwards the result
 * to one view callback, and _onError normally shows the message through showErrorTip. queryMac
 * differs: it shows no loading indicator and reports failure as a null result. Two queryList
 * overloads feed the two queryListSucc overloads of the view.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.WeightEviBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class GrainWeightPresenter extends BasePresenter<GrainWeightView,GrainWeightModel>{
    /**
     * setVM receives the view and a newly created model, so each presenter owns a model of its
     * own. The methods below all use mView and mModel.
     */
    public GrainWeightPresenter(GrainWeightView vM){
        setVM(vM,new GrainWeightModel());
    }
    public void getUploadToken() {
        mModel.getUploadToken()
                .subscribe(new CommonObserver<String>() {
                    // The Disposable is added to mRxManage as soon as the subscription starts,
                    // before any result or error can arrive.
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                    @Override
                    protected void _onNext(String bean) {
                        // stopLoading runs before the success callback, so the loading indicator
                        // is already cleared when the view handles the token.
                        mView.stopLoading();
                        mView.getUploadTokenSuc(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Unlike the other requests, this one calls no showLoading, yet both outcomes still call
     * stopLoading.
     */
    public void queryMac(String mid) {
        mModel.queryMac(mid)
                .subscribe(new CommonObserver<MacBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }
                    @Override
                    protected void _onNext(MacBean bean) {
                        mView.stopLoading();
                        mView.queryMacSuc(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                        // A failure is passed to the view as queryMacSuc(null) and no error tip is
                        // shown, so the view gets null instead of a message and must handle that
                        // case.
                        mView.queryMacSuc(null);
                        mView.stopLoading();
                    }
                });
    }
    public void uploadAutoForensics(RequestBody requestBody) {
        mModel.uploadAutoForensics(requestBody)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.uploadAutoForensicsSuc(bean);
                    }

                    // After the tip, uploadAutoForensicsFail gives the view a separate failure
                    // signal. Only this request and the RequestBody queryList have an extra
                    // failure callback like this.
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                        mView.uploadAutoForensicsFail();
                    }
                });
    }
    /**
     * Looks up the details for forId and answers through
     * queryListSucc(ActualBlockDiagramAutoBean). The view tells this apart from the other
     * queryListSucc only by the argument type.
     */
    public void queryList(String forId) {
        mModel.getAutoForensicsDetail(forId)
                .subscribe(new CommonObserver<ActualBlockDiagramAutoBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ActualBlockDiagramAutoBean bean) {
                        mView.stopLoading();
                        mView.queryListSucc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
    public void getRtmpUrl(String id) {
        mModel.getRtmpUrl(id)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.getRtmpUrlSucc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
    /**
     * The presenter passes id and status on unchanged. The model adds the device serial before the
     * request is sent.
     */
    public void updateStatus(String id,int status) {
        mModel.updateStatus(id,status)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.updateStatusSucc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
    /**
     * Has the same name as the forId overload but uses a different model call and gets a different
     * result type, WeightEviBean.
     */
    public void queryList(RequestBody requestBody) {
        mModel.getAutoForensics(requestBody)
                .subscribe(new CommonObserver<WeightEviBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(WeightEviBean bean) {
                        mView.stopLoading();
                        // The total decides the callback: total 3 goes to queryListSucc, while
                        // total 0 or less goes to noMoreData, so an empty result is never handed
                        // to the list callback.
                        if(bean.getTotal()>0){
                            mView.queryListSucc(bean);
                        }else{
                            mView.noMoreData();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                        // queryListFail follows the error tip, so the view gets both the message
                        // and a failure signal for the list.
                        mView.queryListFail();
                    }
                });
    }
    public void bindDrying(String id, String machine) {
        mModel.bindDrying(id,machine)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    // The string from the server is dropped. bindDryingSuc carries no data and
                    // only reports that the call succeeded.
                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.bindDryingSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
    public void uploadIp(String id, String ip) {
        mModel.uploadIp(id,ip)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    // As with bindDrying, the returned string is ignored, and uploadIpSuc only
                    // tells the view that the call succeeded.
                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.uploadIpSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
