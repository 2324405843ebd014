/*
 * Drives the agricultural detail screen: each public method subscribes to one model request and
 * routes its outcome to a matching AgriculturalDetailView callback. Every subscription is added to
 * mRxManage from BasePresenter as soon as it starts. The order-detail and dealer requests wrap the
 * call in a loading dialog that is closed on both success and error. The member request shows no
 * dialog and only reports errors as a tip.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;

import io.reactivex.disposables.Disposable;

class AgriculturalDetailPresenter extends BasePresenter<AgriculturalDetailView, AgriculturalDetailModel> {
    public AgriculturalDetailPresenter(AgriculturalDetailView view){
        // setVM stores the view and a fresh model, which the methods below reach as mView and
        // mModel.
        setVM(view,new AgriculturalDetailModel());
    }

    /**
     * The arguments are passed on positionally.
     */
    public void getAgriculturalDetail(String demandId, String userId) {
        mModel.requestAgriculturalDetail(demandId,userId)
                .subscribe(new CommonObserver<OrderDetailsPurchaseBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                    @Override
                    protected void _onNext(OrderDetailsPurchaseBean bean) {
                        // The dialog is closed before the bean is delivered, so it does not stay
                        // open over the result; the error path closes it the same way before
                        // showing the tip.
                        mView.stopLoading();
                        mView.getAgriculturalDetailSuccess(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });

    }

    public void getMemGateData(String id) {
        // No loading dialog is shown or closed for this request; failures still reach the user
        // through showErrorTip.
        mModel.getMemGate(id)
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.getMemGate(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    public void getDistributorDetail(String mbrId) {
        mModel.getDistributorDetailData(mbrId).subscribe(new CommonObserver<DealerDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                // Unlike the order request, the dialog is shown before the disposable is
                // registered; the two steps do not depend on each other.
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(DealerDetailBean dealerDetailBean) {
                mView.stopLoading();
                mView.dealerDetailSuccess(dealerDetailBean);
            }

            @Override
            protected void _onError(String s) {
                mView.stopLoading();
                mView.showErrorTip(s);
            }
        });
    }
}
