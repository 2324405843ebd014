/*
 * Holds one appeal together with the data of the business it concerns, all as plain fields with
 * getters and setters. bizInfo groups three independent parts: a contract, a list of addresses,
 * and an auction with a list of url entries. Nothing in these classes ties bizType to which part
 * is filled. Every part is a separate reference that may be null, so readers choose by bizType and
 * still check for null. Amounts, quantities, prices and dates are all strings, so any arithmetic
 * or date handling happens in the code that reads them.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * One of the member's appeals: the business it is about (bizType CUT_BID, MAT_BID or an auction)
 * with that business's info, the appeal's category, reason, explanation, amount and status (REQING,
 * REFED, AGREEED, CANCELED, INVALID).
 */
public class QueryAppealRowsBean {

    /**
     * The appeal's id is kept as text.
     */
    private String id;
    /**
     * Any string is accepted here; there is no enum or check, so an unexpected value is stored as
     * is and only the reading code decides what to do with it.
     */
    private String bizType;
    private String category;
    private String reason;
    private String expln;
    /**
     * The amount is text, so "120.00" stays "120.00"; any sum or comparison requires the caller to
     * parse it first.
     */
    private String amount;
    /**
     * The status is compared as text by whoever reads it; nothing here limits it to a fixed set of
     * values.
     */
    private String status;
    private BizInfoBean bizInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BizInfoBean getBizInfo() {
        return bizInfo;
    }

    public void setBizInfo(BizInfoBean bizInfo) {
        this.bizInfo = bizInfo;
    }

    /**
     * The business the appeal is about: the contract and addresses of a bid, or the auction.
     */
    public static class BizInfoBean {

        /**
         * The contract and address list describe a bid, and aucSell describes an auction. The
         * three fields are independent and each may be null.
         */
        private ContrBean contr;
        /**
         * Each entry wraps a single address string, rather than the list holding the strings
         * directly.
         */
        private List<AddrsBean> addrs;
        private AucSellBean aucSell;

        public ContrBean getContr() {
            return contr;
        }

        public void setContr(ContrBean contr) {
            this.contr = contr;
        }

        public List<AddrsBean> getAddrs() {
            return addrs;
        }

        public void setAddrs(List<AddrsBean> addrs) {
            this.addrs = addrs;
        }

        public AucSellBean getAucSell() {
            return aucSell;
        }

        public void setAucSell(AucSellBean aucSell) {
            this.aucSell = aucSell;
        }
    }

    /**
     * Contract of a service bid (crop, service item, plan dates) or of a farm supply bid (category
     * FERTILIZER or pesticide, name, total quantity, pay mode, delivery dates and address).
     */
    public static class ContrBean {

        /**
         * Fields for both contract kinds live in this one class, and nothing here records which
         * kind a given contract is; that comes from the appeal's bizType or the contract's
         * category.
         */
        private String crop;
        private String serviceItem;
        /**
         * quantity belongs to the service fields and totalQty to the supply fields, but both share
         * the single qtyUnit field.
         */
        private String quantity;
        private String qtyUnit;
        /**
         * The plan and delivery dates are kept as text, with no format checked or parsed.
         */
        private String planDateFrom;
        private String planDateTo;
        private String category;
        private String name;
        private String totalQty;
        private String payMode;
        private String deliverDateFrom;
        private String deliverDateTo;
        private String addr;

        public String getCrop() {
            return crop;
        }

        public void setCrop(String crop) {
            this.crop = crop;
        }

        public String getServiceItem() {
            return serviceItem;
        }

        public void setServiceItem(String serviceItem) {
            this.serviceItem = serviceItem;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getQtyUnit() {
            return qtyUnit;
        }

        public void setQtyUnit(String qtyUnit) {
            this.qtyUnit = qtyUnit;
        }

        public String getPlanDateFrom() {
            return planDateFrom;
        }

        public void setPlanDateFrom(String planDateFrom) {
            this.planDateFrom = planDateFrom;
        }

        public String getPlanDateTo() {
            return planDateTo;
        }

        public void setPlanDateTo(String planDateTo) {
            this.planDateTo = planDateTo;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(String totalQty) {
            this.totalQty = totalQty;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getDeliverDateFrom() {
            return deliverDateFrom;
        }

        public void setDeliverDateFrom(String deliverDateFrom) {
            this.deliverDateFrom = deliverDateFrom;
        }

        public String getDeliverDateTo() {
            return deliverDateTo;
        }

        public void setDeliverDateTo(String deliverDateTo) {
            this.deliverDateTo = deliverDateTo;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }

    /**
     * Wraps one address string; BizInfoBean keeps a list of these.
     */
    public static class AddrsBean {

        private String addr;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }

    /**
     * The auction (sell offer) the appeal is about.
     */
    public static class AucSellBean {

        private String name;
        private String auctionType;
        private String storgeType;
        /**
         * The starting price is text, and its unit is kept separately in priceUnit; quantity is
         * paired with qtyUnit in the same way.
         */
        private String startingPrice;
        private String priceUnit;
        private String quantity;
        private String qtyUnit;
        private String addr;
        /**
         * Each entry holds a single url string; the list may be null or empty.
         */
        private List<NearsBean> nears;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuctionType() {
            return auctionType;
        }

        public void setAuctionType(String auctionType) {
            this.auctionType = auctionType;
        }

        public String getStorgeType() {
            return storgeType;
        }

        public void setStorgeType(String storgeType) {
            this.storgeType = storgeType;
        }

        public String getStartingPrice() {
            return startingPrice;
        }

        public void setStartingPrice(String startingPrice) {
            this.startingPrice = startingPrice;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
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

        public List<NearsBean> getNears() {
            return nears;
        }

        public void setNears(List<NearsBean> nears) {
            this.nears = nears;
        }
    }

    /**
     * Holds the url of one entry in the auction's nears list; nothing here checks the url.
     */
    public static class NearsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
