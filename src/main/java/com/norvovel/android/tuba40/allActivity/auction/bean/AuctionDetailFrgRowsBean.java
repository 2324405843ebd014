/*
 * Holds one bid row with a nested buyer and a nested media holder for explnAudio, all as plain
 * fields with a getter and setter each and no logic. Unlike AuctionBuysBean it carries the bid's
 * own id, a createTime and a sellerStatus, but no price fields and no link to the auction.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;

import java.util.List;

/**
 * One bid on the seller's auction, as listed on the auction's bid tabs: the buyer, the offer's
 * mode and visit date, the explanation with its voice note and both sides' progress.
 */
public class AuctionDetailFrgRowsBean {

    private String id;
    /**
     * INITIAL for a preliminary quote, any other value for an on-site quote.
     */
    private String bidMode;
    private String seeDate;
    private String expln;
    private String createTime;
    /**
     * status, buyerStatus and sellerStatus are three separate strings with no link between them in
     * code, so setting one leaves the others unchanged.
     */
    private String status;
    private String buyerStatus;
    private String sellerStatus;
    /**
     * Stored and returned as the same list object and null until set, so callers iterating it
     * should check for null first.
     */
    private List<TaskTraceBean> buyerFlows;
    /**
     * Can be null whether or not expln is set, since the two fields are set separately.
     */
    private MediaBean explnAudio;
    private BuyerBean buyer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBidMode() {
        return bidMode;
    }

    public void setBidMode(String bidMode) {
        this.bidMode = bidMode;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public List<TaskTraceBean> getBuyerFlows() {
        return buyerFlows;
    }

    public void setBuyerFlows(List<TaskTraceBean> buyerFlows) {
        this.buyerFlows = buyerFlows;
    }

    public MediaBean getExplnAudio() {
        return explnAudio;
    }

    public void setExplnAudio(MediaBean explnAudio) {
        this.explnAudio = explnAudio;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerBean buyer) {
        this.buyer = buyer;
    }

    /**
     * A separate type from AuctionBuysBean.BuyerBean: it has mobile where that one has isStation,
     * so an object of one cannot be passed where the other is expected.
     */
    public static class BuyerBean {

        private String id;
        private String headUrl;
        private String nickname;
        private String mobile;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Same shape as AuctionBuysBean.MediaBean but a distinct class, so moving a value between them
     * means copying url by hand.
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
