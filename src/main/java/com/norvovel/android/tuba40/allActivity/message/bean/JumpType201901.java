/*
 * Carries a business id, a business type and two flags. The only constructor sets all four at
 * once, and the setters can change them later. The class reads no data itself; whatever builds it
 * decides the values.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * 业务类型为指定类型时的跳转数据
 */

public class JumpType201901 {
    /**
     * 业务类型为201901的业务Id
     */
    private String businessId;

    /**
     * 业务类型为201901的类型
     */
    private String businessType;

    /**
     * 是否已被确认
     */
    private boolean isCreated;

    /**
     * 登录的用户是否农户
     */
    private boolean isFarmar;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean isCreated() {
        return isCreated;
    }

    /**
     * The getter and setter names drop the field's is prefix, as is usual for JavaBean boolean
     * properties, so setCreated writes isCreated.
     */
    public void setCreated(boolean created) {
        isCreated = created;
    }

    public boolean isFarmar() {
        return isFarmar;
    }

    public void setFarmar(boolean farmar) {
        isFarmar = farmar;
    }

    /**
     * Takes all four values in field order. There is no constructor without arguments, so every
     * instance starts with a business id and type given.
     */
    public JumpType201901(String businessId, String businessType, boolean isCreated, boolean isFarmar) {

        this.businessId = businessId;
        this.businessType = businessType;
        this.isCreated = isCreated;
        this.isFarmar = isFarmar;

    }
}
