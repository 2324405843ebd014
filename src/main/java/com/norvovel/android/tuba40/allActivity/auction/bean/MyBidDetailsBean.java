/*
 * Holds one bid of the current user as plain fields with no logic. Alongside the bid it carries
 * the auction the bid was made on, the buyer, the seller's progress trace and the deposit
 * contract. Getters return stored values and setters overwrite them, so anything never set reads
 * as null. The auction nests as AucSellBean, whose seller is a MyBidSellerBean and whose pictures
 * reuse AuctionListNearsBean and AuctionListFarsBean. The MediaBean here is its own class, not the
 * one in AuctionDetailsBean.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;

import java.util.List;

/**
 * Detail of one of the current user's bids: the bid, the auction it belongs to and the deposit
 * contract.
 */
public class MyBidDetailsBean {

    private String id;
    /**
     * Distinct from AucSellBean.startingPrice. Both are text, and nothing here compares them or
     * checks their format.
     */
    private String price;
    private String priceUnit;
    private String expln;
    /**
     * Plain text. No date parsing or format check happens here, so any string is kept.
     */
    private String seeDate;
    /**
     * status, buyerStatus and sellerStatus are three independent strings. Setting one never
     * changes the others, and nothing here checks that they agree.
     */
    private String status;
    private String buyerStatus;
    private String sellerStatus;
    /**
     * TaskTraceBean entries from the bidInviting bean package. The list is null until set and is
     * kept as the same reference it was given.
     */
    private List<TaskTraceBean> sellerFlows;
    /**
     * Null until set. Every auction field is reached through this object, so it needs a null check
     * first.
     */
    private AucSellBean aucSell;
    /**
     * Carries only the buyer's id.
     */
    private BuyerBean buyer;
    /**
     * Null until the seller's deposit contract exists.
     */
    private AucContract aucContract;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getExpln() {
        return expln;
    }

    public void setExpln(String expln) {
        this.expln = expln;
    }

    public String getSeeDate() {
        return seeDate;
    }

    public void setSeeDate(String seeDate) {
        this.seeDate = seeDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBuyerStatus() {
        return buyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public String getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(String sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public List<TaskTraceBean> getSellerFlows() {
        return sellerFlows;
    }

    public void setSellerFlows(List<TaskTraceBean> sellerFlows) {
        this.sellerFlows = sellerFlows;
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

    public AucContract getAucContract() {
        return aucContract;
    }

    public void setAucContract(AucContract aucContract) {
        this.aucContract = aucContract;
    }

    /**
     * The auction the bid was made on.
     */
    public static class AucSellBean {

        /**
         * The auction's own name and status. These are separate from the bid-level status fields
         * of the outer class.
         */
        private String name;
        private String status;
        /**
         * ASSURE or UNASSURE.
         */
        private String auctionType;
        /**
         * FIELD or stored.
         */
        private String storgeType;
        private String quantity;
        private String startingPrice;
        private String priceUnit;
        private String deposit;
        private String guarNum;
        /**
         * YES when the number of bidders is limited.
         */
        private String isLimit;
        /**
         * Held as int here, while AuctionDetailsBean keeps bidLimit and bidNum as strings. An
         * unset int reads as 0, not null, so a value that was never set cannot be told apart from
         * a real zero.
         */
        private int bidLimit;
        private int bidNum;
        private String addr;
        private String outputDate;
        private String storgeDays;
        private String createTime;
        private String expln;
        /**
         * Both media fields use this file's MediaBean, not AuctionDetailsBean.MediaBean. Each is
         * null until set.
         */
        private MediaBean explnAudio;
        private MediaBean video;
        private List<AuctionListNearsBean> nears;
        private List<AuctionListFarsBean> fars;
        /**
         * A MyBidSellerBean, which also carries the seller's chat account id, unlike
         * AuctionListSellerBean.
         */
        private MyBidSellerBean seller;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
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

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getGuarNum() {
            return guarNum;
        }

        public void setGuarNum(String guarNum) {
            this.guarNum = guarNum;
        }

        public String getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(String isLimit) {
            this.isLimit = isLimit;
        }

        public int getBidLimit() {
            return bidLimit;
        }

        /**
         * Takes a primitive int, so null can never be stored. A caller holding the count as text
         * must parse it before calling.
         */
        public void setBidLimit(int bidLimit) {
            this.bidLimit = bidLimit;
        }

        public int getBidNum() {
            return bidNum;
        }

        public void setBidNum(int bidNum) {
            this.bidNum = bidNum;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getOutputDate() {
            return outputDate;
        }

        public void setOutputDate(String outputDate) {
            this.outputDate = outputDate;
        }

        public String getStorgeDays() {
            return storgeDays;
        }

        public void setStorgeDays(String storgeDays) {
            this.storgeDays = storgeDays;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExpln() {
            return expln;
        }

        public void setExpln(String expln) {
            this.expln = expln;
        }

        public MediaBean getExplnAudio() {
            return explnAudio;
        }

        public void setExplnAudio(MediaBean explnAudio) {
            this.explnAudio = explnAudio;
        }

        public MediaBean getVideo() {
            return video;
        }

        public void setVideo(MediaBean video) {
            this.video = video;
        }

        public List<AuctionListNearsBean> getNears() {
            return nears;
        }

        public void setNears(List<AuctionListNearsBean> nears) {
            this.nears = nears;
        }

        public List<AuctionListFarsBean> getFars() {
            return fars;
        }

        public void setFars(List<AuctionListFarsBean> fars) {
            this.fars = fars;
        }

        public MyBidSellerBean getSeller() {
            return seller;
        }

        public void setSeller(MyBidSellerBean seller) {
            this.seller = seller;
        }
    }

    /**
     * Holds only the buyer's id, with no name or contact fields.
     */
    public static class BuyerBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * The seller's deposit amount and its status, both as text. Nothing here links the status to
     * the amount or checks either value.
     */
    public static class AucContract {

        private String sellDpst;
        private String sellDpstStatus;

        public String getSellDpst() {
            return sellDpst;
        }

        public void setSellDpst(String sellDpst) {
            this.sellDpst = sellDpst;
        }

        public String getSellDpstStatus() {
            return sellDpstStatus;
        }

        public void setSellDpstStatus(String sellDpstStatus) {
            this.sellDpstStatus = sellDpstStatus;
        }
    }

    /**
     * Has the same single-url shape as AuctionDetailsBean.MediaBean but is a different type, so
     * one cannot be assigned to the other.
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
