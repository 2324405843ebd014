/*
 * Requests one page of received evaluations from HomepageEvaluateModel and reports the outcome to
 * HomepageEvaluateView. On subscribe it shows a loading dialog and adds the Disposable to
 * mRxManage. On a result or an error it first stops loading, then calls getEvaluateListSuccess or
 * showErrorTip. page and pageSize are passed on unchanged as strings.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.mine.bean.MyObtainEvalsBean;

import io.reactivex.disposables.Disposable;

public class HomepageEvaluatePresenter extends BasePresenter<HomepageEvaluateView, HomepageEvaluateModel> {

    /**
     * Pairs the view with a new HomepageEvaluateModel; queryMyObtainEvals uses them as mView and
     * mModel.
     */
    public HomepageEvaluatePresenter(HomepageEvaluateView view) {
        setVM(view, new HomepageEvaluateModel());
    }

    public void queryMyObtainEvals(String userId, String page, String pageSize) {

        mModel.queryMyObtainEvalsData(userId, page, pageSize)
                .subscribe(new CommonObserver<MyObtainEvalsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                    @Override
                    protected void _onNext(MyObtainEvalsBean bean) {
                        mView.stopLoading();
                        mView.getEvaluateListSuccess(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
