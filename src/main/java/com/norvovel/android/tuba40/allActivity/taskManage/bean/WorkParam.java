package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allActivity.chooser.serviceteam.ServiceTeamBean;

/**
 * The work info confirmed on the write-info screen: machine, seedling device (yuyang work only),
 * principal, machine hand, service object and plot address. It is shown for confirmation and cached
 * as JSON (per user, and per user, plant and work type) so the form can be filled from it next time.
 * The address detail, service team and machine fields are set just before caching.
 */
public class WorkParam {

    /**
     * Terminal number of the chosen machine, or the id of the seedling device.
     */
    private long machId;
    /**
     * Machine title as shown (plate or type with its terminal number).
     */
    private String machineryName;
    /**
     * Seedling device name, null unless it is yuyang work.
     */
    private String deviceName;
    private String principalName;
    private String farmerName;
    private String farmerPhone;
    private String objectName;
    private String objectPhone;
    /**
     * Area id of the plot, 0 while none was picked.
     */
    private long areaId;
    private String address;
    private String village;
    /**
     * True when a private machine hand works, false when a service station does.
     */
    private boolean workerTypePrivacy;
    /**
     * True when the service object is the principal itself.
     */
    private boolean workTargetTypeSelf;
    /**
     * The object is cached as JSON, so each field name is its key there. Renaming a field means
     * earlier caches no longer fill it.
     */
    private DetailAddressParam addressDetail;
    private ServiceTeamBean serviceTeamBean;
    /**
     * Machine category code, checked by WorkMachineValidator.
     */
    private String machName;
    /**
     * Machine type name as shown.
     */
    private String machType;
    private String machineryPlate;
    private String cameraNo;

    /**
     * Only the form fields are taken here. addressDetail, serviceTeamBean, machName, machType,
     * machineryPlate and cameraNo stay null until their setters run.
     */
    public WorkParam(long machId, String machineryName, String deviceName, String principalName,
                     String farmerName, String farmerPhone, String objectName, String objectPhone,
                     long areaId, String address, String village, boolean workerTypePrivacy,
                     boolean workTargetTypeSelf) {
        this.machId = machId;
        this.machineryName = machineryName;
        this.deviceName = deviceName;
        this.principalName = principalName;
        this.farmerName = farmerName;
        this.farmerPhone = farmerPhone;
        this.objectName = objectName;
        this.objectPhone = objectPhone;
        // A caller that picked no area passes 0 here.
        this.areaId = areaId;
        this.address = address;
        this.village = village;
        // workerTypePrivacy and workTargetTypeSelf are stored as given. Neither flag clears the
        // name or phone fields it makes irrelevant.
        this.workerTypePrivacy = workerTypePrivacy;
        this.workTargetTypeSelf = workTargetTypeSelf;
    }

    public long getMachId() {
        return machId;
    }

    public String getMachineryName() {
        return machineryName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerPhone() {
        return farmerPhone;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectPhone() {
        return objectPhone;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }

    public String getVillage() {
        return village;
    }

    public boolean isWorkerTypePrivacy() {
        return workerTypePrivacy;
    }

    public boolean isWorkTargetTypeSelf() {
        return workTargetTypeSelf;
    }

    public DetailAddressParam getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(DetailAddressParam addressDetail) {
        this.addressDetail = addressDetail;
    }

    public ServiceTeamBean getServiceTeamBean() {
        return serviceTeamBean;
    }

    public void setServiceTeamBean(ServiceTeamBean serviceTeamBean) {
        this.serviceTeamBean = serviceTeamBean;
    }

    public String getMachName() {
        return machName;
    }

    public void setMachName(String machName) {
        this.machName = machName;
    }

    public String getMachType() {
        return machType;
    }

    public void setMachType(String machType) {
        this.machType = machType;
    }

    public String getMachineryPlate() {
        return machineryPlate;
    }

    public void setMachineryPlate(String machineryPlate) {
        this.machineryPlate = machineryPlate;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }
}
