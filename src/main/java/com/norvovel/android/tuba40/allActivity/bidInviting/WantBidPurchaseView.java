/*
 * Declares the success callbacks the purchase bid presenter calls; loading and error display come
 * from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;

public interface WantBidPurchaseView extends BaseView {

    /**
     * 采购端填写出价
     */
    void addPurchaseBidSuc(String srting);

    /**
     * 采购端修改竞价
     */
    void updateMatBidPriceSuc();
}
