/*
 * Sends an acceptance of a service bid through CheckAcceptModel and reports the outcome to
 * CheckAcceptView, showing a loading message while the request runs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

public class CheckAcceptPresenter extends BasePresenter<CheckAcceptView,CheckAcceptModel> {

  public CheckAcceptPresenter(CheckAcceptView view) {
    setVM(view, new CheckAcceptModel());
  }


  public void acceptanceServiceBid(String id, String mid,String quantity,String amount) {
    // The subscription is handed to mRxManage so it can be disposed there. The response string is
    // ignored; only success or the error text reaches the view.
    mModel.acceptanceServiceBid(id, mid,quantity,amount).subscribe(new CommonObserver<String> () {
      @Override
      protected void _onSubscribe(Disposable d) {
        mRxManage.add(d);
        mView.showLoading("正在加载,请稍后...");
      }

      @Override
      protected void _onNext(String  bean) {
        mView.stopLoading();
        mView.acceptanceServiceBidSuc();
      }

      @Override
      protected void _onError(String  msg) {
        mView.stopLoading();
        mView.showErrorTip(msg);
      }
    });
  }

}
