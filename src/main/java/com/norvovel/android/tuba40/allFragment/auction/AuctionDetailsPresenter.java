/*
 * Connects AuctionDetailsView to AuctionDetailsModel: each public method starts one model request
 * and subscribes to it with a CommonObserver whose three callbacks follow the same pattern. On
 * subscribe, the Disposable goes into the inherited mRxManage and the view shows a loading
 * message. On an error or a result, the loading indicator is stopped first, and then the view
 * receives the error text or the matching success callback. Each method handles one request type,
 * and the presenter adds no state of its own beyond the inherited view and model.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailFrgBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class AuctionDetailsPresenter extends BasePresenter<AuctionDetailsView, AuctionDetailsModel> {


    /**
     * One model is created per presenter. setVM stores the view and model in the inherited mView
     * and mModel fields that every request method reads, so those methods depend on this
     * constructor having run.
     */
    public AuctionDetailsPresenter(AuctionDetailsView mView) {
        setVM(mView, new AuctionDetailsModel());
    }

    //======================================================================Start拍卖详情====================================================================================//

    public void auctionPriceRecord(String sellId, String status, String page, String rows) {
        // Fetches one page of price records for a sale. The status, page and rows strings pass
        // straight through to the model.
        mModel.auctionPriceRecord(sellId, status, page,rows)
                .subscribe(new CommonObserver<AuctionDetailFrgBean>() {
                    @Override
                    protected void _onError(String errorMsg) {
                        // stopLoading comes before the error tip, so the indicator is cleared
                        // whether the request fails or succeeds; the message text is supplied by
                        // CommonObserver.
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }

                    @Override
                    protected void _onNext(AuctionDetailFrgBean data) {
                        // Success also clears the indicator first, then hands the parsed bean to
                        // the view.
                        mView.stopLoading();
                        mView.auctionPriceRecordSuc(data);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding d to mRxManage keeps a handle to this request in the presenter's
                        // shared container. showLoading is called here, so the indicator appears
                        // as soon as the subscription starts, before any network result.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");

                    }
                });
    }
    //======================================================================Start同意交易====================================================================================//

    public void auctionAgreed(String buyId, String sellId, String uid, String sellDpst) {
        // All four strings, including sellDpst, go to the model unchanged, and the model logs them
        // as it builds the request.
        mModel.auctionAgreed(buyId, sellId, uid,sellDpst)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.auctionAgreedSuc(data);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");

                    }
                });
    }
    //======================================================================Start竞卖成交====================================================================================//
    public void auctionClinch(String buyId, String uid) {
        // Only the buy id and uid are needed. The result string is passed on to auctionClinchSuc
        // without inspection.
        mModel.auctionClinch(buyId, uid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.auctionClinchSuc(data);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");

                    }
                });
    }

    //======================================================================Start竞卖撤单====================================================================================//
    public void auctionDelete(String buyId, String uid) {
        // Withdraws a sale order by buy id. It follows the same subscribe, stop-loading and
        // forward pattern as the other requests.
        mModel.auctionDelete(buyId, uid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        mView.auctionDeleteSuc(data);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");

                    }
                });
    }

    //======================================================================Start添加评价====================================================================================//
    public void requestAddEvaluation(String bizType, String bizId, String content, String grade, String mid, List<File> pics, String bizerType) {
        // The pictures list may be null or empty. The model then sends a placeholder pics part, so
        // no check is needed here.
        mModel.requestAddEvaluation(bizType, bizId, content, grade,mid,pics,bizerType)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String errorMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errorMsg);
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        // The server's string result is dropped because addEvaluationSuc takes no
                        // argument, so the view learns only that the call succeeded.
                        mView.addEvaluationSuc();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");

                    }
                });
    }
    //======================================================================投标撤销====================================================================================//
    public  void  BidCancelData(String bidId,String uid){
        // The bid id is passed where the model's parameter is named buyId; the model
        // forwards it unchanged as the first argument.
        mModel.requestBIdCancel(bidId,uid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                // Unlike the evaluation call, the raw result string is handed to the view here.
                mView.getBidCancelSuc(bean);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
        });
    }



}
