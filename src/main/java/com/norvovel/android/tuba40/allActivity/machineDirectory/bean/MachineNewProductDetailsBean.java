/*
 * Carries everything the public detail view of one new machine product reads. That covers text
 * fields for category, brand, model, features, view count, price with its unit, company,
 * production date and explanation, plus the publishing member and the list of media items. It has
 * no logic: each field is reached by a plain getter and setter pair, and the two nested types hold
 * the member's contact data and one media entry each.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * Public detail of a new machine product.
 */
public class MachineNewProductDetailsBean {

    private String category;
    private String brand;
    private String model;
    private String feature;
    /**
     * The view count is kept as text, so any arithmetic or comparison on it needs parsing first.
     */
    private String viewNum;
    /**
     * Price and priceUnit are separate strings with no link enforced between them, so either may
     * be set without the other.
     */
    private String price;
    private String priceUnit;
    private String company;
    private String produceDate;
    private String expln;
    private MemberBean member;
    /**
     * Each entry is a type string plus a url; nothing here checks or restricts the type text, so
     * readers must handle any value.
     */
    private List<MediaBean> mds;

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

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<MediaBean> getMds() {
        return mds;
    }

    public void setMds(List<MediaBean> mds) {
        this.mds = mds;
    }

    /**
     * Has the same four fields as the member type nested in MyCollectionBean but is a separate
     * type, so the two are not interchangeable.
     */
    public static class MemberBean {

        private String id;
        private String name;
        private String mobile;
        private String headUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }

    public static class MediaBean {

        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
