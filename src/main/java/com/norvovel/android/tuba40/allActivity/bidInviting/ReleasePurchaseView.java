package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;

import java.util.List;

/**
 * @desc 发布采购
 */
public interface ReleasePurchaseView extends BaseView {
    /**
     * Called with the id and code list the server returns for a new purchase tender.
     */
    void addPurchaseBidInvitingSuc(List<ReleaseResultBean> list);

    void updatePurchaseBidInvitingSuc();

    /**
     * fee is the raw string from the fee request; no loading dialog surrounds that request.
     */
    void getFeeSuc(String fee);
}
