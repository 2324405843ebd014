/*
 * Drives the bid form screen by sending new bids and bid updates through WantBidModel and
 * reporting back to WantBidView. Each call registers its disposable, shows loading, and on
 * completion either passes the result on or shows the error message.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class WantBidPresenter extends BasePresenter<WantBidView, WantBidModel> {


  public WantBidPresenter(WantBidView baseView) {
    super();
    setVM(baseView, new WantBidModel());
  }

  public void getWantBidData(String mid, String demandId, String openMode, String price, String priceUnit, String quantity, String qtyUnit,String expln
          ,File file,String addrIdStr,String bidExtraStr) {
    // The arguments keep getWantBidData's order, with expln before file, then the address and
    // extra-bid strings.
    mModel.getWantBid(mid, demandId, openMode, price, priceUnit, quantity, qtyUnit, expln,file, addrIdStr, bidExtraStr)
            .subscribe(new CommonObserver<String>() {

                         @Override
                         protected void _onNext(String netBean) {
                           mView.stopLoading();
                           mView.getBidGate(netBean);
                         }

                         @Override
                         protected void _onError(String message) {
                           mView.stopLoading();
                           mView.showErrorTip(message);
                         }

                         @Override
                         protected void _onSubscribe(Disposable d) {
                           mRxManage.add(d);
                           mView.showLoading("正在加载，请稍后...");
                         }
                       }
            );
  }

  // 修改服务群报价
  public void updateServiceBid(String mid,String id,String openMode, String price, String priceUnit, String quantity, String qtyUnit,
                        String addrIdStr,String bidExtraStr,String expln,File file){
    // The update takes expln and file last, unlike getWantBidData, and forwards them in that same
    // order.
    mModel.updateServiceBid(mid,id,openMode,price, priceUnit, quantity, qtyUnit,addrIdStr,bidExtraStr,expln,file)
            .subscribe(new CommonObserver<String>() {

              @Override
              protected void _onNext(String netBean) {
                mView.stopLoading();
                // The server's returned string is dropped here, unlike submission, which passes it
                // to getBidGate.
                mView.updateServiceBidSuc();
              }

              @Override
              protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
              }

              @Override
              protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载，请稍后...");
              }
            });
  }
}
