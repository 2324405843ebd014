/*
 * Collects the service data, quantities, buyer deposit figures, one selected price, the price
 * lists, districts and addresses used when joining or changing a participation. Each nested type
 * implements Serializable, so a single MainPrices, Districts or Addrs can be serialized on its
 * own; the outer class does not implement it. Numbers are primitive doubles that default to 0.0,
 * and references and lists stay null until set.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What a farmer needs to join (or change a participation in) a group purchase: the group's prices,
 * districts and, when modifying, the participation already made.
 */
public class PartInGroupPurchaseBean {

    private String serviceItem;
    private String crop;
    /**
     * dateFrom and finishDate are unparsed Strings; no order between them is checked.
     */
    private String dateFrom;
    private String finishDate;
    /**
     * ONLINE or offline.
     */
    private String payType;
    /**
     * These quantities are primitive doubles, so an unset joinQty reads 0.0, the same as a real
     * zero.
     */
    private double startingQty;
    private double targetQty;
    private double joinQty;
    /**
     * buyerDeposit and buyerDpstBase are both doubles that default to 0.0; nothing here computes
     * one from the other.
     */
    private double buyerDeposit;
    private double buyerDpstBase;
    /**
     * price is one MainPrices held apart from the mainPrices list. The class does not check that
     * it matches any entry of that list, so finding its tier needs an identity or id comparison.
     */
    private MainPrices price;
    private List<MainPrices> mainPrices;
    /**
     * Here ExtraPrices holds only a String price with no unit, unlike the detail bean's
     * ExtrPrices, which also holds priceUnit.
     */
    private List<ExtraPrices> extraPrices;
    /**
     * districts and addrs both carry an aid field, but no code here links an address to a
     * district; either list may be null, and their lengths may differ.
     */
    private List<Districts> districts;
    private List<Addrs> addrs;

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

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public double getBuyerDeposit() {
        return buyerDeposit;
    }

    public void setBuyerDeposit(double buyerDeposit) {
        this.buyerDeposit = buyerDeposit;
    }

    public double getBuyerDpstBase() {
        return buyerDpstBase;
    }

    public void setBuyerDpstBase(double buyerDpstBase) {
        this.buyerDpstBase = buyerDpstBase;
    }

    public MainPrices getPrice() {
        return price;
    }

    public void setPrice(MainPrices price) {
        this.price = price;
    }

    public List<MainPrices> getMainPrices() {
        return mainPrices;
    }

    public void setMainPrices(List<MainPrices> mainPrices) {
        this.mainPrices = mainPrices;
    }

    public List<ExtraPrices> getExtraPrices() {
        return extraPrices;
    }

    public void setExtraPrices(List<ExtraPrices> extraPrices) {
        this.extraPrices = extraPrices;
    }

    public List<Districts> getDistricts() {
        return districts;
    }

    public void setDistricts(List<Districts> districts) {
        this.districts = districts;
    }

    public List<Addrs> getAddrs() {
        return addrs;
    }

    public void setAddrs(List<Addrs> addrs) {
        this.addrs = addrs;
    }

    public static class MainPrices implements Serializable {

        private String id;
        /**
         * price is a double while priceUnit, priceDesc and settleDesc are display Strings; an
         * unset price reads 0.0.
         */
        private double price;
        private String priceUnit;
        private String priceDesc;
        private String settleDesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getSettleDesc() {
            return settleDesc;
        }

        public void setSettleDesc(String settleDesc) {
            this.settleDesc = settleDesc;
        }
    }

    public static class ExtraPrices implements Serializable {

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public static class Districts implements Serializable {

        /**
         * Unlike the detail bean's district type, this one has an id beside aid; both are Strings
         * and either may be null.
         */
        private String id;
        private String aid;
        private String province;
        private String city;
        private String area;
        private String town;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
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
    }

    public static class Addrs implements Serializable {

        /**
         * An address is stored as aid, village and a free-text supplement, each a String that may
         * be null.
         */
        private String id;
        private String aid;
        private String village;
        private String supplement;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }
    }
}
