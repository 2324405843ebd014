/*
 * Declares the callbacks GroupPurchasePresenter uses to return results: each presenter request
 * calls exactly one success method here after stopLoading, while the loading and error display it
 * also calls come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;

import java.util.List;

/**
 * 团购View
 */
public interface GroupPurchaseView extends BaseView {

    void addGroupPurchaseSuc(List<GroupPurchase> purchaseBeans);

    void getGroupPurchaseSucecess(GroupPurchaseBean purchaseBean);

    void getServerGroupPurchaseSucecess(HasGroupPurchaseBean purchaseBean);

    void getFarmerGroupPurchaseSucecess(HasGroupPurchaseBean purchaseBean);

    /**
     * Both getGroupDetail and getServiceGroupDetail deliver here, so the call alone does not tell
     * the view which request produced it.
     */
    void getGroupPurchaseDetailSuccess(GroupPurchaseDetailBean detailBean);

    void cancelGroupPurchaseSuccess();

    void deleteGroupPurchaseSuccess();

    void becomeGroupOrCancelSuccess();

    void getPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean partInGroupPurchaseBean);

    void getModifyPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean partInGroupPurchaseBean);

    /**
     * Receives the same List<GroupPurchase> type as addGroupPurchaseSuc, but only after a join
     * request.
     */
    void partInGroupPurchaseInfoSuccess(List<GroupPurchase> partInGroupPurchaseBean);

    /**
     * Fired by the field-by-field modifyGroupPurchase overload; modifyGroupPurchaseSucess below
     * comes from the multipart one.
     */
    void modifyGroupPurchaseInfoSuccess();

    void modifyGroupPurchaseSucess();

    void getGroupPurchasePartInSucecess(GroupPurchaseMembers purchaseBean);

    void getGroupPurchasePriceSucecess(GroupPurchaseExtraBean purchaseBean);

    void getWaitForOperationNumSucecess(WaitOperationBean purchaseBean);

    void guanlianTuBaStionSuccess();

    void updateServiceBidInvitingSuc();
}
