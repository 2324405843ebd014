/*
 * Holds one page of group purchases as a list of rows. Each row carries the group's service, crop,
 * district text, prices, quantities, dates and counters, plus a nested seller. getRows and setRows
 * pass the same List reference in and out without copying, so adding to the returned list changes
 * the bean. Nothing here validates or converts values: unset references stay null and unset
 * numbers stay 0 or 0.0.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * A page of group purchases offered by service providers.
 */
public class GroupPurchaseBean {

    /**
     * Stays null until setRows is called, so a loop over the page must treat null and an empty
     * list alike as having no rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * This RowsBean is a different type from the RowsBean nested in the other page beans of this
     * package; the simple name repeats, so the import or qualified name decides which one is
     * meant.
     */
    public static class RowsBean {

        /**
         * status and joined are Strings, so tests must compare text exactly; "true".equals(joined)
         * also treats a null joined as not joined.
         */
        private String id;
        /**
         * gpid is a second identifier stored beside id; nothing in this class links the two, so
         * one cannot stand in for the other.
         */
        private String gpid;
        /**
         * PUBED, SUCC or EXPIRED.
         */
        private String status;
        /**
         * "true" or "false".
         */
        private String joined;
        private String serviceItem;
        private String crop;
        private String districtStr;
        /**
         * priceUnit, lowPrice and oldPrice are Strings while the quantities below are doubles, so
         * a price must be parsed before any arithmetic, and a missing price is null rather than 0.
         */
        private String priceUnit;
        private String lowPrice;
        private String oldPrice;
        /**
         * These quantities are primitive doubles, so an absent value reads 0.0 and looks the same
         * as a real zero; a row whose targetQty was never set gives Infinity or NaN for joinQty /
         * targetQty instead of throwing.
         */
        private double startingQty;
        private double targetQty;
        private double joinQty;
        private int joinMems;
        /**
         * dateFrom and dateTo are unparsed Strings with no format enforced here, so ordering or
         * comparing them needs parsing first.
         */
        private String dateFrom;
        private String dateTo;
        /**
         * viewNum and remain are Strings, unlike joinMems, so a missing value is null rather than
         * zero.
         */
        private String viewNum;
        private String remain;
        private SellerBean seller;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGpid() {
            return gpid;
        }

        public void setGpid(String gpid) {
            this.gpid = gpid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getJoined() {
            return joined;
        }

        public void setJoined(String joined) {
            this.joined = joined;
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

        public String getDistrictStr() {
            return districtStr;
        }

        public void setDistrictStr(String districtStr) {
            this.districtStr = districtStr;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public double getStartingQty() {
            return startingQty;
        }

        public void setStartingQty(double startingQty) {
            this.startingQty = startingQty;
        }

        public double getTargetQty() {
            return targetQty;
        }

        public void setTargetQty(double targetQty) {
            this.targetQty = targetQty;
        }

        public double getJoinQty() {
            return joinQty;
        }

        public void setJoinQty(double joinQty) {
            this.joinQty = joinQty;
        }

        public int getJoinMems() {
            return joinMems;
        }

        public void setJoinMems(int joinMems) {
            this.joinMems = joinMems;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public void setSeller(SellerBean seller) {
            this.seller = seller;
        }
    }

    /**
     * This seller summary is a separate type from the SellerBean in GroupPurchaseDetailBean. That
     * one adds accid and realName and is Serializable, and neither type can be assigned to the
     * other.
     */
    public static class SellerBean {

        private String id;
        private String nickname;
        private String headUrl;
        private String mobile;
        /**
         * isStation is a String, not a boolean, so a flag test compares text and must allow null.
         */
        private String isStation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIsStation() {
            return isStation;
        }

        public void setIsStation(String isStation) {
            this.isStation = isStation;
        }
    }
}
