/*
 * Runs the contract-details requests for a CheckContractView. Each public method subscribes to the
 * matching CheckContractModel observable. Both methods follow the same sequence. On subscribe, the
 * disposable is registered and a loading dialog is shown. Then either the success callback or the
 * error tip follows, each preceded by stopLoading so the dialog closes on both paths.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;

import io.reactivex.disposables.Disposable;

public class CheckContractPresenter extends BasePresenter<CheckContractView, CheckContractModel> {
    public CheckContractPresenter(CheckContractView mView) {
        // setVM links the given view with a new model. The mView and mModel used below come from
        // that call.
        setVM(mView, new CheckContractModel());
    }

    /**
     * 获取合约详情
     *
     * @param bidId 标的id
     */
    public void getContractDetails(String bidId) {

        mModel.getContractDetails(bidId)
                .subscribe(new CommonObserver<ContractDetailsBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the disposable to mRxManage keeps this request with the
                        // presenter's other subscriptions so they can be disposed together.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ContractDetailsBean getBean) {
                        // Loading stops before the view receives the bean, so the screen updates
                        // with the dialog already closed.
                        mView.stopLoading();
                        mView.getContractDetailsSuc(getBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // CommonObserver reduces the failure to a message string, which is shown
                        // as a tip after the dialog closes.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }


    /**
     * 获取个人信息
     *
     * @param memberId  用户id
     */
    public void memberDetails(String memberId) {

        // This is the same subscribe, register, load and report sequence as getContractDetails,
        // but the result goes to memberDetailsSuc.
        mModel.memberDetails(memberId)
                .subscribe(new CommonObserver<LoginBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(LoginBean getBean) {
                        mView.stopLoading();
                        mView.memberDetailsSuc(getBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
