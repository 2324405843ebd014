/*
 * Holds the full detail of one participation as plain fields with getters and setters and no
 * logic: its group, both parties, extra price lines and payment records. The outer class and each
 * nested class implement Serializable because Java serialization walks every reachable field.
 * Group, seller, buyer and each element of the two lists are written together with the outer
 * object, and any member among them that is not serializable would make the write throw
 * NotSerializableException. The numeric fields mix doubles and text, so code reading them must
 * know which is which before doing arithmetic.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one participation in a group purchase, with its deposits and payment records. It is
 * passed between screens as a Serializable extra.
 */
public class WaitforOperationDetailBean implements Serializable {

    /**
     * id and code are separate identifiers of the participation; each stays null until set.
     */
    private String id;
    private String code;
    private String status;
    /**
     * ruleId is held as a bare id, and no rule object is linked here.
     */
    private String ruleId;
    /**
     * ONLINE or offline.
     */
    private String payType;
    /**
     * finishDate and settleDesc are plain text, and the date is not parsed into a date type here.
     */
    private String finishDate;
    private String settleDesc;
    /**
     * price and joinQty are text while factQty and mainAmount are doubles, so an unset price is
     * null but an unset factQty is 0.0.
     */
    private String price;
    private String joinQty;
    private double factQty;
    private double mainAmount;
    /**
     * The seller deposit is text while the buyer deposit is a double, so the two must be converted
     * to one type before they can be compared or summed.
     */
    private String sellerDeposit;
    /**
     * Each deposit has its own status and pay-time strings, and nothing here checks that a pay
     * time exists when a status is set.
     */
    private String sellerDpstStatus;
    private String sellerDpstPayTime;
    private double buyerDeposit;
    private String buyerDpstStatus;
    private String buyerDpstPayTime;
    /**
     * Group, seller and buyer are held by reference and serialized with this object. Seller and
     * buyer share the MemberBean type, so the same fields describe both parties.
     */
    private Group group;
    private MemberBean seller;
    private MemberBean buyer;
    /**
     * Both lists are returned as the same objects, not copies, and must be serializable list types
     * such as ArrayList for the outer object to serialize.
     */
    private List<ExtraPrice> extraPrices;
    private List<Record> records;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getSettleDesc() {
        return settleDesc;
    }

    public void setSettleDesc(String settleDesc) {
        this.settleDesc = settleDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getJoinQty() {
        return joinQty;
    }

    public void setJoinQty(String joinQty) {
        this.joinQty = joinQty;
    }

    public double getFactQty() {
        return factQty;
    }

    public void setFactQty(double factQty) {
        this.factQty = factQty;
    }

    public double getMainAmount() {
        return mainAmount;
    }

    public void setMainAmount(double mainAmount) {
        this.mainAmount = mainAmount;
    }

    public String getSellerDeposit() {
        return sellerDeposit;
    }

    public void setSellerDeposit(String sellerDeposit) {
        this.sellerDeposit = sellerDeposit;
    }

    public String getSellerDpstStatus() {
        return sellerDpstStatus;
    }

    public void setSellerDpstStatus(String sellerDpstStatus) {
        this.sellerDpstStatus = sellerDpstStatus;
    }

    public String getSellerDpstPayTime() {
        return sellerDpstPayTime;
    }

    public void setSellerDpstPayTime(String sellerDpstPayTime) {
        this.sellerDpstPayTime = sellerDpstPayTime;
    }

    public double getBuyerDeposit() {
        return buyerDeposit;
    }

    public void setBuyerDeposit(double buyerDeposit) {
        this.buyerDeposit = buyerDeposit;
    }

    public String getBuyerDpstStatus() {
        return buyerDpstStatus;
    }

    public void setBuyerDpstStatus(String buyerDpstStatus) {
        this.buyerDpstStatus = buyerDpstStatus;
    }

    public String getBuyerDpstPayTime() {
        return buyerDpstPayTime;
    }

    public void setBuyerDpstPayTime(String buyerDpstPayTime) {
        this.buyerDpstPayTime = buyerDpstPayTime;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public MemberBean getSeller() {
        return seller;
    }

    public void setSeller(MemberBean seller) {
        this.seller = seller;
    }

    public MemberBean getBuyer() {
        return buyer;
    }

    public void setBuyer(MemberBean buyer) {
        this.buyer = buyer;
    }

    public List<ExtraPrice> getExtraPrices() {
        return extraPrices;
    }

    public void setExtraPrices(List<ExtraPrice> extraPrices) {
        this.extraPrices = extraPrices;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * Summary of the group purchase the participation belongs to. Every field is text, including
     * the quantity and the lowest price, so none can be used in arithmetic without parsing.
     */
    public static class Group implements Serializable {

        private String gid;
        /**
         * The group has its own status, kept apart from the participation's status above.
         */
        private String status;
        private String serviceItem;
        private String crop;
        private String targetQty;
        private String lowPrice;
        private String priceUnit;
        /**
         * dateFrom stays a string, and no date parsing happens here.
         */
        private String dateFrom;
        private String districtStr;
        /**
         * picUrl is stored as given; nothing here loads or checks it.
         */
        private String picUrl;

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

        public String getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public String getDistrictStr() {
            return districtStr;
        }

        public void setDistrictStr(String districtStr) {
            this.districtStr = districtStr;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * One party of the participation, used for both seller and buyer; all fields are text and null
     * until set.
     */
    public static class MemberBean implements Serializable {

        private String id;
        /**
         * accid is kept apart from id; the two are separate values, and nothing here links them.
         */
        private String accid;
        private String headUrl;
        private String nickname;
        private String realName;
        /**
         * mobile is plain text with no format check.
         */
        private String mobile;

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
    }

    /**
     * One extra price line, with price and quantity as doubles. No line amount is stored, so a
     * caller that wants one must multiply, for example 12.5 times 4 gives 50.0.
     */
    public static class ExtraPrice implements Serializable {

        private double price;
        private double quantity;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * One payment record of the participation.
     */
    public static class Record implements Serializable {

        /**
         * A record's id and code are independent of the participation's own id and code.
         */
        private String id;
        private String code;
        /**
         * number is 0 until set, and amount is a double that reads 0.0 until set.
         */
        private int number;
        private double amount;
        private String status;
        /**
         * descCodedescCode and descExpln are two independent strings, and nothing here checks one
         * against the other.
         */
        private String descCodedescCode;
        private String descExpln;
        private String payTime;
        /**
         * rejectExplan and rejectReason are also two separate strings, each null until set.
         */
        private String rejectExplan;
        private String rejectReason;
        /**
         * payTime and createTime are kept as text and are not parsed here.
         */
        private String createTime;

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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDescCodedescCode() {
            return descCodedescCode;
        }

        public void setDescCodedescCode(String descCodedescCode) {
            this.descCodedescCode = descCodedescCode;
        }

        public String getDescExpln() {
            return descExpln;
        }

        public void setDescExpln(String descExpln) {
            this.descExpln = descExpln;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getRejectExplan() {
            return rejectExplan;
        }

        public void setRejectExplan(String rejectExplan) {
            this.rejectExplan = rejectExplan;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
