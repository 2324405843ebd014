/*
 * Callbacks the presenter uses to hand a finished add or update bid request back to the dialog.
 */
package com.norvovel.android.tuba40.allFragment.auction.dialog;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;

/**
 * 竞拍弹窗
 */

public interface AuctionWantBiddingView extends BaseView {

    void getAddNewAuction(NullBean entity);

    void getUpdataAuction(NullBean entity);
}
