/*
 * Runs the two group-member requests for a CheckGroupListView. Each method subscribes to the
 * matching CheckGroupListModel observable. On subscribe it registers the disposable and shows a
 * loading dialog. It then stops loading and either passes the member list to the matching success
 * callback or shows the error message. The view handles both success callbacks the same way, so
 * only the request chosen by the caller differs.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MembersBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CheckGroupListPresenter extends BasePresenter<CheckGroupListView, CheckGroupListModel> {
    public CheckGroupListPresenter(CheckGroupListView mView) {
        // setVM links the view with a new model, and mView and mModel below are set from it.
        setVM(mView, new CheckGroupListModel());
    }


    /**
     * 获取订单组团
     *
     * @param demandId 订单的id
     */
    public void getGroupMemberService(String demandId) {

        mModel.getGroupMemberService(demandId)
                .subscribe(new CommonObserver<List<MembersBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registering with mRxManage keeps this subscription with the presenter's
                        // others so they can be disposed together.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<MembersBean> getBean) {
                        // Loading stops before the list is handed over, so the dialog is closed
                        // before the view refills its list.
                        mView.stopLoading();
                        mView.getGroupMemberServiceSuc(getBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error path also stops loading first. The screen then shows the
                        // message and recomputes its total from the current list.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }


    /**
     * 获取采购组团
     *
     * @param demandId 采购的id
     */
    public void getGroupMemberPurchase(String demandId) {

        // This follows the same sequence as getGroupMemberService but reports through
        // getGroupMemberPurchaseSuc.
        mModel.getGroupMemberPurchase(demandId)
                .subscribe(new CommonObserver<List<MembersBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<MembersBean> getBean) {
                        mView.stopLoading();
                        mView.getGroupMemberPurchaseSuc(getBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
