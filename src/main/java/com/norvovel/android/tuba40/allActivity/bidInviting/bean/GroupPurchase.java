package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * One entry of the reply to creating or joining a group purchase: the id of the new record and the
 * code of the order that pays for it.
 */
public class GroupPurchase {

    private String id;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns {id, code} of the first entry, the bid id and order code that the payment screen needs,
     * or null when the reply holds no entry with both values.
     */
    public static String[] getIdAndCode(List<GroupPurchase> list) {
        // A null or empty list, or a null first entry, gives null rather than an exception, so
        // callers must check before opening payment.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return null;
        }
        GroupPurchase first = list.get(0);
        // Only the first entry is read; later entries are ignored even when the first lacks an id
        // or a code.
        if (first.getId() == null || first.getCode() == null) {
            return null;
        }
        return new String[]{first.getId(), first.getCode()};
    }
}
