/*
 * Declares an empty class with no fields or methods.
 */
package com.norvovel.android.tuba40.utils;

public class WorkingAreaComputer {
}
