package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.QueryQuotePriceBean;

import io.reactivex.disposables.Disposable;

public class SelectQuotePricePresenter extends BasePresenter<SelectQuotePriceView, SelectQuotePriceModel> {
    public SelectQuotePricePresenter(SelectQuotePriceView mView) {
        setVM(mView, new SelectQuotePriceModel());
    }

    /**
     * Loads the price rows and deposit ratios for one quote. The dialog opens on subscribe and
     * closes on either result.
     */
    public void queryQuotePriceList(String quoteId) {
        mModel.queryQuotePriceList(quoteId).subscribe(new CommonObserver<QueryQuotePriceBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Subscriptions are kept in mRxManage so they can be disposed together with the
                // presenter.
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
     * Arguments are forwarded in this exact order. The activity passes null for every field it
     * does not change, so reordering parameters silently shifts values between fields.
     */
    public void updateContractContent(String id, String operator, String extansion1, String extansion2, String extansion3,
                                      String priceUnit, String isEmend, String no, String perWeight, String priceMethod,
                                      String extansion4, String prepayScale, String bankDeposit, String number,
                                      String unit, String tradingAmount, String buyerDep, String saleDep,
                                      String bidIds, String stdfuDate) {
        mModel.updateContractContent(id, operator, extansion1, extansion2, extansion3, priceUnit, isEmend, no, perWeight,
                priceMethod, extansion4, prepayScale, bankDeposit, number, unit, tradingAmount, buyerDep, saleDep, bidIds, stdfuDate)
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
