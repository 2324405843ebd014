/*
 * Defines the success callbacks for the service and purchase group-member requests. Each delivers
 * the member list, and loading and error reporting come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MembersBean;

import java.util.List;

public interface CheckGroupListView extends BaseView {


    /**
     * 获取订单组团
     */
    void getGroupMemberServiceSuc(List<MembersBean> getBean);

    /**
     * 获取采购组团
     */
    void getGroupMemberPurchaseSuc(List<MembersBean> getBean);
}
