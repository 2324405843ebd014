/*
 * The presenter calls back into the screen through this interface: once with the parsed buy
 * detail, or with each action's string result. Loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionBuysBean;

public interface AuctionConfirmationView extends BaseView {


    //买家详情
    void getBuyDetailSucc(AuctionBuysBean list);

    //卖家出价
    void auctionAgreedSuc(String errCode);

    //买家交易成功
    void auctionClinchSuc(String errCode);

    //买家删除
    void auctionDeleteSuc(String errCode);

    //取消竞价
    void getBidCancelSuc(String errCode);
}
