/*
 * Declares an empty class with no fields or methods.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

public class MachPhotoMonthItmeBean {
}
