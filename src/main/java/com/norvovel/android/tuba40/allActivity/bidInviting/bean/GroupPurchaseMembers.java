/*
 * Wraps one page of participation rows. Each row holds ids, two status strings, pay type, joined
 * quantity with its unit, finish date, address and a nested buyer. Every row value is a String, so
 * quantities and dates need parsing before use, and unset fields stay null. The rows list is
 * handed in and out as the same reference.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * A page of the farmers who joined a group purchase.
 */
public class GroupPurchaseMembers {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * id and recordId are kept side by side, as are status and recordStatus; the class does
         * not define how each pair relates, so they cannot be swapped.
         */
        private String id;
        private String recordId;
        private String status;
        private String recordStatus;
        /**
         * ONLINE or offline.
         */
        private String payType;
        /**
         * joinQty is a String here, unlike the double joinQty in GroupPurchaseDetailBean, so a
         * value such as "12.5" must be parsed; qtyUnit holds its unit separately.
         */
        private String joinQty;
        private String qtyUnit;
        private String finishDate;
        private String addr;
        private BuyerBean buyer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getJoinQty() {
            return joinQty;
        }

        public void setJoinQty(String joinQty) {
            this.joinQty = joinQty;
        }

        public String getQtyUnit() {
            return qtyUnit;
        }

        public void setQtyUnit(String qtyUnit) {
            this.qtyUnit = qtyUnit;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public BuyerBean getBuyer() {
            return buyer;
        }

        public void setBuyer(BuyerBean buyer) {
            this.buyer = buyer;
        }
    }

    /**
     * BuyerBean has the same three fields as MemberBean in GroupWaitForOperateBean but is a
     * separate type, so values must be copied field by field between them.
     */
    public static class BuyerBean {

        private String headUrl;
        private String realName;
        private String mobile;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
