package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * Result type of MachineSelectAddressView; that screen makes no request, so nothing reads a field
 * of it.
 */
public class MachineSelectAddressBean {
}
