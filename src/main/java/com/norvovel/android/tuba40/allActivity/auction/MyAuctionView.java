/*
 * Callback through which the presenter gives the activity a loaded page of auctions.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyAuctionListBean;

public interface MyAuctionView extends BaseView {
    void getMyAuctionListSuc(MyAuctionListBean bean);
}
