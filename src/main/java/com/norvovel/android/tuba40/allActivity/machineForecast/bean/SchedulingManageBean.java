/*
 * Holds one page of the member's work plans as plain data: rows lists the plans, each with id,
 * category, crop, status, thumbnail, place from province to town, planned date, price mode, price
 * and creation time. Values are stored as text without checks, so unset fields read back as null.
 * The price here is a string, while SchedulingManageDetailBean keeps a plan's price as a double.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * A page of the member's published work plans.
 */
public class SchedulingManageBean {

    /**
     * Plans of this page; null until setRows is called.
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
        private String category;
        /**
         * Address of the plan's thumbnail image.
         */
        private String thumbUrl;
        private String crop;
        /**
         * Plan status as sent; no allowed values are checked here.
         */
        private String status;
        private String province;
        private String city;
        private String area;
        private String town;
        /**
         * Planned date as raw text; no date parsing happens here.
         */
        private String planDate;
        /**
         * PROVIDE when a price is given.
         */
        private String priceMode;
        /**
         * Price as text, to be read together with priceMode; turning it into a number is left to
         * the reader, who must handle null.
         */
        private String price;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getCrop() {
            return crop;
        }

        public void setCrop(String crop) {
            this.crop = crop;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getPlanDate() {
            return planDate;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public String getPriceMode() {
            return priceMode;
        }

        public void setPriceMode(String priceMode) {
            this.priceMode = priceMode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
