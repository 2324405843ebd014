/*
 * Holds one page of group purchases seen from the member's side. Each row pairs a GroupBean, the
 * purchase offer with its seller, and a Project, the member's participation with its buyer. Seller
 * and buyer are both MemberBean, so one view can show either party. All quantities, prices and
 * times are kept as strings, so callers must parse them before arithmetic or date logic. The
 * classes only store values through getters and setters.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * A page of group purchases the member runs or joined, each with the member's participation.
 */
public class HasGroupPurchaseBean {

    /**
     * rows starts null, not empty, so a caller iterating a page must check for null.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The row id is separate from both the group's gid and the participation's id, so three
     * identifiers may appear for one row.
     */
    public static class RowsBean {

        private String id;
        /**
         * group and project are independent objects; either may be null until set.
         */
        private GroupBean group;
        private Project project;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public Project getProject() {
            return project;
        }

        public void setProject(Project project) {
            this.project = project;
        }

        /**
         * Describes the offer: what is served, on which crop, for how much and where.
         */
        public static class GroupBean {

            private String gid;
            private String status;
            private String serviceItem;
            private String crop;
            /**
             * targetQty and lowPrice are strings, and lowPrice is only meaningful together with
             * priceUnit, for example a price per acre versus per item.
             */
            private String targetQty;
            private String lowPrice;
            private String priceUnit;
            private String districtStr;
            /**
             * dateFrom and createTime are stored as text with no parsing or format check here.
             */
            private String dateFrom;
            private String createTime;
            /**
             * pics holds image addresses as plain strings and starts null.
             */
            private List<String> pics;
            /**
             * Uses the same MemberBean type as Project.buyer.
             */
            private MemberBean seller;

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getLowPrice() {
                return lowPrice;
            }

            public void setLowPrice(String lowPrice) {
                this.lowPrice = lowPrice;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getDistrictStr() {
                return districtStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }

            public String getDateFrom() {
                return dateFrom;
            }

            public void setDateFrom(String dateFrom) {
                this.dateFrom = dateFrom;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public MemberBean getSeller() {
                return seller;
            }

            public void setSeller(MemberBean seller) {
                this.seller = seller;
            }
        }

        /**
         * One participation in the group purchase.
         */
        public static class Project {

            private String id;
            private String status;
            /**
             * status and recordStatus are two separate string states; neither is derived from the
             * other here.
             */
            private String recordStatus;
            /**
             * ONLINE or offline.
             */
            private String payType;
            /**
             * joinQty is the quantity joined and is read together with qtyUnit; both are strings.
             */
            private String joinQty;
            private String qtyUnit;
            private String addr;
            /**
             * dateTime and finishDate are plain strings, compared or shown only after the caller
             * parses them.
             */
            private String dateTime;
            private String finishDate;
            /**
             * The buyer shares the MemberBean type with GroupBean.seller.
             */
            private MemberBean buyer;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getFinishDate() {
                return finishDate;
            }

            public void setFinishDate(String finishDate) {
                this.finishDate = finishDate;
            }

            public MemberBean getBuyer() {
                return buyer;
            }

            public void setBuyer(MemberBean buyer) {
                this.buyer = buyer;
            }
        }

        /**
         * One party's avatar address, real name and phone number. Both seller and buyer use it,
         * and each field starts null.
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
}
