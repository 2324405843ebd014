/*
 * Contract for a plant kind, given as an integer type code and a name.
 */
package com.norvovel.android.tuba40.work;

public interface IPlantType {

    int getType();

    String getName();
}
