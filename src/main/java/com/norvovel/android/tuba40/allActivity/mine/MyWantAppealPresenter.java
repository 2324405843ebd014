/*
 * Connects MyWantAppealView to MyWantAppealModel for two requests: loading complaint categories
 * and reasons, and submitting an appeal. Each method subscribes to the model's Observable through
 * a CommonObserver. On subscribe it shows a loading message and adds the Disposable to mRxManage.
 * It stops loading on either outcome and then reports success or the error message to the view.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.CategoryAndReasonBean;

import io.reactivex.disposables.Disposable;

public class MyWantAppealPresenter extends BasePresenter<MyWantAppealView,MyWantAppealModel> {

    public MyWantAppealPresenter(MyWantAppealView view) {
        setVM(view,new MyWantAppealModel());
    }



    public void getCategoryAndReasonData() {
        mModel.requestCategoryAndReasonBean().subscribe(new CommonObserver<CategoryAndReasonBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(CategoryAndReasonBean result) {
                mView.stopLoading();
                mView.getMyselfComPlaitCatReasonSuccess(result);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Submits the appeal through requestMyselfComPlait, passing the arguments in the model's
     * parameter order. The returned string is ignored, and success only triggers
     * getMyselfComPlaitSuccess.
     */
    public void getHeaderImgData(String userId, String bizId, String bizType, String category, String reason, String expln, String amount) {
        mModel.requestMyselfComPlait(userId,bizId,bizType,category,reason,expln,amount).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.getMyselfComPlaitSuccess();

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
