/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

public class IdecticalMachineBean {}
