/*
 * Holds six lists of selectable options, each read and written through a plain getter and setter
 * pair. Two lists share the CutServicesBean element type, two share ActionTypesBean, and
 * aucProducts holds plain strings.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import java.util.List;

/**
 * 筛选条件实体
 */
public class SelectOptionBean {


    /**
     * Every getter returns the stored list itself, so edits made through a returned list change
     * this object; a list that was never set stays null.
     */
    private List<CutServicesBean> emergServices;
    private List<CutServicesBean> cutServices;
    private List<MatCategorysBean> matCategorys;
    private List<String> aucProducts;
    private List<ActionTypesBean> actionTypes;
    private List<ActionTypesBean> payModes;

    public List<CutServicesBean> getEmergServices() {
        return emergServices;
    }

    public List<ActionTypesBean> getPayModes() {
        return payModes;
    }

    public void setPayModes(List<ActionTypesBean> payModes) {
        this.payModes = payModes;
    }

    public void setEmergServices(List<CutServicesBean> emergServices) {
        this.emergServices = emergServices;
    }

    public List<CutServicesBean> getCutServices() {
        return cutServices;
    }

    public void setCutServices(List<CutServicesBean> cutServices) {
        this.cutServices = cutServices;
    }

    public List<MatCategorysBean> getMatCategorys() {
        return matCategorys;
    }

    public void setMatCategorys(List<MatCategorysBean> matCategorys) {
        this.matCategorys = matCategorys;
    }

    public List<String> getAucProducts() {
        return aucProducts;
    }

    public void setAucProducts(List<String> aucProducts) {
        this.aucProducts = aucProducts;
    }

    public List<ActionTypesBean> getActionTypes() {
        return actionTypes;
    }

    public void setActionTypes(List<ActionTypesBean> actionTypes) {
        this.actionTypes = actionTypes;
    }
}
