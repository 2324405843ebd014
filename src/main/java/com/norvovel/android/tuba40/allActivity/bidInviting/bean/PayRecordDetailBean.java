/*
 * Carries one stored payment record as plain fields with getters and setters and no logic. Its
 * number types run opposite to PayOffFormerBean: the total, paid and unpaid amounts are text,
 * while the amount of this payment and the amount actually paid are doubles. Values moved between
 * the two beans therefore need parsing or formatting. The nested PriceBean is a separate class
 * from PayOffFormerBean.PriceBean and holds every field as text, so one cannot be assigned to the
 * other.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * One payment record of a group-purchase job.
 */
public class PayRecordDetailBean {

    /**
     * rid and code are two separate identifiers; each is held as given and is null until set.
     */
    private String rid;
    private String code;
    private String status;
    /**
     * 1 for a single payment, more for service-fee instalments.
     */
    private int number;
    /**
     * These three amounts are strings, so an unset one is null, not 0, and a caller must parse it
     * before comparing or adding, for example "120.50" becomes 120.5.
     */
    private String totalAmount;
    private String payedAmount;
    private String unPaidAmount;
    /**
     * thisPayAmount and factPayAmount are doubles that default to 0.0; they are stored side by
     * side, and nothing here keeps them equal.
     */
    private double thisPayAmount;
    private double factPayAmount;
    private String payDescCode;
    private String payDescExpln;
    private String rejectReason;
    /**
     * mainPrice is null until set, so readers must check it before use.
     */
    private PriceBean mainPrice;
    private List<PriceBean> extraPrices;
    /**
     * Held and returned as the same list object, never copied; an unset list is null rather than
     * empty.
     */
    private List<OffsetBean> offsets;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(String payedAmount) {
        this.payedAmount = payedAmount;
    }

    public String getUnPaidAmount() {
        return unPaidAmount;
    }

    public void setUnPaidAmount(String unPaidAmount) {
        this.unPaidAmount = unPaidAmount;
    }

    public double getThisPayAmount() {
        return thisPayAmount;
    }

    public void setThisPayAmount(double thisPayAmount) {
        this.thisPayAmount = thisPayAmount;
    }

    public double getFactPayAmount() {
        return factPayAmount;
    }

    public void setFactPayAmount(double factPayAmount) {
        this.factPayAmount = factPayAmount;
    }

    public String getPayDescCode() {
        return payDescCode;
    }

    public void setPayDescCode(String payDescCode) {
        this.payDescCode = payDescCode;
    }

    public String getPayDescExpln() {
        return payDescExpln;
    }

    public void setPayDescExpln(String payDescExpln) {
        this.payDescExpln = payDescExpln;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public PriceBean getMainPrice() {
        return mainPrice;
    }

    public void setMainPrice(PriceBean mainPrice) {
        this.mainPrice = mainPrice;
    }

    public List<PriceBean> getExtraPrices() {
        return extraPrices;
    }

    public void setExtraPrices(List<PriceBean> extraPrices) {
        this.extraPrices = extraPrices;
    }

    public List<OffsetBean> getOffsets() {
        return offsets;
    }

    public void setOffsets(List<OffsetBean> offsets) {
        this.offsets = offsets;
    }

    /**
     * Every field here is text, price and amount included, so no figure is computed from price and
     * quantity.
     */
    public static class PriceBean {

        private String priceCode;
        private String price;
        private String priceUnit;
        private String quantity;
        private String amount;

        public String getPriceCode() {
            return priceCode;
        }

        public void setPriceCode(String priceCode) {
            this.priceCode = priceCode;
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

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * One offset entry that holds only an amount, as text.
     */
    public static class OffsetBean {

        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
