/*
 * Holds eight independent boolean flags, each false until its setter is called, read through
 * isShow getters and written through setShow setters. No flag depends on another, so any
 * combination is possible. Callers check each flag separately to decide which task management
 * entries to display, and a new instance shows none of them.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class TaskManageBean {

    /**
     * Like every other flag here, this starts false, so its entry stays hidden unless a caller
     * explicitly enables it.
     */
    private boolean showCutMyGroup;
    private boolean showCutJoinGroup;
    private boolean showCutDemand;
    private boolean showCutBid;
    private boolean showMatDemand;
    private boolean showMatBid;
    private boolean showAucBuy;
    private boolean showAucSell;

    public boolean isShowCutMyGroup() {
        return showCutMyGroup;
    }

    public void setShowCutMyGroup(boolean showCutMyGroup) {
        this.showCutMyGroup = showCutMyGroup;
    }

    public boolean isShowCutJoinGroup() {
        return showCutJoinGroup;
    }

    public void setShowCutJoinGroup(boolean showCutJoinGroup) {
        this.showCutJoinGroup = showCutJoinGroup;
    }

    public boolean isShowCutDemand() {
        return showCutDemand;
    }

    public void setShowCutDemand(boolean showCutDemand) {
        this.showCutDemand = showCutDemand;
    }

    public boolean isShowCutBid() {
        return showCutBid;
    }

    public void setShowCutBid(boolean showCutBid) {
        this.showCutBid = showCutBid;
    }

    public boolean isShowMatDemand() {
        return showMatDemand;
    }

    public void setShowMatDemand(boolean showMatDemand) {
        this.showMatDemand = showMatDemand;
    }

    public boolean isShowMatBid() {
        return showMatBid;
    }

    public void setShowMatBid(boolean showMatBid) {
        this.showMatBid = showMatBid;
    }

    public boolean isShowAucBuy() {
        return showAucBuy;
    }

    public void setShowAucBuy(boolean showAucBuy) {
        this.showAucBuy = showAucBuy;
    }

    public boolean isShowAucSell() {
        return showAucSell;
    }

    public void setShowAucSell(boolean showAucSell) {
        this.showAucSell = showAucSell;
    }
}
