/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.norvovel.android.tuba40.allActivity.auction.bean;

public class NullBean {
}
