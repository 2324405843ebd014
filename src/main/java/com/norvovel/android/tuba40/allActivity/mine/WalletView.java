package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;

/**
 * 钱包V层: wallet, payout accounts, recharge and withdraw results.
 */
public interface WalletView extends BaseView {

    /**
     * The wallet of the member: balance and bound accounts.
     */
    void getWalletSuccess(WalletBean bean);

    /**
     * The payout account was bound.
     */
    void addWalletAccoutSuccess();

    /**
     * The payout account was unbound.
     */
    void deleteWalletAccoutSuccess();

    /**
     * The recharge order to hand to Alipay (payStr) or WeChat (signed fields).
     */
    void rechargeSuccess(RequestPayBean bean);

    /**
     * A payment order for an order payment.
     */
    void requestPaySuc(RequestPayBean bean);

    /**
     * The withdraw request was accepted.
     */
    void withdrawSuccess();
}
