/*
 * Wraps one page of participation rows. Each row holds ids, two status strings, service, crop,
 * three quantities, a unit, finish date, address, a buyer and a seller. Buyer and seller share the
 * one nested MemberBean type, so the same fields describe either party. All row values are Strings
 * and unset ones stay null. The page list is stored and returned without copying.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * A page of group-purchase participations waiting for an action (pay, receive, comment).
 */
public class GroupWaitForOperateBean {

    /**
     * Null until set, so a loop over getRows must guard against null as well as against an empty
     * page.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        private String recordId;
        private String status;
        private String recordStatus;
        private String serviceItem;
        private String crop;
        /**
         * targetQty, joinQty and factQty are all Strings, so comparing them needs parsing; as
         * text, "100" sorts before "95.5" because '1' precedes '9', the reverse of their numeric
         * order.
         */
        private String targetQty;
        private String joinQty;
        private String factQty;
        /**
         * One qtyUnit is stored for the row; the three quantities carry no units of their own.
         */
        private String qtyUnit;
        private String finishDate;
        private String addr;
        /**
         * buyer and seller are both MemberBean, so code written for one applies to the other;
         * either may be null independently.
         */
        private MemberBean buyer;
        private MemberBean seller;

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

        public String getServiceItem() {
            return serviceItem;
        }

        public void setServiceItem(String serviceItem) {
            this.serviceItem = serviceItem;
        }

        public String getCrop() {
            return crop;
        }

        public void setCrop(String crop) {
            this.crop = crop;
        }

        public String getTargetQty() {
            return targetQty;
        }

        public void setTargetQty(String targetQty) {
            this.targetQty = targetQty;
        }

        public String getJoinQty() {
            return joinQty;
        }

        public void setJoinQty(String joinQty) {
            this.joinQty = joinQty;
        }

        public String getFactQty() {
            return factQty;
        }

        public void setFactQty(String factQty) {
            this.factQty = factQty;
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

        public MemberBean getBuyer() {
            return buyer;
        }

        public void setBuyer(MemberBean buyer) {
            this.buyer = buyer;
        }

        public MemberBean getSeller() {
            return seller;
        }

        public void setSeller(MemberBean seller) {
            this.seller = seller;
        }
    }

    /**
     * Holds only a head image URL, real name and mobile, all Strings that may be null.
     */
    public static class MemberBean {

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
