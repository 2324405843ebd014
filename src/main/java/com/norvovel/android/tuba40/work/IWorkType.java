/*
 * Contract for a work kind, given as an integer type code and a name.
 */
package com.norvovel.android.tuba40.work;

public interface IWorkType {
    int getType();
    String getName();

}
