package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;

import java.util.List;

/**
 * Callbacks for AuctionPresenter; each is called only on success, and failures come through
 * showErrorTip.
 */
public interface AuctionView extends BaseView {
    /**拍卖品名称集合获取
     * @param response
     */
    void getAuctionGoodNameSuc(List<String> response);

    /**前面单位集合筛选数据获取
     * @param response
     */
    void getUnitSuc(List<String> response);

    /**拍卖接口数据获取
     * @param response
     */
    void getAuctionSuc(NullBean response);

    /**拍卖修改接口数据获取
     * @param response
     */
    void getAuctionUpdataSuc(NullBean response);

}
