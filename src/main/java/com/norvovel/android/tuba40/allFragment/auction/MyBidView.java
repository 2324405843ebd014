/*
 * Success callbacks that MyBidPresenter calls, one for each kind of request. Loading, stop and
 * error callbacks come from BaseView.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidDetailsBean;

import java.util.List;

public interface MyBidView extends BaseView {
    void myBidDetailsSuc(MyBidDetailsBean bean);
    void myAuctionBuyListSuc(MyBidBean bean);
    void getUnitSuc(List<String> list);
    void getBidCancelSuc(String str);
    void getBidReceiveSuc(String str);
    void auctionDeleteSuc(String str);
}
