/*
 * Wraps one page of product rows and carries only the rows list, so no paging position or total is
 * held here. Each row is a flat summary of one product: id, thumbnail url, category, brand, model,
 * publishing status, price, company and creation time, all set and read through plain getters and
 * setters.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * A page of the current member's published new machine products.
 */
public class MachineNewProductBean {

    /**
     * Stays null when no rows were set, so a reader should check it before iterating; an empty
     * page and an absent list are different values.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One product; status is WAIT_PAY, PAY_SUCC, PAY_FAIL, AUDIT_SUCC, AUDIT_FAIL, PUBING, CANCELED
     * or END.
     */
    public static class RowsBean {

        private String id;
        private String thumbUrl;
        private String category;
        private String brand;
        private String model;
        /**
         * Kept as raw status text rather than an enum, so a comparison against the listed values
         * must match their exact spelling and case.
         */
        private String status;
        /**
         * Held as a double, so it defaults to 0.0 when unset and cannot tell a missing price from
         * a zero one.
         */
        private double price;
        private String company;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
