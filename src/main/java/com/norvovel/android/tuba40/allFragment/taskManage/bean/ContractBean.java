/*
 * A mutable row for a list with a selection flag and four string values, all given through the
 * constructor. The flag is read with isSelect() and changed with setSelect.
 */
package com.norvovel.android.tuba40.allFragment.taskManage.bean;

public class ContractBean {
    /**
     * A primitive boolean, so it is false unless the constructor or setSelect sets it true; it is
     * never null.
     */
    private boolean isSelect;
    private String pinpai;
    private String pinzhong;
    private String baojia;
    private String shuliang;

    /**
     * Every value must be supplied at creation, since there is no empty constructor.
     */
    public ContractBean(boolean isSelect, String pinpai, String pinzhong, String baojia, String shuliang) {
        this.isSelect = isSelect;
        this.pinpai = pinpai;
        this.pinzhong = pinzhong;
        this.baojia = baojia;
        this.shuliang = shuliang;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public String getPinzhong() {
        return pinzhong;
    }

    public void setPinzhong(String pinzhong) {
        this.pinzhong = pinzhong;
    }

    public String getBaojia() {
        return baojia;
    }

    public void setBaojia(String baojia) {
        this.baojia = baojia;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }
}
