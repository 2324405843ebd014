/*
 * Holds one set of reputation figures as plain mutable fields: an item string, counts of
 * published, failed, successful and breached entries plus impNum, and three whole-number
 * percentages. Nothing is computed here; each getter returns exactly what the matching setter last
 * stored.
 */
package com.norvovel.android.tuba40.allFragment.mine.bean;

/**
 *    功能：我的-我的信誉bean
 */
public class ReputationBaseBean {


    private String item;
    private int pubNum;//发布总数
    private int outNum;//流标总数
    private int sucNum;//成功总数
    private int brkNum;//违约数
    private int impNum;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getPubNum() {
        return pubNum;
    }

    public void setPubNum(int pubNum) {
        this.pubNum = pubNum;
    }

    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }

    public int getSucNum() {
        return sucNum;
    }

    public void setSucNum(int sucNum) {
        this.sucNum = sucNum;
    }

    public int getBrkNum() {
        return brkNum;
    }

    public void setBrkNum(int brkNum) {
        this.brkNum = brkNum;
    }

    public int getImpNum() {
        return impNum;
    }

    public void setImpNum(int impNum) {
        this.impNum = impNum;
    }

    public int getSucPercent() {
        return sucPercent;
    }

    public void setSucPercent(int sucPercent) {
        this.sucPercent = sucPercent;
    }

    public int getImpPercent() {
        return impPercent;
    }

    public void setImpPercent(int impPercent) {
        this.impPercent = impPercent;
    }

    public int getOutPercent() {
        return outPercent;
    }

    public void setOutPercent(int outPercent) {
        this.outPercent = outPercent;
    }

    /**
     * The percentages are stored separately from the counts, and nothing in this class keeps them
     * consistent with pubNum, outNum or sucNum.
     */
    private int sucPercent;
    private int impPercent;
    /**
     * An int cannot hold a fraction, so a caller must set the ratio already scaled and rounded.
     */
    private int outPercent;//流标/发布
}
