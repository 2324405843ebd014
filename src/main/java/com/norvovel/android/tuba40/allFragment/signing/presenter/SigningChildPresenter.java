/*
 * Runs the two contract-list requests for SigningChildView. Each public method subscribes to the
 * matching SigningChildModel Observable with a CommonObserver. On subscribe it shows a loading
 * dialog and registers the Disposable with mRxManage. On a result it stops loading and forwards
 * the AgrmtListVOBean to the view's success callback. On an error it stops loading and shows the
 * message instead.
 */
package com.norvovel.android.tuba40.allFragment.signing.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.signing.bean.AgrmtListVOBean;
import com.norvovel.android.tuba40.allFragment.signing.model.SigningChildModel;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningChildView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SigningChildPresenter extends BasePresenter<SigningChildView,SigningChildModel> {

    public SigningChildPresenter(SigningChildView view) {setVM(view,new SigningChildModel());}

    /**
     * 进行中的合同
     * @param params               参数
     */
    public void getProgressingAgrmts(Map<String,String> params){
        // Subscribing here is what actually sends the request, since the model only builds the
        // Observable.
        mModel.getProgressingAgrmts(params)
                .subscribe(new CommonObserver<AgrmtListVOBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        // Adding the Disposable to mRxManage puts this request under the
                        // presenter's shared subscription manager rather than leaving it
                        // untracked.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AgrmtListVOBean data) {
                        // The dialog is closed before the data is delivered, so the success
                        // callback runs without it showing.
                        mView.stopLoading();
                        mView.getProgressingAgrmtsSuc(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors arrive as a plain message string, and the loading dialog is
                        // closed on this path too.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 已经结束合同
     * @param params            参数
     */
    public void getFinishedAgrmts(Map<String,String> params){
        // Same flow as getProgressingAgrmts; only the model call and the success callback differ.
        mModel.getFinishedAgrmts(params)
                .subscribe(new CommonObserver<AgrmtListVOBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AgrmtListVOBean data) {
                        mView.stopLoading();
                        mView.getFinishedAgrmtsSuc(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
