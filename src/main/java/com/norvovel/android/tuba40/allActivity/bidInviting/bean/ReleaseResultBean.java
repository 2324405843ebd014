package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * One entry of the reply to publishing a demand: the id of the new demand and the code of the order
 * that pays its publishing fee.
 */
public class ReleaseResultBean {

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
     * Returns {id, code} of the first entry, or null when the reply holds no entry with both values.
     */
    public static String[] getIdAndCode(List<ReleaseResultBean> list) {
        // A null first entry counts as no result; entries after the first are never looked at.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return null;
        }
        ReleaseResultBean first = list.get(0);
        // Both values or neither: an id without a code gives null, and so does a code without an
        // id.
        if (first.getId() == null || first.getCode() == null) {
            return null;
        }
        return new String[]{first.getId(), first.getCode()};
    }
}
