/*
 * Holds the figures shown when a payment is applied for, as plain fields with getters and setters
 * and no checks or derived values. The outer class keeps the running amounts and the status. Its
 * two nested static classes describe one priced line of work and one reason that can be picked,
 * and a main line and a list of extra lines hang off the outer object. Nothing here works out one
 * amount from another, so whoever fills the object must keep the total, paid and unpaid amounts
 * consistent.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * Amounts of a group-purchase job for a payment application: what was worked, what is paid and what
 * remains, and the reasons that can be given.
 */
public class PayOffFormerBean {

    /**
     * Payment number; 1 for a single payment.
     */
    private int number;
    /**
     * The three amounts are doubles, so each reads 0.0 until set rather than null, and a 0.0
     * cannot be told apart from a value that was never given.
     */
    private double totalAmount;
    private double payedAmount;
    private double unPaidAmount;
    /**
     * Unlike the doubles above, this amount is kept as text: it stays null until set and must be
     * parsed before any arithmetic.
     */
    private String thisPayAmount;
    /**
     * REJECT when the last application was refused.
     */
    private String status;
    private String rejectReason;
    /**
     * payDescCode and payDescExpln are free strings, and nothing here checks that the code matches
     * one of the codes in payDescOptions.
     */
    private String payDescCode;
    private String payDescExpln;
    private PriceBean mainPrice;
    private List<PriceBean> extraPrices;
    private List<PayDecOption> payDescOptions;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public double getUnPaidAmount() {
        return unPaidAmount;
    }

    public void setUnPaidAmount(double unPaidAmount) {
        this.unPaidAmount = unPaidAmount;
    }

    public String getThisPayAmount() {
        return thisPayAmount;
    }

    public void setThisPayAmount(String thisPayAmount) {
        this.thisPayAmount = thisPayAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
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

    public PriceBean getMainPrice() {
        return mainPrice;
    }

    public void setMainPrice(PriceBean mainPrice) {
        this.mainPrice = mainPrice;
    }

    /**
     * Returns the list it holds, not a copy, so edits made through the returned list change this
     * object.
     */
    public List<PriceBean> getExtraPrices() {
        return extraPrices;
    }

    public void setExtraPrices(List<PriceBean> extraPrices) {
        this.extraPrices = extraPrices;
    }

    public List<PayDecOption> getPayDescOptions() {
        return payDescOptions;
    }

    public void setPayDescOptions(List<PayDecOption> payDescOptions) {
        this.payDescOptions = payDescOptions;
    }

    /**
     * One priced line where price and amount are doubles but quantity is text; amount is stored as
     * given rather than computed from price and quantity.
     */
    public static class PriceBean {

        private String priceCode;
        private double price;
        private String priceUnit;
        private String quantity;
        private double amount;

        public String getPriceCode() {
            return priceCode;
        }

        public void setPriceCode(String priceCode) {
            this.priceCode = priceCode;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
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

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    public static class PayDecOption {

        private String code;
        private String label;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
