/*
 * Groups a contract's detail record with its ratio record; both are plain references that are set
 * through setters and stay null until then.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class ContractDetailsBean {

    private ContractDetailsDetailBean detail;
    private YangRatioBean ratio;

    public ContractDetailsDetailBean getDetail() {
        return detail;
    }

    public void setDetail(ContractDetailsDetailBean detail) {
        this.detail = detail;
    }

    public YangRatioBean getRatio() {
        return ratio;
    }

    public void setRatio(YangRatioBean ratio) {
        this.ratio = ratio;
    }

}
