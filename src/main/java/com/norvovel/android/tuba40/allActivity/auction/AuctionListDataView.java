package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;

import java.util.List;

/**
 * Callbacks for AuctionListDataPresenter; each is called on success only, and errors go through
 * BaseView.showErrorTip.
 */
public interface AuctionListDataView extends BaseView {

    /**拍卖列表接口获取(拍卖列表)
     * @param response
     */
    void getAuctionListSuc(AuctionListBean response);


    /**
     * 拍卖地图列表接口获取(拍卖地图)
     * @param response
     */
    void getAuctionMapSuc(AuctionMapBean response);

    /**拍卖品名称集合获取
     * @param response
     */
    void getAuctionGoodNameSuc(List<String> response);

    /**前面单位集合筛选数据获取
     * @param response
     */
    void getUnitSuc(List<String> response);

    /**拍卖信息详情获取
     * @param response
     */
    void getAuctionDetails(AuctionDetailsBean response);

    /**拍卖信息撤销
     * @param response
     */
    void getAuctionCancel(String response);

    /**拍卖信息删除
     * @param response
     */
    void getAuctionDelete(String response);


    /**
     * Called after the guanlianTuBaStation request succeeds; it carries no response data.
     */
    void guanlianTuBaStionSuccess();
}
