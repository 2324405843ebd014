package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * Where a tap on a message row leads: the message id, the business id taken from the message's
 * bizAttr, the business name (the bizType) and the business type (a role code or the message
 * content, as the list stores it).
 */
public class JumpType {

    /**
     * These fields are set only in the constructor, and no setters are given.
     */
    private String messageId;
    private String businessId;
    private String businessName;
    private String businessType;

    /**
     * All four arguments are strings in the order messageId, businessId, businessName,
     * businessType. Swapping two of them still compiles.
     */
    public JumpType(String messageId, String businessId, String businessName, String businessType) {
        this.messageId = messageId;
        this.businessId = businessId;
        this.businessName = businessName;
        this.businessType = businessType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }
}
