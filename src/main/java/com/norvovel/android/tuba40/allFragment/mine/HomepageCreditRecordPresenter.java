/*
 * Fetches two kinds of record for one user and passes the results to a HomepageCreditRecordView:
 * getMassRecord asks for a list of ReputationBaseBean, and getCommissionRecord asks for one
 * CommissionBean over a date range. Both subscribe to an Observable from the model in the same
 * way. On subscribe they show a loading dialog and add the Disposable to mRxManage. On a result or
 * an error they first stop loading, then call the matching success callback or showErrorTip. Each
 * call starts its own request.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.mine.bean.CommissionBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomepageCreditRecordPresenter extends BasePresenter<HomepageCreditRecordView, HomepageCreditRecordModel> {

    /**
     * Pairs the view with a new HomepageCreditRecordModel through setVM; both request methods then
     * work only through mView and mModel.
     */
    public HomepageCreditRecordPresenter(HomepageCreditRecordView view) {
        setVM(view, new HomepageCreditRecordModel());
    }

    public void getMassRecord(String userId) {
        mModel.getMassRecordData(userId)
                .subscribe(new CommonObserver<List<ReputationBaseBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        // The subscription is handed to mRxManage, the presenter's shared holder
                        // of Disposables, in the same way for every request.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<ReputationBaseBean> list) {
                        // stopLoading comes first in both _onNext and _onError, so the dialog
                        // opened in _onSubscribe is closed whichever way the request ends.
                        mView.stopLoading();
                        mView.getMassRecordSuccess(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });

    }

    /**
     * The start and end dates are passed as strings, unchanged, to the model.
     */
    public void getCommissionRecord(String userId, String dateFrom, String dateTo) {

        // Same flow as getMassRecord; only the model call and the success callback differ.
        mModel.getCommissionRecord(userId, dateFrom, dateTo)
                .subscribe(new CommonObserver<CommissionBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(CommissionBean bean) {
                        mView.stopLoading();
                        mView.getCommissionSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
