/*
 * Holds the detail of one auction as plain fields with no logic. Every getter returns its field
 * unchanged and every setter stores the value it is given, so any field that was never set reads
 * as null. Media, seller and pictures come as nested objects. The two nested classes here are
 * separate types from the same-shaped ones in other beans, so values cannot be passed between
 * them. The setters keep the reference they are handed, so a list given to setNears or setFars
 * stays shared with whoever built it.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import java.util.List;

/**
 * Detail of one auction (sell offer) shown to a prospective buyer. Counters come as strings and are
 * parsed by the callers; YES/NO flags are strings too.
 */
public class AuctionDetailsBean {

    /**
     * The goods' name. It stays null until set, so code that shows it must handle null itself.
     */
    private String name;
    /**
     * ASSURE (guaranteed sale) or UNASSURE.
     */
    private String auctionType;
    /**
     * FIELD (sold as harvested) or stored at home.
     */
    private String storgeType;
    /**
     * The amount offered, kept as text. A value that is not a number is stored without complaint
     * and only fails where a caller parses it.
     */
    private String quantity;
    /**
     * Kept apart from priceUnit. The two are set independently, and nothing here checks that they
     * agree.
     */
    private String startingPrice;
    private String priceUnit;
    /**
     * Kept as text like the other amounts. No check or conversion happens on the way in.
     */
    private String deposit;
    private String guarNum;
    /**
     * YES when the number of bidders is limited.
     */
    private String isLimit;
    /**
     * bidLimit and bidNum are strings here, but MyBidDetailsBean.AucSellBean holds the same
     * counters as int, so code that moves values between the two has to convert them.
     */
    private String bidLimit;
    private String bidNum;
    /**
     * YES when the current user has already bid.
     */
    private String alreadyBid;
    private String addr;
    private String outputDate;
    private String storgeDays;
    private String createTime;
    private String expln;
    /**
     * Uses this file's MediaBean, so only a url is carried. It is null until set, so reading its
     * url needs a null check first.
     */
    private MediaBean explnAudio;
    private MediaBean video;
    /**
     * The nears and fars lists are null rather than empty until set, so code that loops over them
     * must check for null.
     */
    private List<AuctionListNearsBean> nears;
    private List<AuctionListFarsBean> fars;
    /**
     * It carries only the id of SellerBean, so nickname, avatar or phone have to come from
     * elsewhere.
     */
    private SellerBean seller;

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

    public String getBidLimit() {
        return bidLimit;
    }

    public void setBidLimit(String bidLimit) {
        this.bidLimit = bidLimit;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
    }

    public String getAlreadyBid() {
        return alreadyBid;
    }

    public void setAlreadyBid(String alreadyBid) {
        this.alreadyBid = alreadyBid;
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

    public SellerBean getSeller() {
        return seller;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    /**
     * Holds only the seller's id. Unlike AuctionListSellerBean, it has no nickname, head url,
     * mobile or station flag.
     */
    public static class SellerBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Wraps a single url string. It is a different type from MyBidDetailsBean.MediaBean despite
     * having the same shape.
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
