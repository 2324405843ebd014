package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * One entry of the reply to publishing a new machine product: the id of the product and the code of
 * the order that pays its fee.
 */
public class AddNewProductBean {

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
    public static String[] getIdAndCode(List<AddNewProductBean> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return null;
        }
        // Only the first entry is used; any further entries are ignored.
        AddNewProductBean first = list.get(0);
        if (first.getId() == null || first.getCode() == null) {
            return null;
        }
        // For id "12" and code "A7" this returns {"12", "A7"}.
        return new String[]{first.getId(), first.getCode()};
    }
}
