/*
 * Empty BaseModel with only a no-argument constructor and no service calls.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;

public class MachinePictureDirectoryModel implements BaseModel {

    public MachinePictureDirectoryModel() {
    }
}
