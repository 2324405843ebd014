/*
 * Callback contract that the auction details presenter drives. Each method receives the outcome of
 * one request after the presenter has stopped the loading indicator, while the loading and error
 * display methods come from BaseView.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailFrgBean;

/**
 * Four callbacks get the raw result string, auctionPriceRecordSuc gets the parsed bean, and
 * addEvaluationSuc gets nothing, so an implementer cannot read the evaluation response through
 * this interface.
 */
public interface AuctionDetailsView extends BaseView {
    //======================================================================Start拍卖详情====================================================================================//
    void  auctionPriceRecordSuc(AuctionDetailFrgBean data);
    //======================================================================Start同意交易====================================================================================//
    void  auctionAgreedSuc(String data);
    //======================================================================Start竞卖成交====================================================================================//
    void  auctionClinchSuc(String data);
    //======================================================================Start竞卖撤单====================================================================================//
    void  auctionDeleteSuc(String data);
    //======================================================================Start添加评价====================================================================================//
    void  addEvaluationSuc();
    //======================================================================Start投标撤销====================================================================================
    void  getBidCancelSuc(String  data);



}
