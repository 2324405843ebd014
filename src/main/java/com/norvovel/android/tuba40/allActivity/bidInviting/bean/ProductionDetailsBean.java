/*
 * Declares an empty bean class with no fields or methods of its own.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

public class ProductionDetailsBean {
}
