package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.AuctionBuyBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CutBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.MatBidBean;

/**
 * 选择申诉订单：三类可申诉订单的查询结果
 */
public interface ComplaintChildView extends BaseView {

    /**
     * 生产投标
     */
    void getProductionBidsOrderSuccess(CutBidBean cutBidBean);

    /**
     * 农资投标
     */
    void getAgriculturalTendersOrderSuccess(MatBidBean matBidBean);

    /**
     * 农产品竞拍
     */
    void getProductBiddersOrderSuccess(AuctionBuyBean auctionBuyBean);
}
