package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * A work type the owner has paid for, with the number of works that can be evidenced at the same
 * time and the end of the paid period; child holds the work types of a category.
 */
public class GetAllWorkHasPaidTypesBean {

    public String id;
    public String name;
    /**
     * Count and end stay as sent text; convert them before any arithmetic or date comparison.
     */
    public String count;
    public String end;
    /**
     * Null on an entry without nested types, so check before iterating.
     */
    public List<GetAllWorkHasPaidTypesBean> child;

    @Override
    public String toString() {
        return "GetAllWorkHasPaidTypesBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", count='" + count + '\'' +
                ", end='" + end + '\'' +
                ", child=" + child +
                '}';
    }
}
