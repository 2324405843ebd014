/*
 * Connects the service station apply screen to its model. Each public method subscribes to one
 * model call and shows a loading dialog on subscribe. It hands the Disposable to mRxManage, then
 * stops the loading and forwards either the result or the error text to the view. setVM in the
 * constructor supplies both mView and mModel, which every request method relies on.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public class MyServiceStationApplyPresenter extends BasePresenter<MyServiceStationApplyView, MyServiceStationApplyModel> {

    public MyServiceStationApplyPresenter(MyServiceStationApplyView view) {
        // The presenter makes its own model; setVM must run here because every request method
        // dereferences mView and mModel.
        setVM(view, new MyServiceStationApplyModel());
    }

    //申请服务站
    public void serviceStationApply(Map<String, String> map, File shopImgFile, File signImgFile) {
        mModel.serviceStationApply(map, shopImgFile, signImgFile)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        // The subscription is handed to mRxManage so it can be disposed together
                        // with the presenter's other requests.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String s) {
                        // The loading dialog is dismissed before the success callback, so the view
                        // reacts with the dialog already gone.
                        mView.stopLoading();
                        mView.MyServiceStationApplySuccess(s);
                    }

                    @Override
                    protected void _onError(String toString) {
                        mView.stopLoading();
                        // The error path also stops the loading, so the dialog is closed on both
                        // outcomes.
                        mView.showErrorTip(toString);
                    }
                });
    }


    //重新申请
    public void serviceStationReApply(Map<String, String> map, File shopImgFile, File signImgFile) {
        mModel.serviceStationReApply(map, shopImgFile, signImgFile)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Reapply reports success through its own callback below, so the view can
                        // treat the two submissions differently.
                        mView.showLoading("正在加载，请稍后...");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        mView.MyServiceStationApplyReApplySuccess(s);
                    }

                    @Override
                    protected void _onError(String toString) {
                        mView.stopLoading();
                        mView.showErrorTip(toString);
                    }
                });
    }

    
    //根据id查询店铺信息
    public void detailById(String siteId){
        mModel.detailById(siteId)
                .subscribe(new CommonObserver<ServiceSiteBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        // The details lookup is tracked the same way as the submissions.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(ServiceSiteBean serviceSiteBean) {
                        mView.stopLoading();
                        // The parsed station details go straight to the view to fill in the form.
                        mView.detailByIdSuccess(serviceSiteBean);
                    }

                    @Override
                    protected void _onError(String toString) {
                        mView.stopLoading();
                        mView.showErrorTip(toString);
                    }
                });
    }
}
