/*
 * Groups an owner's machines into four lists of MachPhotoItmeBean, one per category key. Each list
 * is read and written only through its own getter and setter, with no copying.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * A machine owner's machines grouped by category (harvesters, tractors, drones and others).
 */
public class MachPhotoBean {

    /**
     * The four lists are independent and each stays null until set, so a category with no machines
     * may read as null rather than as an empty list.
     */
    private List<MachPhotoItmeBean> SHOUGE;
    private List<MachPhotoItmeBean> GENGDI;
    private List<MachPhotoItmeBean> ZHIBAO;
    private List<MachPhotoItmeBean> OTHER;

    public List<MachPhotoItmeBean> getSHOUGE() {
        return SHOUGE;
    }

    public void setSHOUGE(List<MachPhotoItmeBean> SHOUGE) {
        this.SHOUGE = SHOUGE;
    }

    public List<MachPhotoItmeBean> getGENGDI() {
        return GENGDI;
    }

    public void setGENGDI(List<MachPhotoItmeBean> GENGDI) {
        this.GENGDI = GENGDI;
    }

    public List<MachPhotoItmeBean> getZHIBAO() {
        return ZHIBAO;
    }

    public void setZHIBAO(List<MachPhotoItmeBean> ZHIBAO) {
        this.ZHIBAO = ZHIBAO;
    }

    public List<MachPhotoItmeBean> getOTHER() {
        return OTHER;
    }

    public void setOTHER(List<MachPhotoItmeBean> OTHER) {
        this.OTHER = OTHER;
    }
}
