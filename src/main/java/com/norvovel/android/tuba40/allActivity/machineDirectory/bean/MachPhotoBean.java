package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;

import java.util.List;

/**
 * A collected machine owner's machines grouped by kind: harvesters (SHOUGE), tillage machines
 * (GENGDI), plant protection drones (ZHIBAO) and the rest (OTHER).
 */
public class MachPhotoBean {

    /**
     * There are no setters, so these lists are only filled by field name; renaming one loses its
     * data.
     */
    private List<MachPhotoItmeBean> SHOUGE;
    private List<MachPhotoItmeBean> GENGDI;
    private List<MachPhotoItmeBean> ZHIBAO;
    private List<MachPhotoItmeBean> OTHER;

    /**
     * A group that was not filled stays null, so callers check before iterating.
     */
    public List<MachPhotoItmeBean> getSHOUGE() {
        return SHOUGE;
    }

    public List<MachPhotoItmeBean> getGENGDI() {
        return GENGDI;
    }

    public List<MachPhotoItmeBean> getZHIBAO() {
        return ZHIBAO;
    }

    public List<MachPhotoItmeBean> getOTHER() {
        return OTHER;
    }
}
