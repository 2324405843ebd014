/*
 * Event carrying one string flag that tells subscribers which action finished. The flag is meant
 * to match one of the constants below, each a literal equal to its own name. CommonEvent holds the
 * same constants plus REPORT_AWARD_SUC, yet the two remain separate types.
 */
package com.norvovel.android.tuba40.eventbean;

public class ApplyVillageEvent {

    /**
     * Set once by the constructor; there is no setter.
     */
    private String flag;

    /**
     * The flag is stored as given, null or unknown values included.
     */
    public ApplyVillageEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    //服务供应商投标成功
    public static final String SERVICE_AGREE_BID = "SERVICE_AGREE_BID";
    //服务供应商取消或删除投标成功
    public static final String CANCEL_OR_DELETE_QUOTE = "CANCEL_OR_DELETE_QUOTE";
    //需求方-采购投标成功
    public static final String PURCHASE_SETTLEMENT_SUC = "PURCHASE_SETTLEMENT_SUC";
    //跟Auctions有关界面需要刷新的时候抛出这个事件
    public static final String AUCTION_RELEASE_OR_UPDATE_SUC = "AUCTION_RELEASE_OR_UPDATE_SUC";
    //取证通知发布/修改成功
    public static final String ANNOUNCEMENT_RELEASE_OR_UPDATE_SUC = "ANNOUNCEMENT_RELEASE_OR_UPDATE_SUC";
    //取证通知完成
    public static final String ANNOUNCEMENT_COMPLETE_SUC = "ANNOUNCEMENT_COMPLETE_SUC";
    //争议取证拍照成功
    public static final String FORENSIC_PHOTO_SUC = "FORENSIC_PHOTO_SUC";
    //电子签章申请成功
    public static final String SIGNATURE_SUC = "SIGNATURE_SUC";
    //从管家个人中心回到未接单需求列表或者需求池更新报价的时候需要刷新
    public static final String DEMAND_UPDATE_SUC = "DEMAND_UPDATE_SUC";
    //发布评价成功
    public static final String SUC_PUBLISH_EVALUATE = "SUC_PUBLISH_EVALUATE";
    //合同更新
    public static final String SUC_UPDATE_CONTRACT_CONTENT = "SUC_UPDATE_CONTRACT_CONTENT";
    //合同确认/接收
    public static final String SUC_CHECK_AND_ACCEPT = "SUC_CHECK_AND_ACCEPT";
    //删除投标
    public static final String SUCC_DELETE_SERVICE_BID = "SUCC_DELETE_SERVICE_BID";
    //删除采购投标
    public static final String SUCC_DELETE_PURCHASE_BID = "SUCC_DELETE_PURCHASE_BID";
}
