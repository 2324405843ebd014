/*
 * Drives the screen's requests: each public method subscribes to the matching model stream,
 * registers the Disposable with mRxManage and shows a loading message. A value then stops the
 * loading display and calls one success callback of StrippingLeavesView, while an error stops it
 * and shows the error text instead. mView and mModel are both set by setVM in the constructor, so
 * neither is null once a request starts. getWeight and getWeightSingle call the same model method
 * and differ only in which view callback gets the result.
 */
package com.norvovel.android.tuba40.allActivity.strippingleaves.mvp;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeighingDevice;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeightBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StrippingLeavesPresenter extends BasePresenter<StrippingLeavesView,StrippingLeavesModel> {

    /**
     * The presenter creates its own model, so the view is the only dependency passed in.
     */
    public StrippingLeavesPresenter(StrippingLeavesView view) {
        setVM(view,new StrippingLeavesModel());
    }

    public void searchHardware( String userId) {
        mModel.searchHardware(userId)
                .subscribe(new CommonObserver<List<WeighingDevice>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registering the Disposable lets mRxManage dispose this request together
                        // with the presenter's other requests.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<WeighingDevice> weighingDevices) {
                        // Loading is stopped before the success callback, so whatever the view
                        // shows next is not covered by the loading display.
                        mView.stopLoading();
                        mView.searchHardwareSuc(weighingDevices);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        // The error path also calls stopLoading, so the loading display ends
                        // whether the request succeeds or fails.
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    public void getWeight(String id,String startTime,String endTime){
        mModel.getWeight(id,startTime,endTime)
                .subscribe(new CommonObserver<WeightBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(WeightBean bean) {
                        mView.stopLoading();
                        mView.getWeightSuc(bean);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Same request as getWeight, but the result goes to getWeightSingleSuc so the screen can
     * handle this kind of fetch separately.
     */
    public void getWeightSingle(String id,String startTime,String endTime){
        mModel.getWeight(id,startTime,endTime)
                .subscribe(new CommonObserver<WeightBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(WeightBean bean) {
                        mView.stopLoading();
                        mView.getWeightSingleSuc(bean);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * The server's String reply is not read; the callback only tells the view that the request
     * succeeded.
     */
    public void setPose1(String hardwareId,String l1,String l2,String l3,String hMin) {
        mModel.setPose1(hardwareId,l1,l2,l3,hMin)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.setPose1Suc();
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Same flow as setPose1, with the same five string arguments, ending in setPose2Suc.
     */
    public void setPose2(String hardwareId,String l1,String l2,String l3,String hMin) {
        mModel.setPose2(hardwareId,l1,l2,l3,hMin)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.setPose2Suc();
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Only success or failure reaches the view; the String the stream emits is dropped.
     */
    public void signCoefficient(String hardwareId,String mk) {
        mModel.signCoefficient(hardwareId,mk)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.signCoefficientSuc();
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Takes only the hardware id and calls deleteCoefficientSuc when the request succeeds.
     */
    public void deleteCoefficient(String hardwareId) {
        mModel.deleteCoefficient(hardwareId)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.deleteCoefficientSuc();
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }

    /**
     * Ends in displayResetSuc on success, or shows the error text through showErrorTip on failure.
     */
    public void displayReset(String hardwareId) {
        mModel.displayReset(hardwareId)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.displayResetSuc();
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }
                });
    }
}
