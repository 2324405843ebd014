/*
 * Pairs a WorkTypeEnum value with a checked flag for list selection. The flag starts false, and
 * unlike PlantsBean the work type can be replaced through a setter.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;

public class RapeseedType {
    WorkTypeEnum workTypeEnum;//作业类型
    boolean isChecked;

    public RapeseedType(WorkTypeEnum workTypeEnum) {
        this.workTypeEnum = workTypeEnum;
    }

    public WorkTypeEnum getWorkTypeEnum() {
        return workTypeEnum;
    }

    public void setWorkTypeEnum(WorkTypeEnum workTypeEnum) {
        this.workTypeEnum = workTypeEnum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
