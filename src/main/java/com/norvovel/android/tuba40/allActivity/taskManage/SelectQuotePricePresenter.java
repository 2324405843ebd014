/*
 * Turns the model's two requests into view callbacks. Each subscription registers its Disposable
 * with mRxManage and shows the loading dialog. On a result or an error it first stops the dialog,
 * then runs either the success callback or showErrorTip with the message. updateContractContent
 * passes its twenty arguments through unchanged and discards the response string, signalling only
 * success.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.QueryQuotePriceBean;

import io.reactivex.disposables.Disposable;

public class SelectQuotePricePresenter extends BasePresenter<SelectQuotePriceView, SelectQuotePriceModel> {
    public SelectQuotePricePresenter(SelectQuotePriceView mView) {
        setVM(mView, new SelectQuotePriceModel());
    }

    public void queryQuotePriceList(String quoteId) {
        mModel.queryQuotePriceList(quoteId).subscribe(new CommonObserver<QueryQuotePriceBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Adding the Disposable to mRxManage puts this request among the presenter's
                // managed subscriptions.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(QueryQuotePriceBean bean) {
                mView.stopLoading();
                mView.queryQuotePriceListSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * The argument order must match the model's method exactly: every argument is a String, so a
     * swap still compiles. The activity sends null for the delivery dates, the split and the
     * address fields.
     */
    public void updateContractContent(String id, String mid, String deliverDateFrom, String deliverDateTo, String dividedStr,
                                      String province, String city, String area, String town, String village,
                                      String addr, String lng, String lat, String number,
                                      String unit, String tradingAmount, String buyerDep, String saleDep,
                                      String selectedPriceInfo, String addl) {
        mModel.updateContractContent(id, mid, deliverDateFrom, deliverDateTo, dividedStr, province, city, area, town,
                village, addr, lng, lat, number, unit, tradingAmount, buyerDep, saleDep, selectedPriceInfo, addl)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String res) {
                        mView.stopLoading();
                        mView.updateContractContentSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
