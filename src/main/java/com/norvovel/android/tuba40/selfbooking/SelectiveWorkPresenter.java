/*
 * Connects SelectiveWorkModel's two network requests to a SelectiveWorkView. Each public method
 * subscribes to a model Observable and shows a loading message when the subscription starts. On a
 * result or an error it hides that message, then passes the bean or the error text to the view.
 * The constructor must run setVM before either method is called, because both methods read mModel
 * and mView.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkBean;

import io.reactivex.disposables.Disposable;

public class SelectiveWorkPresenter extends BasePresenter<SelectiveWorkView,SelectiveWorkModel> {
    public SelectiveWorkPresenter(SelectiveWorkView baseView) {
        setVM(baseView, new SelectiveWorkModel());
    }

    public void getSelectiveWorkListData(String smid, String page, String rows){
        mModel.requestSelectiveWorkList(smid, page, rows)
                .subscribe(new CommonObserver<SelectiveWorkBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription's Disposable goes into the presenter's mRxManage as
                        // soon as the request starts, so it is held before any result can arrive.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(SelectiveWorkBean selectiveWorkBean) {
                        // stopLoading runs before the view gets the bean, so the progress message
                        // is gone before the list is handled.
                        mView.stopLoading();
                        mView.getSelectiveWorkListSuccess(selectiveWorkBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors reach the view only through showErrorTip.
                        // getSelectiveWorkListFail on the view is not called from here.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Same subscribe, load, stop sequence as getSelectiveWorkListData, but this request takes no
     * arguments.
     */
    public void getListBusyInquiryListData(){
        mModel.requestListBusyInquiryList().subscribe(new CommonObserver<ListBusyInquiryListBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ListBusyInquiryListBean bean) {
                mView.stopLoading();
                mView.getListBusyInquiryListSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
