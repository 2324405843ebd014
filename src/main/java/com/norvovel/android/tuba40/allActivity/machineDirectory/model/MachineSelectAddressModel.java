/*
 * Empty BaseModel implementation with no fields and no service calls.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import com.torvelio.base.bases.BaseModel;

public class MachineSelectAddressModel implements BaseModel {

    public MachineSelectAddressModel() {
    }
}
