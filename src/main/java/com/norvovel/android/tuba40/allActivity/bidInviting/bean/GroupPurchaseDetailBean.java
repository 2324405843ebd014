/*
 * Carries the full record of one group purchase: identifiers, status, service and crop, prices,
 * quantities, time strings, deposit data, a seller, media, and lists of pictures, price tiers,
 * extra prices and districts. The outer class and every nested type implement Serializable, so the
 * whole object graph of one instance can be written as a unit; a nested type that did not would
 * make serialization fail with NotSerializableException. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding, removing or retyping a field changes it.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Full detail of one group purchase. It is passed between screens as a Serializable extra.
 */
public class GroupPurchaseDetailBean implements Serializable {

    /**
     * id, code and gpid are three separate identifiers; nothing here derives one from another, so
     * each must be set on its own.
     */
    private String id;
    private String code;
    private String gpid;
    /**
     * status is plain text, and any value is accepted; String comparisons against it are
     * case-sensitive.
     */
    private String status;
    /**
     * "true" or "false".
     */
    private String joined;
    /**
     * serviceType exists on this detail type but not on the list row type, so a list row cannot
     * supply it.
     */
    private String serviceType;
    private String serviceItem;
    private String crop;
    private String districtStr;
    /**
     * lowPrice and oldPrice are Strings at this level, while price and oldPrice inside Prices are
     * doubles. Moving a value between them needs conversion, and a null String here has no numeric
     * default.
     */
    private String lowPrice;
    private String oldPrice;
    /**
     * These quantities are primitive doubles, so Java serialization writes them as values and an
     * unset one reads back as 0.0; a record with joinQty 30.0 and targetQty 0.0 gives Infinity for
     * joinQty / targetQty.
     */
    private double startingQty;
    private double targetQty;
    private double joinQty;
    /**
     * joinMems is an int that defaults to 0.
     */
    private int joinMems;
    private String dateFrom;
    private String dateTo;
    /**
     * expire, sysTime, createTime and payTime are all unparsed Strings; comparing any two of them
     * requires parsing, which this class never does.
     */
    private String expire;
    private String sysTime;
    private String createTime;
    private String viewNum;
    private String remain;
    /**
     * expln holds text, while explnAudio below holds a separate media URL; either may be null
     * independently of the other.
     */
    private String expln;
    private String ruleId;
    /**
     * deposit and dpstBase are doubles that default to 0.0, so a record without deposit data looks
     * the same as one with a zero deposit; dpstStatus is text and may be null.
     */
    private double deposit;
    private double dpstBase;
    private String dpstStatus;
    private String payTime;
    /**
     * explnAudio is a single MediaBean and pics is a list of PictureBean; both nested types have
     * the same single url field but are distinct classes, so values must be copied between them
     * rather than assigned.
     */
    private MediaBean explnAudio;
    /**
     * This is the Serializable SellerBean nested here, which has accid and realName beyond the
     * list row's seller; the two same-named types are not assignable to each other.
     */
    private SellerBean seller;
    /**
     * The four lists start null, not empty, and are returned without copying. Because the field
     * type is the List interface, serialization succeeds only if the concrete list object, such as
     * an ArrayList, is itself Serializable.
     */
    private List<PictureBean> pics;
    private List<Prices> mainPrices;
    private List<ExtrPrices> extraPrices;
    private List<DistrictsBean> districts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getDpstBase() {
        return dpstBase;
    }

    public void setDpstBase(double dpstBase) {
        this.dpstBase = dpstBase;
    }

    public String getDpstStatus() {
        return dpstStatus;
    }

    public void setDpstStatus(String dpstStatus) {
        this.dpstStatus = dpstStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public MediaBean getExplnAudio() {
        return explnAudio;
    }

    public void setExplnAudio(MediaBean explnAudio) {
        this.explnAudio = explnAudio;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    public List<PictureBean> getPics() {
        return pics;
    }

    public void setPics(List<PictureBean> pics) {
        this.pics = pics;
    }

    public List<Prices> getMainPrices() {
        return mainPrices;
    }

    public void setMainPrices(List<Prices> mainPrices) {
        this.mainPrices = mainPrices;
    }

    public List<ExtrPrices> getExtraPrices() {
        return extraPrices;
    }

    public void setExtraPrices(List<ExtrPrices> extraPrices) {
        this.extraPrices = extraPrices;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsBean> districts) {
        this.districts = districts;
    }

    /**
     * Every field here is a String, including isStation, so a flag test compares text and must
     * allow null.
     */
    public static class SellerBean implements Serializable {

        private String id;
        private String accid;
        private String headUrl;
        private String nickname;
        private String realName;
        private String mobile;
        private String isStation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getIsStation() {
            return isStation;
        }

        public void setIsStation(String isStation) {
            this.isStation = isStation;
        }
    }

    /**
     * Holds only a url, which stays null when no media was set.
     */
    public static class MediaBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class PictureBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One main price tier; priceCode is ONCE, TWOTIMES or THREETIMES.
     */
    public static class Prices implements Serializable {

        /**
         * priceCode is compared as given text. priceDesc and settleDesc are display strings, and
         * settleType is a separate code whose values this class does not restrict.
         */
        private String priceCode;
        private String priceDesc;
        /**
         * price and oldPrice are doubles, unlike the String prices on the outer class and on
         * ExtrPrices, so an unset value reads 0.0; a tier with price 80.0 and oldPrice 0.0 cannot
         * show whether an old price was ever given.
         */
        private double price;
        private double oldPrice;
        private String priceUnit;
        private String settleType;
        private String settleDesc;

        public String getPriceCode() {
            return priceCode;
        }

        public void setPriceCode(String priceCode) {
            this.priceCode = priceCode;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public String getSettleDesc() {
            return settleDesc;
        }

        public void setSettleDesc(String settleDesc) {
            this.settleDesc = settleDesc;
        }
    }

    /**
     * In this extra price entry, price is a String, not a double as in Prices, so it must be
     * parsed before it can be summed with a main tier, and it may be null.
     */
    public static class ExtrPrices implements Serializable {

        private String price;
        private String priceUnit;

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
    }

    /**
     * One district split into aid plus province, city, area and town texts; the parts are stored
     * independently, and nothing checks that they belong together.
     */
    public static class DistrictsBean implements Serializable {

        private String aid;
        private String province;
        private String city;
        private String area;
        private String town;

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
}
