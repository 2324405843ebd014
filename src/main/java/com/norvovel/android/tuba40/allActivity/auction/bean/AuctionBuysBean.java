/*
 * Holds one bid's detail as plain mutable state: the outer class keeps the bid's own values and a
 * list of TaskTraceBean steps, and links to three nested holders for the auction, the buyer and
 * the deposit contract. The auction holder links in turn to a list of AuctionListNearsBean and a
 * MediaBean. No method computes anything; each getter returns its field and each setter overwrites
 * it, so a caller can fill the tree in any order and read it back through a chain such as
 * getAucSell().getVideo().getUrl(). Every field starts as null, so any step of such a chain can
 * fail until it is set.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;

import java.util.List;

/**
 * Detail of one bid on an auction as the seller sees it: the bid itself, the auction it was made
 * on, the buyer and the deposit contract. Flags and statuses arrive as code strings.
 */
public class AuctionBuysBean {

    /**
     * The class checks no format or allowed set for this or any other code string, so callers
     * compare against their own values.
     */
    private String status;
    /**
     * Amounts are Strings, so any sum or comparison must parse them first and handle null or
     * non-numeric text.
     */
    private String price;
    /**
     * INITIAL for a preliminary quote, any other value for an on-site quote.
     */
    private String bidMode;
    private String priceUnit;
    private String seeDate;
    private String expln;
    private String buyerStatus;
    /**
     * The setter stores the given list itself and the getter hands that same list back, so a
     * caller's changes to it show up in this bean; it is null, not empty, until set.
     */
    private List<TaskTraceBean> buyerFlows;
    private AucSellBean aucSell;
    private BuyerBean buyer;
    /**
     * Null until a deposit contract exists for this bid.
     */
    private AucContractBean aucContract;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBidMode() {
        return bidMode;
    }

    public void setBidMode(String bidMode) {
        this.bidMode = bidMode;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getSeeDate() {
        return seeDate;
    }

    public void setSeeDate(String seeDate) {
        this.seeDate = seeDate;
    }

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getBuyerStatus() {
        return buyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public List<TaskTraceBean> getBuyerFlows() {
        return buyerFlows;
    }

    public void setBuyerFlows(List<TaskTraceBean> buyerFlows) {
        this.buyerFlows = buyerFlows;
    }

    public AucSellBean getAucSell() {
        return aucSell;
    }

    public void setAucSell(AucSellBean aucSell) {
        this.aucSell = aucSell;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerBean buyer) {
        this.buyer = buyer;
    }

    public AucContractBean getAucContract() {
        return aucContract;
    }

    public void setAucContract(AucContractBean aucContract) {
        this.aucContract = aucContract;
    }

    /**
     * The auction (sell offer) the bid was made on.
     */
    public static class AucSellBean {

        private String id;
        private String name;
        /**
         * ASSURE (guaranteed sale) or UNASSURE.
         */
        private String auctionType;
        /**
         * STORE (already harvested) or FIELD.
         */
        private String storgeType;
        /**
         * Like price, deposit, startingPrice and quantity are unparsed Strings; this class has its
         * own priceUnit, separate from the outer bean's, so the two may differ.
         */
        private String deposit;
        private String startingPrice;
        private String priceUnit;
        private String quantity;
        private String addr;
        private String createTime;
        /**
         * Stored and returned as the same list object, and null until set.
         */
        private List<AuctionListNearsBean> nears;
        /**
         * Uses the MediaBean nested in this file, which is a different type from the one in
         * AuctionDetailFrgRowsBean despite the same field.
         */
        private MediaBean video;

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

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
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

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<AuctionListNearsBean> getNears() {
            return nears;
        }

        public void setNears(List<AuctionListNearsBean> nears) {
            this.nears = nears;
        }

        public MediaBean getVideo() {
            return video;
        }

        public void setVideo(MediaBean video) {
            this.video = video;
        }
    }

    /**
     * Static nested, so it can be built without an AuctionBuysBean; it differs from
     * AuctionDetailFrgRowsBean.BuyerBean, which has mobile in place of isStation, so imports must
     * name the right one.
     */
    public static class BuyerBean {

        private String id;
        private String headUrl;
        private String nickname;
        /**
         * A String, not a boolean, so a check must compare its text.
         */
        private String isStation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getIsStation() {
            return isStation;
        }

        public void setIsStation(String isStation) {
            this.isStation = isStation;
        }
    }

    /**
     * Deposit contract of the bid; sellDpstStatus is one of WAIT_PAY, PAY_SUCC, PAY_FAIL,
     * REFUND_SUCC, REFUND_FAIL, TO_OTHER, FOR_PAYMENT.
     */
    public static class AucContractBean {

        /**
         * Any string is accepted here, so code switching on it needs a default branch.
         */
        private String sellDpstStatus;

        public String getSellDpstStatus() {
            return sellDpstStatus;
        }

        public void setSellDpstStatus(String sellDpstStatus) {
            this.sellDpstStatus = sellDpstStatus;
        }
    }

    /**
     * Code reaching url through AucSellBean.getVideo must allow for the holder or its url being
     * null, since neither has a default.
     */
    public static class MediaBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
