/*
 * Gathers the parameters for one plot record: machine, plate, owner name and phone, area, village,
 * address, a mid value and a category. The longer constructor also sets workType, deviceName and
 * serviceTarget; the shorter one leaves workType at 0 and the other two null. machId is a boxed
 * Long and may hold null, while areaId and mid are primitives and always hold a number.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class PlotParamBean {
    private Long machId;//农机
    private String plate;//车牌号
    private String name;//农场主名字
    private String mobile;//联系电话
    private long areaId;//区域
    private String village;//县or村
    private String address;//作业地点
    private long mid;//作业类型
    private String category;//蔬菜分类名
    private int workType;
    private String deviceName;
    private String serviceTarget;

    /**
     * Takes name before machId, which differs from the field order, so callers must pass the owner
     * name first. The three trailing fields keep their defaults.
     */
    public PlotParamBean(String name, Long machId, String plate, String mobile, long areaId,
                         String village, String address, long mid, String category) {
        this.machId = machId;
        this.name = name;
        this.plate = plate;
        this.mobile = mobile;
        this.areaId = areaId;
        this.village = village;
        this.address = address;
        this.mid = mid;
        this.category = category;
    }


    /**
     * Same first nine arguments as the shorter constructor, followed by workType, deviceName and
     * serviceTarget.
     */
    public PlotParamBean(String name, Long machId, String plate, String mobile, long areaId,
                         String village, String address, long mid, String category
            , int workType, String deviceName, String serviceTarget) {
        this.machId = machId;
        this.name = name;
        this.plate = plate;
        this.mobile = mobile;
        this.areaId = areaId;
        this.village = village;
        this.address = address;
        this.mid = mid;
        this.category = category;
        this.workType = workType;
        this.deviceName = deviceName;
        this.serviceTarget = serviceTarget;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public Long getMachId() {
        return machId;
    }

    public void setMachId(Long machId) {
        this.machId = machId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getServiceTarget() {
        return serviceTarget;
    }

    public void setServiceTarget(String serviceTarget) {
        this.serviceTarget = serviceTarget;
    }
}
