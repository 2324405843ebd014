/*
 * Holds no state or calls; it only fills the presenter's model slot.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;

public class MeasurePrecisionModel implements BaseModel{

    public MeasurePrecisionModel() {
    }
}
