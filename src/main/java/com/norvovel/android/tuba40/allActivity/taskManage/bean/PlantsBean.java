/*
 * Pairs a WorkType with a checked flag so a list of them can back a selectable list. The flag
 * starts false and only setChecked changes it.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allFragment.evidence.WorkType;

public class PlantsBean {

    WorkType workType;
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public PlantsBean(WorkType workType){
        this.workType = workType;
    }

    public WorkType getWorkType() {
        return workType;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
